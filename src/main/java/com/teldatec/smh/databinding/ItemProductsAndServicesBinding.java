/*
 * Binds the item_products_and_services layout: a LinearLayout root containing a thumbnail image
 * and a name text view. inflate inflates the layout and forwards the root to bind, which finds
 * both children by id and builds the binding, or throws a NullPointerException naming whichever id
 * it failed to find first.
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

public final class ItemProductsAndServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductsAndServicesThumbnail;

  @NonNull
  public final TextView tvProductsAndServicesName;

  private ItemProductsAndServicesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductsAndServicesThumbnail,
      @NonNull TextView tvProductsAndServicesName) {
    this.rootView = rootView;
    this.ivProductsAndServicesThumbnail = ivProductsAndServicesThumbnail;
    this.tvProductsAndServicesName = tvProductsAndServicesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsAndServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsAndServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout parameters; the
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_products_and_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsAndServicesBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches beneath the root, not the root itself. If the thumbnail is
    // missing, id still holds R.id.ivProductsAndServicesThumbnail at the break, so the message
    // names it and the name view is never looked up.
    missingId: {
      id = R.id.ivProductsAndServicesThumbnail;
      ImageView ivProductsAndServicesThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivProductsAndServicesThumbnail == null) {
        break missingId;
      }

      id = R.id.tvProductsAndServicesName;
      TextView tvProductsAndServicesName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsAndServicesName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both children are found, so a wrong root
      // type surfaces as ClassCastException at this point.
      return new ItemProductsAndServicesBinding((LinearLayout) rootView,
          ivProductsAndServicesThumbnail, tvProductsAndServicesName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
