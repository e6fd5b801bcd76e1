/*
 * Binds the recycler_view_item_transaction layout, whose root is a ConstraintLayout holding a
 * Material CircularProgressIndicator and four TextViews. inflate builds the item view and passes
 * it to bind. bind finds each required child by ID, in order, and builds an instance only when all
 * five exist. Otherwise it throws with the resource name of the first missing child.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.privetix.wallet.R;

public final class RecyclerViewItemTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator pbConfirmations;

  @NonNull
  public final TextView tvConfirmations;

  @NonNull
  public final TextView txAmount;

  @NonNull
  public final TextView txDatetime;

  @NonNull
  public final TextView txFailed;

  /**
   * Private, so construction always goes through bind's lookups.
   */
  private RecyclerViewItemTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator pbConfirmations, @NonNull TextView tvConfirmations,
      @NonNull TextView txAmount, @NonNull TextView txDatetime, @NonNull TextView txFailed) {
    this.rootView = rootView;
    this.pbConfirmations = pbConfirmations;
    this.tvConfirmations = tvConfirmations;
    this.txAmount = txAmount;
    this.txDatetime = txDatetime;
    this.txFailed = txFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the item root keeps no container layout parameters and is not
   * attached.
   */
  @NonNull
  public static RecyclerViewItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the item's own root rather than parent;
    // attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.recycler_view_item_transaction, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id just before its search, so a break leaves the failing ID there for
    // the message. For example, if tx_datetime is absent, three lookups succeed and tx_failed is
    // never checked.
    missingId: {
      id = R.id.pbConfirmations;
      // The generic lookup's result is cast to CircularProgressIndicator at this assignment, so a
      // view of another class under this ID throws ClassCastException.
      CircularProgressIndicator pbConfirmations = ViewBindings.findChildViewById(rootView, id);
      if (pbConfirmations == null) {
        break missingId;
      }

      id = R.id.tvConfirmations;
      TextView tvConfirmations = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmations == null) {
        break missingId;
      }

      id = R.id.tx_amount;
      TextView txAmount = ViewBindings.findChildViewById(rootView, id);
      if (txAmount == null) {
        break missingId;
      }

      id = R.id.tx_datetime;
      TextView txDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txDatetime == null) {
        break missingId;
      }

      id = R.id.tx_failed;
      TextView txFailed = ViewBindings.findChildViewById(rootView, id);
      if (txFailed == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout and throws ClassCastException otherwise.
      return new RecyclerViewItemTransactionBinding((ConstraintLayout) rootView, pbConfirmations,
          tvConfirmations, txAmount, txDatetime, txFailed);
    }
    // The message uses the full resource name, e.g. "org.privetix.wallet:id/tx_amount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
