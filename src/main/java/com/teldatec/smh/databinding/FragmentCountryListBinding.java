/*
 * Binds the fragment_country_list layout: a RelativeLayout root, a DynamicTextView for the
 * no-country message and a RecyclerView for the list. inflate creates the views and calls bind.
 * bind looks up the two children in a fixed order and builds the holder only if both are found. If
 * one is absent, it throws a NullPointerException naming the first id that failed.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class FragmentCountryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.country_list_no_country_message; the field name is the camel-case form of
   * that id.
   */
  @NonNull
  public final DynamicTextView countryListNoCountryMessage;

  @NonNull
  public final RecyclerView countryListRecycler;

  private FragmentCountryListBinding(@NonNull RelativeLayout rootView,
      @NonNull DynamicTextView countryListNoCountryMessage,
      @NonNull RecyclerView countryListRecycler) {
    this.rootView = rootView;
    this.countryListNoCountryMessage = countryListNoCountryMessage;
    this.countryListRecycler = countryListRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which is what bind
    // expects. Attaching is done by the addView below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The message view is checked before the list. If both are missing, id is left at
    // R.id.country_list_no_country_message, and only that name appears in the exception.
    missingId: {
      id = R.id.country_list_no_country_message;
      DynamicTextView countryListNoCountryMessage = ViewBindings.findChildViewById(rootView, id);
      if (countryListNoCountryMessage == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it always identifies the lookup
      // that failed.
      id = R.id.country_list_recycler;
      RecyclerView countryListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (countryListRecycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; another root type throws a
      // ClassCastException.
      return new FragmentCountryListBinding((RelativeLayout) rootView, countryListNoCountryMessage,
          countryListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
