package org.privetix.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import monerod.NodeServer
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.privetix.wallet.data.Node
import org.privetix.wallet.host.Host
import org.privetix.wallet.model.Wallet
import org.privetix.wallet.model.WalletManager
import org.privetix.wallet.service.wallet.WalletService
import org.privetix.wallet.util.Helper
import org.privetix.wallet.util.PreferenceUtils
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the screen tests: a node on a free loopback port selected in the preferences, and
 * WalletService registered for bindService as the host does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class TestSupport {
    lateinit var node: NodeServer
    lateinit var service: WalletService
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startNodeAndService() {
        node = NodeServer(0)
        val port = node.start()
        PreferenceUtils.setNodes(app, listOf(Node("local", "127.0.0.1:$port")))
        PreferenceUtils.setSelectedNode(app, PreferenceUtils.getNodes(app).first())
        service = Host.registerWalletService()
    }

    @After
    fun stopServiceAndNode() {
        service.closeWallet()
        waitFor { service.wallet == null }
        node.stop()
    }

    /** Idles the main looper until the condition holds, failing after the timeout. */
    fun waitFor(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            Host.idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("Condition not met in $timeoutMs ms")
            Thread.sleep(50)
        }
    }

    fun walletPath(name: String) = Helper.getWalletRoot(app).resolve(name).absolutePath

    /** Creates a wallet file, opens it in the service and waits until it is synced. */
    fun openWallet(name: String = "wallet", password: String = "secret"): Wallet {
        WalletManager.getInstance().createWallet(walletPath(name), password, org.privetix.wallet.model.SeedType.POLYSEED, "").apply {
            store(); close()
        }
        val selected = PreferenceUtils.getSelectedNode(app)!!
        service.openWallet(walletPath(name), password, selected.address, "", "", false, "")
        waitFor { service.wallet?.isSynchronized == true }
        return service.wallet!!
    }

    /** Mines a block paying [address], then enough blocks for it to unlock, and waits for the sync. */
    fun fund(address: String, blocks: Int = 1) {
        node.mine(address, blocks)
        node.mine(address, 10)
        waitFor { service.wallet!!.balance.unlocked > 0 && service.wallet!!.isSynchronized }
    }

    /** Launches the activity the app started last, checking its class. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(cls: Class<T>): T {
        val activity = shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.let(::start)
        if (!cls.isInstance(activity)) fail("Expected ${cls.simpleName}, got $activity")
        return activity as T
    }

    fun launch(cls: Class<out Activity>, intent: Intent = Intent(app, cls)) = start(intent.setClass(app, cls))

    /** Creates, starts and resumes the activity an intent names. */
    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The view of the dialog fragment shown under [tag]. */
    fun dialogView(activity: FragmentActivity, tag: String): View {
        Host.idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        return dialog.dialog!!.window!!.decorView
    }

    /** The item view of a list's row, after laying the list out. */
    fun View.row(listId: Int, position: Int): View {
        Host.idle()
        val list = findViewById<RecyclerView>(listId)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    fun View.click(id: Int) = findViewById<View>(id).performClick()
    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
