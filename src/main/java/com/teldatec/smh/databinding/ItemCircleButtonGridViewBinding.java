/*
 * Binds the item_circle_button_grid_view layout, whose LinearLayout root holds a circle frame, an
 * image and a title text. bind looks up three children by id and throws a NullPointerException
 * naming the first one missing. The root itself is also exposed as a named field, so getRoot and
 * llItemContainer return the same object.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class ItemCircleButtonGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCircleShape;

  @NonNull
  public final ImageView ivCircleButtonImage;

  /**
   * This is the root view, not a child, so it is always present once bind has the root.
   */
  @NonNull
  public final LinearLayout llItemContainer;

  /**
   * Field and id both use the spelling tvCircleButtinTitle; renaming one without the other breaks
   * the lookup.
   */
  @NonNull
  public final DynamicTextView tvCircleButtinTitle;

  private ItemCircleButtonGridViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCircleShape, @NonNull ImageView ivCircleButtonImage,
      @NonNull LinearLayout llItemContainer, @NonNull DynamicTextView tvCircleButtinTitle) {
    this.rootView = rootView;
    this.flCircleShape = flCircleShape;
    this.ivCircleButtonImage = ivCircleButtonImage;
    this.llItemContainer = llItemContainer;
    this.tvCircleButtinTitle = tvCircleButtinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleButtonGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleButtonGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the optional addView below does it, so bind sees the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_circle_button_grid_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleButtonGridViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.flCircleShape;
      FrameLayout flCircleShape = ViewBindings.findChildViewById(rootView, id);
      if (flCircleShape == null) {
        break missingId;
      }

      id = R.id.ivCircleButtonImage;
      ImageView ivCircleButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleButtonImage == null) {
        break missingId;
      }

      // This takes no lookup and cannot fail, so id is left unchanged. A ClassCastException here
      // means the root is not a LinearLayout.
      LinearLayout llItemContainer = (LinearLayout) rootView;

      // Because the title is checked last, a layout missing both the image and the title reports
      // only the image id.
      id = R.id.tvCircleButtinTitle;
      DynamicTextView tvCircleButtinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleButtinTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llItemContainer.
      return new ItemCircleButtonGridViewBinding((LinearLayout) rootView, flCircleShape,
          ivCircleButtonImage, llItemContainer, tvCircleButtinTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
