/*
 * Binds the hairdresser salon card layout, whose root linear layout holds book, phone and
 * layoutFavoriteSalon linear layouts, an inner container, the title and two address text views.
 * bind looks up all seven children in a fixed order and stops at the first one not found. A layout
 * missing several of them therefore reports only the earliest in that order. Otherwise the
 * binding's fields reference the found views directly.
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

public final class ItemSalonHairdresserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout book;

  @NonNull
  public final TextView itemSalonAddressEnd;

  @NonNull
  public final TextView itemSalonAddressStart;

  @NonNull
  public final LinearLayout itemSalonContainer;

  @NonNull
  public final TextView itemSalonTitle;

  @NonNull
  public final LinearLayout layoutFavoriteSalon;

  @NonNull
  public final LinearLayout phone;

  private ItemSalonHairdresserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout book,
      @NonNull TextView itemSalonAddressEnd, @NonNull TextView itemSalonAddressStart,
      @NonNull LinearLayout itemSalonContainer, @NonNull TextView itemSalonTitle,
      @NonNull LinearLayout layoutFavoriteSalon, @NonNull LinearLayout phone) {
    this.rootView = rootView;
    this.book = book;
    this.itemSalonAddressEnd = itemSalonAddressEnd;
    this.itemSalonAddressStart = itemSalonAddressStart;
    this.itemSalonContainer = itemSalonContainer;
    this.itemSalonTitle = itemSalonTitle;
    this.layoutFavoriteSalon = layoutFavoriteSalon;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalonHairdresserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalonHairdresserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the root take layout params suited to
    // that parent, while the flag below decides whether it is actually added.
    View root = inflater.inflate(R.layout.item_salon_hairdresser, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalonHairdresserBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both book and phone are
      // absent, the break happens here with id equal to R.id.book, and phone is never searched
      // for.
      id = R.id.book;
      LinearLayout book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.item_salon_address_end;
      TextView itemSalonAddressEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemSalonAddressEnd == null) {
        break missingId;
      }

      id = R.id.item_salon_address_start;
      TextView itemSalonAddressStart = ViewBindings.findChildViewById(rootView, id);
      if (itemSalonAddressStart == null) {
        break missingId;
      }

      id = R.id.item_salon_container;
      LinearLayout itemSalonContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemSalonContainer == null) {
        break missingId;
      }

      id = R.id.item_salon_title;
      TextView itemSalonTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSalonTitle == null) {
        break missingId;
      }

      id = R.id.layoutFavoriteSalon;
      LinearLayout layoutFavoriteSalon = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavoriteSalon == null) {
        break missingId;
      }

      id = R.id.phone;
      LinearLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The root itself is never looked up; this cast throws ClassCastException when the bound
      // view is not a LinearLayout, and only after all seven children were found.
      return new ItemSalonHairdresserBinding((LinearLayout) rootView, book, itemSalonAddressEnd,
          itemSalonAddressStart, itemSalonContainer, itemSalonTitle, layoutFavoriteSalon, phone);
    }
    // getResourceName turns the integer id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
