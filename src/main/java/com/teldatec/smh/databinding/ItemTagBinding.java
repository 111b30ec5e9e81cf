/*
 * Binds the tag layout: a linear layout root holding a background linear layout and a
 * DynamicTextView label. inflate loads the layout and calls bind, which finds the background and
 * then the label. bind returns a binding with both, or throws with the first id not found.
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

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tagBackground;

  @NonNull
  public final DynamicTextView tagLabel;

  private ItemTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tagBackground,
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
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent gives the root layout params suited to it even when it is not attached;
    // attaching happens only through addView below.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tagBackground;
      LinearLayout tagBackground = ViewBindings.findChildViewById(rootView, id);
      if (tagBackground == null) {
        break missingId;
      }

      // Checked only after tagBackground was found; a missing label leaves id at R.id.tagLabel.
      id = R.id.tagLabel;
      DynamicTextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      return new ItemTagBinding((LinearLayout) rootView, tagBackground, tagLabel);
    }
    // The NullPointerException message carries the resource name, for example ending in
    // id/tagLabel when the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
