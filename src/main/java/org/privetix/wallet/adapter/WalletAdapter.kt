package org.privetix.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.nio.file.Paths

import kotlin.io.path.name

import org.privetix.wallet.R

/**
 * The WalletAdapter class is a RecyclerView.Adapter that binds a list of wallet paths to the UI,
 * displaying a list of wallets the user can choose from
 */
class WalletAdapter(
  private var walletPaths: List<String>,
  private val listener: WalletAdapterListener
) :
  RecyclerView.Adapter<WalletAdapter.ViewHolder>() {

    /**
     * Creates a new ViewHolder by inflating the recycler_view_item_wallet layout file and
     * returning a new ViewHolder instance with the inflated view and the listener passed to the
     * WalletAdapter constructor
     * @param parent The parent ViewGroup that will contain the new view
     * @param viewType The view type of the new view
     * @return A new ViewHolder instance with the inflated view
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val view: View =
        LayoutInflater.from(parent.context)
          .inflate(R.layout.recycler_view_item_wallet, parent, false)
      return ViewHolder(listener, view)
    }

    /**
     * Returns the number of items in the wallet path list
     */
    override fun getItemCount(): Int {
        return walletPaths.size
    }

    /**
     * Binds the wallet path at the given position to the view
     * @param holder The ViewHolder instance to bind the data to
     * @param position The position of the item in the list
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position stays within 0 until walletPaths.size because getItemCount reports that size.
        holder.bind(walletPaths[position])
    }

    /**
     * The WalletAdapterListener interface handles the selection of a wallet
     */
    interface WalletAdapterListener {
        fun onWalletSelected(walletPath: String)
    }

    /**
     * The (Wallet) ViewHolder class stores the view and the wallet path and binds the data to the
     * view
     */
    class ViewHolder(private val listener: WalletAdapterListener, view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * Null until the first bind.
         */
        private var walletPath: String? = null
        private lateinit var walletNameTextView: TextView

        /**
         * Binds the wallet path to the view
         * @param walletPath The wallet path to bind to the view
         *
         * This method sets the walletPath field to the given walletPath, finds the walletNameTextView
         * and sets the text to the file name of the wallet path
         * and sets the click listener to call the onWalletSelected method of the listener
         */
        fun bind(walletPath: String) {
            this.walletPath = walletPath
            // Looked up again on each bind rather than once when the holder is created.
            walletNameTextView = itemView.findViewById(R.id.wallet_name_textview)
            // Shows only the last path element, e.g. "/data/wallets/main" becomes "main"; the full
            // path is still what the listener receives.
            walletNameTextView.text = Paths.get(walletPath).name
            // Replaced on every bind, so a recycled holder reports the path it shows now rather
            // than one it showed earlier.
            itemView.setOnClickListener { listener.onWalletSelected(walletPath) }
        }

    }

}
