/*
 * Renders wallet history rows with a signed amount, a local date and time, a confirmation counter
 * and bar capped at MAX_CONFIRMATIONS, and a failed marker. A tap hands the row's transaction to
 * onClick.
 */
package org.privetix.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import java.util.Date
import org.privetix.wallet.databinding.RecyclerViewItemTransactionBinding
import org.privetix.wallet.model.TransactionInfo
import org.privetix.wallet.model.Wallet
import org.privetix.wallet.util.show

/** History rows: signed amount, date and confirmations up to 10. */
class TransactionInfoAdapter(
    private val onClick: (TransactionInfo) -> Unit
) : RecyclerView.Adapter<TransactionInfoAdapter.ViewHolder>() {
    /**
     * A plain property: assigning it does not notify, so the caller must refresh the adapter after
     * setting it.
     */
    var transactions: List<TransactionInfo> = emptyList()

    class ViewHolder(val binding: RecyclerViewItemTransactionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecyclerViewItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = transactions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tx = transactions[position]
        with(holder.binding) {
            // Any direction other than IN is shown as outgoing.
            val sign = if (tx.direction == TransactionInfo.Direction.IN) "+" else "-"
            txAmount.text = "$sign${Wallet.getDisplayAmount(tx.amount)} XMR"
            txDatetime.text = DateFormat.getDateTimeInstance().format(Date(tx.timestamp * 1000))
            // Capped before toInt, so 25 confirmations show 10 and a full bar, while 3 shows 3.
            val confirmations = tx.confirmations.coerceAtMost(MAX_CONFIRMATIONS).toInt()
            tvConfirmations.text = confirmations.toString()
            pbConfirmations.max = MAX_CONFIRMATIONS.toInt()
            pbConfirmations.progress = confirmations
            show(tx.isFailed, txFailed)
            root.setOnClickListener { onClick(tx) }
        }
    }

    private companion object {
        const val MAX_CONFIRMATIONS = 10L
    }
}
