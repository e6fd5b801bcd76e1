/*
 * Checks the receive screen and the transaction details screen against a wallet and a node driven
 * directly from the test. Each wait polls until the views match values read from the Wallet
 * itself. The receive screen's QR bitmap is decoded back with ZXing, so the test checks what the
 * image encodes and not only the address text.
 */
package org.privetix.wallet

import android.content.ClipboardManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.privetix.wallet.model.PendingTransaction.Priority
import org.privetix.wallet.model.SeedType
import org.privetix.wallet.model.Wallet
import org.privetix.wallet.model.WalletManager
import org.privetix.wallet.util.TransactionDestination
import org.robolectric.shadows.ShadowToast

class ReceiveJobsTest : TestSupport() {
    /** The text the QR code on the receive screen decodes to, or null while there is none that decodes. */
    private fun View.qrText(): String? {
        // The as? cast yields null when the image holds no BitmapDrawable yet.
        val bitmap = (findViewById<ImageView>(R.id.monero_qr_imageview).drawable as? BitmapDrawable)?.bitmap ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Copies the pixels row by row, with a stride equal to the width, into the ARGB array that
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // decode throws when it finds no code; runCatching turns that into null so callers keep
        // waiting.
        return runCatching { QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text }.getOrNull()
    }

    /** Waits until the screen shows [address] selected, with its QR code. */
    private fun View.awaitSelected(address: String) =
        waitFor { text(R.id.address_textview) == address && qrText() == address }

    private fun home() = launch(HomeActivity::class.java).window.decorView

    @Test
    fun receiveShowsSelectsAddsRelabelsAndCopiesSubaddresses() {
        val wallet = openWallet()
        home().click(R.id.receive_button)
        val activity = next(ReceiveActivity::class.java)
        val screen = activity.window.decorView
        // The screen first selects the last subaddress; with only the primary address present,
        // that is index 0.
        screen.awaitSelected(wallet.getSubaddressObject(wallet.numSubaddresses - 1).address)

        screen.click(R.id.fresh_address_imageview)
        // The fresh-address button adds subaddress 1, which becomes selected and appears as row 1.
        waitFor { wallet.numSubaddresses == 2 }
        val fresh = wallet.getSubaddressObject(1)
        screen.awaitSelected(fresh.address)
        assertEquals(fresh.address, screen.row(R.id.address_list_recyclerview, 1).text(R.id.address_item_address_textview))

        screen.row(R.id.address_list_recyclerview, 0).performClick()
        screen.awaitSelected(wallet.address)

        // A long press edits row 0's label; the dialog's text field carries the
        // wallet_password_edittext id.
        screen.row(R.id.address_list_recyclerview, 0).performLongClick()
        val dialog = dialogView(activity, "edit_address_label_dialog")
        dialog.type(R.id.wallet_password_edittext, "Shop")
        dialog.click(R.id.unlock_wallet_button)
        waitFor { screen.text(R.id.address_label_textview) == "Shop" }
        assertEquals("Shop", screen.row(R.id.address_list_recyclerview, 0).text(R.id.address_label_textview))

        // Copy puts the selected address, the primary one, on the clipboard.
        screen.click(R.id.copy_address_imagebutton)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals(wallet.address, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())

        // A block mined to the fresh subaddress shows as that row's amount
        node.mine(fresh.address, 1)
        // Waits for the wallet to credit the mined block before formatting the expected row text.
        waitFor { wallet.getSubaddressObject(1).amount > 0 }
        val amount = Wallet.getDisplayAmount(wallet.getSubaddressObject(1).amount)
        waitFor { screen.row(R.id.address_list_recyclerview, 1).text(R.id.address_amount_textview) == amount }
        // The primary row received nothing, so getDisplayAmount of zero shows as "0".
        assertEquals("0", screen.row(R.id.address_list_recyclerview, 0).text(R.id.address_amount_textview))
    }

    @Test
    fun transactionDetailsShowReceiveAndSendWithGrowingConfirmations() {
        val wallet = openWallet()
        fund(wallet.address)
        // Only the other wallet's address is needed, so that wallet is closed right away.
        val other = WalletManager.getInstance().createWallet(walletPath("other"), "pw", SeedType.POLYSEED, "")
            .run { address.also { close() } }
        // 1_000_000_000_000 atomic units is 1 XMR, which the details screen shows as "1".
        val pending = wallet.createTransactionMultDest(
            listOf(TransactionDestination(other, 1_000_000_000_000)), Priority.DEFAULT, arrayListOf())
        assertTrue(pending.commit("", false))

        home().row(R.id.transaction_history_recyclerview, 0).performClick()
        val sent = next(TransactionActivity::class.java).window.decorView
        // Before any block, the sent transaction shows Pending for confirmations and "-" for
        // height.
        assertEquals(listOf("Sent", "1", other, pending.firstTxId, "Pending", "-"), sent.details())
        // The expected block height is one less than the number mine returns.
        val height = node.mine(other, 1) - 1
        // One block gives 1 confirmation; two more give 3.
        waitFor { sent.text(R.id.transaction_conf_textview) == "1" }
        assertEquals(height.toString(), sent.text(R.id.tx_block_height_textview))
        node.mine(other, 2)
        waitFor { sent.text(R.id.transaction_conf_textview) == "3" }

        // History is newest first, so the earlier incoming funding is row 1, below the send.
        val received = wallet.history.first { it.direction.name == "IN" }
        home().row(R.id.transaction_history_recyclerview, 1).performClick()
        val details = next(TransactionActivity::class.java).window.decorView
        assertEquals(listOf("Received", Wallet.getDisplayAmount(received.amount), received.address, received.hash,
            received.confirmations.toString(), received.blockHeight.toString()), details.details())
    }

    /**
     * Reads the six detail fields in the order the expected lists use.
     */
    private fun View.details() = listOf(R.id.transaction_action_textview, R.id.transaction_amount_textview,
        R.id.transaction_address_textview, R.id.transaction_hash_textview, R.id.transaction_conf_textview,
        R.id.tx_block_height_textview).map { text(it) }
}
