/*
 * Collects the form for a new or restored wallet and saves the proxy settings. It points
 * WalletManager at the chosen node and proxy, then builds the wallet on a background thread. The
 * wallet is stored and closed there, and its path and password go to openWallet on the UI thread.
 * The seed type toggles between Polyseed and Legacy, and the node is chosen in a bottom sheet and
 * kept in preferences. The advanced options expand and collapse in place.
 */
package org.privetix.wallet

import android.os.Bundle
import android.view.View
import android.widget.Toast
import java.io.File
import org.privetix.wallet.data.Node
import org.privetix.wallet.databinding.ActivityOnboardingBinding
import org.privetix.wallet.fragment.dialog.NodeSelectionBottomSheetDialog
import org.privetix.wallet.listener.NodeSelectionDialogListenerAdapter
import org.privetix.wallet.model.SeedType
import org.privetix.wallet.model.WalletManager
import org.privetix.wallet.util.Helper
import org.privetix.wallet.util.PreferenceUtils
import org.privetix.wallet.util.acitivity.WalletOpeningActivity
import org.privetix.wallet.util.show
import timber.log.Timber

/** Creates a new wallet, or restores one when a seed is given, then opens it. */
class OnboardingActivity : WalletOpeningActivity() {
    private lateinit var binding: ActivityOnboardingBinding
    /**
     * Only used when no seed is entered; a restore does not pass it.
     */
    private var seedType = SeedType.POLYSEED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showSeedType()
        binding.seedTypeButton.setOnClickListener {
            seedType = if (seedType == SeedType.POLYSEED) SeedType.LEGACY else SeedType.POLYSEED
            showSeedType()
        }

        val toggleMoreOptions = View.OnClickListener {
            // The expanded state is read from the layout's visibility, not kept in a field.
            val expand = binding.moreOptionsLayout.visibility != View.VISIBLE
            show(expand, binding.moreOptionsLayout)
            binding.advancedSettingsChevronImageview.rotation = if (expand) 180f else 0f
        }
        binding.advancedSettingsDropdownTextview.setOnClickListener(toggleMoreOptions)
        binding.advancedSettingsChevronImageview.setOnClickListener(toggleMoreOptions)

        binding.useProxySwitch.isChecked = PreferenceUtils.isProxyEnabled(this)
        binding.walletProxyAddressEdittext.setText(PreferenceUtils.getProxy(this))
        // The proxy field is shown only while the switch is on, both at start and on each change.
        show(binding.useProxySwitch.isChecked, binding.walletProxyLayout)
        binding.useProxySwitch.setOnCheckedChangeListener { _, checked -> show(checked, binding.walletProxyLayout) }

        showSelectedNode()
        binding.selectNodeButton.setOnClickListener {
            val nodes = PreferenceUtils.getNodes(this)
            NodeSelectionBottomSheetDialog(nodes, PreferenceUtils.getSelectedNode(this),
                object : NodeSelectionDialogListenerAdapter(this, nodes) {
                    // Every node is accepted: it is saved, the button label follows, and true is
                    // returned.
                    override fun trySelectNode(self: NodeSelectionBottomSheetDialog, node: Node): Boolean {
                        PreferenceUtils.setSelectedNode(this@OnboardingActivity, node)
                        showSelectedNode()
                        return true
                    }
                }).show(supportFragmentManager, "node_selection_dialog")
        }

        binding.createWalletButton.setOnClickListener { createWallet() }
    }

    override fun onBackPressed() {
        // Started as the first screen: there is nothing to return to, so back leaves the app.
        if (intent.getBooleanExtra("prevent_going_back", false)) finishAffinity() else super.onBackPressed()
    }

    private fun showSeedType() {
        val polyseed = seedType == SeedType.POLYSEED
        binding.seedTypeLabelTextview.text = if (polyseed) "Polyseed" else "Legacy"
        binding.seedTypeDescTextview.text = if (polyseed) "16 words" else "25 words"
    }

    private fun showSelectedNode() {
        // With no node saved, the button keeps its layout text.
        PreferenceUtils.getSelectedNode(this)?.let { binding.selectNodeButton.text = it.name }
    }

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    private fun createWallet() {
        val name = binding.walletNameEdittext.text.toString().trim()
        val password = binding.walletPasswordEdittext.text.toString()
        // The wallet lives under the wallet root, named by the trimmed name.
        val path = File(Helper.getWalletRoot(this), name).absolutePath
        val manager = WalletManager.getInstance()
        // Checked in order; the first failure shows its toast and returns before anything is
        // saved.
        when {
            name.isEmpty() -> return toast("Enter a wallet name")
            password != binding.walletPasswordConfirmEdittext.text.toString() -> return toast("Passwords do not match")
            manager.walletExists(path) -> return toast("A wallet with this name already exists")
        }
        val proxy = binding.walletProxyAddressEdittext.text.toString().trim()
        // The proxy text is saved even with the switch off, but it is only used while the switch
        // is on.
        PreferenceUtils.setProxyEnabled(this, binding.useProxySwitch.isChecked)
        PreferenceUtils.setProxy(this, proxy)
        // A new wallet's restore height is the chosen node's height, asked through the proxy.
        manager.setProxyJ(if (binding.useProxySwitch.isChecked) proxy else "")
        // With no node chosen, the daemon address is empty.
        manager.setDaemonAddressJ(PreferenceUtils.getSelectedNode(this)?.address ?: "")

        val seed = binding.walletSeedEdittext.text.toString().trim()
        // With the offset box checked, the wallet password also serves as the seed offset.
        val offset = if (binding.seedOffsetCheckbox.isChecked) password else ""
        // A blank or non-numeric restore height becomes 0.
        val restoreHeight = binding.walletRestoreHeightEdittext.text.toString().toLongOrNull() ?: 0
        // Disabled so a second tap cannot start a second thread; enabled again only on failure.
        binding.createWalletButton.isEnabled = false
        Thread {
            try {
                // An empty seed creates a new wallet; any text is taken as a seed to recover from.
                val wallet = if (seed.isEmpty()) {
                    manager.createWallet(path, password, seedType, offset)
                } else {
                    manager.recoveryWallet(path, password, seed, offset, restoreHeight)
                }
                // Stored and closed here so that openWallet loads it from its files.
                wallet.store()
                wallet.close()
                runOnUiThread { openWallet(path, password) }
            } catch (e: Exception) {
                Timber.e(e, "Failed to create wallet")
                runOnUiThread {
                    toast(e.message ?: "Failed to create wallet")
                    binding.createWalletButton.isEnabled = true
                }
            }
        }.start()
    }
}
