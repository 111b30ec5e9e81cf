/*
 * Gives typed access to the views of the activity_country layout: the root RelativeLayout and its
 * two FrameLayout containers. Both inflate overloads inflate the layout unattached, add the root
 * to a parent only when asked, and hand it to bind. bind looks up each required child by id and
 * either returns a binding or throws, naming the first id it could not find.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

/**
 * Binding for activity_country; the root RelativeLayout is also exposed as activityCountry.
 */
public final class ActivityCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityCountry;

  @NonNull
  public final FrameLayout countryContainerButtonValidate;

  @NonNull
  public final FrameLayout countryContainerCountryList;

  private ActivityCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCountry, @NonNull FrameLayout countryContainerButtonValidate,
      @NonNull FrameLayout countryContainerCountryList) {
    this.rootView = rootView;
    this.activityCountry = activityCountry;
    this.countryContainerButtonValidate = countryContainerButtonValidate;
    this.countryContainerCountryList = countryContainerCountryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated on its own and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate would otherwise return the parent instead of the
    // layout root, and bind needs the root; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_country, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the missing view's id,
    // which the code after the block turns into a resource name for the error message.
    missingId: {
      // The root itself serves as activityCountry, so the cast throws ClassCastException when the
      // root is not a RelativeLayout.
      RelativeLayout activityCountry = (RelativeLayout) rootView;
      id = R.id.country_container_button_validate;
      FrameLayout countryContainerButtonValidate = ViewBindings.findChildViewById(rootView, id);
      if (countryContainerButtonValidate == null) {
        break missingId;
      }

      id = R.id.country_container_country_list;
      FrameLayout countryContainerCountryList = ViewBindings.findChildViewById(rootView, id);
      if (countryContainerCountryList == null) {
        break missingId;
      }

      return new ActivityCountryBinding((RelativeLayout) rootView, activityCountry,
          countryContainerButtonValidate, countryContainerCountryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
