/*
 * Binds the item_favorite_store layout: a LinearLayout root, exposed both as the root and as
 * background, holding a store image and a store name. bind takes the root as background without
 * any lookup, finds the two children by id, and throws a NullPointerException naming the first id
 * missing.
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

public final class ItemFavoriteStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView imgStore;

  @NonNull
  public final TextView storeName;

  private ItemFavoriteStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull ImageView imgStore, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.background = background;
    this.imgStore = imgStore;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below performs any attaching, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_favorite_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // No id is stored before this cast, which is allowed because every break comes after id is
      // assigned. A ClassCastException here means the root is not a LinearLayout.
      LinearLayout background = (LinearLayout) rootView;

      // The image is looked up before the name, so a layout lacking both reports imgStore.
      id = R.id.imgStore;
      ImageView imgStore = ViewBindings.findChildViewById(rootView, id);
      if (imgStore == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // rootView appears twice in this call, as the root and as background.
      return new ItemFavoriteStoreBinding((LinearLayout) rootView, background, imgStore, storeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
