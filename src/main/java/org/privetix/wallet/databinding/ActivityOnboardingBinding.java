/*
 * Holds direct references to the twenty views of the onboarding layout plus its ConstraintLayout
 * root, so callers read fields instead of looking views up by ID. Both inflate overloads build the
 * tree from R.layout.activity_onboarding and hand its root to bind, the only place instances are
 * created. bind resolves each required ID in a fixed order and either returns a fully populated
 * binding or throws, so a returned object never has a null field. Every field reference is final
 * once the constructor has run.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

/**
 * Implements ViewBinding so code written against that interface can get the root view through
 * getRoot without knowing this layout's fields.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the root to that type; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView advancedSettingsChevronImageview;

  @NonNull
  public final TextView advancedSettingsDropdownTextview;

  @NonNull
  public final Button createWalletButton;

  @NonNull
  public final TextView createWalletTextview;

  /**
   * This field, walletProxyLayout and walletSeedLayout are containers found among the root's
   * descendants like any other view, so they are nested layouts inside the tree rather than the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout moreOptionsLayout;

  @NonNull
  public final CheckBox seedOffsetCheckbox;

  @NonNull
  public final Button seedTypeButton;

  @NonNull
  public final TextView seedTypeDescTextview;

  @NonNull
  public final TextView seedTypeLabelTextview;

  @NonNull
  public final Button selectNodeButton;

  @NonNull
  public final TextView torOnboardingSwitchLabel;

  /**
   * Declared as SwitchCompat, so the view at this ID must be a SwitchCompat or a subclass;
   * otherwise the assignment in bind fails with ClassCastException instead of producing the
   * missing-view error.
   */
  @NonNull
  public final SwitchCompat useProxySwitch;

  @NonNull
  public final EditText walletNameEdittext;

  @NonNull
  public final EditText walletPasswordConfirmEdittext;

  @NonNull
  public final EditText walletPasswordEdittext;

  @NonNull
  public final EditText walletProxyAddressEdittext;

  @NonNull
  public final ConstraintLayout walletProxyLayout;

  @NonNull
  public final EditText walletRestoreHeightEdittext;

  @NonNull
  public final EditText walletSeedEdittext;

  @NonNull
  public final ConstraintLayout walletSeedLayout;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null; the constructor itself stores the arguments without any check.
   */
  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView advancedSettingsChevronImageview,
      @NonNull TextView advancedSettingsDropdownTextview, @NonNull Button createWalletButton,
      @NonNull TextView createWalletTextview, @NonNull ConstraintLayout moreOptionsLayout,
      @NonNull CheckBox seedOffsetCheckbox, @NonNull Button seedTypeButton,
      @NonNull TextView seedTypeDescTextview, @NonNull TextView seedTypeLabelTextview,
      @NonNull Button selectNodeButton, @NonNull TextView torOnboardingSwitchLabel,
      @NonNull SwitchCompat useProxySwitch, @NonNull EditText walletNameEdittext,
      @NonNull EditText walletPasswordConfirmEdittext, @NonNull EditText walletPasswordEdittext,
      @NonNull EditText walletProxyAddressEdittext,
      @NonNull ConstraintLayout walletProxyLayout,
      @NonNull EditText walletRestoreHeightEdittext, @NonNull EditText walletSeedEdittext,
      @NonNull ConstraintLayout walletSeedLayout) {
    this.rootView = rootView;
    this.advancedSettingsChevronImageview = advancedSettingsChevronImageview;
    this.advancedSettingsDropdownTextview = advancedSettingsDropdownTextview;
    this.createWalletButton = createWalletButton;
    this.createWalletTextview = createWalletTextview;
    this.moreOptionsLayout = moreOptionsLayout;
    this.seedOffsetCheckbox = seedOffsetCheckbox;
    this.seedTypeButton = seedTypeButton;
    this.seedTypeDescTextview = seedTypeDescTextview;
    this.seedTypeLabelTextview = seedTypeLabelTextview;
    this.selectNodeButton = selectNodeButton;
    this.torOnboardingSwitchLabel = torOnboardingSwitchLabel;
    this.useProxySwitch = useProxySwitch;
    this.walletNameEdittext = walletNameEdittext;
    this.walletPasswordConfirmEdittext = walletPasswordConfirmEdittext;
    this.walletPasswordEdittext = walletPasswordEdittext;
    this.walletProxyAddressEdittext = walletProxyAddressEdittext;
    this.walletProxyLayout = walletProxyLayout;
    this.walletRestoreHeightEdittext = walletRestoreHeightEdittext;
    this.walletSeedEdittext = walletSeedEdittext;
    this.walletSeedLayout = walletSeedLayout;
  }

  /**
   * Returns the same top-level view on every call, the one that contains every view held in the
   * public fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root element are not resolved
   * against any parent until the caller attaches the view.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view separately, because LayoutInflater
    // returns the parent rather than the inflated root when it attaches, and bind needs the root;
    // passing parent still lets the inflater build layout parameters for that parent type.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown after the root has
    // already been attached to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout; rootView must be a ConstraintLayout that
   * contains every required ID, or this method throws.
   */
  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a break leaves the block it still holds the
      // ID that failed; for example, if seed_type_button is absent, the first six lookups succeed,
      // id equals R.id.seed_type_button at the break, and that name is reported.
      id = R.id.advanced_settings_chevron_imageview;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID; its result is cast to the declared type at this assignment.
      ImageView advancedSettingsChevronImageview = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettingsChevronImageview == null) {
        break missingId;
      }

      id = R.id.advanced_settings_dropdown_textview;
      TextView advancedSettingsDropdownTextview = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettingsDropdownTextview == null) {
        break missingId;
      }

      id = R.id.create_wallet_button;
      Button createWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (createWalletButton == null) {
        break missingId;
      }

      id = R.id.create_wallet_textview;
      TextView createWalletTextview = ViewBindings.findChildViewById(rootView, id);
      if (createWalletTextview == null) {
        break missingId;
      }

      id = R.id.more_options_layout;
      ConstraintLayout moreOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsLayout == null) {
        break missingId;
      }

      id = R.id.seed_offset_checkbox;
      CheckBox seedOffsetCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (seedOffsetCheckbox == null) {
        break missingId;
      }

      id = R.id.seed_type_button;
      Button seedTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (seedTypeButton == null) {
        break missingId;
      }

      id = R.id.seed_type_desc_textview;
      TextView seedTypeDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (seedTypeDescTextview == null) {
        break missingId;
      }

      id = R.id.seed_type_label_textview;
      TextView seedTypeLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (seedTypeLabelTextview == null) {
        break missingId;
      }

      id = R.id.select_node_button;
      Button selectNodeButton = ViewBindings.findChildViewById(rootView, id);
      if (selectNodeButton == null) {
        break missingId;
      }

      id = R.id.tor_onboarding_switch_label;
      TextView torOnboardingSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (torOnboardingSwitchLabel == null) {
        break missingId;
      }

      id = R.id.use_proxy_switch;
      SwitchCompat useProxySwitch = ViewBindings.findChildViewById(rootView, id);
      if (useProxySwitch == null) {
        break missingId;
      }

      id = R.id.wallet_name_edittext;
      EditText walletNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (walletNameEdittext == null) {
        break missingId;
      }

      id = R.id.wallet_password_confirm_edittext;
      EditText walletPasswordConfirmEdittext = ViewBindings.findChildViewById(rootView, id);
      if (walletPasswordConfirmEdittext == null) {
        break missingId;
      }

      id = R.id.wallet_password_edittext;
      EditText walletPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (walletPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.wallet_proxy_address_edittext;
      EditText walletProxyAddressEdittext = ViewBindings.findChildViewById(rootView, id);
      if (walletProxyAddressEdittext == null) {
        break missingId;
      }

      id = R.id.wallet_proxy_layout;
      ConstraintLayout walletProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletProxyLayout == null) {
        break missingId;
      }

      id = R.id.wallet_restore_height_edittext;
      EditText walletRestoreHeightEdittext = ViewBindings.findChildViewById(rootView, id);
      if (walletRestoreHeightEdittext == null) {
        break missingId;
      }

      id = R.id.wallet_seed_edittext;
      EditText walletSeedEdittext = ViewBindings.findChildViewById(rootView, id);
      if (walletSeedEdittext == null) {
        break missingId;
      }

      id = R.id.wallet_seed_layout;
      ConstraintLayout walletSeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletSeedLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView,
          advancedSettingsChevronImageview, advancedSettingsDropdownTextview, createWalletButton,
          createWalletTextview, moreOptionsLayout, seedOffsetCheckbox, seedTypeButton,
          seedTypeDescTextview, seedTypeLabelTextview, selectNodeButton, torOnboardingSwitchLabel,
          useProxySwitch, walletNameEdittext, walletPasswordConfirmEdittext,
          walletPasswordEdittext, walletProxyAddressEdittext, walletProxyLayout,
          walletRestoreHeightEdittext, walletSeedEdittext, walletSeedLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // names the view rather than a raw integer; it throws Resources.NotFoundException if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported and later IDs are never checked, so adding one absent
    // view back can expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
