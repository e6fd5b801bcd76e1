/*
 * Holds four mutable Long amounts of a balance, compared and copied by value as a data class.
 */
package org.privetix.wallet.model

data class Balance(
    var total: Long,
    var unlocked: Long,
    var frozen: Long,
    var pending: Long
)
