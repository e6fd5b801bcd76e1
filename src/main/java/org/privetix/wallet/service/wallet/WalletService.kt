/*
 * Runs a bound Android service that owns at most one open wallet and carries out every wallet
 * operation on a single background thread. Public methods pack their arguments into a Message,
 * with the command code in arg1 and the arguments in its Bundle, and post it to WalletHandler.
 * WalletHandler decodes the messages in the order they were posted, runs them and reports results
 * to the registered observers. The service is also the wallet's listener: block, update and
 * refresh callbacks adjust the cached daemon height, store the wallet and notify observers. Shared
 * state sits in atomic references so the getters can be read from any thread, and onCreate must
 * run before any command because it creates the handler.
 */
package org.privetix.wallet.service.wallet

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import org.privetix.wallet.model.PendingTransaction
import org.privetix.wallet.model.PendingTransaction.Priority
import org.privetix.wallet.model.Wallet
import org.privetix.wallet.model.WalletListener
import org.privetix.wallet.model.WalletManager
import org.privetix.wallet.service.wallet.WalletServiceCommand.CLOSE_WALLET
import org.privetix.wallet.service.wallet.WalletServiceCommand.CREATE_ACCOUNT
import org.privetix.wallet.service.wallet.WalletServiceCommand.CREATE_SWEEP_TX
import org.privetix.wallet.service.wallet.WalletServiceCommand.CREATE_TX
import org.privetix.wallet.service.wallet.WalletServiceCommand.Companion.fromInt
import org.privetix.wallet.service.wallet.WalletServiceCommand.FETCH_BLOCKCHAIN_HEIGHT
import org.privetix.wallet.service.wallet.WalletServiceCommand.FREEZE_ENOTES
import org.privetix.wallet.service.wallet.WalletServiceCommand.GENERATE_NEW_ADDRESS
import org.privetix.wallet.service.wallet.WalletServiceCommand.OPEN_WALLET
import org.privetix.wallet.service.wallet.WalletServiceCommand.SEND_TX
import org.privetix.wallet.service.wallet.WalletServiceCommand.SET_ACCOUNT
import org.privetix.wallet.service.wallet.WalletServiceCommand.SET_ACCOUNT_LABEL
import org.privetix.wallet.service.wallet.WalletServiceCommand.SET_ADDRESS_LABEL
import org.privetix.wallet.service.wallet.WalletServiceCommand.SET_DAEMON_ADDRESS
import org.privetix.wallet.service.wallet.WalletServiceCommand.SET_PROXY
import org.privetix.wallet.service.wallet.WalletServiceCommand.THAW_ENOTES
import org.privetix.wallet.service.wallet.WalletServiceCommand.UNKNOWN
import org.privetix.wallet.util.TransactionDestination
import timber.log.Timber

/**
 * Clients bind to get the instance, queue commands through the public methods and receive results
 * as WalletServiceObserver callbacks.
 */
class WalletService : Service(), WalletListener, DefaultLifecycleObserver {
    companion object {
        /**
         * Process-wide flag: set to true at the end of onCreate and back to false in onDestroy.
         */
        val RUNNING = AtomicBoolean(false)
    }

    /**
     * The daemon height cache
     */
    private val daemonHeightRef = AtomicLong(0)
    /**
     * Set on the handler thread to the wallet's own chain height when a wallet opens, before its
     * refresh starts.
     */
    private val walletBeginSyncHeightRef = AtomicLong(0)
    /**
     * Changed only by a SET_PROXY command whose WalletManager call succeeded; opening a wallet or
     * setting a daemon address with a proxy leaves it untouched.
     */
    private val proxyRef = AtomicReference("")
    /**
     * Written only on the handler thread (set on open, cleared on close) and readable from any
     * thread through the wallet getter.
     */
    private val walletRef = AtomicReference<Wallet>(null)

    /**
     * Guarded by synchronizing on the set itself. Entries leave through the
     * DefaultLifecycleObserver onDestroy below, once the lifecycle that addObserver subscribed to
     * is destroyed.
     */
    private val observers = mutableSetOf<WalletServiceObserver>()

    val daemonHeight: Long
        get() = daemonHeightRef.get()

    val walletBeginSyncHeight: Long
        get() = walletBeginSyncHeightRef.get()

    val proxy: String
        get() = proxyRef.get()

    val wallet: Wallet?
        get() = walletRef.get()

    /**
     * Holds the binder returned to every client that binds.
     */
    private val mBinder = WalletServiceBinder()

