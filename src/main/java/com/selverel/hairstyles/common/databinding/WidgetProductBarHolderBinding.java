/*
 * Binds a layout holding a single ProductBar to a typed field. inflate attaches the layout into
 * the given parent and binds that parent as the root. bind looks up the one child ID and throws
 * NullPointerException with its resource name if it is absent.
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

public final class WidgetProductBarHolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProductBar productTryOnLipProductBar;

  private WidgetProductBarHolderBinding(@NonNull View rootView,
      @NonNull ProductBar productTryOnLipProductBar) {
    this.rootView = rootView;
    this.productTryOnLipProductBar = productTryOnLipProductBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductBarHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The parent, now holding the inflated children, is the root passed to bind.
    inflater.inflate(R.layout.widget_product_bar_holder, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProductBarHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_try_on_lip_product_bar;
      ProductBar productTryOnLipProductBar = ViewBindings.findChildViewById(rootView, id);
      if (productTryOnLipProductBar == null) {
        break missingId;
      }

      return new WidgetProductBarHolderBinding(rootView, productTryOnLipProductBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
