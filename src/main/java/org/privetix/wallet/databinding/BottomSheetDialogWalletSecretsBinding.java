/*
 * Binds the bottom_sheet_dialog_wallet_secrets layout, rooted at a ScrollView, to thirteen typed
 * fields. These are a copy image button for the view key, a SwitchCompat with its TextView, and
 * TextViews for the seed, view key and restore height with their labels, descriptions and offset.
 * Both inflate overloads lead into bind, which looks each view up once in a fixed order and stops
 * at the first absent one. Callers then read the fields directly and place getRoot() in their UI.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

public final class BottomSheetDialogWalletSecretsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object passed to bind, narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton copyViewkeyImagebutton;

  /**
   * If the view with this id is not a SwitchCompat, the generic lookup's result fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final SwitchCompat encryptSeedSwitch;

  @NonNull
  public final TextView encryptSeedTextview;

  @NonNull
  public final TextView recvMoneroTextview;

  @NonNull
  public final TextView restoreHeightTextview;

  @NonNull
  public final TextView seedTextview;

  @NonNull
  public final TextView viewkeyTextview;

  @NonNull
  public final TextView walletRestoreHeightLabelTextview;

  @NonNull
  public final TextView walletSeedDescTextview;

  @NonNull
  public final TextView walletSeedLabelTextview;

  @NonNull
  public final TextView walletSeedOffsetTextview;

  @NonNull
  public final TextView walletViewkeyDescTextview;

  @NonNull
  public final TextView walletViewkeyLabelTextview;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so all fields are non-null
   * from construction on.
   */
  private BottomSheetDialogWalletSecretsBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton copyViewkeyImagebutton, @NonNull SwitchCompat encryptSeedSwitch,
      @NonNull TextView encryptSeedTextview, @NonNull TextView recvMoneroTextview,
      @NonNull TextView restoreHeightTextview, @NonNull TextView seedTextview,
      @NonNull TextView viewkeyTextview, @NonNull TextView walletRestoreHeightLabelTextview,
      @NonNull TextView walletSeedDescTextview, @NonNull TextView walletSeedLabelTextview,
      @NonNull TextView walletSeedOffsetTextview, @NonNull TextView walletViewkeyDescTextview,
      @NonNull TextView walletViewkeyLabelTextview) {
    this.rootView = rootView;
    this.copyViewkeyImagebutton = copyViewkeyImagebutton;
    this.encryptSeedSwitch = encryptSeedSwitch;
    this.encryptSeedTextview = encryptSeedTextview;
    this.recvMoneroTextview = recvMoneroTextview;
    this.restoreHeightTextview = restoreHeightTextview;
    this.seedTextview = seedTextview;
    this.viewkeyTextview = viewkeyTextview;
    this.walletRestoreHeightLabelTextview = walletRestoreHeightLabelTextview;
    this.walletSeedDescTextview = walletSeedDescTextview;
    this.walletSeedLabelTextview = walletSeedLabelTextview;
    this.walletSeedOffsetTextview = walletSeedOffsetTextview;
    this.walletViewkeyDescTextview = walletViewkeyDescTextview;
    this.walletViewkeyLabelTextview = walletViewkeyLabelTextview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogWalletSecretsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogWalletSecretsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever attachToParent says, so inflate returns the ScrollView root itself.
    // With true it would return the parent, and the cast in bind would not see the layout root.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_wallet_secrets, parent, false);
    // When attachToParent is true, parent must not be null; the root is added with the layout
    // parameters built against it during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogWalletSecretsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Thirteen lookups run in field order, and id is overwritten before each, so on failure it
    // names exactly the first missing view. Example: with copy_viewkey_imagebutton present and
    // encrypt_seed_switch absent, control leaves after the second lookup and id is
    // R.id.encrypt_seed_switch.
    missingId: {
      id = R.id.copy_viewkey_imagebutton;
      ImageButton copyViewkeyImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (copyViewkeyImagebutton == null) {
        break missingId;
      }

      id = R.id.encrypt_seed_switch;
      SwitchCompat encryptSeedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (encryptSeedSwitch == null) {
        break missingId;
      }

      id = R.id.encrypt_seed_textview;
      TextView encryptSeedTextview = ViewBindings.findChildViewById(rootView, id);
      if (encryptSeedTextview == null) {
        break missingId;
      }

      id = R.id.recv_monero_textview;
      TextView recvMoneroTextview = ViewBindings.findChildViewById(rootView, id);
      if (recvMoneroTextview == null) {
        break missingId;
      }

      id = R.id.restore_height_textview;
      TextView restoreHeightTextview = ViewBindings.findChildViewById(rootView, id);
      if (restoreHeightTextview == null) {
        break missingId;
      }

      id = R.id.seed_textview;
      TextView seedTextview = ViewBindings.findChildViewById(rootView, id);
      if (seedTextview == null) {
        break missingId;
      }

      id = R.id.viewkey_textview;
      TextView viewkeyTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewkeyTextview == null) {
        break missingId;
      }

      id = R.id.wallet_restore_height_label_textview;
      TextView walletRestoreHeightLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (walletRestoreHeightLabelTextview == null) {
        break missingId;
      }

      id = R.id.wallet_seed_desc_textview;
      TextView walletSeedDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (walletSeedDescTextview == null) {
        break missingId;
      }

      id = R.id.wallet_seed_label_textview;
      TextView walletSeedLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (walletSeedLabelTextview == null) {
        break missingId;
      }

      id = R.id.wallet_seed_offset_textview;
      TextView walletSeedOffsetTextview = ViewBindings.findChildViewById(rootView, id);
      if (walletSeedOffsetTextview == null) {
        break missingId;
      }

      id = R.id.wallet_viewkey_desc_textview;
      TextView walletViewkeyDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (walletViewkeyDescTextview == null) {
        break missingId;
      }

      id = R.id.wallet_viewkey_label_textview;
      TextView walletViewkeyLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (walletViewkeyLabelTextview == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all thirteen views are found, so a wrong root type
      // shows up as ClassCastException rather than as the missing-view error.
      return new BottomSheetDialogWalletSecretsBinding((ScrollView) rootView, copyViewkeyImagebutton,
          encryptSeedSwitch, encryptSeedTextview, recvMoneroTextview, restoreHeightTextview,
          seedTextview, viewkeyTextview, walletRestoreHeightLabelTextview, walletSeedDescTextview,
          walletSeedLabelTextview, walletSeedOffsetTextview, walletViewkeyDescTextview,
          walletViewkeyLabelTextview);
    }
    // Converts the id to its full resource name so the message identifies the view, not just an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
