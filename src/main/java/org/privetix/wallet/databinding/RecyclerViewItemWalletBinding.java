/*
 * Binds the recycler_view_item_wallet layout: an ImageView and a TextView beneath a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which either finds both
 * children by ID and returns a binding with both fields set, or throws naming the child it could
 * not find.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

public final class RecyclerViewItemWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moneroQrImageview2;

  @NonNull
  public final TextView walletNameTextview;

  private RecyclerViewItemWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moneroQrImageview2, @NonNull TextView walletNameTextview) {
    this.rootView = rootView;
    this.moneroQrImageview2 = moneroQrImageview2;
    this.walletNameTextview = walletNameTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching.
   */
  @NonNull
  public static RecyclerViewItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the item view itself and not parent.
    View root = inflater.inflate(R.layout.recycler_view_item_wallet, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups run in order; if the first fails, the second is never tried, and id names the
    // first.
    missingId: {
      id = R.id.monero_qr_imageview2;
      ImageView moneroQrImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (moneroQrImageview2 == null) {
        break missingId;
      }

      id = R.id.wallet_name_textview;
      TextView walletNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (walletNameTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new RecyclerViewItemWalletBinding((ConstraintLayout) rootView, moneroQrImageview2,
          walletNameTextview);
    }
    // Reached only by a break. getResourceName turns the numeric id back into its package:id/name
    // form, such as ending in id/wallet_name_textview, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
