/*
 * Gives typed access to the views of the activity_home layout: the CoordinatorLayout root plus the
 * app bar, tab layout, toolbar and view pager found inside it. Both inflate overloads inflate
 * unattached, add the root to the parent only when asked, and pass it to bind. bind looks up the
 * four children in order and throws, naming the first one it cannot find.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.teldatec.smh.R;
import com.teldatec.smh.ui.customviews.BadgeTabLayout;

/**
 * Binding for activity_home, whose root is the CoordinatorLayout coordinator_layout_home.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutHome;

  @NonNull
  public final AppBarLayout homeAppBarLayout;

  @NonNull
  public final BadgeTabLayout homeTabLayout;

  @NonNull
  public final Toolbar homeToolbar;

  @NonNull
  public final ViewPager homeViewPager;

  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout homeAppBarLayout, @NonNull BadgeTabLayout homeTabLayout,
      @NonNull Toolbar homeToolbar, @NonNull ViewPager homeViewPager) {
    this.rootView = rootView;
    // coordinatorLayoutHome is the root itself rather than a looked-up child, so both fields refer
    // to the same CoordinatorLayout and bind performs no lookup for it.
    this.coordinatorLayoutHome = rootView;
    this.homeAppBarLayout = homeAppBarLayout;
    this.homeTabLayout = homeTabLayout;
    this.homeToolbar = homeToolbar;
    this.homeViewPager = homeViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root; with attachToParent true, parent must
    // be non-null or the next line throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Four lookups in this order; the first one that returns null leaves its id in id and ends
      // the block.
      id = R.id.home_app_bar_layout;
      AppBarLayout homeAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBarLayout == null) {
        break missingId;
      }

      id = R.id.home_tab_layout;
      BadgeTabLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      Toolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.home_view_pager;
      ViewPager homeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if activity_home's root is not a
      // CoordinatorLayout.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, homeAppBarLayout,
          homeTabLayout, homeToolbar, homeViewPager);
    }
    // The id still set from the failed lookup becomes a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
