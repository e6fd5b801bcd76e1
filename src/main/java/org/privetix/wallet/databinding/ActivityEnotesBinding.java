/*
 * Wraps the inflated activity_enotes layout, keeping the root ConstraintLayout and typed
 * references to its six child views so callers reach them without their own ID lookups. Both
 * inflate overloads end in bind, so every route to an instance runs the same lookups. bind checks
 * each required ID in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Because the constructor is private and is reached only after every lookup succeeds,
 * an instance never holds a null view.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

public final class ActivityEnotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button freezeEnotesButton;

  @NonNull
  public final Button sendEnotesButton;

  @NonNull
  public final RecyclerView transactionHistoryRecyclerview;

  @NonNull
  public final Button unfreezeEnotesButton;

  @NonNull
  public final ConstraintLayout utxosOptionsLayout;

  @NonNull
  public final TextView viewUtxosTextview;

  /**
   * Private, so instances come only from bind, and only after all six views were found.
   */
  private ActivityEnotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button freezeEnotesButton, @NonNull Button sendEnotesButton,
      @NonNull RecyclerView transactionHistoryRecyclerview, @NonNull Button unfreezeEnotesButton,
      @NonNull ConstraintLayout utxosOptionsLayout, @NonNull TextView viewUtxosTextview) {
    this.rootView = rootView;
    this.freezeEnotesButton = freezeEnotesButton;
    this.sendEnotesButton = sendEnotesButton;
    this.transactionHistoryRecyclerview = transactionHistoryRecyclerview;
    this.unfreezeEnotesButton = unfreezeEnotesButton;
    this.utxosOptionsLayout = utxosOptionsLayout;
    this.viewUtxosTextview = viewUtxosTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attachToRoot stays false so
    // attaching is decided by the flag below. A true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_enotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnotesBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being checked, so after a failed lookup breaks out of the
    // block it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor. Only a run in
    // which all six lookups succeed reaches the return.
    missingId: {
      id = R.id.freeze_enotes_button;
      Button freezeEnotesButton = ViewBindings.findChildViewById(rootView, id);
      if (freezeEnotesButton == null) {
        break missingId;
      }

      id = R.id.send_enotes_button;
      Button sendEnotesButton = ViewBindings.findChildViewById(rootView, id);
      if (sendEnotesButton == null) {
        break missingId;
      }

      id = R.id.transaction_history_recyclerview;
      RecyclerView transactionHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.unfreeze_enotes_button;
      Button unfreezeEnotesButton = ViewBindings.findChildViewById(rootView, id);
      if (unfreezeEnotesButton == null) {
        break missingId;
      }

      id = R.id.utxos_options_layout;
      ConstraintLayout utxosOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (utxosOptionsLayout == null) {
        break missingId;
      }

      id = R.id.view_utxos_textview;
      TextView viewUtxosTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewUtxosTextview == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout; any other view type fails here with a
      // ClassCastException.
      return new ActivityEnotesBinding((ConstraintLayout) rootView, freezeEnotesButton,
          sendEnotesButton, transactionHistoryRecyclerview, unfreezeEnotesButton,
          utxosOptionsLayout, viewUtxosTextview);
    }
    // getResourceName gives the full "package:type/entry" name, so a missing send button would be
    // reported under its full id/send_enotes_button name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
