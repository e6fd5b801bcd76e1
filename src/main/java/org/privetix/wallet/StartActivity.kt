package org.privetix.wallet

import android.content.Intent
import android.os.Bundle
import org.privetix.wallet.fragment.dialog.PasswordBottomSheetDialog
import org.privetix.wallet.model.WalletManager
import org.privetix.wallet.util.Helper
import org.privetix.wallet.util.PreferenceUtils
import org.privetix.wallet.util.acitivity.WalletOpeningActivity
import timber.log.Timber

/**
 * Forwards the intent data to the [OnboardingActivity] or the [WalletActivity], asking the user
 * for a password to open a wallet when multi-wallet mode is not enabled.
 */
class StartActivity : WalletOpeningActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This activity only forwards to another screen or shows a dialog, so it is kept hidden.
        setVisible(false)

        val isMultiWalletMode = PreferenceUtils.isMultiWalletMode(this)
        val wallets = WalletManager.getInstance().findWallets(Helper.getWalletRoot(this).absolutePath)

        if (wallets.isEmpty()) {
            // No wallets, launch onboarding activity
            Timber.d("No wallets found, launching onboarding activity")
            val walletIntent = Intent(this, OnboardingActivity::class.java)
            // Forwards any launch URI so the target activity can still handle it.
            walletIntent.data = intent.data
            walletIntent.putExtra("prevent_going_back", true)
            startActivity(walletIntent)
            // Finishing removes this activity, so going back does not return to it.
            finish()
        } else if (!isMultiWalletMode) {
            // Multi-wallet mode not enabled, ask for password to open a wallet
            Timber.d("${wallets.size} wallets found but multi-wallet mode is not enabled, asking for password to open a wallet")

            // Prefers a wallet whose path ends with "xmr_wallet". wallets is non-empty here, so
            // first() cannot throw.
            val walletPath = wallets.firstOrNull { it.endsWith("xmr_wallet") } ?: wallets.first()

            val dialog = PasswordBottomSheetDialog(walletPath, true, object : PasswordBottomSheetDialog.Listener {
                override fun onCorrectPasswordSubmitted(self: PasswordBottomSheetDialog, password: String) {
                    self.dismiss()
                    openWallet(walletPath, password)
                }
            })

            // Unlike the other branches, this one does not finish the activity; it stays open
            // behind the dialog.
            dialog.show(supportFragmentManager, "password_dialog")
        } else {
            // Multi-wallet mode is enabled, launch the WalletActivity directly
            Timber.d("${wallets.size} wallets found, launching wallet activity")
            val walletIntent = Intent(this, WalletActivity::class.java)
            walletIntent.data = intent.data // Keep the intent data
            startActivity(walletIntent)
            finish()
        }
    }
}
