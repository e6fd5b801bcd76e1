package org.privetix.wallet.service.wallet

import androidx.lifecycle.LifecycleOwner
import org.privetix.wallet.model.PendingTransaction
import org.privetix.wallet.model.Wallet

/**
 * Receives [WalletService]'s news. Callbacks arrive on the service's threads, not the main one;
 * the observer is dropped when its lifecycle is destroyed.
 */
interface WalletServiceObserver : LifecycleOwner {
    fun onWalletUpdated(wallet: Wallet) {}
    fun onBlockchainHeightFetched(height: Long) {}
    fun onSubaddressesUpdated() {}
    fun onTransactionCreated(pendingTransaction: PendingTransaction) {}
    fun onTransactionSent(pendingTransaction: PendingTransaction, success: Boolean) {}
    fun onProxyUpdated(proxy: String, success: Boolean) {}
    fun onAccountCreated() {}
    fun onAccountSet(index: Int) {}
    fun onAccountLabelChanged(index: Int, label: String) {}
}
