package org.privetix.wallet.data

/**
 * A daemon the wallet can connect to. The name identifies the node in the node list.
 */
data class Node(
    val name: String,
    val address: String,
    val login: Login? = null,
    val trusted: Boolean = false
) {
    data class Login(val username: String, val password: String)
}
