package org.privetix.wallet.fragment.dialog

import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import org.privetix.wallet.databinding.ActivityPasswordBinding
import org.privetix.wallet.model.WalletManager

/** Asks the password of the wallet at [walletPath]; only the right one reaches [listener]. */
class PasswordBottomSheetDialog(
    private val walletPath: String,
    private val finishActivityOnCancel: Boolean,
    private val listener: Listener
) : BottomSheetDialogFragment() {
    interface Listener {
        fun onCorrectPasswordSubmitted(self: PasswordBottomSheetDialog, password: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActivityPasswordBinding.inflate(inflater, container, false)
        binding.enterPasswordTextview.text = "Enter password for ${File(walletPath).name}"
        binding.pastePasswordImagebutton.setOnClickListener { binding.walletPasswordEdittext.pasteFromClipboard() }
        binding.unlockWalletButton.setOnClickListener {
            val password = binding.walletPasswordEdittext.text.toString()
            // Checking the password reads the wallet file, so it is kept off the main thread.
            Thread {
                val correct = WalletManager.getInstance().verifyWalletPassword(walletPath, password)
                activity?.runOnUiThread {
                    if (correct) {
                        listener.onCorrectPasswordSubmitted(this, password)
                    } else {
                        binding.walletPasswordEdittext.error = "Incorrect password"
                        Toast.makeText(context, "Incorrect password", Toast.LENGTH_SHORT).show()
                    }
                }
            }.start()
        }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The activity behind may be invisible (StartActivity), which would leave the user stuck.
        if (finishActivityOnCancel) activity?.finish()
    }
}

/** Replaces the text with the clipboard's primary clip, if there is one. */
fun EditText.pasteFromClipboard() {
    val clip = context.getSystemService(ClipboardManager::class.java)?.primaryClip ?: return
    if (clip.itemCount > 0) setText(clip.getItemAt(0).coerceToText(context))
}
