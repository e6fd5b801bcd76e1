/*
 * Renders subaddresses with address, label and amount, and passes the row's whole Subaddress to
 * the tap and long-press callbacks. Assigning subaddresses redraws every row; unlike the account
 * and node lists, no row is marked as selected.
 */
package org.privetix.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.privetix.wallet.data.Subaddress
import org.privetix.wallet.databinding.RecyclerViewItemAddressBinding
import org.privetix.wallet.model.Wallet

/** Subaddress rows: a tap selects the row, a long press edits its label. */
class SubaddressAdapter(
    private val onSelect: (Subaddress) -> Unit,
    private val onEditLabel: (Subaddress) -> Unit
) : RecyclerView.Adapter<SubaddressAdapter.ViewHolder>() {
    var subaddresses: List<Subaddress> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: RecyclerViewItemAddressBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecyclerViewItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = subaddresses.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subaddress = subaddresses[position]
        holder.binding.apply {
            addressItemAddressTextview.text = subaddress.address
            addressLabelTextview.text = subaddress.label
            addressAmountTextview.text = Wallet.getDisplayAmount(subaddress.amount)
            root.setOnClickListener { onSelect(subaddress) }
            // true keeps the long press from also firing onSelect.
            root.setOnLongClickListener { onEditLabel(subaddress); true }
        }
    }
}
