/*
 * Binds the recap tag layout: a linear layout root with a background linear layout and a
 * DynamicTextView label. The inflate overloads load the layout and pass the root to bind, which
 * looks up the background and then the label. bind builds the binding, or throws a
 * NullPointerException naming whichever id was first not found.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class ItemTagRecapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tagBackground;

  @NonNull
  public final DynamicTextView tagLabel;

  private ItemTagRecapBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tagBackground,
      @NonNull DynamicTextView tagLabel) {
    this.rootView = rootView;
    this.tagBackground = tagBackground;
    this.tagLabel = tagLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; whether it is added depends on
    // attachToParent below.
    View root = inflater.inflate(R.layout.item_tag_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagRecapBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // Looked up first, so if both children are absent the error names tagBackground.
      id = R.id.tagBackground;
      LinearLayout tagBackground = ViewBindings.findChildViewById(rootView, id);
      if (tagBackground == null) {
        break missingId;
      }

      id = R.id.tagLabel;
      DynamicTextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      // The root cast to LinearLayout is checked last, after both lookups succeed.
      return new ItemTagRecapBinding((LinearLayout) rootView, tagBackground, tagLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
