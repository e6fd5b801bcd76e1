/*
 * Wraps the activity_transaction layout in a typed holder of its views. Both inflate overloads
 * build the view tree from R.layout.activity_transaction and hand its root to bind. bind looks up
 * fifteen required children by id (two ImageButtons and thirteen TextViews) and only then calls
 * the private constructor. Since bind is the only way to get an instance, every public field
 * points at a non-null view under the same root. A layout that lacks one of those ids, or whose
 * root is not a ConstraintLayout, makes bind throw instead of returning a partly filled binding.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

public final class ActivityTransactionBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed only through getRoot. Each
   * public view field below sits somewhere under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton copyTxaddressImagebutton;

  @NonNull
  public final ImageButton copyTxhashImagebutton;

  @NonNull
  public final TextView transactionActionTextview;

  @NonNull
  public final TextView transactionAddressLabelTextview;

  @NonNull
  public final TextView transactionAddressTextview;

  @NonNull
  public final TextView transactionAmountTextview;

  @NonNull
  public final TextView transactionAmountUnitsTextview;

  /**
   * This label and transactionConfLabelTextview are two separate views with their own ids. Both
   * must be present for bind to succeed, so neither can be dropped from the layout without
   * changing bind and the constructor together.
   */
  @NonNull
  public final TextView transactionConfLabel2Textview;

  @NonNull
  public final TextView transactionConfLabelTextview;

  @NonNull
  public final TextView transactionConfTextview;

  @NonNull
  public final TextView transactionDateLabelTextview;

  @NonNull
  public final TextView transactionDateTextview;

  @NonNull
  public final TextView transactionHashLabelTextview;

  @NonNull
  public final TextView transactionHashTextview;

  /**
   * This is the last field, matching the last lookup in bind. Fields, constructor parameters and
   * lookups all follow the alphabetical order of the view ids, so tx_block_height_textview sorts
   * after every transaction_* id.
   */
  @NonNull
  public final TextView txBlockHeightTextview;

  /**
   * Private, so instances come only from bind, after each argument has passed a null check. The
   * non-null annotations on the public fields therefore hold for every instance.
   */
  private ActivityTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton copyTxaddressImagebutton, @NonNull ImageButton copyTxhashImagebutton,
      @NonNull TextView transactionActionTextview, @NonNull TextView transactionAddressLabelTextview,
      @NonNull TextView transactionAddressTextview, @NonNull TextView transactionAmountTextview,
      @NonNull TextView transactionAmountUnitsTextview,
      @NonNull TextView transactionConfLabel2Textview,
      @NonNull TextView transactionConfLabelTextview, @NonNull TextView transactionConfTextview,
      @NonNull TextView transactionDateLabelTextview, @NonNull TextView transactionDateTextview,
      @NonNull TextView transactionHashLabelTextview, @NonNull TextView transactionHashTextview,
      @NonNull TextView txBlockHeightTextview) {
    this.rootView = rootView;
    this.copyTxaddressImagebutton = copyTxaddressImagebutton;
    this.copyTxhashImagebutton = copyTxhashImagebutton;
    this.transactionActionTextview = transactionActionTextview;
    this.transactionAddressLabelTextview = transactionAddressLabelTextview;
    this.transactionAddressTextview = transactionAddressTextview;
    this.transactionAmountTextview = transactionAmountTextview;
    this.transactionAmountUnitsTextview = transactionAmountUnitsTextview;
    this.transactionConfLabel2Textview = transactionConfLabel2Textview;
    this.transactionConfLabelTextview = transactionConfLabelTextview;
    this.transactionConfTextview = transactionConfTextview;
    this.transactionDateLabelTextview = transactionDateLabelTextview;
    this.transactionDateTextview = transactionDateTextview;
    this.transactionHashLabelTextview = transactionHashLabelTextview;
    this.transactionHashTextview = transactionHashTextview;
    this.txBlockHeightTextview = txBlockHeightTextview;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and stored, not a copy or a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes therefore get no parent LayoutParams,
   * and the new tree is left detached.
   */
  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build LayoutParams of the parent's type for the root.
   * attachToParent decides whether the root is then added to that parent.
   */
  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed to the inflater as false on purpose. With true, inflate would
    // return the parent rather than the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_transaction, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The root is added before bind runs, so a failing bind leaves it already inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that has already been inflated, such as one set as an
   * activity's content. Each required id is searched for beneath rootView in a fixed order. The
   * first id that cannot be found ends the search and causes a NullPointerException.
   */
  @NonNull
  public static ActivityTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block and skips the return. Because id is
    // assigned just before each lookup, it still holds the id that failed when control reaches the
    // throw below.
    missingId: {
      id = R.id.copy_txaddress_imagebutton;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when no
      // view carries the id. Example: if copy_txaddress_imagebutton is found but
      // copy_txhash_imagebutton is not, the second check breaks with id set to
      // R.id.copy_txhash_imagebutton.
      ImageButton copyTxaddressImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (copyTxaddressImagebutton == null) {
        break missingId;
      }

      id = R.id.copy_txhash_imagebutton;
      ImageButton copyTxhashImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (copyTxhashImagebutton == null) {
        break missingId;
      }

      id = R.id.transaction_action_textview;
      TextView transactionActionTextview = ViewBindings.findChildViewById(rootView, id);
      if (transactionActionTextview == null) {
        break missingId;
      }

      id = R.id.transaction_address_label_textview;
      TextView transactionAddressLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (transactionAddressLabelTextview == null) {
        break missingId;
      }

      id = R.id.transaction_address_textview;
      TextView transactionAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (transactionAddressTextview == null) {
        break missingId;
      }

      id = R.id.transaction_amount_textview;
      TextView transactionAmountTextview = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmountTextview == null) {
        break missingId;
      }

      id = R.id.transaction_amount_units_textview;
      TextView transactionAmountUnitsTextview = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmountUnitsTextview == null) {
        break missingId;
      }

      id = R.id.transaction_conf_label2_textview;
      TextView transactionConfLabel2Textview = ViewBindings.findChildViewById(rootView, id);
      if (transactionConfLabel2Textview == null) {
        break missingId;
      }

      id = R.id.transaction_conf_label_textview;
      TextView transactionConfLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (transactionConfLabelTextview == null) {
        break missingId;
      }

      id = R.id.transaction_conf_textview;
      TextView transactionConfTextview = ViewBindings.findChildViewById(rootView, id);
      if (transactionConfTextview == null) {
        break missingId;
      }

      id = R.id.transaction_date_label_textview;
      TextView transactionDateLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateLabelTextview == null) {
        break missingId;
      }

      id = R.id.transaction_date_textview;
      TextView transactionDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateTextview == null) {
        break missingId;
      }

      id = R.id.transaction_hash_label_textview;
      TextView transactionHashLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (transactionHashLabelTextview == null) {
        break missingId;
      }

      id = R.id.transaction_hash_textview;
      TextView transactionHashTextview = ViewBindings.findChildViewById(rootView, id);
      if (transactionHashTextview == null) {
        break missingId;
      }

      id = R.id.tx_block_height_textview;
      TextView txBlockHeightTextview = ViewBindings.findChildViewById(rootView, id);
      if (txBlockHeightTextview == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast runs after the lookups, so a
      // root that is not a ConstraintLayout surfaces as a ClassCastException here, even when every
      // child was found.
      return new ActivityTransactionBinding((ConstraintLayout) rootView, copyTxaddressImagebutton,
          copyTxhashImagebutton, transactionActionTextview, transactionAddressLabelTextview,
          transactionAddressTextview, transactionAmountTextview, transactionAmountUnitsTextview,
          transactionConfLabel2Textview, transactionConfLabelTextview, transactionConfTextview,
          transactionDateLabelTextview, transactionDateTextview, transactionHashLabelTextview,
          transactionHashTextview, txBlockHeightTextview);
    }
    // getResourceName yields the qualified package:type/entry name of the id that failed. In the
    // copy_txhash example above, the message ends in id/copy_txhash_imagebutton, naming only the
    // first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