    /**
     * Assigned in onCreate; every public command method uses it, so calling one before onCreate
     * throws.
     */
    private lateinit var handler: WalletHandler

    /**
     * Hands clients a direct reference to the service object, which is usable only by callers in
     * the same process.
     */
    inner class WalletServiceBinder: Binder() {
        val service: WalletService = this@WalletService
    }

    override fun onBind(intent: Intent): IBinder {
        Timber.d("A component is binding")
        return mBinder
    }

    override fun onCreate() {
        Timber.d("Wallet Service is being created")
        // The handler thread reports its Looper through the callback; take() blocks onCreate until
        // that happens, so the handler is never built on a missing looper.
        val queue = ArrayBlockingQueue<Looper>(1)
        val handlerThread = MoneroHandlerThread({queue.add(it)})
        handlerThread.start()
        val looper = queue.take()
        handler = WalletHandler(looper)
        RUNNING.set(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("Wallet Service is being started")
        // A null intent, such as the one the system delivers when it restarts a sticky service,
        // stops the service instead of keeping it alive.
        intent?: run {
            // If started without an intent, close the Service.
            stopSelf()
            return START_NOT_STICKY
        }
        return START_STICKY
    }

    override fun onDestroy() {
        Timber.d("Wallet Service is being destroyed")
        // This only queues CLOSE_WALLET; quitSafely lets the handler thread run it, then ends it.
        closeWallet()
        handler.looper.quitSafely()
        RUNNING.set(false)
    }

    /**
     * Lifecycle callback for observers registered in addObserver, unlike the Service onDestroy
     * above. It removes the owner whose lifecycle ended so the set does not keep destroyed
     * screens.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("An observer ${owner.javaClass.simpleName} is being destroyed")
        synchronized(observers) {
            observers.remove(owner)
        }
    }

    /**
     * Runs every callback while holding the observers lock, so adds and removes from other threads
     * wait until the iteration ends.
     */
    private fun forEachObserver(f: (WalletServiceObserver) -> Unit) {
        synchronized(observers) {
            observers.forEach(f)
        }
    }

    override fun moneySpent(txId: String, amount: Long) {
        Timber.d("Money spent callback")
    }

    override fun moneyReceived(txId: String, amount: Long) {
        Timber.d("Money received callback")
    }

    override fun unconfirmedMoneyReceived(txId: String, amount: Long) {
        Timber.d("Unconfirmed money received callback")
    }

    override fun newBlock(height: Long, last: Boolean) {
        Timber.d("New block callback at height $height, is last: $last")
        // Raises the cached height only when it is already known (above 0) and below height + 1.
        // Example: cached 100, block 120 gives 121; cached 200 stays 200; cached 0 stays 0 and is
        // filled by a fetch instead.
        daemonHeightRef.updateAndGet {
            if (it > 0 && it < height + 1) height + 1 else it
        }
        // Throws if a callback arrives when no wallet is set; handleOpenWallet sets walletRef
        // before attaching this listener for that reason.
        val wallet = getWalletOrThrow()
        // Only the last block of a batch stores the wallet and notifies observers, so a long sync
        // does not store on every block.
        if (last) {
            Timber.d("Storing and updating wallet because the block is the last one of the batch")
            wallet.store()
            updateWallet(wallet)
        }
    }

    override fun updated() {
        Timber.d("Updated callback")
        updateWallet(getWalletOrThrow())
    }

    override fun refreshed() {
        Timber.d("Refreshed callback")
        // A height of 0 or 1 means no usable daemon height is cached yet. The fetch is queued on
        // the handler rather than done on the callback's thread.
        if (daemonHeight <= 1) {
            Timber.d("Fetching blockchain height")
            fetchBlockchainHeight()
        }
    }

    fun addObserver(observer: WalletServiceObserver) {
        Timber.d("An observer ${observer.javaClass.simpleName} is being added")
        // Subscribes the service to the observer's lifecycle so the observer is removed
        // automatically when it is destroyed.
        observer.lifecycle.addObserver(this)
        synchronized(observers) {
            observers.add(observer)
        }
    }

    /**
     * Fails with IllegalStateException while no wallet is open, including the time between a
     * queued close and the following open.
     */
    fun getWalletOrThrow(): Wallet {
        val wallet = walletRef.get()
        checkNotNull(wallet) { "Get wallet called on null wallet" }
        return wallet
    }

    fun openWallet(
        walletName: String,
        walletPassword: String,
        daemonAddress: String,
        daemonUsername: String,
        daemonPassword: String,
        daemonTrusted: Boolean,
        proxy: String
    ) {
        // Queued before OPEN_WALLET on the same handler, so the previous wallet is always closed
        // before the new one opens.
        closeWallet()
        // The Bundle keys written here must match the keys WalletHandler reads back; a missing key
        // makes the non-null reads there throw on the handler thread.
        val openWalletMessage = handler.obtainMessage().apply {
            arg1 = OPEN_WALLET.value()
            data.putString("wallet_name", walletName)
            data.putString("wallet_password", walletPassword)
            data.putString("daemon_address", daemonAddress)
            data.putString("daemon_username", daemonUsername)
            data.putString("daemon_password", daemonPassword)
            data.putBoolean("daemon_trusted", daemonTrusted)
            data.putString("proxy", proxy)
        }
        handler.sendMessage(openWalletMessage)
    }

    fun closeWallet() {
        val closeWalletMessage = handler.obtainMessage().apply {
            arg1 = CLOSE_WALLET.value()
        }
        handler.sendMessage(closeWalletMessage)
    }

    fun setDaemonAddress(
        daemonAddress: String,
        daemonUsername: String,
        daemonPassword: String,
        daemonTrusted: Boolean,
        proxy: String
    ) {
        val setDaemonAddressMessage = handler.obtainMessage().apply {
            arg1 = SET_DAEMON_ADDRESS.value()
            data.putString("daemon_address", daemonAddress)
            data.putString("daemon_username", daemonUsername)
            data.putString("daemon_password", daemonPassword)
            data.putBoolean("daemon_trusted", daemonTrusted)
            data.putString("proxy", proxy)
        }
        handler.sendMessage(setDaemonAddressMessage)
    }

    private fun fetchBlockchainHeight() {
        val fetchDaemonHeightMessage = handler.obtainMessage().apply {
            arg1 = FETCH_BLOCKCHAIN_HEIGHT.value()
        }
        handler.sendMessage(fetchDaemonHeightMessage)
    }

    fun generateNewSubaddress(label: String) {
        val generateNewSubaddressMessage = handler.obtainMessage().apply {
            arg1 = GENERATE_NEW_ADDRESS.value()
            data.putString("subaddress_label", label)
        }
        handler.sendMessage(generateNewSubaddressMessage)
    }

    fun setSubaddressLabel(index: Int, label: String) {
        val setSubaddressLabelMessage = handler.obtainMessage().apply {
            arg1 = SET_ADDRESS_LABEL.value()
            data.putInt("subaddress_index", index)
            data.putString("subaddress_label", label)
        }
        handler.sendMessage(setSubaddressLabelMessage)
    }

    /**
     * Only the native handle crosses the queue; the handler wraps it in a new PendingTransaction
     * object.
     */
    fun sendTransaction(pendingTransaction: PendingTransaction) {
        val sendTxMessage = handler.obtainMessage().apply {
            arg1 = SEND_TX.value()
            data.putLong("pending_transaction", pendingTransaction.handle)
        }
        handler.sendMessage(sendTxMessage)
    }

    fun createSweepTransaction(
        destination: String,
        priority: Priority,
        selectedUtxos: ArrayList<String>
    ) {
        val createTxMessage = handler.obtainMessage().apply {
            arg1 = CREATE_SWEEP_TX.value()
            data.putString("transaction_destination", destination)
            data.putInt("transaction_priority", priority.value)
            data.putStringArrayList("transaction_selected_utxos", selectedUtxos)
        }
        handler.sendMessage(createTxMessage)
    }

    fun createTransaction(
        destinations: List<TransactionDestination>,
        priority: Priority,
        selectedUtxos: ArrayList<String>
    ) {
        val createTxMessage = handler.obtainMessage().apply {
            arg1 = CREATE_TX.value()
            data.putParcelableArrayList("transaction_destinations", ArrayList(destinations))
            data.putInt("transaction_priority", priority.value)
            data.putStringArrayList("transaction_selected_utxos", selectedUtxos)
        }
        handler.sendMessage(createTxMessage)
    }

    fun setProxy(value: String) {
        val setProxyMessage = handler.obtainMessage().apply {
            arg1 = SET_PROXY.value()
            data.putString("proxy", value)
        }
        handler.sendMessage(setProxyMessage)
    }

    fun freezeEnote(enotes: List<Long>) {
        val freezeEnoteMessage = handler.obtainMessage().apply {
            arg1 = FREEZE_ENOTES.value()
            data.putLongArray("enotes", enotes.toLongArray())
        }
        handler.sendMessage(freezeEnoteMessage)
    }
    fun thawEnote(enotes: List<Long>) {
        val thawEnoteMessage = handler.obtainMessage().apply {
            arg1 = THAW_ENOTES.value()
            data.putLongArray("enotes", enotes.toLongArray())
        }
        handler.sendMessage(thawEnoteMessage)
    }

    /**
     * A null label is kept as-is in the Bundle and replaced with a default name on the handler
     * thread.
     */
    fun createAccount(label: String? = null) {
        val createAccountMessage = handler.obtainMessage().apply {
            arg1 = CREATE_ACCOUNT.value()
            data.putString("account_label", label)
        }
        handler.sendMessage(createAccountMessage)
    }

    fun setAccount(index: Int) {
        val setAccountMessage = handler.obtainMessage().apply {
            arg1 = SET_ACCOUNT.value()
            data.putInt("account_index", index)
        }
        handler.sendMessage(setAccountMessage)
    }

    fun setAccountLabel(index: Int, label: String) {
        val setAccountLabelMessage = handler.obtainMessage().apply {
            arg1 = SET_ACCOUNT_LABEL.value()
            data.putInt("account_index", index)
            data.putString("account_label", label)
        }
        handler.sendMessage(setAccountLabelMessage)
    }

    /**
     * Refreshes the wallet's state first, then gives observers the same wallet instance.
     */
    private fun updateWallet(wallet: Wallet) {
        wallet.update()
        forEachObserver { it.onWalletUpdated(wallet) }
    }

    inner class WalletHandler(looper: Looper): Handler(looper) {
        /**
         * Runs on the handler thread, one message at a time in posting order, so wallet calls
         * never overlap.
         */
        override fun handleMessage(message: Message) {
            val commandType = message.arg1
            val data = message.data
            val command = fromInt(commandType)
            when (command) {
                // Codes that fromInt maps to UNKNOWN, or cannot map at all, are logged and
                // dropped.
                UNKNOWN, null -> Timber.e("WalletHandler received UNKNOWN(%d) command", commandType)
                OPEN_WALLET -> {
                    val walletName = data.getString("wallet_name")!!
                    val walletPassword = data.getString("wallet_password")!!
                    val daemonAddress = data.getString("daemon_address")!!
                    val daemonUsername = data.getString("daemon_username")!!
                    val daemonPassword = data.getString("daemon_password")!!
                    // A missing flag reads as false, so the daemon is then treated as untrusted.
                    val daemonTrusted = data.getBoolean("daemon_trusted", false)
                    val proxy = data.getString("proxy")!!
                    handleOpenWallet(
                        walletName, walletPassword, daemonAddress, daemonUsername,
                        daemonPassword, daemonTrusted, proxy
                    )
                }
                CLOSE_WALLET -> handleCloseWallet()
                SET_DAEMON_ADDRESS -> {
                    val daemonAddress = data.getString("daemon_address")!!
                    val daemonUsername = data.getString("daemon_username")!!
                    val daemonPassword = data.getString("daemon_password")!!
                    val daemonTrusted = data.getBoolean("daemon_trusted", false)
                    val proxy = data.getString("proxy")!!
                    // Inside the handler this name resolves to the handler's own private method,
                    // which applies the change directly instead of queueing another message.
                    setDaemonAddress(daemonAddress, daemonUsername, daemonPassword, daemonTrusted, proxy)
                }
                FETCH_BLOCKCHAIN_HEIGHT -> handleFetchDaemonHeight()
                GENERATE_NEW_ADDRESS -> {
                    val subaddressLabel = data.getString("subaddress_label")!!
                    handleGenerateNewSubaddress(subaddressLabel)
                }
                SET_ADDRESS_LABEL -> {
                    // Bundle.getInt returns 0 for a missing key, so an absent index silently
                    // targets index 0.
                    val subaddressIndex = data.getInt("subaddress_index")
                    val subaddressLabel = data.getString("subaddress_label")!!
                    handleSetSubaddressLabel(subaddressIndex, subaddressLabel)
                }
                CREATE_SWEEP_TX -> {
                    val transactionDestination = data.getString("transaction_destination")!!
                    // Throws if the stored integer does not map to a Priority.
                    val transactionPriority = Priority.fromInteger(data.getInt("transaction_priority"))!!
                    val selectedUtxos = data.getStringArrayList("transaction_selected_utxos")!!
                    handleCreateSweepTransaction(transactionDestination, transactionPriority, selectedUtxos)
                }
                CREATE_TX -> {
                    val transactionDestinations = data.getParcelableArrayList<TransactionDestination>("transaction_destinations")!!
                    val transactionPriority = Priority.fromInteger(data.getInt("transaction_priority"))!!
                    val selectedUtxos = data.getStringArrayList("transaction_selected_utxos")!!
                    handleCreateTransaction(transactionDestinations, transactionPriority, selectedUtxos)
                }
                SEND_TX -> {
                    val pendingTransactionHandle = data.getLong("pending_transaction")
                    val pendingTransaction = PendingTransaction(pendingTransactionHandle)
                    handleSendPendingTransaction(pendingTransaction)
                }
                SET_PROXY -> {
                    val proxy = data.getString("proxy")!!
                    handleSetProxy(proxy)
                }
                FREEZE_ENOTES -> {
                    val enotes = data.getLongArray("enotes")!!
                    handleFreezeEnotes(enotes)
                }
                THAW_ENOTES -> {
                    val enotes = data.getLongArray("enotes")!!
                    handleThawEnotes(enotes)
                }
                CREATE_ACCOUNT -> {
                    // No non-null assertion here, unlike the other string reads, because the label
                    // may be null.
                    val label = data.getString("account_label")
                    handleCreateAccount(label)
                }
                SET_ACCOUNT -> {
                    val index = data.getInt("account_index")
                    handleSetAccount(index)
                }
                SET_ACCOUNT_LABEL -> {
                    val index = data.getInt("account_index")
                    val label = data.getString("account_label")!!
                    handleSetAccountLabel(index, label)
                }
            }
        }

        private fun handleOpenWallet(
            walletName: String,
            walletPassword: String,
            daemonAddress: String,
            daemonUsername: String,
            daemonPassword: String,
            daemonTrusted: Boolean,
            proxy: String
        ) {
            // Proxy and daemon address are set on the shared WalletManager before opening, and the
            // same manager is later asked for the daemon height.
            WalletManager.getInstance().apply {
                setProxyJ(proxy)
                setDaemonAddressJ(daemonAddress)
            }
            val wallet = WalletManager.getInstance().openWallet(walletName, walletPassword)
            // The password is logged as one asterisk per character, so only its length appears in
            // the log.
            Timber.i("Initializing wallet with daemon address = $daemonAddress, daemon username = $daemonUsername, daemon password = ${"*".repeat(daemonPassword.length)}, proxy = $proxy")
            wallet.initJ(daemonAddress, 0, daemonUsername, daemonPassword, proxy)
            wallet.setTrustedDaemon(daemonTrusted)
            // Recorded before refresh starts, so it reflects the height the wallet held when
            // opened.
            walletBeginSyncHeightRef.set(wallet.blockChainHeightJ)
            // Observers get the new wallet here, while the wallet getter still returns null after
            // the close that openWallet queues first.
            updateWallet(wallet)

            // Must come before setListener: the newBlock and updated callbacks call
            // getWalletOrThrow, which would throw while walletRef is null.
            walletRef.set(wallet)
            handleFetchDaemonHeight()
            wallet.setListener(this@WalletService)
            wallet.startRefresh()
        }

        private fun handleCloseWallet() {
            // Clearing the reference first makes getWalletOrThrow fail right away. Detaching the
            // listener before close stops callbacks into the service for a wallet that is being
            // closed.
            val wallet = walletRef.getAndSet(null)
            wallet?.apply {
                setListener(null)
                close()
            }
        }

        private fun setDaemonAddress(
            daemonAddress: String,
            daemonUsername: String,
            daemonPassword: String,
            daemonTrusted: Boolean,
            proxy: String
        ) {
            WalletManager.getInstance().apply {
                setProxyJ(proxy)
                setDaemonAddressJ(daemonAddress)
            }
            // With no open wallet, only the WalletManager settings change and nothing is
            // re-initialised.
            val wallet = walletRef.get()
            wallet?.apply {
                Timber.i("Re-initializing wallet with daemon address = $daemonAddress, daemon username = $daemonUsername, daemon password = ${"*".repeat(daemonPassword.length)}, proxy = $proxy")
                this.initJ(daemonAddress, 0, daemonUsername, daemonPassword, proxy)
                this.setTrustedDaemon(daemonTrusted)
                updateWallet(this)
                handleFetchDaemonHeight()
                // The listener is attached again and refresh restarted after re-initialising,
                // mirroring the order in handleOpenWallet.
                this.setListener(this@WalletService)
                this.startRefresh()
            }
        }

        private fun handleFetchDaemonHeight() {
            val newDaemonHeight = WalletManager.getInstance().blockchainHeight
            // A height of 0 or less is never cached, but observers still receive the raw value,
            // which lets them see a failed fetch.
            if (newDaemonHeight > 0) {
                daemonHeightRef.set(newDaemonHeight)
            }
            forEachObserver { it.onBlockchainHeightFetched(newDaemonHeight) }
        }

        private fun handleGenerateNewSubaddress(label: String) {
            val wallet = getWalletOrThrow()
            // The new subaddress goes into the wallet's currently selected account.
            wallet.addSubaddress(wallet.accountIndex, label)
            wallet.store()
            updateWallet(wallet)
            forEachObserver { it.onSubaddressesUpdated() }
        }

        private fun handleSetSubaddressLabel(index: Int, label: String) {
            val wallet = getWalletOrThrow()
            wallet.setSubaddressLabel(index, label)
            // Unlike subaddress creation, the wallet is stored but not updated, so onWalletUpdated
            // is not sent.
            wallet.store()
            forEachObserver { it.onSubaddressesUpdated() }
        }

        private fun handleCreateSweepTransaction(
            destination: String,
            feePriority: Priority,
            selectedUtxos: ArrayList<String>) {
            val wallet = getWalletOrThrow()
            val pendingTransaction =
                wallet.createSweepTransaction(destination, feePriority, selectedUtxos)
            // Only builds the transaction; nothing is sent until a SEND_TX command carries its
            // handle back.
            forEachObserver { it.onTransactionCreated(pendingTransaction) }
        }

        private fun handleCreateTransaction(
            destinations: List<TransactionDestination>,
            feePriority: Priority,
            selectedUtxos: ArrayList<String>
        ) {
            val wallet = getWalletOrThrow()
            val pendingTransaction =
                wallet.createTransactionMultDest(destinations, feePriority, selectedUtxos)
            forEachObserver { it.onTransactionCreated(pendingTransaction) }
        }

        private fun handleSendPendingTransaction(pendingTransaction: PendingTransaction) {
            // The commit result goes to observers as-is; nothing else changes here on failure.
            val success = pendingTransaction.commit("", false)
            forEachObserver { it.onTransactionSent(pendingTransaction, success) }
        }

        private fun handleSetProxy(value: String) {
            // The open wallet gets the new proxy even when the manager call fails, while proxyRef
            // changes only on success.
            val success = WalletManager.getInstance().setProxyJ(value)
            walletRef.get()?.let { wallet ->
                wallet.setProxy(value)
            }
            if (success) {
                proxyRef.set(value)
            }
            // Observers receive both the requested value and whether it was accepted, so they can
            // tell a rejected proxy from an accepted one.
            forEachObserver {
                it.onProxyUpdated(value, success)
            }
        }

        private fun handleFreezeEnotes(enotes: LongArray) {
            // Requires an open wallet; a null reference throws NullPointerException on the handler
            // thread.
            val wallet = walletRef.get()!!
            enotes.forEach { wallet.freeze(it) }
            // Stored once after all enotes are frozen, not per enote.
            wallet.store("")
            updateWallet(wallet)
        }

        private fun handleThawEnotes(enotes: LongArray) {
            // Same rule as freezing: the wallet must be open, and it is stored once after the
            // whole array has been processed.
            val wallet = walletRef.get()!!
            enotes.forEach {
                wallet.thaw(it)
            }
            wallet.store("")
            updateWallet(wallet)
        }

        private fun handleCreateAccount(label: String?) {
            // Uses the nullable wallet getter, so with no open wallet the command does nothing and
            // no observer is notified.
            wallet?.apply {
                addAccount(label ?: "Untitled account")
                store("")
                forEachObserver { it.onAccountCreated() }
            }
        }

        /**
         * Switches the account without storing; observers get a wallet update followed by the new
         * index.
         */
        private fun handleSetAccount(index: Int) {
            wallet?.apply {
                setAccountIndex(index)
                updateWallet(this)
                forEachObserver { it.onAccountSet(index) }
            }
        }

        private fun handleSetAccountLabel(index: Int, label: String) {
            // Stores, then updates the wallet, then notifies observers with the same index and
            // label that were requested.
            wallet?.apply {
                setAccountLabel(index, label)
                store("")
                updateWallet(this)
                forEachObserver { it.onAccountLabelChanged(index, label) }
            }
        }
    }
}
