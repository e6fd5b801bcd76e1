/*
 * Renders one row per account of the assigned wallet, reading label, address and total balance by
 * row position, which serves as the account index. Assigning wallet redraws every row, and taps
 * and long presses report that index to the two callbacks.
 */
package org.privetix.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.privetix.wallet.databinding.RecyclerViewItemAccountBinding
import org.privetix.wallet.model.Wallet

/** Account rows of [wallet]; the current account is marked selected, a tap selects, a long press relabels. */
class AccountAdapter(
    private val onSelect: (Int) -> Unit,
    private val onEditLabel: (Int) -> Unit
) : RecyclerView.Adapter<AccountAdapter.ViewHolder>() {
    var wallet: Wallet? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: RecyclerViewItemAccountBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecyclerViewItemAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * No wallet means no rows, so the list stays empty until one is assigned.
     */
    override fun getItemCount() = wallet?.numAccounts ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wallet = wallet ?: return
        holder.binding.apply {
            addressLabelTextview.text = wallet.getAccountLabel(position)
            accountItemAccountTextview.text = wallet.getAddress(position)
            addressAmountTextview.text = Wallet.getDisplayAmount(wallet.getBalance(position).total)
            // With accountIndex 2, only the third row is marked.
            root.isSelected = position == wallet.accountIndex
            root.setOnClickListener { onSelect(position) }
            // Returning true consumes the long press, so the tap callback does not also fire.
            root.setOnLongClickListener { onEditLabel(position); true }
        }
    }
}
