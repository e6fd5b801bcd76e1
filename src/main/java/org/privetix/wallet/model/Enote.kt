/*
 * Immutable value record of one enote: indexes, amount, status flags and four nullable strings.
 */
package org.privetix.wallet.model

data class Enote(
    val idx: Long,
    val globalOutputIndex: Long,
    val isSpent: Boolean,
    val keyImage: String?,
    val amount: Long,
    val hash: String?,
    val pubKey: String?,
    val isUnlocked: Boolean,
    val localOutputIndex: Long,
    val isFrozen: Boolean,
    val address: String?
)
