/*
 * Binds a layout whose root is itself the photo ImageView, so there are no children to look up,
 * and bind only checks and casts the root.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatec.smh.R;

public final class ItemSalonPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView; both fields point at the one ImageView.
   */
  @NonNull
  public final ImageView itemSalonPhoto;

  private ItemSalonPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView itemSalonPhoto) {
    this.rootView = rootView;
    this.itemSalonPhoto = itemSalonPhoto;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalonPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalonPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_salon_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalonPhotoBinding bind(@NonNull View rootView) {
    // With no lookups by id, the only failure checked here is a null root, reported by name. A
    // root that is not an ImageView instead fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView itemSalonPhoto = (ImageView) rootView;

    return new ItemSalonPhotoBinding((ImageView) rootView, itemSalonPhoto);
  }
}
