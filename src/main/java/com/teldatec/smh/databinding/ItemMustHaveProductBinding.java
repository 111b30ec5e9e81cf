/*
 * Binds the item_must_have_product layout, a RelativeLayout root holding two images, an image
 * button, a SmallBangView and two text views. inflate creates the tree and forwards it to bind,
 * which looks up six children by id in a fixed order and either returns a binding with all of them
 * or throws for the first absent one. The root is exposed both through getRoot() and as
 * itemMustHaveContainer.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

import xyz.hanks.library.bang.SmallBangView;

public final class ItemMustHaveProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ibFav;

  @NonNull
  public final ImageButton ibSuppr;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout itemMustHaveContainer;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final SmallBangView sbBtnFav;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRangName;

  private ItemMustHaveProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ibFav,
      @NonNull ImageButton ibSuppr, @NonNull RelativeLayout itemMustHaveContainer,
      @NonNull ImageView ivProductImage, @NonNull SmallBangView sbBtnFav,
      @NonNull TextView tvProductName, @NonNull TextView tvRangName) {
    this.rootView = rootView;
    this.ibFav = ibFav;
    this.ibSuppr = ibSuppr;
    this.itemMustHaveContainer = itemMustHaveContainer;
    this.ivProductImage = ivProductImage;
    this.sbBtnFav = sbBtnFav;
    this.tvProductName = tvProductName;
    this.tvRangName = tvRangName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMustHaveProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMustHaveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout parameters; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_must_have_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMustHaveProductBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to that view's resource id; a null result breaks to the error
    // path, so the message names the first missing view in this order, e.g. a missing sbBtnFav is
    // reported while tvProductName and tvRangName are never searched.
    missingId: {
      id = R.id.ibFav;
      ImageView ibFav = ViewBindings.findChildViewById(rootView, id);
      if (ibFav == null) {
        break missingId;
      }

      id = R.id.ibSuppr;
      ImageButton ibSuppr = ViewBindings.findChildViewById(rootView, id);
      if (ibSuppr == null) {
        break missingId;
      }

      // This cast sits between lookups: a root that is not a RelativeLayout raises
      // ClassCastException only once ibFav and ibSuppr have been found; if either is missing, the
      // missing-id exception comes first.
      RelativeLayout itemMustHaveContainer = (RelativeLayout) rootView;

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.sbBtnFav;
      SmallBangView sbBtnFav = ViewBindings.findChildViewById(rootView, id);
      if (sbBtnFav == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvRangName;
      TextView tvRangName = ViewBindings.findChildViewById(rootView, id);
      if (tvRangName == null) {
        break missingId;
      }

      // Arguments are positional and ibFav and ivProductImage share the ImageView type, so
      // swapping them would still compile but bind the wrong views.
      return new ItemMustHaveProductBinding((RelativeLayout) rootView, ibFav, ibSuppr,
          itemMustHaveContainer, ivProductImage, sbBtnFav, tvProductName, tvRangName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
