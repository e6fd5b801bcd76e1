/*
 * Binds the four views of the password layout and its ConstraintLayout root to final fields so
 * callers use them without ID lookups. Both inflate overloads end in bind, the only path to the
 * private constructor, which throws unless every required view is present.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enterPasswordTextview;

  /**
   * Typed ImageButton, so the layout must place an ImageButton or subclass at this ID, or bind
   * fails with ClassCastException at that lookup.
   */
  @NonNull
  public final ImageButton pastePasswordImagebutton;

  @NonNull
  public final Button unlockWalletButton;

  @NonNull
  public final EditText walletPasswordEdittext;

  private ActivityPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enterPasswordTextview, @NonNull ImageButton pastePasswordImagebutton,
      @NonNull Button unlockWalletButton, @NonNull EditText walletPasswordEdittext) {
    this.rootView = rootView;
    this.enterPasswordTextview = enterPasswordTextview;
    this.pastePasswordImagebutton = pastePasswordImagebutton;
    this.unlockWalletButton = unlockWalletButton;
    this.walletPasswordEdittext = walletPasswordEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView, so bind receives the inflated root, not
    // parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order and id keeps the one being tried, so after a break it
      // names the first absent view; for example, if only unlock_wallet_button is missing, two
      // lookups succeed and that ID is reported.
      id = R.id.enter_password_textview;
      TextView enterPasswordTextview = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordTextview == null) {
        break missingId;
      }

      id = R.id.paste_password_imagebutton;
      ImageButton pastePasswordImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (pastePasswordImagebutton == null) {
        break missingId;
      }

      id = R.id.unlock_wallet_button;
      Button unlockWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockWalletButton == null) {
        break missingId;
      }

      id = R.id.wallet_password_edittext;
      EditText walletPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (walletPasswordEdittext == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a top element that is not a ConstraintLayout,
      // even when all four views exist.
      return new ActivityPasswordBinding((ConstraintLayout) rootView, enterPasswordTextview,
          pastePasswordImagebutton, unlockWalletButton, walletPasswordEdittext);
    }
    // The message carries the resource name rather than the integer ID, which identifies the
    // layout entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
