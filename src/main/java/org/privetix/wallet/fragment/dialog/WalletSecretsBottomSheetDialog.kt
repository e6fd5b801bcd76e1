package org.privetix.wallet.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.privetix.wallet.copyToClipboard
import org.privetix.wallet.databinding.BottomSheetDialogWalletSecretsBinding
import org.privetix.wallet.model.Wallet
import org.privetix.wallet.util.show

/** Shows the seed (plain, or as the wallet gives it for its offset), the view key and the restore height. */
class WalletSecretsBottomSheetDialog(private val wallet: Wallet) : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetDialogWalletSecretsBinding.inflate(inflater, container, false)
        val offset = wallet.seedOffset
        binding.seedTextview.text = wallet.getSeed("")
        binding.walletSeedOffsetTextview.text = offset
        // Without an offset there is nothing to encrypt the seed with.
        show(offset.isNotEmpty(), binding.encryptSeedSwitch, binding.encryptSeedTextview)
        binding.encryptSeedSwitch.setOnCheckedChangeListener { _, on ->
            binding.seedTextview.text = wallet.getSeed(if (on) offset else "")
        }
        val viewKey = wallet.secretViewKey
        binding.viewkeyTextview.text = viewKey
        binding.copyViewkeyImagebutton.setOnClickListener { requireContext().copyToClipboard("view key", viewKey) }
        binding.restoreHeightTextview.text = wallet.restoreHeight.toString()
        return binding.root
    }
}
