package org.privetix.wallet.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.privetix.wallet.data.Subaddress
import org.privetix.wallet.databinding.BottomSheetDialogEditAddressLabelBinding

/** Edits a subaddress label; the listener applies it and dismisses the dialog. */
class EditAddressLabelBottomSheetDialog(
    private val subaddress: Subaddress,
    private val listener: Listener
) : BottomSheetDialogFragment() {
    interface Listener {
        fun onLabelChanged(self: EditAddressLabelBottomSheetDialog, subaddress: Subaddress, label: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetDialogEditAddressLabelBinding.inflate(inflater, container, false)
        val labelEditText = binding.walletPasswordEdittext
        labelEditText.setText(subaddress.label)
        binding.pastePasswordImagebutton.setOnClickListener { labelEditText.pasteFromClipboard() }
        // An empty label is passed on as is: the wallet keeps it and the screens show it empty.
        binding.unlockWalletButton.setOnClickListener {
            listener.onLabelChanged(this, subaddress, labelEditText.text.toString())
        }
        return binding.root
    }
}
