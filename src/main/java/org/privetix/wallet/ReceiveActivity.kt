/*
 * Shows the wallet's subaddresses through ReceiveViewModel and mirrors the view model's subaddress
 * list, selected subaddress and QR bitmap into the views. Selecting a row makes the view model
 * select that address and build the QR with a white background. The fresh-address button clears
 * the selection and asks the service for a new subaddress; onSubaddressesUpdated then refreshes
 * the list. Label edits open a bottom sheet that reports back to this activity.
 */
package org.privetix.wallet

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import org.privetix.wallet.adapter.SubaddressAdapter
import org.privetix.wallet.data.Subaddress
import org.privetix.wallet.databinding.ActivityReceiveBinding
import org.privetix.wallet.fragment.dialog.EditAddressLabelBottomSheetDialog
import org.privetix.wallet.model.Wallet
import org.privetix.wallet.service.wallet.WalletService
import org.privetix.wallet.service.wallet.WalletServiceObserver
import org.privetix.wallet.util.acitivity.bindWalletService

class ReceiveActivity : AppCompatActivity(), WalletServiceObserver, EditAddressLabelBottomSheetDialog.Listener {
    /**
     * Lazy, so the view model is first fetched in onCreate after super.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ReceiveViewModel::class.java] }
    private var service: WalletService? = null

    // White under the QR code's black modules, so it reads in the dark theme too
    private val backgroundColor = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityReceiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The first lambda selects a row; the second opens the label editor for it.
        val adapter = SubaddressAdapter({ viewModel.selectAddress(it, backgroundColor) }) {
            EditAddressLabelBottomSheetDialog(it, this).show(supportFragmentManager, "edit_address_label_dialog")
        }
        binding.addressListRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.addressListRecyclerview.adapter = adapter
        viewModel.subaddresses.observe(this) { adapter.subaddresses = it }
        viewModel.selectedSubaddress.observe(this) {
            binding.addressTextview.text = it?.address
            binding.addressLabelTextview.text = it?.label
        }
        viewModel.qrCode.observe(this) { binding.moneroQrImageview.setImageBitmap(it) }

        binding.freshAddressImageview.setOnClickListener {
            // With nothing selected, the next refresh selects the newest subaddress
            viewModel.selectAddress(null, backgroundColor)
            // The new subaddress gets an empty label.
            service?.generateNewSubaddress("")
        }
        binding.copyAddressImagebutton.setOnClickListener {
            // Nothing is copied while no subaddress is selected.
            viewModel.selectedSubaddress.value?.let { copyToClipboard("address", it.address) }
        }

        bindWalletService { service = it; it.addObserver(this); it.wallet?.let(::refresh) }
    }

    private fun refresh(wallet: Wallet) = viewModel.refreshSubaddresses(wallet, backgroundColor)

    override fun onWalletUpdated(wallet: Wallet) = runOnUiThread { refresh(wallet) }

    override fun onSubaddressesUpdated() = runOnUiThread { service?.wallet?.let(::refresh) }

    override fun onLabelChanged(self: EditAddressLabelBottomSheetDialog, subaddress: Subaddress, label: String) {
        // The sheet is closed before the label is handed to the service.
        self.dismiss()
        service?.setSubaddressLabel(subaddress.addressIndex, label)
    }
}
