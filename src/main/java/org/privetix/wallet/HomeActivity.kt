/*
 * Shows balances, sync progress and transaction history for the wallet held by the bound service.
 * render() draws all three and runs on binding, on resume, on each wallet update and on each
 * fetched node height, the callbacks posting to the UI thread. Amounts are hidden while street
 * mode is on. Tapping a history row opens TransactionActivity, and the buttons open the send,
 * receive and settings screens.
 */
package org.privetix.wallet

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import org.privetix.wallet.adapter.TransactionInfoAdapter
import org.privetix.wallet.databinding.ActivityHomeBinding
import org.privetix.wallet.model.Wallet
import org.privetix.wallet.service.wallet.WalletService
import org.privetix.wallet.service.wallet.WalletServiceObserver
import org.privetix.wallet.util.PreferenceUtils
import org.privetix.wallet.util.acitivity.bindWalletService
import org.privetix.wallet.util.show

/** Balances, sync progress and history of the open wallet. */
class HomeActivity : AppCompatActivity(), WalletServiceObserver {
    private lateinit var binding: ActivityHomeBinding
    /**
     * Set only when the service binds; onResume can run before that, hence its isInitialized
     * check.
     */
    private lateinit var service: WalletService
    private val adapter = TransactionInfoAdapter {
        // The tapped history item goes in the "transaction" extra.
        startActivity(Intent(this, TransactionActivity::class.java).putExtra("transaction", it))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.transactionHistoryRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.transactionHistoryRecyclerview.adapter = adapter
        binding.sendButton.setOnClickListener { startActivity(Intent(this, SendActivity::class.java)) }
        binding.receiveButton.setOnClickListener { startActivity(Intent(this, ReceiveActivity::class.java)) }
        binding.settingsImageview.setOnClickListener { startActivity(Intent(this, SettingsActivity::class.java)) }
        bindWalletService { service = it; it.addObserver(this); it.wallet?.let(::render) }
    }

    override fun onResume() {
        super.onResume()
        // Street mode or the account may have changed on another screen.
        if (::service.isInitialized) service.wallet?.let(::render)
    }

    override fun onWalletUpdated(wallet: Wallet) = runOnUiThread { render(wallet) }

    /**
     * A new node height changes the progress, so the whole screen is drawn again.
     */
    override fun onBlockchainHeightFetched(height: Long) = runOnUiThread { service.wallet?.let(::render) }

    private fun render(wallet: Wallet) {
        val balance = wallet.balance
        // In street mode every amount reads "***".
        val hidden = PreferenceUtils.isStreetMode(this)
        fun showAmount(view: TextView, amount: Long) {
            view.text = if (hidden) "***" else "${Wallet.getDisplayAmount(amount)} XMR"
        }
        showAmount(binding.balanceUnlockedTextview, balance.unlocked)
        // Locked is what is not yet unlocked: total 5 and unlocked 3 show 2.
        showAmount(binding.balanceLockedTextview, balance.total - balance.unlocked)
        showAmount(binding.balanceFrozenTextview, balance.frozen)
        binding.walletAndAccountTextview.text = "${wallet.name} / ${wallet.getAccountLabel(wallet.accountIndex)}"

        val daemonHeight = service.daemonHeight
        val beginHeight = service.walletBeginSyncHeight
        val height = wallet.blockChainHeightJ
        // With begin 1000, node 2000 and wallet at 1500, this gives 500 × 100 / 1000 = 50. The
        // value is held at 99 until the wallet reaches the node height. A height below the begin
        // height gives 0. coerceAtLeast(1) keeps the divisor above zero when begin equals the node
        // height.
        val percent = when {
            daemonHeight <= 0 -> 0
            height >= daemonHeight -> 100
            else -> ((height - beginHeight) * 100 / (daemonHeight - beginHeight).coerceAtLeast(1)).toInt().coerceIn(0, 99)
        }
        binding.syncProgressBar.progress = percent
        binding.syncProgressText.text = when {
            // A node height of zero or less means none has been fetched yet.
            daemonHeight <= 0 -> "Connecting to node"
            percent == 100 -> "Synchronized"
            else -> "Synchronizing $percent%"
        }

        val history = wallet.history
        adapter.transactions = history
        // The whole list is redrawn on every render.
        adapter.notifyDataSetChanged()
        // The empty-history layout takes the list's place when there are no transactions.
        show(history.isEmpty(), binding.noHistoryLayout)
        show(history.isNotEmpty(), binding.transactionHistoryRecyclerview)
    }
}
