/*
 * Binds the item_salon_event layout, a LinearLayout root with two text views for an event's time
 * and title. inflate builds the tree and passes the root to bind, which finds both views by id and
 * returns the binding or throws a NullPointerException naming the missing id.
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

public final class ItemSalonEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemEventTime;

  @NonNull
  public final TextView itemEventTitle;

  private ItemSalonEventBinding(@NonNull LinearLayout rootView, @NonNull TextView itemEventTime,
      @NonNull TextView itemEventTitle) {
    this.rootView = rootView;
    this.itemEventTime = itemEventTime;
    this.itemEventTitle = itemEventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalonEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalonEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent passed to the inflater only supplies
    // layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_salon_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalonEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the layout's snake_case id item_event_time, held in the camelCase field
      // itemEventTime. If it is absent, the break leaves id at this value and the message names
      // item_event_time, not the field.
      id = R.id.item_event_time;
      TextView itemEventTime = ViewBindings.findChildViewById(rootView, id);
      if (itemEventTime == null) {
        break missingId;
      }

      id = R.id.item_event_title;
      TextView itemEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemEventTitle == null) {
        break missingId;
      }

      // Time is found before title, so a layout missing both reports only the time id.
      return new ItemSalonEventBinding((LinearLayout) rootView, itemEventTime, itemEventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
