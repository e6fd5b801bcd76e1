/*
 * Adapts a Wallet2 instance to the calls the app's screens and service make, mostly by forwarding.
 * The current account index is kept here rather than in Wallet2. The address, balance, subaddress,
 * history and enote getters and both transaction builders read it, while methods taking an
 * explicit accountIndex ignore it. Transactions built by Wallet2 are stored in Handles and wrapped
 * as a PendingTransaction by their handle.
 */
package org.privetix.wallet.model

import java.io.File
import java.math.BigDecimal
import org.privetix.wallet.util.TransactionDestination
import wallet2.Handles
import wallet2.Wallet2

// One open wallet; all amounts in atomic units (1 XMR = 1e12).
class Wallet internal constructor(private val w: Wallet2) {
    /**
     * Defaults to the first account; setAccountIndex stores whatever value it is given.
     */
    private var account = 0

    val name: String get() = File(w.path).name
    val path get() = w.path

    /**
     * An empty path means saving in place, at the wallet's own path.
     */
    fun store(path: String = "") = w.store(path.ifEmpty { w.path })

    fun update() {} // the library's getters below read its state as it is now

    fun initJ(daemonAddress: String, upperTransactionSizeLimit: Long, daemonUsername: String, daemonPassword: String, proxy: String) =
        w.init(daemonAddress, daemonUsername, daemonPassword, proxy)

    fun setTrustedDaemon(trusted: Boolean) {}

    val blockChainHeightJ get() = w.scanned
    val isSynchronized get() = w.isSynchronized

    fun setListener(listener: WalletListener?) {
        w.listener = listener
    }

    fun startRefresh() = w.startRefresh()
    fun pauseRefresh() = w.pauseRefresh()
    fun close() = w.close()

    val numAccounts get() = w.numAccounts
    val accountIndex get() = account

    fun setAccountIndex(index: Int) {
        account = index
    }

    fun addAccount(label: String) = w.addAccount(label)
    fun getAccountLabel(accountIndex: Int) = w.accountLabel(accountIndex)
    fun setAccountLabel(accountIndex: Int, label: String) = w.setAccountLabel(accountIndex, label)
    fun getAddress(accountIndex: Int, addressIndex: Int = 0) = w.address(accountIndex, addressIndex)
    val address get() = getAddress(account)
    val balance get() = getBalance(account)
    fun getBalance(accountIndex: Int) = w.balance(accountIndex)

    val numSubaddresses get() = w.numSubaddresses(account)
    fun getSubaddressObject(addressIndex: Int) = w.subaddress(account, addressIndex)
    fun addSubaddress(accountIndex: Int, label: String) = w.addSubaddress(accountIndex, label)
    fun setSubaddressLabel(addressIndex: Int, label: String) = w.setSubaddressLabel(account, addressIndex, label)

    val history get() = w.history(account) // newest first
    val enotes get() = w.enotes(account) // unspent
    fun freeze(enoteIdx: Long) = w.freeze(enoteIdx, true)
    fun thaw(enoteIdx: Long) = w.freeze(enoteIdx, false)

    /**
     * Each destination becomes an address-and-amount pair for the current account. This call and
     * the sweep below differ only in that flag and in the destination list.
     */
    fun createTransactionMultDest(destinations: List<TransactionDestination>, priority: PendingTransaction.Priority, selectedUtxos: ArrayList<String>) =
        PendingTransaction(Handles.put(w.createTx(account, destinations.map { it.address to it.amount }, false, priority.value, selectedUtxos)))

    /**
     * The sweep passes one destination with amount 0 and the flag set to true.
     */
    fun createSweepTransaction(destination: String, priority: PendingTransaction.Priority, selectedUtxos: ArrayList<String>) =
        PendingTransaction(Handles.put(w.createTx(account, listOf(destination to 0L), true, priority.value, selectedUtxos)))

    fun setProxy(proxy: String) = w.setProxy(proxy)

    fun getSeed(offset: String = "") = w.seedWords(offset) // with an offset, the seed encrypted by it
    val seedOffset get() = w.offset
    val secretViewKey get() = w.viewSec
    val restoreHeight get() = w.restore
    val seedType get() = SeedType.valueOf(w.type)

    companion object {
        fun isAddressValid(address: String) = wallet2.isAddressValid(address)

        // Parses a decimal XMR string into atomic units, e.g. "1.5" → 1500000000000. A non-number,
        // a value too large for a Long, or more than 12 decimals such as "0.0000000000001" throws
        // inside and gives -1.
        fun getAmountFromString(amount: String) = runCatching { BigDecimal(amount).movePointRight(12).longValueExact() }.getOrDefault(-1)

        // Reverses the scaling with no exponent notation, e.g. 1500000000000 → "1.5" and 0 → "0".
        fun getDisplayAmount(amount: Long): String = BigDecimal.valueOf(amount, 12).stripTrailingZeros().toPlainString()
    }
}
