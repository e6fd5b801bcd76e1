/*
 * Holds typed references to the views of the activity_settings layout, so callers reach each
 * widget without repeated ID lookups. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or from bind directly on a view tree that is already
 * inflated. bind resolves all twenty-four required IDs against the root in alphabetical order. If
 * they are all found, it builds the binding through the private constructor; otherwise it throws,
 * naming the first missing ID. The fields are final and are set once, so a binding never follows
 * later changes to the tree, such as views that are replaced or removed.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

/**
 * The root is narrowed to ScrollView, and bind casts to that type, so the layout's top-level
 * element must be a ScrollView or binding fails with a ClassCastException.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while every child reference below is a public
   * final field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountSettingsTextview;

  /**
   * Only the RecyclerView itself is bound here; no adapter or layout manager is set, so whatever
   * shows its rows must be attached by the caller.
   */
  @NonNull
  public final RecyclerView accountsRecyclerView;

  @NonNull
  public final Button addAccountButton;

  @NonNull
  public final TextView allowFeeOverrideLabelTextview;

  /**
   * Each SwitchCompat field (fee override, multiple accounts, multiple wallets, proxy, street
   * mode) has a separately bound TextView next to it in this class, so the label and the switch
   * are distinct views that can be updated independently.
   */
  @NonNull
  public final SwitchCompat allowFeeOverrideSwitch;

  @NonNull
  public final TextView appearanceSettingsTextview;

  @NonNull
  public final Button displaySeedButton;

  @NonNull
  public final Button displayUtxosButton;

  @NonNull
  public final SwitchCompat enableMultipleAccountsSwitch;

  @NonNull
  public final TextView enableMultipleAccountsTextview;

  @NonNull
  public final SwitchCompat enableMultipleWalletsSwitch;

  @NonNull
  public final TextView enableMultipleWalletsTextview;

  @NonNull
  public final TextView networkSettingsTextview;

  @NonNull
  public final SwitchCompat proxySwitch;

  @NonNull
  public final TextView proxyTextview;

  @NonNull
  public final Button saveProxyButton;

  @NonNull
  public final Button selectNodeButton;

  @NonNull
  public final TextView settingsTextview;

  @NonNull
  public final TextView streetModeLabelTextview;

  @NonNull
  public final SwitchCompat streetModeSwitch;

  /**
   * These two ConstraintLayout sections are bound alongside the views inside them, because the
   * lookup in bind searches at any depth under the root, so nested views need no access through
   * their container.
   */
  @NonNull
  public final ConstraintLayout walletAccountSettingsLayout;

  /**
   * Typed as EditText, so the view under this ID must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText walletProxyAddressEdittext;

  @NonNull
  public final ConstraintLayout walletProxySettingsLayout;

  @NonNull
  public final TextView walletSettingsTextview;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned non-null; the parameter order must match the order used at the call in bind.
   */
  private ActivitySettingsBinding(@NonNull ScrollView rootView,
      @NonNull TextView accountSettingsTextview, @NonNull RecyclerView accountsRecyclerView,
      @NonNull Button addAccountButton, @NonNull TextView allowFeeOverrideLabelTextview,
      @NonNull SwitchCompat allowFeeOverrideSwitch, @NonNull TextView appearanceSettingsTextview,
      @NonNull Button displaySeedButton, @NonNull Button displayUtxosButton,
      @NonNull SwitchCompat enableMultipleAccountsSwitch,
      @NonNull TextView enableMultipleAccountsTextview,
      @NonNull SwitchCompat enableMultipleWalletsSwitch,
      @NonNull TextView enableMultipleWalletsTextview, @NonNull TextView networkSettingsTextview,
      @NonNull SwitchCompat proxySwitch, @NonNull TextView proxyTextview,
      @NonNull Button saveProxyButton, @NonNull Button selectNodeButton,
      @NonNull TextView settingsTextview, @NonNull TextView streetModeLabelTextview,
      @NonNull SwitchCompat streetModeSwitch,
      @NonNull ConstraintLayout walletAccountSettingsLayout,
      @NonNull EditText walletProxyAddressEdittext,
      @NonNull ConstraintLayout walletProxySettingsLayout,
      @NonNull TextView walletSettingsTextview) {
    this.rootView = rootView;
    this.accountSettingsTextview = accountSettingsTextview;
    this.accountsRecyclerView = accountsRecyclerView;
    this.addAccountButton = addAccountButton;
    this.allowFeeOverrideLabelTextview = allowFeeOverrideLabelTextview;
    this.allowFeeOverrideSwitch = allowFeeOverrideSwitch;
    this.appearanceSettingsTextview = appearanceSettingsTextview;
    this.displaySeedButton = displaySeedButton;
    this.displayUtxosButton = displayUtxosButton;
    this.enableMultipleAccountsSwitch = enableMultipleAccountsSwitch;
    this.enableMultipleAccountsTextview = enableMultipleAccountsTextview;
    this.enableMultipleWalletsSwitch = enableMultipleWalletsSwitch;
    this.enableMultipleWalletsTextview = enableMultipleWalletsTextview;
    this.networkSettingsTextview = networkSettingsTextview;
    this.proxySwitch = proxySwitch;
    this.proxyTextview = proxyTextview;
    this.saveProxyButton = saveProxyButton;
    this.selectNodeButton = selectNodeButton;
    this.settingsTextview = settingsTextview;
    this.streetModeLabelTextview = streetModeLabelTextview;
    this.streetModeSwitch = streetModeSwitch;
    this.walletAccountSettingsLayout = walletAccountSettingsLayout;
    this.walletProxyAddressEdittext = walletProxyAddressEdittext;
    this.walletProxySettingsLayout = walletProxySettingsLayout;
    this.walletSettingsTextview = walletSettingsTextview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows ViewBinding's View return type, so callers can use ScrollView methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout's root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here. When a parent is given it still supplies layout params, but
    // attaching is done separately below, so bind receives the layout's own root rather than the
    // parent that inflate would return if attaching.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it; a
    // ScrollView root added this way becomes one more child of that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the throw, with id still holding the ID whose lookup
    // failed. The lookup searches every view under rootView but not rootView itself, and if an ID
    // occurs more than once, the first match in child order is the one bound.
    missingId: {
      id = R.id.account_settings_textview;
      TextView accountSettingsTextview = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsTextview == null) {
        break missingId;
      }

      id = R.id.accounts_recycler_view;
      RecyclerView accountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountsRecyclerView == null) {
        break missingId;
      }

      id = R.id.add_account_button;
      Button addAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (addAccountButton == null) {
        break missingId;
      }

      id = R.id.allow_fee_override_label_textview;
      TextView allowFeeOverrideLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (allowFeeOverrideLabelTextview == null) {
        break missingId;
      }

      id = R.id.allow_fee_override_switch;
      SwitchCompat allowFeeOverrideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowFeeOverrideSwitch == null) {
        break missingId;
      }

      id = R.id.appearance_settings_textview;
      TextView appearanceSettingsTextview = ViewBindings.findChildViewById(rootView, id);
      if (appearanceSettingsTextview == null) {
        break missingId;
      }

      id = R.id.display_seed_button;
      Button displaySeedButton = ViewBindings.findChildViewById(rootView, id);
      if (displaySeedButton == null) {
        break missingId;
      }

      id = R.id.display_utxos_button;
      Button displayUtxosButton = ViewBindings.findChildViewById(rootView, id);
      if (displayUtxosButton == null) {
        break missingId;
      }

      id = R.id.enable_multiple_accounts_switch;
      SwitchCompat enableMultipleAccountsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableMultipleAccountsSwitch == null) {
        break missingId;
      }

      id = R.id.enable_multiple_accounts_textview;
      TextView enableMultipleAccountsTextview = ViewBindings.findChildViewById(rootView, id);
      if (enableMultipleAccountsTextview == null) {
        break missingId;
      }

      id = R.id.enable_multiple_wallets_switch;
      SwitchCompat enableMultipleWalletsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableMultipleWalletsSwitch == null) {
        break missingId;
      }

      id = R.id.enable_multiple_wallets_textview;
      TextView enableMultipleWalletsTextview = ViewBindings.findChildViewById(rootView, id);
      if (enableMultipleWalletsTextview == null) {
        break missingId;
      }

      id = R.id.network_settings_textview;
      TextView networkSettingsTextview = ViewBindings.findChildViewById(rootView, id);
      if (networkSettingsTextview == null) {
        break missingId;
      }

      id = R.id.proxy_switch;
      SwitchCompat proxySwitch = ViewBindings.findChildViewById(rootView, id);
      if (proxySwitch == null) {
        break missingId;
      }

      id = R.id.proxy_textview;
      TextView proxyTextview = ViewBindings.findChildViewById(rootView, id);
      if (proxyTextview == null) {
        break missingId;
      }

      id = R.id.save_proxy_button;
      Button saveProxyButton = ViewBindings.findChildViewById(rootView, id);
      if (saveProxyButton == null) {
        break missingId;
      }

      id = R.id.select_node_button;
      Button selectNodeButton = ViewBindings.findChildViewById(rootView, id);
      if (selectNodeButton == null) {
        break missingId;
      }

      id = R.id.settings_textview;
      TextView settingsTextview = ViewBindings.findChildViewById(rootView, id);
      if (settingsTextview == null) {
        break missingId;
      }

      id = R.id.street_mode_label_textview;
      TextView streetModeLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (streetModeLabelTextview == null) {
        break missingId;
      }

      id = R.id.street_mode_switch;
      SwitchCompat streetModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (streetModeSwitch == null) {
        break missingId;
      }

      id = R.id.wallet_account_settings_layout;
      ConstraintLayout walletAccountSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletAccountSettingsLayout == null) {
        break missingId;
      }

      id = R.id.wallet_proxy_address_edittext;
      EditText walletProxyAddressEdittext = ViewBindings.findChildViewById(rootView, id);
      if (walletProxyAddressEdittext == null) {
        break missingId;
      }

      id = R.id.wallet_proxy_settings_layout;
      ConstraintLayout walletProxySettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletProxySettingsLayout == null) {
        break missingId;
      }

      id = R.id.wallet_settings_textview;
      TextView walletSettingsTextview = ViewBindings.findChildViewById(rootView, id);
      if (walletSettingsTextview == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast assumes rootView is the
      // ScrollView that the layout declares at its top.
      return new ActivitySettingsBinding((ScrollView) rootView, accountSettingsTextview,
          accountsRecyclerView, addAccountButton, allowFeeOverrideLabelTextview,
          allowFeeOverrideSwitch, appearanceSettingsTextview, displaySeedButton, displayUtxosButton,
          enableMultipleAccountsSwitch, enableMultipleAccountsTextview, enableMultipleWalletsSwitch,
          enableMultipleWalletsTextview, networkSettingsTextview, proxySwitch, proxyTextview,
          saveProxyButton, selectNodeButton, settingsTextview, streetModeLabelTextview,
          streetModeSwitch, walletAccountSettingsLayout, walletProxyAddressEdittext,
          walletProxySettingsLayout, walletSettingsTextview);
    }
    // For example, if proxy_switch is absent, the thirteen lookups before it succeed, id is left
    // at R.id.proxy_switch, and the message ends with its full resource name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
