/*
 * Gives typed access to the activity_wallet layout: a label, a Button, an ImageView, a TextView
 * and a RecyclerView under a ConstraintLayout root. Construction follows the same
 * inflate-then-bind path as ActivityTransactionBinding, so any instance holds all five views, and
 * an incomplete layout throws from bind.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressListLabelTextview;

  @NonNull
  public final Button createOrImportWallet;

  @NonNull
  public final ImageView moneroQrImageview;

  @NonNull
  public final TextView recvMoneroTextview;

  /**
   * Only the RecyclerView widget itself is bound here. Its adapter and layout manager are not set
   * by this class.
   */
  @NonNull
  public final RecyclerView walletListRecyclerview;

  private ActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressListLabelTextview, @NonNull Button createOrImportWallet,
      @NonNull ImageView moneroQrImageview, @NonNull TextView recvMoneroTextview,
      @NonNull RecyclerView walletListRecyclerview) {
    this.rootView = rootView;
    this.addressListLabelTextview = addressListLabelTextview;
    this.createOrImportWallet = createOrImportWallet;
    this.moneroQrImageview = moneroQrImageview;
    this.recvMoneroTextview = recvMoneroTextview;
    this.walletListRecyclerview = walletListRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root and not the parent.
    // When attachToParent is true it is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the alphabetical order of the ids. A failed lookup breaks out with id
    // still set to the id that failed, and the code after this block turns that id into an error
    // message.
    missingId: {
      id = R.id.address_list_label_textview;
      TextView addressListLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (addressListLabelTextview == null) {
        break missingId;
      }

      id = R.id.create_or_import_wallet;
      Button createOrImportWallet = ViewBindings.findChildViewById(rootView, id);
      if (createOrImportWallet == null) {
        break missingId;
      }

      id = R.id.monero_qr_imageview;
      ImageView moneroQrImageview = ViewBindings.findChildViewById(rootView, id);
      if (moneroQrImageview == null) {
        break missingId;
      }

      id = R.id.recv_monero_textview;
      TextView recvMoneroTextview = ViewBindings.findChildViewById(rootView, id);
      if (recvMoneroTextview == null) {
        break missingId;
      }

      id = R.id.wallet_list_recyclerview;
      RecyclerView walletListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (walletListRecyclerview == null) {
        break missingId;
      }

      // Runs only after all five lookups return non-null views. The root must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityWalletBinding((ConstraintLayout) rootView, addressListLabelTextview,
          createOrImportWallet, moneroQrImageview, recvMoneroTextview, walletListRecyclerview);
    }
    // The thrown message carries the resource name of the first id, in lookup order, that was not
    // found, for example one ending in id/monero_qr_imageview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
