/*
 * Binds the item_hairfy layout, a RelativeLayout root with a check icon, a picture and a position
 * text. Both inflate overloads end in bind. bind looks up these three children in that order and
 * either returns the binding or throws a NullPointerException naming the first missing id.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class ItemHairfyBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, which is also the type getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hairfyCheck;

  @NonNull
  public final ImageView hairfyPic;

  /**
   * The position text uses the app's DynamicTextView, so the layout must declare that class under
   * hairfyPosition or the assignment in bind fails.
   */
  @NonNull
  public final DynamicTextView hairfyPosition;

  private ItemHairfyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hairfyCheck,
      @NonNull ImageView hairfyPic, @NonNull DynamicTextView hairfyPosition) {
    this.rootView = rootView;
    this.hairfyCheck = hairfyCheck;
    this.hairfyPic = hairfyPic;
    this.hairfyPosition = hairfyPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHairfyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHairfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind sees the item root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_hairfy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHairfyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The check icon is looked up first. For example, if both hairfyCheck and hairfyPic are
      // missing, the message names only hairfyCheck.
      id = R.id.hairfyCheck;
      ImageView hairfyCheck = ViewBindings.findChildViewById(rootView, id);
      if (hairfyCheck == null) {
        break missingId;
      }

      id = R.id.hairfyPic;
      ImageView hairfyPic = ViewBindings.findChildViewById(rootView, id);
      if (hairfyPic == null) {
        break missingId;
      }

      id = R.id.hairfyPosition;
      DynamicTextView hairfyPosition = ViewBindings.findChildViewById(rootView, id);
      if (hairfyPosition == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded; the cast requires the root to
      // be a RelativeLayout.
      return new ItemHairfyBinding((RelativeLayout) rootView, hairfyCheck, hairfyPic,
          hairfyPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
