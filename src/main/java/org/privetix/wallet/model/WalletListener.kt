package org.privetix.wallet.model

interface WalletListener {
    fun moneySpent(txId: String, amount: Long)
    fun moneyReceived(txId: String, amount: Long)
    fun unconfirmedMoneyReceived(txId: String, amount: Long)
    fun newBlock(height: Long, last: Boolean) // last = last block of a fetched batch
    fun updated()
    fun refreshed() // after a refresh pass caught up with the node
}
