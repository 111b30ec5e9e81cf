/*
 * Connects a SettingsFragment to the views of its inflated layout. The constructor looks up each
 * view by id, stores it in one of the fragment's fields, and installs two click listeners that
 * call back into the fragment. unbind reverses both steps. It may run only once per binding,
 * because a second call throws.
 */
package com.teldatec.smh.ui.home.profile.settings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private SettingsFragment target;

  /**
   * Kept apart from the fragment's own field so that unbind can still detach the listener after it
   * has nulled target.etBirthDate.
   */
  private View viewEtBirthDate;

  private View viewBtnUpdateProfile;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted text
    // names the field in that error. Fields assigned before a failing lookup stay set on the
    // fragment.
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rgGender, "field 'rgGender'", RadioGroup.class);
    target.rbMrs = Utils.findRequiredViewAsType(source, R.id.rbMrs, "field 'rbMrs'", RadioButton.class);
    target.rbMr = Utils.findRequiredViewAsType(source, R.id.rbMr, "field 'rbMr'", RadioButton.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.tilBirthDate = Utils.findRequiredViewAsType(source, R.id.tilBirthDate, "field 'tilBirthDate'", TextInputLayout.class);
    // A single untyped lookup serves both the field and the click handler, so the error text names
    // both of them.
    view = Utils.findRequiredView(source, R.id.etBirthDate, "field 'etBirthDate' and method 'onClickEtBirthDate'");
    target.etBirthDate = Utils.castView(view, R.id.etBirthDate, "field 'etBirthDate'", EditText.class);
    viewEtBirthDate = view;
    // The listener captures the constructor's final target parameter rather than the field, so it
    // keeps the fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEtBirthDate();
      }
    });
    target.etMailAddress = Utils.findRequiredViewAsType(source, R.id.etMailAddress, "field 'etMailAddress'", EditText.class);
    target.cbAgreeInformationProfessionnel = Utils.findRequiredViewAsType(source, R.id.cbAgreeInformationProfessionnel, "field 'cbAgreeInformationProfessionnel'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnUpdateProfile, "field 'btnUpdateProfile' and method 'onClickBtnUpdateProfile'");
    target.btnUpdateProfile = Utils.castView(view, R.id.btnUpdateProfile, "field 'btnUpdateProfile'", Button.class);
    viewBtnUpdateProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnUpdateProfile();
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.loaderOverlay, "field 'loader'", FrameLayout.class);
    target.personalDataTV = Utils.findRequiredViewAsType(source, R.id.tvYourPersonalData, "field 'personalDataTV'", DynamicTextView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call finds the field already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgGender = null;
    target.rbMrs = null;
    target.rbMr = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.tilBirthDate = null;
    target.etBirthDate = null;
    target.etMailAddress = null;
    target.cbAgreeInformationProfessionnel = null;
    target.btnUpdateProfile = null;
    target.loader = null;
    target.personalDataTV = null;

    // These fields cannot be null here, because the constructor either set them or threw.
    viewEtBirthDate.setOnClickListener(null);
    viewEtBirthDate = null;
    viewBtnUpdateProfile.setOnClickListener(null);
    viewBtnUpdateProfile = null;
  }
}
