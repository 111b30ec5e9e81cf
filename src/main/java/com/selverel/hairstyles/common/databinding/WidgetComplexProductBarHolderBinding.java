/*
 * Binds a layout holding three ProductBar views, for roots, middles and tips, to typed fields so
 * callers reach them without repeated lookups. inflate attaches the layout directly into the given
 * parent and then binds against that parent, so the parent itself becomes the root. bind looks up
 * each child ID in a fixed order and fails on the first one that is absent.
 */
package com.selverel.hairstyles.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selverel.hairstyles.colorbar.ProductBar;
import com.selverel.hairstyles.common.R;

import java.util.Objects;

public final class WidgetComplexProductBarHolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProductBar middlesProductBar;

  @NonNull
  public final ProductBar rootsProductBar;

  @NonNull
  public final ProductBar tipsProductBar;

  private WidgetComplexProductBarHolderBinding(@NonNull View rootView,
      @NonNull ProductBar middlesProductBar, @NonNull ProductBar rootsProductBar,
      @NonNull ProductBar tipsProductBar) {
    this.rootView = rootView;
    this.middlesProductBar = middlesProductBar;
    this.rootsProductBar = rootsProductBar;
    this.tipsProductBar = tipsProductBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetComplexProductBarHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating with a parent attaches the children to it, which is why the parent, not a newly
    // created view, is handed to bind as the root.
    inflater.inflate(R.layout.widget_complex_product_bar_holder, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetComplexProductBarHolderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the last ID tried; e.g. if middles is found but roots is not, id equals
    // R.id.roots_product_bar when the break lands.
    missingId: {
      id = R.id.middles_product_bar;
      ProductBar middlesProductBar = ViewBindings.findChildViewById(rootView, id);
      if (middlesProductBar == null) {
        break missingId;
      }

      id = R.id.roots_product_bar;
      ProductBar rootsProductBar = ViewBindings.findChildViewById(rootView, id);
      if (rootsProductBar == null) {
        break missingId;
      }

      id = R.id.tips_product_bar;
      ProductBar tipsProductBar = ViewBindings.findChildViewById(rootView, id);
      if (tipsProductBar == null) {
        break missingId;
      }

      return new WidgetComplexProductBarHolderBinding(rootView, middlesProductBar, rootsProductBar,
          tipsProductBar);
    }
    // getResourceName turns the integer ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
