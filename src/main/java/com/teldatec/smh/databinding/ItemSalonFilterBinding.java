/*
 * Binds the salon filter row layout: either inflate overload loads the layout and passes its root
 * to bind, which finds the container, icon and title by id. bind returns a binding whose public
 * fields hold those views, or throws a NullPointerException naming the first missing id. Each call
 * builds a new binding, and nothing is shared between instances.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class ItemSalonFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind stores the root view itself here, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout itemSalonFilter;

  @NonNull
  public final RelativeLayout itemSalonFilterContainer;

  @NonNull
  public final ImageView itemSalonFilterIcon;

  @NonNull
  public final TextView itemSalonFilterTitle;

  private ItemSalonFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSalonFilter, @NonNull RelativeLayout itemSalonFilterContainer,
      @NonNull ImageView itemSalonFilterIcon, @NonNull TextView itemSalonFilterTitle) {
    this.rootView = rootView;
    this.itemSalonFilter = itemSalonFilter;
    this.itemSalonFilterContainer = itemSalonFilterContainer;
    this.itemSalonFilterIcon = itemSalonFilterIcon;
    this.itemSalonFilterTitle = itemSalonFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalonFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalonFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below, so attachToParent true
    // with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_salon_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalonFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      LinearLayout itemSalonFilter = (LinearLayout) rootView;

      // id is set before each lookup so that after a break it still holds the id whose lookup came
      // back null.
      id = R.id.item_salon_filter_container;
      RelativeLayout itemSalonFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemSalonFilterContainer == null) {
        break missingId;
      }

      id = R.id.item_salon_filter_icon;
      ImageView itemSalonFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSalonFilterIcon == null) {
        break missingId;
      }

      id = R.id.item_salon_filter_title;
      TextView itemSalonFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSalonFilterTitle == null) {
        break missingId;
      }

      return new ItemSalonFilterBinding((LinearLayout) rootView, itemSalonFilter,
          itemSalonFilterContainer, itemSalonFilterIcon, itemSalonFilterTitle);
    }
    // Reached only by a break; a missing icon, for example, yields a message ending in the icon's
    // full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
