/*
 * Runs the start, onboarding, password-dialog, wallet-list and node-selection screens under
 * Robolectric. Each test acts through the views and checks what they show, the toasts they raise,
 * and the wallet files and preferences they leave behind. When a test only needs a wallet on disk,
 * it is made directly through WalletManager. Screen flows are then checked against findWallets,
 * walletExists and verifyWalletPassword.
 */
package org.privetix.wallet

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.privetix.wallet.host.Host
import org.privetix.wallet.model.SeedType
import org.privetix.wallet.model.Wallet
import org.privetix.wallet.model.WalletManager
import org.privetix.wallet.util.Helper
import org.privetix.wallet.util.PreferenceUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CoreJobsTest : TestSupport() {
    private val manager get() = WalletManager.getInstance()
    private fun wallets() = manager.findWallets(Helper.getWalletRoot(app).absolutePath)
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Stores and closes the wallet so only its files remain; "secret" is the password later tests
     * type.
     */
    private fun makeWallet(name: String) =
        manager.createWallet(walletPath(name), "secret", SeedType.POLYSEED, "").apply { store(); close() }

    /** Waits until the app starts [cls], then launches it. */
    private fun <T : android.app.Activity> awaitNext(cls: Class<T>): T {
        // peekNextStartedActivity does not consume the intent, so polling it repeatedly leaves it
        // in place.
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == cls.name }
        return next(cls)
    }

    /**
     * The confirmation defaults to the password; only the mismatch case passes a different one.
     */
    private fun View.fillWallet(name: String, password: String, confirm: String = password) {
        type(R.id.wallet_name_edittext, name)
        type(R.id.wallet_password_edittext, password)
        type(R.id.wallet_password_confirm_edittext, confirm)
    }

    @Test
    fun firstStartShowsOnboardingWhereMistakesCreateNothing() {
        launch(StartActivity::class.java)
        val view = next(OnboardingActivity::class.java).window.decorView
        // The seed type button toggles from Polyseed to Legacy, and the description follows with
        // the 25-word count.
        assertEquals("Polyseed", view.text(R.id.seed_type_label_textview))
        view.click(R.id.seed_type_button)
        assertEquals("Legacy", view.text(R.id.seed_type_label_textview))
        assertEquals("25 words", view.text(R.id.seed_type_desc_textview))
        view.click(R.id.advanced_settings_dropdown_textview)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.more_options_layout).visibility)

        // Three bad submissions follow: an empty name, mismatched passwords, and a name already on
        // disk.
        view.fillWallet("", "pw")
        view.click(R.id.create_wallet_button)
        assertEquals("Enter a wallet name", toast())
        view.fillWallet("new", "pw", "other")
        view.click(R.id.create_wallet_button)
        assertEquals("Passwords do not match", toast())
        // The clashing wallet is created just before this attempt so the name check finds its
        // files.
        makeWallet("taken")
        view.fillWallet("taken", "pw")
        view.click(R.id.create_wallet_button)
        assertEquals("A wallet with this name already exists", toast())
        // After idling, only "taken" exists and it still opens with its own password. So no
        // rejected attempt created or overwrote a wallet.
        Host.idle()
        assertEquals(listOf(walletPath("taken")), wallets())
        assertTrue(manager.verifyWalletPassword(walletPath("taken"), "secret"))
    }

    @Test
    fun createdWalletSyncsOnHomeShowsFundsAndItsSeedRestoresIt() {
        val onboarding = launch(OnboardingActivity::class.java).window.decorView
        onboarding.fillWallet("main", "pw")
        onboarding.click(R.id.create_wallet_button)
        val home = awaitNext(HomeActivity::class.java).window.decorView
        // The status text is polled because it changes after the screen opens.
        waitFor { home.text(R.id.sync_progress_text) == "Synchronized" }
        assertEquals("main / Primary account", home.text(R.id.wallet_and_account_textview))
        // A new wallet has no history, so the empty-history layout shows until funds arrive.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.no_history_layout).visibility)

        val wallet = service.wallet!!
        fund(wallet.address)
        // The expected text is built as getDisplayAmount of the unlocked balance plus " XMR".
        waitFor { home.text(R.id.balance_unlocked_textview) == "${Wallet.getDisplayAmount(wallet.balance.unlocked)} XMR" }
        assertEquals(View.GONE, home.findViewById<View>(R.id.no_history_layout).visibility)
        // The first history row is the incoming funding, shown with a plus sign.
        assertTrue(home.row(R.id.transaction_history_recyclerview, 0).text(R.id.tx_amount).startsWith("+"))

        // Restoring from the first wallet's seed under a new name must give the same primary
        // address.
        val restore = launch(OnboardingActivity::class.java).window.decorView
        restore.fillWallet("restored", "pw2")
        restore.click(R.id.advanced_settings_dropdown_textview)
        restore.type(R.id.wallet_seed_edittext, wallet.getSeed())
        restore.click(R.id.create_wallet_button)
        awaitNext(HomeActivity::class.java)
        waitFor { service.wallet?.name == "restored" && service.wallet!!.isSynchronized }
        assertEquals(wallet.address, service.wallet!!.address)

        // A seed that is not valid must raise some toast and leave no wallet files.
        val bad = launch(OnboardingActivity::class.java).window.decorView
        bad.fillWallet("bad", "pw")
        bad.type(R.id.wallet_seed_edittext, "not a seed")
        // Clearing earlier toasts makes the wait below see only a toast from this attempt.
        ShadowToast.reset()
        bad.click(R.id.create_wallet_button)
        waitFor { toast() != null }
        assertFalse(manager.walletExists(walletPath("bad")))
    }

    @Test
    fun passwordDialogRefusesAWrongPasswordAndOpensWithTheRightOne() {
        makeWallet("xmr_wallet")
        val start = launch(StartActivity::class.java) as StartActivity
        val dialog = dialogView(start, "password_dialog")
        dialog.type(R.id.wallet_password_edittext, "wrong")
        dialog.click(R.id.unlock_wallet_button)
        // A wrong password raises a toast and leaves the dialog open.
        waitFor { toast() == "Incorrect password" }
        assertTrue((start.supportFragmentManager.findFragmentByTag("password_dialog") as DialogFragment).isAdded)

        // The correct password is put on the clipboard and entered through the paste button.
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "secret"))
        dialog.click(R.id.paste_password_imagebutton)
        assertEquals("secret", dialog.text(R.id.wallet_password_edittext))
        dialog.click(R.id.unlock_wallet_button)
        awaitNext(HomeActivity::class.java)
        waitFor { service.wallet?.name == "xmr_wallet" }

        // Cancelling finishes the invisible start screen instead of leaving the user on it
        val again = launch(StartActivity::class.java) as StartActivity
        dialogView(again, "password_dialog")
        (again.supportFragmentManager.findFragmentByTag("password_dialog") as DialogFragment).dialog!!.cancel()
        // Idling lets the cancel callback run before isFinishing is checked.
        Host.idle()
        assertTrue(again.isFinishing)
    }

    @Test
    fun multiWalletModeListsTheWalletsAndOpensThePickedOne() {
        makeWallet("one")
        makeWallet("two")
        // Set before launch so the start screen goes on to WalletActivity.
        PreferenceUtils.setMultiWalletMode(app, true)
        launch(StartActivity::class.java)
        val activity = next(WalletActivity::class.java)
        val view = activity.window.decorView
        // The create-or-import entry opens onboarding; the list is then checked on the same view.
        view.click(R.id.create_or_import_wallet)
        next(OnboardingActivity::class.java)

        // Row 0 is "one", and row 1, picked next, is "two".
        assertEquals("one", view.row(R.id.wallet_list_recyclerview, 0).text(R.id.wallet_name_textview))
        view.row(R.id.wallet_list_recyclerview, 1).performClick()
        val dialog = dialogView(activity, "password_dialog")
        dialog.type(R.id.wallet_password_edittext, "secret")
        dialog.click(R.id.unlock_wallet_button)
        awaitNext(HomeActivity::class.java)
        // The service ends up with the picked wallet open.
        waitFor { service.wallet?.name == "two" }
    }

    @Test
    fun nodesAreAddedEditedDeletedAndSelected() {
        val activity = launch(OnboardingActivity::class.java) as OnboardingActivity
        activity.window.decorView.click(R.id.select_node_button)
        val list = dialogView(activity, "node_selection_dialog")
        // Adds one node through the add dialog. Every node gets password "p", and a username only
        // when one is given.
        fun add(name: String, address: String, user: String = "") {
            list.click(R.id.add_node_button)
            val add = dialogView(activity, "add_node_dialog")
            add.type(R.id.node_name_edittext, name)
            add.type(R.id.address_edittext, address)
            add.type(R.id.username_edittext, user)
            add.type(R.id.password_edittext, "p")
            add.click(R.id.add_node_button)
            Host.idle()
        }
        fun names() = PreferenceUtils.getNodes(app).map { it.name }

        // An empty address is refused before anything is stored.
        add("a", "")
        assertEquals("Enter a node name and address", toast())
        add("a", "10.0.0.1:18081")
        add("b", "abc.onion:18081", user = "u")
        // The stored list starts with a "local" entry, and new nodes are appended in order.
        assertEquals(listOf("local", "a", "b"), names())
        // A second "a" is refused and the list stays unchanged.
        add("a", "10.0.0.2:18081")
        assertEquals("Node with this name already exists", toast())
        assertEquals(listOf("local", "a", "b"), names())
        // Node b, with an onion address and a username, shows both the anonymity-network icon and
        // the authenticated label.
        val b = list.row(R.id.node_selection_recyclerview, 2)
        assertEquals(View.VISIBLE, b.findViewById<View>(R.id.anonymity_network_imageview).visibility)
        assertEquals(View.VISIBLE, b.findViewById<View>(R.id.authenticated_textview).visibility)

        // A long press opens the edit dialog prefilled with the node's address; renaming "a" to
        // "c" keeps it in its row.
        list.row(R.id.node_selection_recyclerview, 1).performLongClick()
        val edit = dialogView(activity, "edit_node_dialog")
        assertEquals("10.0.0.1:18081", edit.text(R.id.address_edittext))
        edit.type(R.id.node_name_edittext, "c")
        edit.click(R.id.done_editing_button)
        assertEquals("c", list.row(R.id.node_selection_recyclerview, 1).text(R.id.node_name_textview))
        // Deleting row 2 removes "b" from preferences and from the adapter.
        list.row(R.id.node_selection_recyclerview, 2).performLongClick()
        dialogView(activity, "edit_node_dialog").click(R.id.delete_node_button)
        assertEquals(listOf("local", "c"), names())
        assertEquals(2, list.findViewById<RecyclerView>(R.id.node_selection_recyclerview).adapter!!.itemCount)

        // A click selects "c": it is stored by name, highlighted alone in the list, and shown on
        // the node button.
        list.row(R.id.node_selection_recyclerview, 1).performClick()
        assertEquals("c", PreferenceUtils.getSelectedNode(app)!!.name)
        assertTrue(list.row(R.id.node_selection_recyclerview, 1).isSelected)
        assertFalse(list.row(R.id.node_selection_recyclerview, 0).isSelected)
        assertEquals("c", activity.window.decorView.text(R.id.select_node_button))
    }
}
