/*
 * Binds the product bar layout, a RecyclerView scroller and an ImageView marking the selected
 * product, to typed fields. inflate adds the layout into the supplied parent and binds against
 * that parent. bind resolves the scroller first, then the marker, and throws NullPointerException
 * naming the first ID it cannot find.
 */
package com.selverel.hairstyles.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selverel.hairstyles.common.R;

import java.util.Objects;

public final class WidgetProductBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView bottomScrollerRecyclerView;

  @NonNull
  public final ImageView selectedProductRect;

  private WidgetProductBarBinding(@NonNull View rootView,
      @NonNull RecyclerView bottomScrollerRecyclerView, @NonNull ImageView selectedProductRect) {
    this.rootView = rootView;
    this.bottomScrollerRecyclerView = bottomScrollerRecyclerView;
    this.selectedProductRect = selectedProductRect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because the inflated children are attached to parent, parent becomes the binding's root and
    // getRoot returns it.
    inflater.inflate(R.layout.widget_product_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProductBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the ID just tried, so the message after the
    // block names exactly the missing view.
    missingId: {
      id = R.id.bottom_scroller_recycler_view;
      RecyclerView bottomScrollerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomScrollerRecyclerView == null) {
        break missingId;
      }

      id = R.id.selected_product_rect;
      ImageView selectedProductRect = ViewBindings.findChildViewById(rootView, id);
      if (selectedProductRect == null) {
        break missingId;
      }

      return new WidgetProductBarBinding(rootView, bottomScrollerRecyclerView, selectedProductRect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
