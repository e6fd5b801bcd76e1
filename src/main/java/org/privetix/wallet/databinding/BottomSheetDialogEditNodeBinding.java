/*
 * Holds typed references to the views of the bottom_sheet_dialog_edit_node layout, whose root is a
 * ScrollView. The layout has text fields for node name, address, username and password, three
 * paste image buttons, a trusted-node checkbox, delete and done buttons, and a TextView. Callers
 * get an instance from either inflate overload, both of which end in bind, or they call bind
 * directly on a view tree they already inflated. bind resolves every view once, so later code
 * reads the public fields instead of searching the tree again.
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

public final class BottomSheetDialogEditNodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind sets it by casting the view it was given,
   * so it is the same object the caller passed in.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and set once by the private constructor from a lookup in bind
   * that was checked for null, so a built binding never holds a null view.
   */
  @NonNull
  public final EditText addressEdittext;

  @NonNull
  public final Button deleteNodeButton;

  @NonNull
  public final Button doneEditingButton;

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

  @NonNull
  public final CheckBox trustedNodeCheckbox;

  @NonNull
  public final EditText usernameEdittext;

  /**
   * Private, so bind is the only way to build an instance and every argument has passed its null
   * check first.
   */
  private BottomSheetDialogEditNodeBinding(@NonNull ScrollView rootView,
      @NonNull EditText addressEdittext, @NonNull Button deleteNodeButton,
      @NonNull Button doneEditingButton, @NonNull EditText nodeNameEdittext,
      @NonNull EditText passwordEdittext, @NonNull ImageButton pasteAddressImagebutton,
      @NonNull ImageButton pastePasswordImagebutton,
      @NonNull ImageButton pasteUsernameImagebutton, @NonNull TextView sendMoneroTextview,
      @NonNull CheckBox trustedNodeCheckbox, @NonNull EditText usernameEdittext) {
    this.rootView = rootView;
    this.addressEdittext = addressEdittext;
    this.deleteNodeButton = deleteNodeButton;
    this.doneEditingButton = doneEditingButton;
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

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached; the caller adds getRoot() where it is needed.
   */
  @NonNull
  public static BottomSheetDialogEditNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogEditNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // always left to the step below, so bind sees the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_edit_node, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogEditNodeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // On success the block returns early, so reaching its end means a lookup failed and id still
    // holds that lookup's id. Example: if address_edittext is found but delete_node_button is not,
    // id is R.id.delete_node_button when control leaves.
    missingId: {
      id = R.id.address_edittext;
      EditText addressEdittext = ViewBindings.findChildViewById(rootView, id);
      if (addressEdittext == null) {
        break missingId;
      }

      id = R.id.delete_node_button;
      Button deleteNodeButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteNodeButton == null) {
        break missingId;
      }

      id = R.id.done_editing_button;
      Button doneEditingButton = ViewBindings.findChildViewById(rootView, id);
      if (doneEditingButton == null) {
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

      // The cast assumes the layout root is a ScrollView; any other view type throws
      // ClassCastException here, after all eleven lookups have succeeded.
      return new BottomSheetDialogEditNodeBinding((ScrollView) rootView, addressEdittext,
          deleteNodeButton, doneEditingButton, nodeNameEdittext, passwordEdittext,
          pasteAddressImagebutton, pastePasswordImagebutton, pasteUsernameImagebutton,
          sendMoneroTextview, trustedNodeCheckbox, usernameEdittext);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view, for example ending in id/delete_node_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
