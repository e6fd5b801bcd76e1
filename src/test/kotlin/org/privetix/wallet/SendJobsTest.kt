/*
 * Drives the send and enote screens end to end against a local node. setUp funds the main wallet
 * and starts a second wallet syncing on its own. The View helpers fill destination rows, create a
 * transaction and slide it out. Each test then mines blocks with mine, so both wallets catch up
 * before balances are compared. Those blocks pay the second wallet's account 1, so
 * other.balance.total grows only by what the tests send to it.
 */
package org.privetix.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ncorti.slidetoact.SlideToActView
import java.util.concurrent.TimeUnit
import monerod.REWARD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.privetix.wallet.host.Host
import org.privetix.wallet.model.SeedType
import org.privetix.wallet.model.TransactionInfo
import org.privetix.wallet.model.Wallet
import org.privetix.wallet.model.WalletManager
import org.privetix.wallet.util.PreferenceUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

class SendJobsTest : TestSupport() {
    private lateinit var wallet: Wallet
    private lateinit var other: Wallet // a second wallet, syncing on its own

    /** Opens a wallet with [enotes] unlocked enotes of one block reward each, and the second wallet. */
    private fun setUp(enotes: Int) {
        wallet = openWallet()
        other = WalletManager.getInstance().createWallet(walletPath("other"), "pw", SeedType.POLYSEED, "")
        // The second wallet is not opened through the service, so it needs its own daemon init and
        // refresh to follow the chain.
        other.initJ(PreferenceUtils.getSelectedNode(app)!!.address, 0, "", "", "")
        other.startRefresh()
        // Each block carries one coinbase of REWARD, so the wallet gets enotes separate enotes;
        // setUp(3) gives three of 0.6 XMR.
        node.mine(wallet.address, enotes)
        // These ten blocks go to the other wallet and unlock the rewards; the wait demands exactly
        // enotes times REWARD.
        mine(10)
        waitFor { wallet.balance.unlocked == enotes * REWARD }
    }

    @After
    fun closeOther() = other.close()

    /** Mines blocks paying the second wallet's other account, and waits for both wallets to sync. */
    private fun mine(count: Int) {
        // node.mine returns the new height; both wallets must reach it before any balance is read.
        val height = node.mine(other.getAddress(1), count)
        waitFor { wallet.blockChainHeightJ == height && other.blockChainHeightJ == height }
    }

    private fun send() = launch(SendActivity::class.java).window.decorView

    private fun View.row(i: Int) = findViewById<ViewGroup>(R.id.transaction_destination_list).getChildAt(i)

    private fun View.fill(i: Int, address: String, amount: String) {
        row(i).type(R.id.address_edittext, address)
        row(i).type(R.id.amount_edittext, amount)
    }

    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** Creates the transaction, slides to send it and returns its amount and fee. */
    private fun View.createAndSend(): Pair<Long, Long> {
        // Cleared first so a toast from an earlier send cannot satisfy the wait below.
        ShadowToast.reset()
        click(R.id.create_tx_button)
        waitFor { shown(R.id.send_tx_slider) }
        // The labels are parsed back to atomic units; for example, "Amount: 0.3 XMR" becomes the
        // amount of 0.3, so it can be compared with balances.
        val amount = Wallet.getAmountFromString(text(R.id.amount_pending_textview).removeSurrounding("Amount: ", " XMR"))
        val fee = Wallet.getAmountFromString(text(R.id.fee_textview).removeSurrounding("Fee: ", " XMR"))
        findViewById<SlideToActView>(R.id.send_tx_slider).completeSlider()
        // Advances the main looper two seconds so delayed work posted by the slider runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        waitFor { ShadowToast.getTextOfLatestToast() == "Transaction sent" }
        return amount to fee
    }

