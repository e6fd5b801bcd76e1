/*
 * Shows enotes and keeps a set of chosen ones by idx, which callers read through chosenEnotes.
 * setEnotes replaces the list and trims the set, and each row tap toggles that row's idx and
 * restyles only that row.
 */
package org.privetix.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.privetix.wallet.databinding.RecyclerViewItemEnoteBinding
import org.privetix.wallet.model.Enote
import org.privetix.wallet.model.Wallet

/**
 * Lists enotes; a tap chooses or unchooses a row. Choices are kept by idx, so they survive a
 * refresh that changes other fields (e.g. frozen), and drop out once an enote is gone.
 */
class EnoteAdapter : RecyclerView.Adapter<EnoteAdapter.ViewHolder>() {
    private var enotes = listOf<Enote>()
    private val chosen = mutableSetOf<Long>()

    val chosenEnotes: List<Enote>
        get() = enotes.filter { it.idx in chosen }

    fun setEnotes(value: List<Enote>) {
        enotes = value
        // For example, chosen {3, 7} with a new list of idx {3, 5} leaves {3}.
        chosen.retainAll(value.map { it.idx }.toSet())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecyclerViewItemEnoteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = enotes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val enote = enotes[position]
        holder.binding.apply {
            utxoAddressTextview.text = enote.address
            utxoAmountTextview.text = Wallet.getDisplayAmount(enote.amount) + if (enote.isFrozen) " (frozen)" else ""
            utxoPubKeyTextview.text = enote.pubKey
            utxoGlobalIndexTextview.text = enote.globalOutputIndex.toString()
            utxoOutpointTextview.text = "${enote.hash}:${enote.localOutputIndex}"
            root.isSelected = enote.idx in chosen
            root.setOnClickListener {
                // remove returns false when the idx was not chosen, so one tap adds it and the
                // next tap takes it out.
                if (!chosen.remove(enote.idx)) chosen.add(enote.idx)
                // Only this row is restyled; no notify is needed because no other row depends on
                // the set.
                root.isSelected = enote.idx in chosen
            }
        }
    }

    class ViewHolder(val binding: RecyclerViewItemEnoteBinding) : RecyclerView.ViewHolder(binding.root)
}
