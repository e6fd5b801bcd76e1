/*
 * Wraps the inflated activity_home layout, keeping the root ConstraintLayout and typed references
 * to thirteen child views. These are three balance text views, the empty-history layout and its
 * text, the receive and send buttons with their container, a settings image, the sync progress bar
 * and text, the transaction history list and a wallet-and-account text. Both inflate overloads end
 * in bind, which looks up each ID in a fixed order and throws a NullPointerException naming the
 * first missing one. Instances are built only after every lookup succeeds, so no field is ever
 * null.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceFrozenTextview;

  @NonNull
  public final TextView balanceLockedTextview;

  @NonNull
  public final TextView balanceUnlockedTextview;

  @NonNull
  public final TextView emptyTxTextview;

  @NonNull
  public final ConstraintLayout noHistoryLayout;

  @NonNull
  public final Button receiveButton;

  @NonNull
  public final ConstraintLayout receiveSendButtonsLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ImageView settingsImageview;

  @NonNull
  public final ProgressBar syncProgressBar;

  @NonNull
  public final TextView syncProgressText;

  /**
   * This list is found under the same R.id.transaction_history_recyclerview ID that the enotes
   * screen binding uses.
   */
  @NonNull
  public final RecyclerView transactionHistoryRecyclerview;

  @NonNull
  public final TextView walletAndAccountTextview;

  /**
   * Private, so instances come only from bind, after all thirteen views were found.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceFrozenTextview, @NonNull TextView balanceLockedTextview,
      @NonNull TextView balanceUnlockedTextview, @NonNull TextView emptyTxTextview,
      @NonNull ConstraintLayout noHistoryLayout, @NonNull Button receiveButton,
      @NonNull ConstraintLayout receiveSendButtonsLayout, @NonNull Button sendButton,
      @NonNull ImageView settingsImageview, @NonNull ProgressBar syncProgressBar,
      @NonNull TextView syncProgressText, @NonNull RecyclerView transactionHistoryRecyclerview,
      @NonNull TextView walletAndAccountTextview) {
    this.rootView = rootView;
    this.balanceFrozenTextview = balanceFrozenTextview;
    this.balanceLockedTextview = balanceLockedTextview;
    this.balanceUnlockedTextview = balanceUnlockedTextview;
    this.emptyTxTextview = emptyTxTextview;
    this.noHistoryLayout = noHistoryLayout;
    this.receiveButton = receiveButton;
    this.receiveSendButtonsLayout = receiveSendButtonsLayout;
    this.sendButton = sendButton;
    this.settingsImageview = settingsImageview;
    this.syncProgressBar = syncProgressBar;
    this.syncProgressText = syncProgressText;
    this.transactionHistoryRecyclerview = transactionHistoryRecyclerview;
    this.walletAndAccountTextview = walletAndAccountTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attachToRoot stays false so
    // attaching is decided by the flag. A true attachToParent needs a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a check fails the code after the labeled block can
    // still tell which view was missing.
    int id;
    // The lookups run in this order and stop at the first failure. For example, if both
    // send_button and sync_progress_bar are absent, only send_button is reported, because it is
    // checked first.
    missingId: {
      id = R.id.balance_frozen_textview;
      TextView balanceFrozenTextview = ViewBindings.findChildViewById(rootView, id);
      if (balanceFrozenTextview == null) {
        break missingId;
      }

      id = R.id.balance_locked_textview;
      TextView balanceLockedTextview = ViewBindings.findChildViewById(rootView, id);
      if (balanceLockedTextview == null) {
        break missingId;
      }

      id = R.id.balance_unlocked_textview;
      TextView balanceUnlockedTextview = ViewBindings.findChildViewById(rootView, id);
      if (balanceUnlockedTextview == null) {
        break missingId;
      }

      id = R.id.empty_tx_textview;
      TextView emptyTxTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxTextview == null) {
        break missingId;
      }

      id = R.id.no_history_layout;
      ConstraintLayout noHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryLayout == null) {
        break missingId;
      }

      id = R.id.receive_button;
      Button receiveButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveButton == null) {
        break missingId;
      }

      id = R.id.receive_send_buttons_layout;
      ConstraintLayout receiveSendButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveSendButtonsLayout == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.settings_imageview;
      ImageView settingsImageview = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageview == null) {
        break missingId;
      }

      id = R.id.sync_progress_bar;
      ProgressBar syncProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (syncProgressBar == null) {
        break missingId;
      }

      id = R.id.sync_progress_text;
      TextView syncProgressText = ViewBindings.findChildViewById(rootView, id);
      if (syncProgressText == null) {
        break missingId;
      }

      id = R.id.transaction_history_recyclerview;
      RecyclerView transactionHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.wallet_and_account_textview;
      TextView walletAndAccountTextview = ViewBindings.findChildViewById(rootView, id);
      if (walletAndAccountTextview == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the layout's root to
      // be a ConstraintLayout, or it throws a ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, balanceFrozenTextview,
          balanceLockedTextview, balanceUnlockedTextview, emptyTxTextview, noHistoryLayout,
          receiveButton, receiveSendButtonsLayout, sendButton, settingsImageview, syncProgressBar,
          syncProgressText, transactionHistoryRecyclerview, walletAndAccountTextview);
    }
    // The resource name is looked up from the root's Resources, giving the full "package:id/entry"
    // form for the message. An id with no resource entry would instead make getResourceName throw
    // its own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
