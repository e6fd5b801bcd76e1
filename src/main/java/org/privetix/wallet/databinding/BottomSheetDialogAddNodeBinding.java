/*
 * Binds the bottom_sheet_dialog_add_node layout, a ScrollView that holds four EditTexts, three
 * paste ImageButtons, a CheckBox, a TextView and a Button. inflate builds the tree and passes it
 * to bind, which finds each of the ten views by id before the private constructor stores them. The
 * fields are final and all are set once. Reading input or wiring listeners is left to whoever
 * holds the binding.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

public final class BottomSheetDialogAddNodeBinding implements ViewBinding {
  /**
   * The root here is a ScrollView rather than a ConstraintLayout, so getRoot returns a ScrollView.
   * bind casts to ScrollView as well.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addNodeButton;

  @NonNull
  public final EditText addressEdittext;

  @NonNull
  public final EditText nodeNameEdittext;

  @NonNull
  public final EditText passwordEdittext;

  @NonNull
  public final ImageButton pasteAddressImagebutton;

  @NonNull
  public final ImageButton pastePasswordImagebutton;

  @NonNull
  public final ImageButton pasteUsernameImagebutton;

  @NonNull
  public final TextView sendMoneroTextview;

  /**
   * The CheckBox is bound like the other views, so its checked state is read from this field. This
   * class keeps no copy of that state.
   */
  @NonNull
  public final CheckBox trustedNodeCheckbox;

  @NonNull
  public final EditText usernameEdittext;

  /**
   * Only bind calls this constructor, and only once all ten views are non-null. A caller can
   * therefore use any field without checking it for null.
   */
  private BottomSheetDialogAddNodeBinding(@NonNull ScrollView rootView,
      @NonNull Button addNodeButton, @NonNull EditText addressEdittext,
      @NonNull EditText nodeNameEdittext, @NonNull EditText passwordEdittext,
      @NonNull ImageButton pasteAddressImagebutton, @NonNull ImageButton pastePasswordImagebutton,
      @NonNull ImageButton pasteUsernameImagebutton, @NonNull TextView sendMoneroTextview,
      @NonNull CheckBox trustedNodeCheckbox, @NonNull EditText usernameEdittext) {
    this.rootView = rootView;
    this.addNodeButton = addNodeButton;
    this.addressEdittext = addressEdittext;
    this.nodeNameEdittext = nodeNameEdittext;
    this.passwordEdittext = passwordEdittext;
    this.pasteAddressImagebutton = pasteAddressImagebutton;
    this.pastePasswordImagebutton = pastePasswordImagebutton;
    this.pasteUsernameImagebutton = pasteUsernameImagebutton;
    this.sendMoneroTextview = sendMoneroTextview;
    this.trustedNodeCheckbox = trustedNodeCheckbox;
    this.usernameEdittext = usernameEdittext;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogAddNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogAddNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    // Passing parent only to supply LayoutParams, with attach set to false, keeps the returned
    // view equal to the ScrollView root.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_add_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogAddNodeBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in the alphabetical order of the ids, from add_node_button to
    // username_edittext. Each one either yields its view or breaks out with id left set to the id
    // that failed.
    missingId: {
      id = R.id.add_node_button;
      Button addNodeButton = ViewBindings.findChildViewById(rootView, id);
      if (addNodeButton == null) {
        break missingId;
      }

      id = R.id.address_edittext;
      EditText addressEdittext = ViewBindings.findChildViewById(rootView, id);
      if (addressEdittext == null) {
        break missingId;
      }

      id = R.id.node_name_edittext;
      EditText nodeNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (nodeNameEdittext == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      EditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.paste_address_imagebutton;
      ImageButton pasteAddressImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (pasteAddressImagebutton == null) {
        break missingId;
      }

      id = R.id.paste_password_imagebutton;
      ImageButton pastePasswordImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (pastePasswordImagebutton == null) {
        break missingId;
      }

      id = R.id.paste_username_imagebutton;
      ImageButton pasteUsernameImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (pasteUsernameImagebutton == null) {
        break missingId;
      }

      id = R.id.send_monero_textview;
      TextView sendMoneroTextview = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneroTextview == null) {
        break missingId;
      }

      id = R.id.trusted_node_checkbox;
      CheckBox trustedNodeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (trustedNodeCheckbox == null) {
        break missingId;
      }

      id = R.id.username_edittext;
      EditText usernameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdittext == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is then cast to ScrollView, which
      // throws ClassCastException if the layout's root is another type.
      return new BottomSheetDialogAddNodeBinding((ScrollView) rootView, addNodeButton,
          addressEdittext, nodeNameEdittext, passwordEdittext, pasteAddressImagebutton,
          pastePasswordImagebutton, pasteUsernameImagebutton, sendMoneroTextview,
          trustedNodeCheckbox, usernameEdittext);
    }
    // Example: a layout without paste_username_imagebutton, but with the four ids before it,
    // throws a NullPointerException whose message names id/paste_username_imagebutton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
