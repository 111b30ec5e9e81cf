/*
 * Binds a hairdresser entry made of an image and two text views, name and description, under a
 * linear layout root. bind searches the root for those three ids in turn and builds the binding
 * only when all are present. Otherwise it throws with the name of the first absent one.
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

public final class ItemSalonHairdresserImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHairdresser;

  @NonNull
  public final TextView tvHairdresserDescription;

  @NonNull
  public final TextView tvHairdresserName;

  private ItemSalonHairdresserImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHairdresser, @NonNull TextView tvHairdresserDescription,
      @NonNull TextView tvHairdresserName) {
    this.rootView = rootView;
    this.ivHairdresser = ivHairdresser;
    this.tvHairdresserDescription = tvHairdresserDescription;
    this.tvHairdresserName = tvHairdresserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalonHairdresserImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalonHairdresserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_salon_hairdresser_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalonHairdresserImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // Because id is updated before each search, a missing description leaves id at
      // R.id.tvHairdresserDescription when control jumps past the return.
      id = R.id.ivHairdresser;
      ImageView ivHairdresser = ViewBindings.findChildViewById(rootView, id);
      if (ivHairdresser == null) {
        break missingId;
      }

      id = R.id.tvHairdresserDescription;
      TextView tvHairdresserDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHairdresserDescription == null) {
        break missingId;
      }

      id = R.id.tvHairdresserName;
      TextView tvHairdresserName = ViewBindings.findChildViewById(rootView, id);
      if (tvHairdresserName == null) {
        break missingId;
      }

      // The LinearLayout cast is only checked here, after every child lookup has succeeded.
      return new ItemSalonHairdresserImageBinding((LinearLayout) rootView, ivHairdresser,
          tvHairdresserDescription, tvHairdresserName);
    }
    // Only the first missing id is reported, even if later children are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
