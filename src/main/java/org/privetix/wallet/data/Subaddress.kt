/*
 * Holds one subaddress: account and address indexes, address text, label and amount.
 */
package org.privetix.wallet.data

data class Subaddress(
    val accountIndex: Int,
    val addressIndex: Int,
    val address: String,
    val label: String,
    val amount: Long
)
