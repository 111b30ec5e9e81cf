/*
 * Gives typed access to the nine views of the activity_hair_profile layout under a LinearLayout
 * root. Both inflate overloads inflate without attaching, add the root to the parent only when
 * asked, and end in bind. bind checks the required children one by one in a fixed order. The first
 * missing child stops the search and is reported by its resource name; otherwise the private
 * constructor receives every view.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

/**
 * Binding for the hair profile questionnaire layout: header (close, step number, arrows,
 * question, progress), the question pager and the footer (non specified, validate).
 */
public final class ActivityHairProfileBinding implements ViewBinding {
  /**
   * Held privately so that getRoot can return the root typed as a LinearLayout rather than a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnValidateHairProfile;

  @NonNull
  public final ImageButton imgBtnClose;

  @NonNull
  public final ImageButton imgBtnGoBack;

  @NonNull
  public final ImageButton imgBtnGoForward;

  @NonNull
  public final ProgressBar pbQuestionsProgression;

  @NonNull
  public final DynamicTextView tvNonSpecified;

  @NonNull
  public final DynamicTextView tvQuestion;

  @NonNull
  public final TextView tvQuestionNumber;

  @NonNull
  public final ViewPager vpHairProfile;

  /**
   * Private, so instances come only from bind, which has already checked that every view passed
   * here is non-null.
   */
  private ActivityHairProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnValidateHairProfile, @NonNull ImageButton imgBtnClose,
      @NonNull ImageButton imgBtnGoBack, @NonNull ImageButton imgBtnGoForward,
      @NonNull ProgressBar pbQuestionsProgression, @NonNull DynamicTextView tvNonSpecified,
      @NonNull DynamicTextView tvQuestion, @NonNull TextView tvQuestionNumber,
      @NonNull ViewPager vpHairProfile) {
    this.rootView = rootView;
    this.btnValidateHairProfile = btnValidateHairProfile;
    this.imgBtnClose = imgBtnClose;
    this.imgBtnGoBack = imgBtnGoBack;
    this.imgBtnGoForward = imgBtnGoForward;
    this.pbQuestionsProgression = pbQuestionsProgression;
    this.tvNonSpecified = tvNonSpecified;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNumber = tvQuestionNumber;
    this.vpHairProfile = vpHairProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHairProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHairProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root, not the parent;
    // attaching follows only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_hair_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHairProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the child that was not found, so
    // only one missing view is ever reported even when several are absent.
    missingId: {
      // Lookups run in this order, which decides which id is reported. For example, if tvQuestion
      // were absent, the first six lookups succeed, id is left as R.id.tvQuestion, and the message
      // names it.
      id = R.id.btnValidateHairProfile;
      Button btnValidateHairProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateHairProfile == null) {
        break missingId;
      }

      id = R.id.imgBtnClose;
      ImageButton imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.imgBtnGoBack;
      ImageButton imgBtnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnGoBack == null) {
        break missingId;
      }

      id = R.id.imgBtnGoForward;
      ImageButton imgBtnGoForward = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnGoForward == null) {
        break missingId;
      }

      id = R.id.pbQuestionsProgression;
      ProgressBar pbQuestionsProgression = ViewBindings.findChildViewById(rootView, id);
      if (pbQuestionsProgression == null) {
        break missingId;
      }

      id = R.id.tvNonSpecified;
      DynamicTextView tvNonSpecified = ViewBindings.findChildViewById(rootView, id);
      if (tvNonSpecified == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      DynamicTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.vpHairProfile;
      ViewPager vpHairProfile = ViewBindings.findChildViewById(rootView, id);
      if (vpHairProfile == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException even
      // after every child has been found.
      return new ActivityHairProfileBinding((LinearLayout) rootView, btnValidateHairProfile,
          imgBtnClose, imgBtnGoBack, imgBtnGoForward, pbQuestionsProgression, tvNonSpecified,
          tvQuestion, tvQuestionNumber, vpHairProfile);
    }
    // getResourceName gives the full name in package:type/entry form, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
