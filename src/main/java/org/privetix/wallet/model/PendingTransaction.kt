/*
 * Wraps a pending transaction kept in Handles under a numeric handle, fetching it again through
 * Handles on every property read. Wallet creates these from createTx results, and callers read
 * status, amount and fee before committing.
 */
package org.privetix.wallet.model

import wallet2.Handles
import wallet2.PendingTx

class PendingTransaction(val handle: Long) {
    enum class Priority(val value: Int) {
        DEFAULT(0), LOW(1), MEDIUM(2), HIGH(3);

        companion object {
            /**
             * Gives null for any number without an entry, such as 4 or -1.
             */
            fun fromInteger(n: Int) = entries.firstOrNull { it.value == n }
        }
    }

    enum class Status { OK, ERROR, CRITICAL }

    private val tx: PendingTx get() = Handles.get(handle)
    val status get() = if (tx.error.isEmpty()) Status.OK else Status.ERROR
    val errorString get() = tx.error
    val amount get() = tx.amount
    val fee get() = tx.fee
    val firstTxId get() = tx.hash
    val destinationAddresses get() = tx.outs.map { it.first }

    fun commit(filename: String, overwrite: Boolean) = tx.commit() // sends to the node
}
