/*
 * Binds the item_latest_offers layout: a LinearLayout root plus an image and two text views found
 * beneath it. Either inflate overload builds the tree and passes it to bind, which resolves each
 * child by id and returns a binding holding direct references, or throws naming the first id it
 * could not find.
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

public final class ItemLatestOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLatestOffersContainer;

  @NonNull
  public final ImageView ivLatestOffersImage;

  @NonNull
  public final TextView tvLatestOffersDescription;

  @NonNull
  public final TextView tvLatestOffersName;

  private ItemLatestOffersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLatestOffersContainer, @NonNull ImageView ivLatestOffersImage,
      @NonNull TextView tvLatestOffersDescription, @NonNull TextView tvLatestOffersName) {
    this.rootView = rootView;
    this.itemLatestOffersContainer = itemLatestOffersContainer;
    this.ivLatestOffersImage = ivLatestOffersImage;
    this.tvLatestOffersDescription = tvLatestOffersDescription;
    this.tvLatestOffersName = tvLatestOffersName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout
    // parameters, while the explicit addView does the attaching; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_latest_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestOffersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, and a null result breaks out of this labeled block to
    // the error path, so id names the view that was missing. For example, if the image is found
    // but tvLatestOffersDescription is not, the exception names tvLatestOffersDescription and
    // tvLatestOffersName is never searched.
    missingId: {
      // The container is the root itself, cast before any lookup, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-id exception.
      LinearLayout itemLatestOffersContainer = (LinearLayout) rootView;

      id = R.id.ivLatestOffersImage;
      ImageView ivLatestOffersImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLatestOffersImage == null) {
        break missingId;
      }

      id = R.id.tvLatestOffersDescription;
      TextView tvLatestOffersDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestOffersDescription == null) {
        break missingId;
      }

      id = R.id.tvLatestOffersName;
      TextView tvLatestOffersName = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestOffersName == null) {
        break missingId;
      }

      return new ItemLatestOffersBinding((LinearLayout) rootView, itemLatestOffersContainer,
          ivLatestOffersImage, tvLatestOffersDescription, tvLatestOffersName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
