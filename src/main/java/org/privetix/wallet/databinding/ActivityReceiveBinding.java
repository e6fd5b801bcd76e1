/*
 * Binds the eight views of the receive layout and its ConstraintLayout root to final fields,
 * giving callers typed references to each view named by a field. Both inflate overloads inflate
 * R.layout.activity_receive and pass the root to bind, the only caller of the private constructor.
 * bind checks every required ID in a fixed order and throws on the first absent one, so a returned
 * binding has no null field.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

public final class ActivityReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLabelTextview;

  @NonNull
  public final TextView addressListLabelTextview;

  /**
   * Only the view reference is held here; no adapter is attached by this class.
   */
  @NonNull
  public final RecyclerView addressListRecyclerview;

  @NonNull
  public final TextView addressTextview;

  @NonNull
  public final ImageButton copyAddressImagebutton;

  /**
   * Despite its name this field is an ImageButton, so the view at fresh_address_imageview must be
   * an ImageButton or a subclass; a plain ImageView there makes bind throw ClassCastException at
   * that lookup.
   */
  @NonNull
  public final ImageButton freshAddressImageview;

  @NonNull
  public final ImageView moneroQrImageview;

  @NonNull
  public final TextView recvMoneroTextview;

  private ActivityReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLabelTextview, @NonNull TextView addressListLabelTextview,
      @NonNull RecyclerView addressListRecyclerview, @NonNull TextView addressTextview,
      @NonNull ImageButton copyAddressImagebutton, @NonNull ImageButton freshAddressImageview,
      @NonNull ImageView moneroQrImageview, @NonNull TextView recvMoneroTextview) {
    this.rootView = rootView;
    this.addressLabelTextview = addressLabelTextview;
    this.addressListLabelTextview = addressListLabelTextview;
    this.addressListRecyclerview = addressListRecyclerview;
    this.addressTextview = addressTextview;
    this.copyAddressImagebutton = copyAddressImagebutton;
    this.freshAddressImageview = freshAddressImageview;
    this.moneroQrImageview = moneroQrImageview;
    this.recvMoneroTextview = recvMoneroTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root itself, so bind always gets the inflated root
    // rather than parent; with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id always holds the ID of the lookup in progress; for example, if address_textview is
      // absent, three lookups pass and the break leaves id equal to R.id.address_textview.
      id = R.id.address_label_textview;
      TextView addressLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (addressLabelTextview == null) {
        break missingId;
      }

      id = R.id.address_list_label_textview;
      TextView addressListLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (addressListLabelTextview == null) {
        break missingId;
      }

      id = R.id.address_list_recyclerview;
      RecyclerView addressListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addressListRecyclerview == null) {
        break missingId;
      }

      id = R.id.address_textview;
      TextView addressTextview = ViewBindings.findChildViewById(rootView, id);
      if (addressTextview == null) {
        break missingId;
      }

      id = R.id.copy_address_imagebutton;
      ImageButton copyAddressImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (copyAddressImagebutton == null) {
        break missingId;
      }

      id = R.id.fresh_address_imageview;
      ImageButton freshAddressImageview = ViewBindings.findChildViewById(rootView, id);
      if (freshAddressImageview == null) {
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

      // Runs only after all eight lookups succeed; the root cast fails with ClassCastException if
      // the layout's top element is another type.
      return new ActivityReceiveBinding((ConstraintLayout) rootView, addressLabelTextview,
          addressListLabelTextview, addressListRecyclerview, addressTextview, copyAddressImagebutton,
          freshAddressImageview, moneroQrImageview, recvMoneroTextview);
    }
    // getResourceName yields the full package:type/entry name used in the message, and throws
    // Resources.NotFoundException for an ID these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
