/*
 * Holds typed references to the views of the activity_send layout, so callers reach each widget
 * without repeated ID lookups. Callers get an instance from inflate, which inflates the layout and
 * hands its root to bind, or from bind directly on a view tree that is already inflated. bind
 * resolves all sixteen required IDs against the root and either builds the binding through the
 * private constructor or throws, naming the first ID it could not find. Every reference is final,
 * so the binding shows the tree as it was at bind time.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ncorti.slidetoact.SlideToActView;

import org.privetix.wallet.R;

/**
 * The root is narrowed to ConstraintLayout, and bind casts to that type, so the layout's top-level
 * element must be a ConstraintLayout or binding fails with a ClassCastException.
 */
public final class ActivitySendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while every child reference below is a public
   * final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addOutputButton;

  @NonNull
  public final TextView addressPendingTextview;

  @NonNull
  public final TextView amountPendingTextview;

  @NonNull
  public final Button createTxButton;

  /**
   * The three fee RadioButtons are bound as separate fields alongside txFeeRadiogroup, so each
   * option can be addressed directly as well as through the group.
   */
  @NonNull
  public final RadioButton defaultFeeRadiobutton;

  @NonNull
  public final TextView feeTextview;

  @NonNull
  public final RadioButton highFeeRadiobutton;

  @NonNull
  public final RadioButton mediumFeeRadiobutton;

  @NonNull
  public final TextView selectedUtxosValueTextview;

  @NonNull
  public final Button sendMaxButton;

  @NonNull
  public final TextView sendMoneroTextview;

  /**
   * The type comes from the slidetoact library, so the view under this ID must be that widget
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SlideToActView sendTxSlider;

  /**
   * This container is bound as a field in its own right, even though views inside it are also
   * bound individually, because the lookup in bind searches at any depth under the root.
   */
  @NonNull
  public final ConstraintLayout topControls;

  /**
   * Only the container is bound here; any children added to it at runtime have no fields of their
   * own.
   */
  @NonNull
  public final LinearLayout transactionDestinationList;

  @NonNull
  public final RadioGroup txFeeRadiogroup;

  @NonNull
  public final TextView txFeeRadiogroupLabelTextview;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned non-null.
   */
  private ActivitySendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addOutputButton, @NonNull TextView addressPendingTextview,
      @NonNull TextView amountPendingTextview, @NonNull Button createTxButton,
      @NonNull RadioButton defaultFeeRadiobutton, @NonNull TextView feeTextview,
      @NonNull RadioButton highFeeRadiobutton, @NonNull RadioButton mediumFeeRadiobutton,
      @NonNull TextView selectedUtxosValueTextview, @NonNull Button sendMaxButton,
      @NonNull TextView sendMoneroTextview, @NonNull SlideToActView sendTxSlider,
      @NonNull ConstraintLayout topControls, @NonNull LinearLayout transactionDestinationList,
      @NonNull RadioGroup txFeeRadiogroup, @NonNull TextView txFeeRadiogroupLabelTextview) {
    this.rootView = rootView;
    this.addOutputButton = addOutputButton;
    this.addressPendingTextview = addressPendingTextview;
    this.amountPendingTextview = amountPendingTextview;
    this.createTxButton = createTxButton;
    this.defaultFeeRadiobutton = defaultFeeRadiobutton;
    this.feeTextview = feeTextview;
    this.highFeeRadiobutton = highFeeRadiobutton;
    this.mediumFeeRadiobutton = mediumFeeRadiobutton;
    this.selectedUtxosValueTextview = selectedUtxosValueTextview;
    this.sendMaxButton = sendMaxButton;
    this.sendMoneroTextview = sendMoneroTextview;
    this.sendTxSlider = sendTxSlider;
    this.topControls = topControls;
    this.transactionDestinationList = transactionDestinationList;
    this.txFeeRadiogroup = txFeeRadiogroup;
    this.txFeeRadiogroupLabelTextview = txFeeRadiogroupLabelTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type, so callers can use ConstraintLayout methods without
    // a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout's root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here. When a parent is given it still supplies layout params, but
    // attaching is done separately below, so bind receives the layout's own root rather than the
    // parent that inflate would return if attaching.
    View root = inflater.inflate(R.layout.activity_send, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the throw, with id still holding the ID whose lookup
    // failed. The lookup order, alphabetical by ID, decides which one is reported when several are
    // missing.
    missingId: {
      id = R.id.add_output_button;
      ImageButton addOutputButton = ViewBindings.findChildViewById(rootView, id);
      if (addOutputButton == null) {
        break missingId;
      }

      id = R.id.address_pending_textview;
      TextView addressPendingTextview = ViewBindings.findChildViewById(rootView, id);
      if (addressPendingTextview == null) {
        break missingId;
      }

      id = R.id.amount_pending_textview;
      TextView amountPendingTextview = ViewBindings.findChildViewById(rootView, id);
      if (amountPendingTextview == null) {
        break missingId;
      }

      id = R.id.create_tx_button;
      Button createTxButton = ViewBindings.findChildViewById(rootView, id);
      if (createTxButton == null) {
        break missingId;
      }

      id = R.id.default_fee_radiobutton;
      RadioButton defaultFeeRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (defaultFeeRadiobutton == null) {
        break missingId;
      }

      id = R.id.fee_textview;
      TextView feeTextview = ViewBindings.findChildViewById(rootView, id);
      if (feeTextview == null) {
        break missingId;
      }

      id = R.id.high_fee_radiobutton;
      RadioButton highFeeRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (highFeeRadiobutton == null) {
        break missingId;
      }

      id = R.id.medium_fee_radiobutton;
      RadioButton mediumFeeRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (mediumFeeRadiobutton == null) {
        break missingId;
      }

      id = R.id.selected_utxos_value_textview;
      TextView selectedUtxosValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (selectedUtxosValueTextview == null) {
        break missingId;
      }

      id = R.id.send_max_button;
      Button sendMaxButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMaxButton == null) {
        break missingId;
      }

      id = R.id.send_monero_textview;
      TextView sendMoneroTextview = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneroTextview == null) {
        break missingId;
      }

      id = R.id.send_tx_slider;
      SlideToActView sendTxSlider = ViewBindings.findChildViewById(rootView, id);
      if (sendTxSlider == null) {
        break missingId;
      }

      id = R.id.top_controls;
      ConstraintLayout topControls = ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }

      id = R.id.transaction_destination_list;
      LinearLayout transactionDestinationList = ViewBindings.findChildViewById(rootView, id);
      if (transactionDestinationList == null) {
        break missingId;
      }

      id = R.id.tx_fee_radiogroup;
      RadioGroup txFeeRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (txFeeRadiogroup == null) {
        break missingId;
      }

      id = R.id.tx_fee_radiogroup_label_textview;
      TextView txFeeRadiogroupLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (txFeeRadiogroupLabelTextview == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ActivitySendBinding((ConstraintLayout) rootView, addOutputButton,
          addressPendingTextview, amountPendingTextview, createTxButton, defaultFeeRadiobutton,
          feeTextview, highFeeRadiobutton, mediumFeeRadiobutton, selectedUtxosValueTextview,
          sendMaxButton, sendMoneroTextview, sendTxSlider, topControls, transactionDestinationList,
          txFeeRadiogroup, txFeeRadiogroupLabelTextview);
    }
    // For example, if fee_textview is absent, the first five lookups succeed, id is left at
    // R.id.fee_textview, and the message ends with its full resource name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
