/*
 * Builds destinations from rows of address and amount fields, has the wallet service create a
 * pending transaction, shows it for review, and sends it when the slider completes. SendViewModel
 * holds the sweep flag, the chosen key images and the pending transaction, and the activity
 * redraws from their observers. Service callbacks move the screen into review, or show errors.
 * Back during review clears the pending transaction instead of leaving, and a successful send
 * finishes the activity.
 */
package org.privetix.wallet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ncorti.slidetoact.SlideToActView
import org.privetix.wallet.databinding.ActivitySendBinding
import org.privetix.wallet.databinding.RecyclerViewItemDestinationBinding
import org.privetix.wallet.fragment.dialog.pasteFromClipboard
import org.privetix.wallet.model.Enote
import org.privetix.wallet.model.PendingTransaction
import org.privetix.wallet.model.PendingTransaction.Priority
import org.privetix.wallet.model.Wallet
import org.privetix.wallet.service.wallet.WalletService
import org.privetix.wallet.service.wallet.WalletServiceObserver
import org.privetix.wallet.util.PreferenceUtils
import org.privetix.wallet.util.TransactionDestination
import org.privetix.wallet.util.acitivity.bindWalletService
import org.privetix.wallet.util.show

/**
 * Builds a transaction to one or more destinations (or sweeps to one), shows it for review and
 * sends it when the slider is completed. Intent extra "enotes": key images to spend only from.
 */
