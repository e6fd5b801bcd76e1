/*
 * Shows one transaction's details and renders it again whenever the wallet reports an update,
 * looking the transaction up by hash in the new history. render is the one place that stores the
 * current transaction and fills the views, so the copy buttons copy what is on screen. The
 * clipboard helper here is also used by the wallet secrets dialog.
 */
package org.privetix.wallet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.text.DateFormat
import java.util.Date
import org.privetix.wallet.databinding.ActivityTransactionBinding
import org.privetix.wallet.model.TransactionInfo
import org.privetix.wallet.model.Wallet
import org.privetix.wallet.service.wallet.WalletServiceObserver
import org.privetix.wallet.util.acitivity.bindWalletService

/** Details of the transaction in the intent extra "transaction", kept current as blocks arrive. */
class TransactionActivity : AppCompatActivity(), WalletServiceObserver {
    private lateinit var binding: ActivityTransactionBinding
    @Volatile private lateinit var transaction: TransactionInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The intent must carry the extra, or the !! throws and the activity fails to open.
        // Rendering here also sets transaction before any listener can read it.
        render(intent.getParcelableExtra("transaction")!!)
        binding.copyTxhashImagebutton.setOnClickListener { copyToClipboard("hash", transaction.hash) }
        binding.copyTxaddressImagebutton.setOnClickListener { copyToClipboard("address", transaction.address) }
        // The current wallet is applied at once, so the screen catches up with blocks seen since
        // the intent was built.
        bindWalletService { it.addObserver(this); it.wallet?.let(::onWalletUpdated) }
    }

    // Confirmations grow with each block, so the same transaction is read again from the history
    override fun onWalletUpdated(wallet: Wallet) {
        // If the hash is not in the history, the screen keeps the last rendered data.
        wallet.history.firstOrNull { it.hash == transaction.hash }?.let { runOnUiThread { render(it) } }
    }

    private fun render(tx: TransactionInfo) {
        transaction = tx
        binding.apply {
            transactionActionTextview.text = if (tx.direction == TransactionInfo.Direction.IN) "Received" else "Sent"
            transactionAddressTextview.text = tx.address
            transactionAmountTextview.text = Wallet.getDisplayAmount(tx.amount)
            // Failed is checked before pending, so a transaction flagged as both shows Failed.
            transactionConfTextview.text = when {
                tx.isFailed -> "Failed"
                tx.isPending -> "Pending"
                else -> tx.confirmations.toString()
            }
            // timestamp is taken as seconds, while Date wants milliseconds; for example, 1,000
            // becomes 1,000,000.
            transactionDateTextview.text = DateFormat.getDateTimeInstance().format(Date(tx.timestamp * 1000))
            transactionHashTextview.text = tx.hash
            // A transaction not yet in a block has no height
            txBlockHeightTextview.text = if (tx.blockHeight > 0) tx.blockHeight.toString() else "-"
        }
    }
}

/** Puts text on the clipboard and tells the user. */
internal fun Context.copyToClipboard(label: String, text: String) {
    // The !! throws if the system gives no clipboard service.
    getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(label, text))
    Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
}
