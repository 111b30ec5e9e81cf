/*
 * Binds the fragment_country_validation layout. It exposes a LinearLayout root and six children:
 * two RelativeLayouts, an ImageView, two DynamicTextViews and a LinearLayout. inflate builds the
 * tree and calls bind. bind looks up the six ids one after another and stops at the first one that
 * is not found. It then throws a NullPointerException carrying that id's resource name. Only when
 * all six are present does it pass them, in the same order, to the private constructor.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class FragmentCountryValidationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is looked up under the snake-case id of the same words. For example, this
   * one comes from R.id.country_validation_check_area.
   */
  @NonNull
  public final RelativeLayout countryValidationCheckArea;

  @NonNull
  public final RelativeLayout countryValidationCheckbox;

  /**
   * The icon is a separate field from countryValidationCheckbox. The two are found independently,
   * so code can use either without walking the tree.
   */
  @NonNull
  public final ImageView countryValidationCheckboxIcon;

  @NonNull
  public final DynamicTextView countryValidationCheckboxText;

  /**
   * The submit control is a LinearLayout, and its text is the separate
   * countryValidationSubmitTextStart field.
   */
  @NonNull
  public final LinearLayout countryValidationSubmit;

  @NonNull
  public final DynamicTextView countryValidationSubmitTextStart;

  /**
   * Parameter order matches the lookup order in bind. Two RelativeLayouts and two DynamicTextViews
   * sit side by side, so swapping either pair in the call would still compile but store the wrong
   * views.
   */
  private FragmentCountryValidationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout countryValidationCheckArea,
      @NonNull RelativeLayout countryValidationCheckbox,
      @NonNull ImageView countryValidationCheckboxIcon,
      @NonNull DynamicTextView countryValidationCheckboxText,
      @NonNull LinearLayout countryValidationSubmit,
      @NonNull DynamicTextView countryValidationSubmitTextStart) {
    this.rootView = rootView;
    this.countryValidationCheckArea = countryValidationCheckArea;
    this.countryValidationCheckbox = countryValidationCheckbox;
    this.countryValidationCheckboxIcon = countryValidationCheckboxIcon;
    this.countryValidationCheckboxText = countryValidationCheckboxText;
    this.countryValidationSubmit = countryValidationSubmit;
    this.countryValidationSubmitTextStart = countryValidationSubmitTextStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The real attach is the addView below, so bind
    // receives the layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_country_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryValidationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The lookups run in field order. For example, if both the checkbox icon and the submit view
    // are missing, only country_validation_checkbox_icon is reported, because the break happens at
    // the first failure.
    missingId: {
      // id is reassigned before every lookup so the throw after the block knows which one failed.
      id = R.id.country_validation_check_area;
      RelativeLayout countryValidationCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (countryValidationCheckArea == null) {
        break missingId;
      }

      id = R.id.country_validation_checkbox;
      RelativeLayout countryValidationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (countryValidationCheckbox == null) {
        break missingId;
      }

      id = R.id.country_validation_checkbox_icon;
      ImageView countryValidationCheckboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryValidationCheckboxIcon == null) {
        break missingId;
      }

      id = R.id.country_validation_checkbox_text;
      // A view with this id that is not a DynamicTextView would cause a ClassCastException at this
      // assignment rather than the missing-view exception.
      DynamicTextView countryValidationCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (countryValidationCheckboxText == null) {
        break missingId;
      }

      id = R.id.country_validation_submit;
      LinearLayout countryValidationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (countryValidationSubmit == null) {
        break missingId;
      }

      id = R.id.country_validation_submit_text_start;
      DynamicTextView countryValidationSubmitTextStart = ViewBindings.findChildViewById(rootView, id);
      if (countryValidationSubmitTextStart == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentCountryValidationBinding((LinearLayout) rootView,
          countryValidationCheckArea, countryValidationCheckbox, countryValidationCheckboxIcon,
          countryValidationCheckboxText, countryValidationSubmit, countryValidationSubmitTextStart);
    }
    // Only reached by a break, meaning the lookup for the current value of id returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