class SendActivity : AppCompatActivity(), WalletServiceObserver {
    private lateinit var binding: ActivitySendBinding
    private lateinit var viewModel: SendViewModel
    private var service: WalletService? = null
    /**
     * One binding per destination row, in screen order; a sweep uses the first one's address.
     */
    private val rows = mutableListOf<RecyclerViewItemDestinationBinding>()
    /**
     * The row whose scan button was tapped last; the scan result fills its address.
     */
    private var scanRow: RecyclerViewItemDestinationBinding? = null
    /**
     * Registered as a field, before the activity starts; a result without data or a "SCAN_RESULT"
     * extra changes nothing.
     */
    private val scan = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra("SCAN_RESULT")?.let { scanRow?.addressEdittext?.setText(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[SendViewModel::class.java]
        intent.getStringArrayListExtra("enotes")?.let(viewModel::setEnotes)
        // Hidden until render finds chosen enotes.
        show(false, binding.selectedUtxosValueTextview)

        val feeOverride = PreferenceUtils.isAllowFeeOverride(this)
        // When hidden, priority() still reads whichever button the group has checked.
        show(feeOverride, binding.txFeeRadiogroup, binding.txFeeRadiogroupLabelTextview)

        addRow()
        binding.addOutputButton.setOnClickListener { addRow() }
        // Toggles the flag; a value not yet set counts as off.
        binding.sendMaxButton.setOnClickListener { viewModel.setSendingMax(viewModel.sendingMax.value != true) }
        binding.createTxButton.setOnClickListener { createTransaction() }
        binding.sendTxSlider.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                // Sends only when a pending transaction is held.
                viewModel.pendingTransaction.value?.let { service?.sendTransaction(it) }
            }
        }
        // While a transaction is under review, back returns to editing instead of leaving.
        val backToEdit = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() = viewModel.setPendingTransaction(null)
        }
        onBackPressedDispatcher.addCallback(this, backToEdit)

        viewModel.sendingMax.observe(this) { max ->
            // A sweep goes to one address only, so the other rows go.
            if (max) while (rows.size > 1) removeRow(rows.last())
            updateRows()
        }
        viewModel.showAddOutputButton.observe(this) { show(it, binding.addOutputButton) }
        viewModel.pendingTransaction.observe(this) { tx ->
            backToEdit.isEnabled = tx != null
            show(tx == null, binding.topControls)
            show(tx != null, binding.addressPendingTextview, binding.amountPendingTextview, binding.feeTextview, binding.sendTxSlider)
            if (tx != null) {
                binding.addressPendingTextview.text = "To: ${tx.destinationAddresses.joinToString("\n")}"
                binding.amountPendingTextview.text = "Amount: ${Wallet.getDisplayAmount(tx.amount)} XMR"
                binding.feeTextview.text = "Fee: ${Wallet.getDisplayAmount(tx.fee)} XMR"
            }
        }
        bindWalletService { service = it; it.addObserver(this); it.wallet?.let { w -> render(w.enotes) } }
    }

    private fun render(enotes: List<Enote>) {
        val chosen = viewModel.enotes.value!!
        show(chosen.isNotEmpty(), binding.selectedUtxosValueTextview)
        // Sums the amounts of the wallet's enotes whose key images were chosen; with no chosen
        // enotes the line is hidden.
        val value = enotes.filter { it.keyImage in chosen }.sumOf { it.amount }
        binding.selectedUtxosValueTextview.text = "Selected enotes: ${Wallet.getDisplayAmount(value)} XMR"
    }

    private fun addRow() {
        val row = RecyclerViewItemDestinationBinding.inflate(layoutInflater, binding.transactionDestinationList, true)
        rows.add(row)
        row.pasteAddressImagebutton.setOnClickListener { row.addressEdittext.pasteFromClipboard() }
        row.pasteAmountImagebutton.setOnClickListener { row.amountEdittext.pasteFromClipboard() }
        row.removeOutputImagebutton.setOnClickListener { removeRow(row) }
        row.scanAddressImagebutton.setOnClickListener {
            scanRow = row
            try {
                scan.launch(Intent("com.google.zxing.client.android.SCAN"))
            } catch (e: ActivityNotFoundException) {
                toast("No QR scanner app found")
            }
        }
        updateRows()
    }

    private fun removeRow(row: RecyclerViewItemDestinationBinding) {
        binding.transactionDestinationList.removeView(row.root)
        rows.remove(row)
        updateRows()
    }

    private fun updateRows() {
        val max = viewModel.sendingMax.value == true
        rows.forEach {
            // A single row cannot be removed.
            show(rows.size > 1, it.removeOutputImagebutton)
            show(!max, it.amountEdittext, it.pasteAmountImagebutton)
            show(max, it.sendingAllTextview)
        }
    }

    private fun priority() = when (binding.txFeeRadiogroup.checkedRadioButtonId) {
        R.id.medium_fee_radiobutton -> Priority.MEDIUM
        R.id.high_fee_radiobutton -> Priority.HIGH
        else -> Priority.DEFAULT
    }

    /**
     * Does nothing until the service binds; a result arrives later through onTransactionCreated.
     */
    private fun createTransaction() {
        val service = service ?: return
        val max = viewModel.sendingMax.value == true
        val destinations = rows.map {
            // Sweep rows carry amount 0, since the wallet chooses the amount.
            val amount = if (max) 0 else Wallet.getAmountFromString(it.amountEdittext.text.toString().trim())
            TransactionDestination(it.addressEdittext.text.toString().trim(), amount)
        }
        when {
            destinations.any { !Wallet.isAddressValid(it.address) } -> toast("Invalid address")
            !max && destinations.any { it.amount <= 0 } -> toast("Enter a valid amount")
            max -> service.createSweepTransaction(destinations[0].address, priority(), viewModel.enotes.value!!)
            else -> service.createTransaction(destinations, priority(), viewModel.enotes.value!!)
        }
    }

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    override fun onWalletUpdated(wallet: Wallet) {
        val enotes = wallet.enotes
        runOnUiThread { render(enotes) }
    }

    override fun onTransactionCreated(pendingTransaction: PendingTransaction) {
        // A failed build shows its error and clears any pending transaction, which returns the
        // screen to editing.
        if (pendingTransaction.status == PendingTransaction.Status.OK) {
            viewModel.setPendingTransaction(pendingTransaction)
        } else {
            val error = pendingTransaction.errorString
            runOnUiThread { toast(error) }
            viewModel.setPendingTransaction(null)
        }
    }

    override fun onTransactionSent(pendingTransaction: PendingTransaction, success: Boolean) {
        val error = pendingTransaction.errorString
        runOnUiThread {
            if (success) {
                toast("Transaction sent")
                // Success closes the screen; on failure the slider is reset so the send can be
                // tried again.
                finish()
            } else {
                toast(error)
                binding.sendTxSlider.resetSlider()
            }
        }
    }
}
