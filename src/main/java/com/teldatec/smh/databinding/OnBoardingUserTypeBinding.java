/*
 * Binds the on_boarding_user_type layout, rooted in a ScrollView, to its two DynamicTextView
 * children, customer and hairdresser. Instances come only from bind, called directly or through
 * inflate. Each instance holds both views non-null, because bind throws on the first one it cannot
 * find.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class OnBoardingUserTypeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DynamicTextView customer;

  @NonNull
  public final DynamicTextView hairdresser;

  private OnBoardingUserTypeBinding(@NonNull ScrollView rootView,
      @NonNull DynamicTextView customer, @NonNull DynamicTextView hairdresser) {
    this.rootView = rootView;
    this.customer = customer;
    this.hairdresser = hairdresser;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root view, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.on_boarding_user_type, parent, false);
    // Calling with true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingUserTypeBinding bind(@NonNull View rootView) {
    // Keeps the id most recently looked up; if customer is missing, the error names customer and
    // hairdresser is never searched.
    int id;
    missingId: {
      id = R.id.customer;
      DynamicTextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.hairdresser;
      DynamicTextView hairdresser = ViewBindings.findChildViewById(rootView, id);
      if (hairdresser == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new OnBoardingUserTypeBinding((ScrollView) rootView, customer, hairdresser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
