/*
 * Binds the recycler_view_item_address row layout: a ConstraintLayout root with TextViews for
 * amount, address and label. The two inflate overloads share one path that ends in bind. bind
 * finds the three views once, so callers read fields instead of searching the tree, and getRoot
 * returns the row root.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

public final class RecyclerViewItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressAmountTextview;

  @NonNull
  public final TextView addressItemAddressTextview;

  @NonNull
  public final TextView addressLabelTextview;

  private RecyclerViewItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressAmountTextview, @NonNull TextView addressItemAddressTextview,
      @NonNull TextView addressLabelTextview) {
    this.rootView = rootView;
    this.addressAmountTextview = addressAmountTextview;
    this.addressItemAddressTextview = addressItemAddressTextview;
    this.addressLabelTextview = addressLabelTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the row is created detached and without layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps the returned view the row root that bind expects.
    // Attaching, if asked for, is done below and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_view_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemAddressBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The order is amount, address, label. The shared id variable is reassigned before each
    // lookup, so a missing address_item_address_textview leaves id equal to
    // R.id.address_item_address_textview.
    missingId: {
      id = R.id.address_amount_textview;
      TextView addressAmountTextview = ViewBindings.findChildViewById(rootView, id);
      if (addressAmountTextview == null) {
        break missingId;
      }

      id = R.id.address_item_address_textview;
      TextView addressItemAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (addressItemAddressTextview == null) {
        break missingId;
      }

      id = R.id.address_label_textview;
      TextView addressLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (addressLabelTextview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even when
      // all three children exist.
      return new RecyclerViewItemAddressBinding((ConstraintLayout) rootView, addressAmountTextview,
          addressItemAddressTextview, addressLabelTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