    private fun toastAfter(view: View, id: Int): String {
        ShadowToast.reset()
        view.click(id)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun sendingToTwoDestinationsAndSendingMaxReachTheOtherWallet() {
        // Two enotes of REWARD give 1.2 XMR unlocked.
        setUp(2)
        val view = send()
        // With fee override off, the priority choice is hidden, and a lone row has no remove
        // button.
        assertFalse(view.shown(R.id.tx_fee_radiogroup) || view.row(0).shown(R.id.remove_output_imagebutton))
        view.click(R.id.add_output_button)
        assertTrue(view.row(0).shown(R.id.remove_output_imagebutton))
        view.fill(0, other.address, "0.1")
        // Subaddress 1 of account 0 counts in other.balance together with the primary address.
        view.fill(1, other.getAddress(0, 1), "0.2")
        val before = wallet.balance.total
        val (amount, fee) = view.createAndSend()
        // 0.1 + 0.2: the shown amount sums all rows, excluding the fee.
        assertEquals(Wallet.getAmountFromString("0.3"), amount)
        // Ten blocks confirm the send and unlock its change for the sweep below.
        mine(10)
        assertEquals(before - amount - fee, wallet.balance.total)
        assertEquals(amount, other.balance.total)

        PreferenceUtils.setAllowFeeOverride(app, true)
        val max = send()
        max.click(R.id.high_fee_radiobutton)
        max.click(R.id.add_output_button)
        // Send max removes the extra row and hides the amount and add button, leaving one row
        // sending everything.
        max.click(R.id.send_max_button)
        assertEquals(1, max.findViewById<ViewGroup>(R.id.transaction_destination_list).childCount)
        assertFalse(max.shown(R.id.add_output_button) || max.row(0).shown(R.id.amount_edittext))
        assertTrue(max.row(0).shown(R.id.sending_all_textview))
        max.row(0).type(R.id.address_edittext, other.address)
        val (swept, sweepFee) = max.createAndSend()
        mine(1)
        assertTrue(sweepFee > 10 * fee) // high priority multiplies the fee
        assertEquals(0, wallet.balance.total)
        // The sweep spends what was left, minus its own fee, so the wallet ends at zero.
        assertEquals(before - amount - fee - sweepFee, swept)
        assertEquals(amount + swept, other.balance.total)
    }

    @Test
    fun mistakesAreToldAndSendNothingAndAScanFillsTheAddress() {
        // One enote of 0.6 XMR, so 5 XMR below cannot be covered.
        setUp(1)
        val activity = launch(SendActivity::class.java)
        val view = activity.window.decorView
        view.fill(0, "not an address", "0.1")
        assertEquals("Invalid address", toastAfter(view, R.id.create_tx_button))
        view.fill(0, other.address, "")
        assertEquals("Enter a valid amount", toastAfter(view, R.id.create_tx_button))
        view.fill(0, other.address, "5")
        assertEquals("not enough money", toastAfter(view, R.id.create_tx_button))
        // None of the three mistakes reached the confirmation slider.
        assertFalse(view.shown(R.id.send_tx_slider))
        mine(1)
        assertEquals(REWARD, wallet.balance.total)
        // After a block the balance is still one reward and nothing went out.
        assertTrue(wallet.history.none { it.direction == TransactionInfo.Direction.OUT })

        view.row(0).click(R.id.scan_address_imagebutton)
        val scan = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.google.zxing.client.android.SCAN", scan.action)
        // Feeding a SCAN_RESULT back to the scanner request fills that row's address.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", other.address))
        assertEquals(other.address, view.row(0).text(R.id.address_edittext))
    }

    @Test
    fun frozenEnotesCannotBeSpentAndChosenEnotesAreExactlyWhatIsSpent() {
        setUp(3)
        val enotes = launch(EnotesActivity::class.java).window.decorView
        val list = enotes.findViewById<RecyclerView>(R.id.transaction_history_recyclerview)
        fun row(i: Int): View {
            Host.idle()
            // An exact width and unbounded height let the list bind every row, so any position has
            // a view holder; this is redone on each call.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            list.layout(0, 0, list.measuredWidth, list.measuredHeight)
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Select enotes first", toastAfter(enotes, R.id.freeze_enotes_button))

        row(0).performClick()
        assertTrue(row(0).isSelected)
        enotes.click(R.id.freeze_enotes_button)
        waitFor { wallet.balance.frozen == REWARD }
        waitFor { row(0).text(R.id.utxo_amount_textview).endsWith("(frozen)") }
        val view = send()
        view.fill(0, other.address, "1.5") // less than all three, more than the two unfrozen
        // 1.5 XMR is below the 1.8 of all three enotes but above the 1.2 unfrozen, so frozen funds
        // were left out.
        assertEquals("not enough money", toastAfter(view, R.id.create_tx_button))

        enotes.click(R.id.unfreeze_enotes_button)
        waitFor { wallet.balance.frozen == 0L }
        // Row 0 stays selected after unfreezing, so two enotes are now chosen.
        row(1).performClick()
        enotes.click(R.id.send_enotes_button)
        // This relies on wallet.enotes matching the row order: the first two key images are the
        // chosen ones.
        val (chosen, third) = wallet.enotes.map { it.keyImage!! }.let { it.take(2) to it[2] }
        val activity = next(SendActivity::class.java)
        assertEquals(chosen, activity.intent.getStringArrayListExtra("enotes"))
        val chosenSend = activity.window.decorView
        // Two enotes of 0.6 XMR give 1.2.
        waitFor { chosenSend.text(R.id.selected_utxos_value_textview) == "Selected enotes: 1.2 XMR" }
        chosenSend.fill(0, other.address, "0.5")
        val (amount, fee) = chosenSend.createAndSend()
        mine(1)
        // The chosen key images leave wallet.enotes while the third remains, so inputs came only
        // from the selection.
        assertTrue(wallet.enotes.none { it.keyImage in chosen } && wallet.enotes.any { it.keyImage == third })
        assertEquals(3 * REWARD - amount - fee, wallet.balance.total)
        assertEquals(amount, other.balance.total)
    }
}
