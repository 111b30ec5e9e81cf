/*
 * Binds the activity_try_on_home layout to typed view references. inflate builds the view tree,
 * adds it to a parent if asked, and hands the root to bind. bind looks up each required child by
 * id and then either returns a binding that holds the root ConstraintLayout and the bottom bar
 * frame, or throws naming the first id it could not find.
 */
package com.selverel.hairstyles.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selverel.hairstyles.common.R;

public final class ActivityTryOnHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the loreal_controlled_bottom_bar id, so the field name and the id differ.
   */
  @NonNull
  public final FrameLayout controlledBottomBar;

  private ActivityTryOnHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout controlledBottomBar) {
    this.rootView = rootView;
    this.controlledBottomBar = controlledBottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTryOnHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTryOnHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root for parent without attaching it, so attaching
    // happens below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_try_on_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTryOnHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in order, so if both views are absent the error names container.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loreal_controlled_bottom_bar;
      FrameLayout controlledBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (controlledBottomBar == null) {
        break missingId;
      }

      return new ActivityTryOnHomeBinding((ConstraintLayout) rootView, container,
          controlledBottomBar);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
