/*
 * Binds widget_bottom_scroller_button, a FrameLayout root holding an image button inside a shimmer
 * container, to typed fields. inflate creates the tree and hands it to bind. bind checks the
 * button, casts the root, then checks the shimmer container, and any missing child produces an
 * error naming its id. rootFrame and getRoot return the same FrameLayout.
 */
package com.selverel.hairstyles.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selverel.hairstyles.common.R;

public final class WidgetBottomScrollerButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bottomScrollerButton;

  /**
   * The same object as rootView, cast to FrameLayout inside bind and exposed publicly, whereas
   * rootView is reached through getRoot.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private WidgetBottomScrollerButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bottomScrollerButton, @NonNull FrameLayout rootFrame,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.bottomScrollerButton = bottomScrollerButton;
    this.rootFrame = rootFrame;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBottomScrollerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_bottom_scroller_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBottomScrollerButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id tracks the lookup in progress, so a break reports the child that was not found.
    missingId: {
      id = R.id.bottom_scroller_button;
      ImageView bottomScrollerButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomScrollerButton == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing button gives the NullPointerException
      // first; otherwise a root that is not a FrameLayout throws ClassCastException before the
      // shimmer container is checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.shimmer_view_container;
      // The declared type fixes the generic return, so this id must name a ShimmerFrameLayout or
      // the assignment throws ClassCastException.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new WidgetBottomScrollerButtonBinding((FrameLayout) rootView, bottomScrollerButton,
          rootFrame, shimmerViewContainer);
    }
    // getResourceName yields the package:id/name form of the failed id, for example one ending in
    // id/bottom_scroller_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
