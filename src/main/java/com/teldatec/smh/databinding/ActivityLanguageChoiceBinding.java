/*
 * Inflates the activity_language_choice layout and holds typed references to its RelativeLayout
 * root and six required descendants. Both inflate overloads lead into bind, which looks each view
 * up by id and builds the immutable holder only when every lookup succeeds. Callers keep the
 * returned object and reach views through its final fields or getRoot, with no further lookups
 * after construction.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class ActivityLanguageChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgBtnCloseSettings;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout llLanguageCountryButton;

  @NonNull
  public final LinearLayout llLegalNoticeButton;

  @NonNull
  public final LinearLayout llPrivacyPolicyButton;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private ActivityLanguageChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imgBtnCloseSettings, @NonNull ImageView ivFlag,
      @NonNull LinearLayout llLanguageCountryButton, @NonNull LinearLayout llLegalNoticeButton,
      @NonNull LinearLayout llPrivacyPolicyButton, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.imgBtnCloseSettings = imgBtnCloseSettings;
    this.ivFlag = ivFlag;
    this.llLanguageCountryButton = llLanguageCountryButton;
    this.llLegalNoticeButton = llLegalNoticeButton;
    this.llPrivacyPolicyButton = llPrivacyPolicyButton;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match parent without
    // attaching the root; attaching is then done by hand below. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_language_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageChoiceBinding bind(@NonNull View rootView) {
    // Tracks the id of the first required view that is missing so it can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor. For example, if ivFlag is absent, id still holds R.id.ivFlag when the break
    // runs, and the message names that view's resource in the form package:id/ivFlag.
    missingId: {
      id = R.id.imgBtnCloseSettings;
      ImageButton imgBtnCloseSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCloseSettings == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.llLanguageCountryButton;
      LinearLayout llLanguageCountryButton = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageCountryButton == null) {
        break missingId;
      }

      id = R.id.llLegalNoticeButton;
      LinearLayout llLegalNoticeButton = ViewBindings.findChildViewById(rootView, id);
      if (llLegalNoticeButton == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicyButton;
      LinearLayout llPrivacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, not the missing-view exception.
      return new ActivityLanguageChoiceBinding((RelativeLayout) rootView, imgBtnCloseSettings,
          ivFlag, llLanguageCountryButton, llLegalNoticeButton, llPrivacyPolicyButton, rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
