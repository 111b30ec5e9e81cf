/*
 * Binds the on_boarding_slideshow layout, a LinearLayout root holding a skip text, a tab strip of
 * dots and a view pager, to typed fields. The inflate methods inflate the layout and pass its root
 * to bind. bind checks the three children in order and either returns a filled binding or throws,
 * naming the first one missing.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class OnBoardingSlideshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DynamicTextView skip;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager vpSlideShow;

  private OnBoardingSlideshowBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicTextView skip, @NonNull TabLayout tabDots, @NonNull ViewPager vpSlideShow) {
    this.rootView = rootView;
    this.skip = skip;
    this.tabDots = tabDots;
    this.vpSlideShow = vpSlideShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; attaching happens below, so bind still
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.on_boarding_slideshow, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingSlideshowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run skip, then tabDots, then vpSlideShow; the first absent one breaks out with its
    // id still held in id.
    missingId: {
      id = R.id.skip;
      DynamicTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.vpSlideShow;
      ViewPager vpSlideShow = ViewBindings.findChildViewById(rootView, id);
      if (vpSlideShow == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new OnBoardingSlideshowBinding((LinearLayout) rootView, skip, tabDots, vpSlideShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
