/*
 * A bottom sheet that edits one account's label, prefilled with the current label. The button
 * hands accountIndex and the text, untrimmed and possibly empty, to the listener. The listener
 * must dismiss the dialog itself, as SettingsActivity does before applying the label.
 */
package org.privetix.wallet.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.privetix.wallet.databinding.BottomSheetDialogEditAccountLabelBinding

/** Edits an account label; the listener applies it and dismisses the dialog. */
class EditAccountLabelBottomSheetDialog(
    private val accountIndex: Int,
    private val label: String,
    private val listener: Listener
) : BottomSheetDialogFragment() {
    interface Listener {
        fun onLabelChanged(self: EditAccountLabelBottomSheetDialog, accountIndex: Int, label: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetDialogEditAccountLabelBinding.inflate(inflater, container, false)
        val labelEditText = binding.walletPasswordEdittext
        labelEditText.setText(label)
        binding.pastePasswordImagebutton.setOnClickListener { labelEditText.pasteFromClipboard() }
        binding.unlockWalletButton.setOnClickListener {
            listener.onLabelChanged(this, accountIndex, labelEditText.text.toString())
        }
        return binding.root
    }
}
