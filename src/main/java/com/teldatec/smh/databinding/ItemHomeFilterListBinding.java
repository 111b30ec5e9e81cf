/*
 * Wraps the item_home_filter_list layout, whose root is itself the only exposed view, a
 * FlexboxLayout. inflate builds the view tree and hands it to bind, which checks for null, casts
 * the root and stores it twice, so getRoot() and flexBox return the same object.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.teldatec.smh.R;

public final class ItemHomeFilterListBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout flexBox;

  private ItemHomeFilterListBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout flexBox) {
    this.rootView = rootView;
    this.flexBox = flexBox;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for its layout parameters; attaching is done by hand
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFilterListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a FlexboxLayout fails here with ClassCastException.
    FlexboxLayout flexBox = (FlexboxLayout) rootView;

    return new ItemHomeFilterListBinding((FlexboxLayout) rootView, flexBox);
  }
}
