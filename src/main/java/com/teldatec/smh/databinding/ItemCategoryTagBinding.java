/*
 * Binds the item_category_tag layout: a LinearLayout root holding a name text, a checked icon, an
 * expand icon and a FlexboxLayout. Both inflate overloads end in bind, which looks up the four
 * children in order and throws a NullPointerException naming the first id it cannot find.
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

import com.google.android.flexbox.FlexboxLayout;
import com.teldatec.smh.R;

public final class ItemCategoryTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final ImageView expand;

  /**
   * The FlexboxLayout comes from the Google flexbox library, so the layout must declare that class
   * under the flexBox id or the assignment in bind fails.
   */
  @NonNull
  public final FlexboxLayout flexBox;

  private ItemCategoryTagBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName,
      @NonNull ImageView checked, @NonNull ImageView expand, @NonNull FlexboxLayout flexBox) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.checked = checked;
    this.expand = expand;
    this.flexBox = flexBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the addView call below, so bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_category_tag, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If categoryName is missing, the block exits at once and the later ids are never checked,
      // so only one missing view is reported per call.
      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.flexBox;
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new ItemCategoryTagBinding((LinearLayout) rootView, categoryName, checked, expand,
          flexBox);
    }
    // Resolves id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
