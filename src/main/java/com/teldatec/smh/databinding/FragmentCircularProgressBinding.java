/*
 * Connects the fragment_circular_progress layout to code. It holds the LinearLayout root and a
 * HoloCircleSeekBar found by id. inflate creates the tree and passes it to bind, which throws a
 * NullPointerException naming the id if the seek bar is absent. Otherwise bind wraps both views in
 * a new instance through the private constructor.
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

import com.teldatec.smh.R;
import com.teldatec.smh.ui.customviews.circleseekbar.HoloCircleSeekBar;

public final class FragmentCircularProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HoloCircleSeekBar sbHairPercentage;

  private FragmentCircularProgressBinding(@NonNull LinearLayout rootView,
      @NonNull HoloCircleSeekBar sbHairPercentage) {
    this.rootView = rootView;
    this.sbHairPercentage = sbHairPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircularProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets its layout params size the root. Attaching
    // happens only in the addView below, when requested.
    View root = inflater.inflate(R.layout.fragment_circular_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircularProgressBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.sbHairPercentage;
      // findChildViewById is generic, so its result is assigned straight to HoloCircleSeekBar. A
      // view with this id but another class would throw a ClassCastException at this assignment,
      // not a NullPointerException.
      HoloCircleSeekBar sbHairPercentage = ViewBindings.findChildViewById(rootView, id);
      if (sbHairPercentage == null) {
        break missingId;
      }

      // The root cast means the layout's top element must be a LinearLayout.
      return new FragmentCircularProgressBinding((LinearLayout) rootView, sbHairPercentage);
    }
    // Reached only when the seek bar lookup returned null; getResourceName turns the int id into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
