/*
 * Wraps the views of the settings layout in one object. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up each required descendant by id and passes
 * them all to the private constructor. Every field is final and non-null, so callers read the
 * views directly with no further lookups or null checks. bind can also be called alone on a tree
 * inflated elsewhere whose root is a FrameLayout; if any required id is absent, it throws instead
 * of returning a partial binding.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicButton;
import com.teldatec.smh.language.widget.DynamicCheckBox;
import com.teldatec.smh.language.widget.DynamicEditText;
import com.teldatec.smh.language.widget.DynamicRadioButton;
import com.teldatec.smh.language.widget.DynamicTextView;

/**
 * Instances come only from bind, because the constructor is private; each holds references into
 * one view tree and keeps no other state.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DynamicButton btnUpdateProfile;

  @NonNull
  public final DynamicCheckBox cbAgreeInformationProfessionnel;

  @NonNull
  public final DynamicEditText etBirthDate;

  @NonNull
  public final DynamicEditText etFirstName;

  @NonNull
  public final DynamicEditText etLastName;

  @NonNull
  public final DynamicEditText etMailAddress;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final FrameLayout loaderOverlay;

  @NonNull
  public final DynamicRadioButton rbMr;

  @NonNull
  public final DynamicRadioButton rbMrs;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextInputLayout tilBirthDate;

  @NonNull
  public final DynamicTextView tvYourPersonalData;

  /**
   * Only stores views that bind has already found; it does no lookups itself, so its arguments
   * must come from a pass in which every lookup succeeded.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull DynamicButton btnUpdateProfile, @NonNull DynamicCheckBox cbAgreeInformationProfessionnel,
      @NonNull DynamicEditText etBirthDate, @NonNull DynamicEditText etFirstName,
      @NonNull DynamicEditText etLastName, @NonNull DynamicEditText etMailAddress,
      @NonNull ProgressBar loader, @NonNull FrameLayout loaderOverlay,
      @NonNull DynamicRadioButton rbMr, @NonNull DynamicRadioButton rbMrs,
      @NonNull RadioGroup rgGender, @NonNull TextInputLayout tilBirthDate,
      @NonNull DynamicTextView tvYourPersonalData) {
    this.rootView = rootView;
    this.btnUpdateProfile = btnUpdateProfile;
    this.cbAgreeInformationProfessionnel = cbAgreeInformationProfessionnel;
    this.etBirthDate = etBirthDate;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMailAddress = etMailAddress;
    this.loader = loader;
    this.loaderOverlay = loaderOverlay;
    this.rbMr = rbMr;
    this.rbMrs = rbMrs;
    this.rgGender = rgGender;
    this.tilBirthDate = tilBirthDate;
    this.tvYourPersonalData = tvYourPersonalData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment, so the inflater has no
   * container from which to derive the root's layout params.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root by hand.
   * This way the value handed to bind is the layout's own top view rather than the parent that an
   * attaching inflate would return. A non-null parent still lets the inflater build fitting layout
   * params. Passing true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break out of this labeled block leaves id
    // holding the first id, in the order listed, whose view was not found. For example, if
    // etFirstName and loader were both missing, only etFirstName would be reported, because the
    // lookups stop at the first gap.
    missingId: {
      id = R.id.btnUpdateProfile;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the declared type at this assignment, so a view with this id but of another class
      // throws ClassCastException.
      DynamicButton btnUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateProfile == null) {
        break missingId;
      }

      id = R.id.cbAgreeInformationProfessionnel;
      DynamicCheckBox cbAgreeInformationProfessionnel = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeInformationProfessionnel == null) {
        break missingId;
      }

      id = R.id.etBirthDate;
      DynamicEditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      DynamicEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      DynamicEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMailAddress;
      DynamicEditText etMailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etMailAddress == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderOverlay;
      FrameLayout loaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loaderOverlay == null) {
        break missingId;
      }

      id = R.id.rbMr;
      DynamicRadioButton rbMr = ViewBindings.findChildViewById(rootView, id);
      if (rbMr == null) {
        break missingId;
      }

      id = R.id.rbMrs;
      DynamicRadioButton rbMrs = ViewBindings.findChildViewById(rootView, id);
      if (rbMrs == null) {
        break missingId;
      }

      id = R.id.rgGender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.tilBirthDate;
      TextInputLayout tilBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthDate == null) {
        break missingId;
      }

      id = R.id.tvYourPersonalData;
      DynamicTextView tvYourPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPersonalData == null) {
        break missingId;
      }

      // The root is cast only after all 13 lookups succeed, so a root that is not a FrameLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new FragmentSettingsBinding((FrameLayout) rootView, btnUpdateProfile,
          cbAgreeInformationProfessionnel, etBirthDate, etFirstName, etLastName, etMailAddress,
          loader, loaderOverlay, rbMr, rbMrs, rgGender, tilBirthDate, tvYourPersonalData);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name so the message names the view, and the exception keeps the
    // caller from getting a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
