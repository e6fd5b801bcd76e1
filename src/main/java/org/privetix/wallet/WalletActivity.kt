/*
 * Lists the wallet files found under the wallet root and opens one once its password checks out.
 * The list is rebuilt on every resume. Picking a row opens a password dialog whose listener only
 * hears a verified password, and it then hands the path and password to openWallet.
 */
package org.privetix.wallet

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import org.privetix.wallet.adapter.WalletAdapter
import org.privetix.wallet.databinding.ActivityWalletBinding
import org.privetix.wallet.fragment.dialog.PasswordBottomSheetDialog
import org.privetix.wallet.model.WalletManager
import org.privetix.wallet.util.Helper
import org.privetix.wallet.util.acitivity.WalletOpeningActivity

/** Lists the wallets; the one picked opens after its password is given. */
class WalletActivity : WalletOpeningActivity(), WalletAdapter.WalletAdapterListener {
    private lateinit var binding: ActivityWalletBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.walletListRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.createOrImportWallet.setOnClickListener {
            startActivity(Intent(this, OnboardingActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on return, as onboarding may have added a wallet.
        val wallets = WalletManager.getInstance().findWallets(Helper.getWalletRoot(this).absolutePath)
        // A new adapter each time replaces the old list wholesale; an empty result shows no rows.
        binding.walletListRecyclerview.adapter = WalletAdapter(wallets, this)
    }

    override fun onWalletSelected(walletPath: String) {
        // false keeps this activity open when the dialog is cancelled, so the list stays usable.
        PasswordBottomSheetDialog(walletPath, false, object : PasswordBottomSheetDialog.Listener {
            override fun onCorrectPasswordSubmitted(self: PasswordBottomSheetDialog, password: String) {
                self.dismiss()
                openWallet(walletPath, password)
            }
        }).show(supportFragmentManager, "password_dialog")
    }
}
