/*
 * Binds the slideshow item layout: a linear layout root containing a complete-hair-profile linear
 * layout, a picture and a text view of type DynamicTextView. bind finds those three children by id
 * in that fixed order. It returns a binding with direct references to them, or throws naming the
 * first id it cannot find.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class ItemSlideshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout completeHairProfile;

  @NonNull
  public final ImageView picture;

  /**
   * A view under R.id.text of another class makes bind throw ClassCastException at the assignment
   * rather than the missing-view exception.
   */
  @NonNull
  public final DynamicTextView text;

  private ItemSlideshowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout completeHairProfile, @NonNull ImageView picture,
      @NonNull DynamicTextView text) {
    this.rootView = rootView;
    this.completeHairProfile = completeHairProfile;
    this.picture = picture;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; the flag below decides whether the root is
    // added, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideshowBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.complete_hair_profile;
      LinearLayout completeHairProfile = ViewBindings.findChildViewById(rootView, id);
      if (completeHairProfile == null) {
        break missingId;
      }

      // Reached only if complete_hair_profile was found; id now names the picture, so a missing
      // picture is what gets reported.
      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.text;
      DynamicTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemSlideshowBinding((LinearLayout) rootView, completeHairProfile, picture, text);
    }
    // The message holds the full resource name of that one id, not a list of every absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
