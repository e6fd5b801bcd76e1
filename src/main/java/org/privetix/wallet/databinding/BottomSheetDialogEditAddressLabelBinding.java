/*
 * Binds the bottom_sheet_dialog_edit_address_label layout: a ScrollView root with a prompt
 * TextView, a password EditText, a paste ImageButton and a Button. It uses the same four ids and
 * lookup order as BottomSheetDialogEditAccountLabelBinding. Because it inflates a different layout
 * resource, the two classes fail independently if either layout loses an id.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

public final class BottomSheetDialogEditAddressLabelBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView enterPasswordTextview;

  @NonNull
  public final ImageButton pastePasswordImagebutton;

  @NonNull
  public final Button unlockWalletButton;

  @NonNull
  public final EditText walletPasswordEdittext;

  private BottomSheetDialogEditAddressLabelBinding(@NonNull ScrollView rootView,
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogEditAddressLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogEditAddressLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for LayoutParams but not attached, so the ScrollView
    // itself is returned. With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_edit_address_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogEditAddressLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either yields its view or breaks to the throw with id holding the id that
    // failed. Views listed after the first failure are never looked up.
    missingId: {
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

      // Reached only once all four views are non-null. The root must be a ScrollView, or this cast
      // throws ClassCastException.
      return new BottomSheetDialogEditAddressLabelBinding((ScrollView) rootView, enterPasswordTextview,
          pastePasswordImagebutton, unlockWalletButton, walletPasswordEdittext);
    }
    // The message names the first id that could not be found, in package:type/entry form, for
    // example one ending in id/wallet_password_edittext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
