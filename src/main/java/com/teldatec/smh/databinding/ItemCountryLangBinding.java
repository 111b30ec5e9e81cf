/*
 * Binds the item_country_lang layout, a LinearLayout root whose children include a checkbox icon,
 * a flag image, a country name, a locale name and an inner container. Both inflate overloads pass
 * the inflated root to bind. bind looks up five children in a fixed order and either builds the
 * binding with all of them or throws a NullPointerException naming the first id not found.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class ItemCountryLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView countryLangCheckboxIcon;

  /**
   * Unlike the root, this inner LinearLayout is found by the country_lang_container id, so it is a
   * separate view that can be missing and make bind throw.
   */
  @NonNull
  public final LinearLayout countryLangContainer;

  /**
   * The country name and locale name are plain TextViews, unlike the DynamicTextView used in
   * several other bindings.
   */
  @NonNull
  public final TextView countryLangCountryName;

  @NonNull
  public final ImageView countryLangFlag;

  @NonNull
  public final TextView countryLangLocaleName;

  private ItemCountryLangBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView countryLangCheckboxIcon, @NonNull LinearLayout countryLangContainer,
      @NonNull TextView countryLangCountryName, @NonNull ImageView countryLangFlag,
      @NonNull TextView countryLangLocaleName) {
    this.rootView = rootView;
    this.countryLangCheckboxIcon = countryLangCheckboxIcon;
    this.countryLangContainer = countryLangContainer;
    this.countryLangCountryName = countryLangCountryName;
    this.countryLangFlag = countryLangFlag;
    this.countryLangLocaleName = countryLangLocaleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below so that bind gets the
    // item root.
    View root = inflater.inflate(R.layout.item_country_lang, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryLangBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run icon, container, country name, flag, locale name. For example, a layout with
      // none of these ids reports country_lang_checkbox_icon, because that lookup runs first.
      id = R.id.country_lang_checkbox_icon;
      ImageView countryLangCheckboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryLangCheckboxIcon == null) {
        break missingId;
      }

      id = R.id.country_lang_container;
      LinearLayout countryLangContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryLangContainer == null) {
        break missingId;
      }

      id = R.id.country_lang_country_name;
      TextView countryLangCountryName = ViewBindings.findChildViewById(rootView, id);
      if (countryLangCountryName == null) {
        break missingId;
      }

      id = R.id.country_lang_flag;
      ImageView countryLangFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryLangFlag == null) {
        break missingId;
      }

      id = R.id.country_lang_locale_name;
      TextView countryLangLocaleName = ViewBindings.findChildViewById(rootView, id);
      if (countryLangLocaleName == null) {
        break missingId;
      }

      // All five children are known to be non-null here; the cast requires the root to be a
      // LinearLayout.
      return new ItemCountryLangBinding((LinearLayout) rootView, countryLangCheckboxIcon,
          countryLangContainer, countryLangCountryName, countryLangFlag, countryLangLocaleName);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
