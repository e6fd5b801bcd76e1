/*
 * Lists the wallet's enotes in an adapter that tracks which are chosen. The freeze, thaw and send
 * buttons go through withChosen, which shows a toast instead when none are chosen. Freeze and thaw
 * pass enote indices to the wallet service, and send opens SendActivity with the chosen key images
 * as the "enotes" extra. The list is filled once the service binds and again on each wallet
 * update.
 */
package org.privetix.wallet

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import org.privetix.wallet.adapter.EnoteAdapter
import org.privetix.wallet.databinding.ActivityEnotesBinding
import org.privetix.wallet.model.Enote
import org.privetix.wallet.model.Wallet
import org.privetix.wallet.service.wallet.WalletService
import org.privetix.wallet.service.wallet.WalletServiceObserver
import org.privetix.wallet.util.acitivity.bindWalletService

/**
 * Coin control: the wallet's unspent enotes; the chosen ones can be frozen, thawed or sent.
 */
class EnotesActivity : AppCompatActivity(), WalletServiceObserver {
    private lateinit var binding: ActivityEnotesBinding
    private var service: WalletService? = null
    private val adapter = EnoteAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnotesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.transactionHistoryRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.transactionHistoryRecyclerview.adapter = adapter
        // Until the service binds it is null and these clicks change nothing.
        binding.freezeEnotesButton.setOnClickListener { withChosen { service?.freezeEnote(it.map { e -> e.idx }) } }
        binding.unfreezeEnotesButton.setOnClickListener { withChosen { service?.thawEnote(it.map { e -> e.idx }) } }
        binding.sendEnotesButton.setOnClickListener {
            withChosen {
                // An enote without a key image makes this throw.
                val keyImages = ArrayList(it.map { e -> e.keyImage!! })
                startActivity(Intent(this, SendActivity::class.java).putStringArrayListExtra("enotes", keyImages))
            }
        }
        bindWalletService { service = it; it.addObserver(this); it.wallet?.let { w -> adapter.setEnotes(w.enotes) } }
    }

    private fun withChosen(action: (List<Enote>) -> Unit) {
        val chosen = adapter.chosenEnotes
        if (chosen.isEmpty()) Toast.makeText(this, "Select enotes first", Toast.LENGTH_SHORT).show()
        else action(chosen)
    }

    override fun onWalletUpdated(wallet: Wallet) {
        // Read on the observer's thread; only the adapter update goes to the UI thread.
        val enotes = wallet.enotes
        runOnUiThread { adapter.setEnotes(enotes) }
    }
}
