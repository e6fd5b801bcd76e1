/*
 * Drives the settings screen against the local node from TestSupport. Each test flips a control,
 * then checks the stored preference and its effect on other screens, the open wallet or the wallet
 * service. Reopening with settings() shows that state outlives the activity. Waits cover changes
 * that reach the wallet or service asynchronously.
 */
package org.privetix.wallet

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import monerod.NodeServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.privetix.wallet.data.Node
import org.privetix.wallet.host.Host
import org.privetix.wallet.model.SeedType
import org.privetix.wallet.model.Wallet
import org.privetix.wallet.model.WalletManager
import org.privetix.wallet.util.PreferenceUtils
import org.robolectric.shadows.ShadowToast

class SettingsJobsTest : TestSupport() {
    /**
     * These four switches are turned on together and later off together.
     */
    private val switches = listOf(R.id.street_mode_switch, R.id.allow_fee_override_switch,
        R.id.enable_multiple_wallets_switch, R.id.enable_multiple_accounts_switch)

    /**
     * The cast lets tests pass the activity to dialogView, which takes a FragmentActivity.
     */
    private fun settings() = launch(SettingsActivity::class.java) as SettingsActivity

    /** The row view at [position] of a laid-out list. */
    @Test
    fun switchesPersistAndChangeTheirScreens() {
        openWallet()
        val first = settings().window.decorView
        // The wallet and account settings section is hidden until the switches are on.
        assertEquals(View.GONE, first.findViewById<View>(R.id.wallet_account_settings_layout).visibility)
        switches.forEach { first.click(it) }
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.wallet_account_settings_layout).visibility)

        // A fresh screen reads every switch state back from storage.
        val again = settings().window.decorView
        switches.forEach { assertTrue(again.findViewById<SwitchCompat>(it).isChecked) }
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.wallet_account_settings_layout).visibility)
        // Street mode masks the home balance as ***.
        assertEquals("***", launch(HomeActivity::class.java).window.decorView.text(R.id.balance_unlocked_textview))
        // Multi-wallet mode makes the launcher show the wallet list
        launch(StartActivity::class.java)
        // next fails unless the launcher went on to WalletActivity.
        next(WalletActivity::class.java)

        // Clicking on the second screen turns all four off; each newly opened screen shows them
        // unchecked.
        switches.forEach { again.click(it) }
        switches.forEach { assertFalse(settings().window.decorView.findViewById<SwitchCompat>(it).isChecked) }
        assertNotEquals("***", launch(HomeActivity::class.java).window.decorView.text(R.id.balance_unlocked_textview))
    }

    @Test
    fun accountsAreAddedSelectedAndRelabelledAndHomeFollows() {
        val wallet = openWallet()
        // Set directly so the accounts list shows without its switch.
        PreferenceUtils.setMultiAccountMode(app, true)
        val activity = settings()
        val view = activity.window.decorView
        // Two additions beside the first account make three.
        view.click(R.id.add_account_button)
        view.click(R.id.add_account_button)
        waitFor { wallet.numAccounts == 3 && view.findViewById<RecyclerView>(R.id.accounts_recycler_view).adapter!!.itemCount == 3 }
        assertEquals(wallet.getAddress(2), view.row(R.id.accounts_recycler_view, 2).text(R.id.account_item_account_textview))

        // The current account, 0, starts selected.
        assertTrue(view.row(R.id.accounts_recycler_view, 0).isSelected)
        view.row(R.id.accounts_recycler_view, 1).performClick()
        waitFor { wallet.accountIndex == 1 }
        // A long click opens the label dialog, whose field and button reuse the password and
        // unlock ids.
        view.row(R.id.accounts_recycler_view, 1).performLongClick()
        val dialog = dialogView(activity, "edit_account_label_dialog")
        dialog.type(R.id.wallet_password_edittext, "Savings")
        dialog.click(R.id.unlock_wallet_button)
        waitFor { view.row(R.id.accounts_recycler_view, 1).text(R.id.address_label_textview) == "Savings" }
        val row = view.row(R.id.accounts_recycler_view, 1)
        // Relabelling keeps account 1 selected and row 0 not.
        assertTrue(row.isSelected && !view.row(R.id.accounts_recycler_view, 0).isSelected)

        // fund mines eleven blocks to account 1, so only that account has a balance.
        fund(wallet.getAddress(1))
        val home = launch(HomeActivity::class.java).window.decorView
        // Home shows the selected account's label and unlocked balance.
        assertTrue(home.text(R.id.wallet_and_account_textview).endsWith("Savings"))
        assertEquals("${Wallet.getDisplayAmount(wallet.getBalance(1).unlocked)} XMR", home.text(R.id.balance_unlocked_textview))
        assertEquals(0, wallet.getBalance(0).total)
    }

    @Test
    fun selectingANodeResyncsFromIt() {
        val wallet = openWallet()
        // Port 0 lets the system choose; start returns the port.
        val other = NodeServer(0)
        try {
            // Appended after the local node, so it is row 1 of the dialog.
            PreferenceUtils.setNodes(app, PreferenceUtils.getNodes(app) + Node("other", "127.0.0.1:${other.start()}"))
            // Only the other node's chain pays this wallet
            val height = other.mine(wallet.address, 5)
            val activity = settings()
            activity.window.decorView.click(R.id.select_node_button)
            dialogView(activity, "node_selection_dialog").row(R.id.node_selection_recyclerview, 1).performClick()
            // A positive balance can only come from the other node's chain, proving the resync.
            waitFor { wallet.blockChainHeightJ == height && wallet.balance.total > 0 }
            assertEquals("other", PreferenceUtils.getSelectedNode(app)!!.name)
            assertEquals("other", activity.window.decorView.text(R.id.select_node_button))
        } finally {
            // Stopped even when a check fails.
            other.stop()
        }
    }

    @Test
    fun proxyIsRefusedUnlessHostPort() {
        val view = settings().window.decorView
        assertEquals(View.GONE, view.findViewById<View>(R.id.wallet_proxy_settings_layout).visibility)
        view.click(R.id.proxy_switch)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.wallet_proxy_settings_layout).visibility)
        view.type(R.id.wallet_proxy_address_edittext, "not a proxy")
        view.click(R.id.save_proxy_button)
        waitFor { ShadowToast.getTextOfLatestToast() == "Proxy refused" }
        // A refused proxy leaves the stored value empty.
        assertEquals("", PreferenceUtils.getProxy(app))

        view.type(R.id.wallet_proxy_address_edittext, "127.0.0.1:9050")
        view.click(R.id.save_proxy_button)
        waitFor { ShadowToast.getTextOfLatestToast() == "Proxy saved" }
        assertEquals("127.0.0.1:9050", PreferenceUtils.getProxy(app))
        // A saved proxy also reaches the running service.
        assertEquals("127.0.0.1:9050", service.proxy)
        view.click(R.id.proxy_switch)
        // Switching off clears the service proxy and the flag but keeps the typed address.
        waitFor { service.proxy == "" }
        assertFalse(PreferenceUtils.isProxyEnabled(app))
        assertEquals("127.0.0.1:9050", settings().window.decorView.text(R.id.wallet_proxy_address_edittext))
    }

    @Test
    fun secretsDialogSeedRestoresTheSameWallet() {
        val manager = WalletManager.getInstance()
        // Stored and closed so the service opens it from its file.
        manager.createWallet(walletPath("salted"), "pw", SeedType.LEGACY, "pepper").apply { store(); close() }
        service.openWallet(walletPath("salted"), "pw", PreferenceUtils.getSelectedNode(app)!!.address, "", "", false, "")
        waitFor { service.wallet != null }
        val wallet = service.wallet!!
        val activity = settings()
        activity.window.decorView.click(R.id.display_seed_button)
        val dialog = dialogView(activity, "wallet_secrets_dialog")
        assertEquals("pepper", dialog.text(R.id.wallet_seed_offset_textview))
        assertEquals(wallet.secretViewKey, dialog.text(R.id.viewkey_textview))
        val plain = dialog.text(R.id.seed_textview)
        // The switch shows the seed encrypted by the offset instead.
        dialog.click(R.id.encrypt_seed_switch)
        val encrypted = dialog.text(R.id.seed_textview)
        assertNotEquals(plain, encrypted)
        // Both seeds, restored with the offset, give the original address.
        listOf(plain, encrypted).forEachIndexed { i, seed ->
            val restored = manager.recoveryWallet(walletPath("restored$i"), "pw", seed, "pepper", 0)
            assertEquals(wallet.address, restored.address)
            restored.close()
        }
    }
}
