/*
 * Shows and edits the open wallet's settings: preference switches, the account list, node choice
 * and proxy. The wallet service arrives later through bindWalletService, so any action taken
 * before that goes through the nullable service and does nothing. Once bound, the activity
 * observes the service, and each account event reloads the adapter on the UI thread. A proxy
 * address is saved to preferences only after the service reports it accepted, while a node choice
 * is saved first and then sent to the service.
 */
package org.privetix.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import org.privetix.wallet.adapter.AccountAdapter
import org.privetix.wallet.data.Node
import org.privetix.wallet.databinding.ActivitySettingsBinding
import org.privetix.wallet.fragment.dialog.EditAccountLabelBottomSheetDialog
import org.privetix.wallet.fragment.dialog.NodeSelectionBottomSheetDialog
import org.privetix.wallet.fragment.dialog.WalletSecretsBottomSheetDialog
import org.privetix.wallet.listener.NodeSelectionDialogListenerAdapter
import org.privetix.wallet.model.Wallet
import org.privetix.wallet.service.wallet.WalletService
import org.privetix.wallet.service.wallet.WalletServiceObserver
import org.privetix.wallet.util.PreferenceUtils
import org.privetix.wallet.util.acitivity.bindWalletService
import org.privetix.wallet.util.show

/** Wallet, appearance, account and network settings of the open wallet. */
class SettingsActivity : AppCompatActivity(), WalletServiceObserver, EditAccountLabelBottomSheetDialog.Listener {
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Null until bindWalletService hands over the service; every use is a safe call, so taps
     * before then are ignored.
     */
    private var service: WalletService? = null
    /**
     * Row taps switch account through the service. Long presses open the label dialog with the
     * current label, and this activity gets the result in onLabelChanged.
     */
    private val adapter = AccountAdapter({ service?.setAccount(it) }) { index ->
        service?.wallet?.let {
            EditAccountLabelBottomSheetDialog(index, it.getAccountLabel(index), this)
                .show(supportFragmentManager, "edit_account_label_dialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.accountsRecyclerView.layoutManager = LinearLayoutManager(this)
        // Attached before the service binds, so the list shows zero rows until the bound callback
        // gives it the wallet.
        binding.accountsRecyclerView.adapter = adapter

        binding.displaySeedButton.setOnClickListener {
            service?.wallet?.let { WalletSecretsBottomSheetDialog(it).show(supportFragmentManager, "wallet_secrets_dialog") }
        }
        binding.displayUtxosButton.setOnClickListener { startActivity(Intent(this, EnotesActivity::class.java)) }

        // Each switch is loaded from its saved preference and writes back on change; bindSwitch
        // explains why loading does not write.
        bindSwitch(binding.streetModeSwitch, PreferenceUtils.isStreetMode(this)) { PreferenceUtils.setStreetMode(this, it) }
        bindSwitch(binding.allowFeeOverrideSwitch, PreferenceUtils.isAllowFeeOverride(this)) { PreferenceUtils.setAllowFeeOverride(this, it) }
        bindSwitch(binding.enableMultipleWalletsSwitch, PreferenceUtils.isMultiWalletMode(this)) { PreferenceUtils.setMultiWalletMode(this, it) }
        bindSwitch(binding.enableMultipleAccountsSwitch, PreferenceUtils.isMultiAccountMode(this), binding.walletAccountSettingsLayout) {
            PreferenceUtils.setMultiAccountMode(this, it)
        }
        binding.addAccountButton.setOnClickListener { service?.createAccount() }

        // The button keeps its layout text when no node has been saved.
        PreferenceUtils.getSelectedNode(this)?.let { binding.selectNodeButton.text = it.name }
        binding.selectNodeButton.setOnClickListener { showNodeSelection() }

        // The saved address is shown even when the proxy is off, because switching it off does not
        // clear the preference.
        binding.walletProxyAddressEdittext.setText(PreferenceUtils.getProxy(this))
        bindSwitch(binding.proxySwitch, PreferenceUtils.isProxyEnabled(this), binding.walletProxySettingsLayout) {
            PreferenceUtils.setProxyEnabled(this, it)
            // Turning the proxy off sends an empty address; onProxyUpdated ignores that reply, so
            // the saved text stays for the next time the proxy is switched on.
            if (!it) service?.setProxy("")
        }
        binding.saveProxyButton.setOnClickListener {
            // This only asks the service; the address is written to preferences in onProxyUpdated,
            // and only when success is reported.
            service?.setProxy(binding.walletProxyAddressEdittext.text.toString().trim())
        }

        // Once bound, the service is kept, this activity starts getting its events, and the
        // account list fills.
        bindWalletService { service = it; it.addObserver(this); adapter.wallet = it.wallet }
    }

    /** Shows the saved state and the [section] the switch opens; every change goes to [onChange]. */
    private fun bindSwitch(switch: SwitchCompat, checked: Boolean, section: View? = null, onChange: (Boolean) -> Unit) {
        // Set before the listener is attached, so loading the saved state does not call onChange
        // and write the preference back.
        switch.isChecked = checked
        section?.let { show(checked, it) }
        // The section follows every later change: turning the proxy switch off hides
        // walletProxySettingsLayout and then calls onChange(false).
        switch.setOnCheckedChangeListener { _, on -> section?.let { show(on, it) }; onChange(on) }
    }

    private fun showNodeSelection() {
        // Nodes are read fresh each time the dialog opens, so edits made in an earlier dialog are
        // shown.
        val nodes = PreferenceUtils.getNodes(this)
        NodeSelectionBottomSheetDialog(nodes, PreferenceUtils.getSelectedNode(this),
            object : NodeSelectionDialogListenerAdapter(this, nodes) {
                override fun trySelectNode(self: NodeSelectionBottomSheetDialog, node: Node): Boolean {
                    // The choice is saved and shown even when no service is bound yet; in that
                    // case only the daemon call is skipped.
                    PreferenceUtils.setSelectedNode(this@SettingsActivity, node)
                    binding.selectNodeButton.text = node.name
                    service?.setDaemonAddress(
                        node.address, node.login?.username ?: "", node.login?.password ?: "",
                        node.trusted, service?.proxy ?: ""
                    )
                    return true
                }
            }).show(supportFragmentManager, "node_selection_dialog")
    }

    override fun onLabelChanged(self: EditAccountLabelBottomSheetDialog, accountIndex: Int, label: String) {
        // Dismissed first; the list itself updates when the service reports onAccountLabelChanged.
        self.dismiss()
        service?.setAccountLabel(accountIndex, label)
    }

    /**
     * runOnUiThread keeps the adapter change on the UI thread, whatever thread reports the event,
     * and reassigning wallet redraws every row.
     */
    private fun refreshAccounts() = runOnUiThread { adapter.wallet = service?.wallet }

    override fun onWalletUpdated(wallet: Wallet) = refreshAccounts()
    override fun onAccountCreated() = refreshAccounts()
    override fun onAccountSet(index: Int) = refreshAccounts()
    override fun onAccountLabelChanged(index: Int, label: String) = refreshAccounts()

    override fun onProxyUpdated(proxy: String, success: Boolean) = runOnUiThread {
        // Switching the proxy off keeps the saved address for the next time it is switched on.
        if (proxy.isEmpty()) return@runOnUiThread
        if (success) PreferenceUtils.setProxy(this, proxy)
        // Saving a refused address shows "Proxy refused" and leaves the earlier saved address in
        // preferences.
        Toast.makeText(this, if (success) "Proxy saved" else "Proxy refused", Toast.LENGTH_SHORT).show()
    }
}
