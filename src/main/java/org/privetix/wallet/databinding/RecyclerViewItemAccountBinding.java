/*
 * Binds one row layout, recycler_view_item_account, rooted at a ConstraintLayout with three
 * TextViews. Inflating with a parent and attachToParent false gives the row layout parameters from
 * that parent without adding it. bind does all lookups once and throws if any of the three ids is
 * absent; callers then read the fields.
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

public final class RecyclerViewItemAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountItemAccountTextview;

  @NonNull
  public final TextView addressAmountTextview;

  @NonNull
  public final TextView addressLabelTextview;

  private RecyclerViewItemAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountItemAccountTextview, @NonNull TextView addressAmountTextview,
      @NonNull TextView addressLabelTextview) {
    this.rootView = rootView;
    this.accountItemAccountTextview = accountItemAccountTextview;
    this.addressAmountTextview = addressAmountTextview;
    this.addressLabelTextview = addressLabelTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the row itself; supplying parent still
    // lets its layout parameters be resolved.
    View root = inflater.inflate(R.layout.recycler_view_item_account, parent, false);
    // Adding here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemAccountBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups follow the order account_item_account_textview, address_amount_textview,
    // address_label_textview. The first absent one stops the block and leaves its id in id.
    missingId: {
      id = R.id.account_item_account_textview;
      TextView accountItemAccountTextview = ViewBindings.findChildViewById(rootView, id);
      if (accountItemAccountTextview == null) {
        break missingId;
      }

      id = R.id.address_amount_textview;
      TextView addressAmountTextview = ViewBindings.findChildViewById(rootView, id);
      if (addressAmountTextview == null) {
        break missingId;
      }

      id = R.id.address_label_textview;
      TextView addressLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (addressLabelTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new RecyclerViewItemAccountBinding((ConstraintLayout) rootView,
          accountItemAccountTextview, addressAmountTextview, addressLabelTextview);
    }
    // The resource name, in package:type/entry form, is what the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
