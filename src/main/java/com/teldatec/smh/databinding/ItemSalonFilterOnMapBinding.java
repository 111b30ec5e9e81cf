/*
 * Binds the on-map salon filter layout, a linear layout root with one required title text view.
 * The inflate overloads load the layout and defer to bind. bind checks for the title and either
 * returns a binding holding the root and title or throws naming the missing id.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class ItemSalonFilterOnMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view again, stored under this name by bind; no lookup is made for it.
   */
  @NonNull
  public final LinearLayout itemSalonFilterOnMap;

  @NonNull
  public final TextView itemSalonFilterOnMapTitle;

  private ItemSalonFilterOnMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSalonFilterOnMap, @NonNull TextView itemSalonFilterOnMapTitle) {
    this.rootView = rootView;
    this.itemSalonFilterOnMap = itemSalonFilterOnMap;
    this.itemSalonFilterOnMapTitle = itemSalonFilterOnMapTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalonFilterOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without parent layout params and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalonFilterOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_salon_filter_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalonFilterOnMapBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // Throws ClassCastException if rootView is not a LinearLayout, before any child is searched
      // for.
      LinearLayout itemSalonFilterOnMap = (LinearLayout) rootView;

      id = R.id.item_salon_filter_on_map_title;
      TextView itemSalonFilterOnMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSalonFilterOnMapTitle == null) {
        break missingId;
      }

      return new ItemSalonFilterOnMapBinding((LinearLayout) rootView, itemSalonFilterOnMap,
          itemSalonFilterOnMapTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
