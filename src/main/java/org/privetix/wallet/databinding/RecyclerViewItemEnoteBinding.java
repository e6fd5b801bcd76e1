/*
 * Binds the recycler_view_item_enote layout, whose ten TextViews sit beneath a ConstraintLayout
 * root. Callers either use inflate, which builds the tree and delegates to bind, or call bind
 * directly on a view they already hold. bind resolves each child by ID in a fixed order. It then
 * either returns a binding with every field set or throws with the resource name of the first
 * missing child.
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

public final class RecyclerViewItemEnoteBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView utxoAddressLabel;

  @NonNull
  public final TextView utxoAddressTextview;

  @NonNull
  public final TextView utxoAmountLabel;

  @NonNull
  public final TextView utxoAmountTextview;

  @NonNull
  public final TextView utxoCoinLabel;

  @NonNull
  public final TextView utxoGlobalIndexLabel;

  @NonNull
  public final TextView utxoGlobalIndexTextview;

  @NonNull
  public final TextView utxoOutpointTextview;

  @NonNull
  public final TextView utxoPubKeyLabel;

  @NonNull
  public final TextView utxoPubKeyTextview;

  /**
   * Private, so every instance passes through the lookups in bind first, and none of its fields
   * can be null.
   */
  private RecyclerViewItemEnoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView utxoAddressLabel, @NonNull TextView utxoAddressTextview,
      @NonNull TextView utxoAmountLabel, @NonNull TextView utxoAmountTextview,
      @NonNull TextView utxoCoinLabel, @NonNull TextView utxoGlobalIndexLabel,
      @NonNull TextView utxoGlobalIndexTextview, @NonNull TextView utxoOutpointTextview,
      @NonNull TextView utxoPubKeyLabel, @NonNull TextView utxoPubKeyTextview) {
    this.rootView = rootView;
    this.utxoAddressLabel = utxoAddressLabel;
    this.utxoAddressTextview = utxoAddressTextview;
    this.utxoAmountLabel = utxoAmountLabel;
    this.utxoAmountTextview = utxoAmountTextview;
    this.utxoCoinLabel = utxoCoinLabel;
    this.utxoGlobalIndexLabel = utxoGlobalIndexLabel;
    this.utxoGlobalIndexTextview = utxoGlobalIndexTextview;
    this.utxoOutpointTextview = utxoOutpointTextview;
    this.utxoPubKeyLabel = utxoPubKeyLabel;
    this.utxoPubKeyTextview = utxoPubKeyTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_width and layout_height on the layout's root element are not
   * applied to any container's layout parameters.
   */
  @NonNull
  public static RecyclerViewItemEnoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemEnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.recycler_view_item_enote, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemEnoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, carrying the
    // failing ID in id. The normal exit is the return at the end of the block. For example, if
    // utxo_coin_label is missing, four lookups succeed, the fifth breaks, and the remaining five
    // IDs are never searched.
    missingId: {
      id = R.id.utxo_address_label;
      // The lookup searches below rootView and yields null for an absent ID; the element type is
      // taken from the variable it is assigned to.
      TextView utxoAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (utxoAddressLabel == null) {
        break missingId;
      }

      id = R.id.utxo_address_textview;
      TextView utxoAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (utxoAddressTextview == null) {
        break missingId;
      }

      id = R.id.utxo_amount_label;
      TextView utxoAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (utxoAmountLabel == null) {
        break missingId;
      }

      id = R.id.utxo_amount_textview;
      TextView utxoAmountTextview = ViewBindings.findChildViewById(rootView, id);
      if (utxoAmountTextview == null) {
        break missingId;
      }

      id = R.id.utxo_coin_label;
      TextView utxoCoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (utxoCoinLabel == null) {
        break missingId;
      }

      id = R.id.utxo_global_index_label;
      TextView utxoGlobalIndexLabel = ViewBindings.findChildViewById(rootView, id);
      if (utxoGlobalIndexLabel == null) {
        break missingId;
      }

      id = R.id.utxo_global_index_textview;
      TextView utxoGlobalIndexTextview = ViewBindings.findChildViewById(rootView, id);
      if (utxoGlobalIndexTextview == null) {
        break missingId;
      }

      id = R.id.utxo_outpoint_textview;
      TextView utxoOutpointTextview = ViewBindings.findChildViewById(rootView, id);
      if (utxoOutpointTextview == null) {
        break missingId;
      }

      id = R.id.utxo_pub_key_label;
      TextView utxoPubKeyLabel = ViewBindings.findChildViewById(rootView, id);
      if (utxoPubKeyLabel == null) {
        break missingId;
      }

      id = R.id.utxo_pub_key_textview;
      TextView utxoPubKeyTextview = ViewBindings.findChildViewById(rootView, id);
      if (utxoPubKeyTextview == null) {
        break missingId;
      }

      // Casting the root here means bind also requires the layout's top element to be a
      // ConstraintLayout; otherwise it throws ClassCastException.
      return new RecyclerViewItemEnoteBinding((ConstraintLayout) rootView, utxoAddressLabel,
          utxoAddressTextview, utxoAmountLabel, utxoAmountTextview, utxoCoinLabel,
          utxoGlobalIndexLabel, utxoGlobalIndexTextview, utxoOutpointTextview, utxoPubKeyLabel,
          utxoPubKeyTextview);
    }
    // Only reached via break. The message carries the full resource name, such as
    // "org.privetix.wallet:id/utxo_amount_textview".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a layout missing any of the
    // ten IDs fails at binding time and not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
