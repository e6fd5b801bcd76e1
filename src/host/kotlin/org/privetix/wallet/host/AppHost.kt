/*
 * Runs the app under Robolectric and drives it from text commands read line by line from standard
 * input. It keeps its own back stack of activity controllers, with the shown activity last. After
 * each command, settle() runs the main looper and starts every activity the app asked for. It
 * keeps an implicit intent, such as the scanner request, for the `scan` command to answer, then
 * destroys finished activities and resumes the one below. find() and row() look up shown views by
 * id name, searching dialogs before the window. show() prints the visible tree.
 */
package org.privetix.wallet.host

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ncorti.slidetoact.SlideToActView
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.privetix.wallet.StartActivity
import org.privetix.wallet.service.wallet.WalletService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app under Robolectric as a launcher would start it, and lets a person use it with line
 * commands on standard input (type `help`). Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    /**
     * Covered activities stay here paused and stopped; only the last one is resumed.
     */
    private val stack = mutableListOf<ActivityController<out Activity>>()
    /**
     * The latest started intent that had no component; `scan` answers it on the top activity.
     */
    private var scanRequest: Intent? = null
    /**
     * Replaced on each restart, after the previous one is destroyed.
     */
    private var service: WalletService? = null
    private val app get() = RuntimeEnvironment.getApplication()
    private val top get() = stack.last().get()

    @Test
    fun run() {
        // Registered before the first launch so that the scan intent resolves to an activity.
        Host.installScannerApp()
        restart()
        // `quit` returns from run, which ends the test and with it the session.
        System.`in`.bufferedReader().lineSequence().forEach { line ->
            val words = line.trim().split(" ", limit = 3)
            try {
                if (words[0] == "quit") return
                command(words)
                settle()
            } catch (e: Exception) {
                println("! ${e.javaClass.simpleName}: ${e.message}")
            }
            // Printed after every line, errors included, to mark the end of that line's output.
            println("> done")
        }
    }

    private fun command(w: List<String>) {
        // Missing words become empty strings, so `row list` with no number fails in toInt and is
        // reported by run.
        val arg = w.getOrElse(1) { "" }
        val rest = w.getOrElse(2) { "" }
        when (w[0]) {
            "show" -> show()
            "restart" -> restart()
            "type" -> (find(arg) as TextView).text = rest
            "click" -> find(arg).performClick()
            "long" -> find(arg).performLongClick()
            "row" -> row(arg, rest.toInt()).performClick()
            "longrow" -> row(arg, rest.toInt()).performLongClick()
            "slide" -> (find(arg) as SlideToActView).completeSlider()
            // As the back key: the topmost dialog is cancelled (when it may be), else the activity goes back.
            "back" -> dialogs().lastOrNull()?.dialog?.onBackPressed() ?: top.onBackPressed()
            "scan" -> shadowOf(top).receiveResult(scanRequest, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", arg))
            "copy" -> clipboard().setPrimaryClip(ClipData.newPlainText("", arg))
            "clipboard" -> println(clipboard().primaryClip?.getItemAt(0)?.text)
            "wait" -> repeat((arg.toDoubleOrNull() ?: 1.0).times(10).toInt()) { Thread.sleep(100); settle() }
            else -> println(HELP)
        }
    }

    /** Ends the app as a killed process would, keeping its files, and launches it again. */
    private fun restart() {
        // Only the shown activity is still resumed; the ones below were already stopped by start.
        stack.lastOrNull()?.pause()?.stop()
        // Destroyed from the top down, as the stack would unwind.
        stack.reversed().forEach { it.destroy() }
        stack.clear()
        // The old service goes first, so the new activities bind to the newly registered binder.
        service?.onDestroy()
        service = Host.registerWalletService()
        start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, StartActivity::class.java))
        settle()
        show()
    }

    private fun clipboard() = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    private fun start(intent: Intent) {
        // The activity being covered is paused and stopped before the new one is set up.
        stack.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Runs the main looper, starts what the app asked for and closes what it finished. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        while (true) {
            // Each call takes one started intent from the queue, and the loop runs until it is
            // empty, so activities started while another is being set up are handled too.
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component == null) scanRequest = next else start(next)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val shown = stack.lastOrNull()
        val finished = stack.filter { it.get().isFinishing }
        // The shown one is still resumed and needs pause and stop before destroy; the others are
        // already stopped.
        finished.forEach { if (it === shown) it.pause().stop().destroy() else it.destroy() }
        stack.removeAll(finished)
        // The activity below comes back when the one shown has finished.
        if (stack.lastOrNull() !== shown) stack.lastOrNull()?.restart()?.start()?.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Only the latest toast is printed; reset keeps it from being printed again on the next
        // settle.
        ShadowToast.getLatestToast()?.let { println("toast: ${ShadowToast.getTextOfLatestToast()}") }
        ShadowToast.reset()
        if (stack.isEmpty()) println("the app has closed")
    }

    /**
     * Only DialogFragments whose dialog is showing count; a top activity that is not a
     * FragmentActivity has none.
     */
    private fun dialogs() = (top as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.filterIsInstance<DialogFragment>()?.filter { it.dialog?.isShowing == true }.orEmpty()

    /** The shown dialogs, topmost first, then the activity's window. */
    private fun roots() = dialogs().reversed().map { it.dialog!!.window!!.decorView } + top.window.decorView

    /** The shown view with that id name; `name:N` is the N-th of several (from 1), as in list rows. */
    private fun find(name: String): View {
        val id = app.resources.getIdentifier(name.substringBefore(':'), "id", app.packageName)
        // `amount_edittext:2` gives index 1; a plain name gives index 0.
        val index = name.substringAfter(':', "1").toInt() - 1
        // Depth first, parent before children, keeping only shown views with that id.
        fun all(view: View): List<View> = listOf(view).filter { it.id == id && it.isShown } +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())
        // Dialogs come first, so a view in a dialog is found before one with the same id in the
        // window below.
        return roots().flatMap(::all).getOrNull(index) ?: error("no view $name on screen")
    }

    private fun row(list: String, index: Int): View {
        val recycler = find(list) as RecyclerView
        recycler.scrollToPosition(index)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Scrolling and idling lay the row out first; a position that still has no holder throws
        // and is reported by run.
        return recycler.findViewHolderForLayoutPosition(index)!!.itemView
    }

    private fun show() {
        println("== ${top.javaClass.simpleName}")
        // Every line from a dialog carries the `[dialog]` prefix in its indent.
        roots().forEach { dump(it, if (it == top.window.decorView) "" else "  [dialog] ") }
    }

    private fun dump(view: View, indent: String) {
        if (!view.isShown) return
        val name = if (view.id == View.NO_ID) null else runCatching { app.resources.getResourceName(view.id) }.getOrNull()
            ?.takeIf { it.startsWith(app.packageName) }?.substringAfter('/')
        var line = indent + (name ?: "")
        if (view is TextView && view.text.isNotEmpty()) line += " \"${view.text}\""
        if (view is CompoundButton) line += if (view.isChecked) " [on]" else " [off]"
        // A view whose parent is also selected is not marked, so a selected row says "(selected)"
        // once.
        if (view.isSelected && (view.parent as? View)?.isSelected != true) line += " (selected)"
        // Containers are left out: only what shows or takes input is listed.
        if (line != indent && (view !is ViewGroup || view is RecyclerView)) println(line)
        if (view is RecyclerView) {
            for (i in 0 until view.childCount) {
                // Only the rows the RecyclerView has laid out are printed, each under its layout
                // position.
                println("$indent  row ${view.getChildLayoutPosition(view.getChildAt(i))}:")
                dump(view.getChildAt(i), "$indent    ")
            }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) dump(view.getChildAt(i), indent)
        }
    }

    companion object {
        const val HELP = """commands (ID:N is the N-th view with that id): show | restart | type ID TEXT | click ID | long ID | row LIST N | longrow LIST N |
slide ID | back | scan TEXT (the scanner app's answer) | copy TEXT | clipboard | wait SECONDS | quit"""
    }
}
