/*
 * Holds direct references to the ten child views of the recycler_view_item_destination layout,
 * whose root is a ConstraintLayout, so callers read fields instead of searching the tree each
 * time. Both inflate overloads build the view tree and hand its root to bind. bind looks up every
 * required child by ID and either constructs the binding or throws, naming the first child it
 * could not find. The constructor is private, so instances come only from bind, and every public
 * field is non-null once an instance exists.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

public final class RecyclerViewItemDestinationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText addressEdittext;

  @NonNull
  public final EditText amountEdittext;

  @NonNull
  public final TextView donateLabel;

  @NonNull
  public final TextView donatingLabel;

  @NonNull
  public final ImageButton pasteAddressImagebutton;

  @NonNull
  public final ImageButton pasteAmountImagebutton;

  @NonNull
  public final ImageButton removeOutputImagebutton;

  @NonNull
  public final ImageButton scanAddressImagebutton;

  @NonNull
  public final TextView sendingAllTextview;

  @NonNull
  public final TextView toAddressLabelTextview;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. The fields are final
   * and are set once here.
   */
  private RecyclerViewItemDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addressEdittext, @NonNull EditText amountEdittext,
      @NonNull TextView donateLabel, @NonNull TextView donatingLabel,
      @NonNull ImageButton pasteAddressImagebutton, @NonNull ImageButton pasteAmountImagebutton,
      @NonNull ImageButton removeOutputImagebutton, @NonNull ImageButton scanAddressImagebutton,
      @NonNull TextView sendingAllTextview, @NonNull TextView toAddressLabelTextview) {
    this.rootView = rootView;
    this.addressEdittext = addressEdittext;
    this.amountEdittext = amountEdittext;
    this.donateLabel = donateLabel;
    this.donatingLabel = donatingLabel;
    this.pasteAddressImagebutton = pasteAddressImagebutton;
    this.pasteAmountImagebutton = pasteAmountImagebutton;
    this.removeOutputImagebutton = removeOutputImagebutton;
    this.scanAddressImagebutton = scanAddressImagebutton;
    this.sendingAllTextview = sendingAllTextview;
    this.toAddressLabelTextview = toAddressLabelTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the item's root is not given layout parameters
   * from any container.
   */
  @NonNull
  public static RecyclerViewItemDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. With true, the inflater would
    // return parent instead of the item's own root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.recycler_view_item_destination, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemDestinationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a break leaves the block, id still
    // holds the ID that failed. Lookups stop at the first miss: if donate_label is absent, the two
    // EditTexts are found, the third lookup returns null, and the exception names donate_label
    // even if later views are also missing.
    missingId: {
      id = R.id.address_edittext;
      // findChildViewById returns null instead of throwing when no descendant of rootView carries
      // the ID.
      EditText addressEdittext = ViewBindings.findChildViewById(rootView, id);
      if (addressEdittext == null) {
        break missingId;
      }

      id = R.id.amount_edittext;
      EditText amountEdittext = ViewBindings.findChildViewById(rootView, id);
      if (amountEdittext == null) {
        break missingId;
      }

      id = R.id.donate_label;
      TextView donateLabel = ViewBindings.findChildViewById(rootView, id);
      if (donateLabel == null) {
        break missingId;
      }

      id = R.id.donating_label;
      TextView donatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (donatingLabel == null) {
        break missingId;
      }

      id = R.id.paste_address_imagebutton;
      ImageButton pasteAddressImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (pasteAddressImagebutton == null) {
        break missingId;
      }

      id = R.id.paste_amount_imagebutton;
      ImageButton pasteAmountImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (pasteAmountImagebutton == null) {
        break missingId;
      }

      id = R.id.remove_output_imagebutton;
      ImageButton removeOutputImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (removeOutputImagebutton == null) {
        break missingId;
      }

      id = R.id.scan_address_imagebutton;
      ImageButton scanAddressImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (scanAddressImagebutton == null) {
        break missingId;
      }

      id = R.id.sending_all_textview;
      TextView sendingAllTextview = ViewBindings.findChildViewById(rootView, id);
      if (sendingAllTextview == null) {
        break missingId;
      }

      id = R.id.to_address_label_textview;
      TextView toAddressLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (toAddressLabelTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when every child ID was found.
      return new RecyclerViewItemDestinationBinding((ConstraintLayout) rootView, addressEdittext,
          amountEdittext, donateLabel, donatingLabel, pasteAddressImagebutton,
          pasteAmountImagebutton, removeOutputImagebutton, scanAddressImagebutton,
          sendingAllTextview, toAddressLabelTextview);
    }
    // Reached only through a break. getResourceName yields the package:type/entry form, for
    // example "org.privetix.wallet:id/amount_edittext".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than by returning null, so callers of bind and
    // inflate never need to null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
