/*
 * Binds the fragment_dynamic_rounded_buttons layout, exposing its LinearLayout root and a GridView
 * found by id. inflate creates the tree and passes it to bind, which throws a NullPointerException
 * naming the id if the grid is missing. No adapter or items are supplied here.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class FragmentDynamicRoundedButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  private FragmentDynamicRoundedButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicRoundedButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicRoundedButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned as is. The parent only shapes its
    // layout params, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_dynamic_rounded_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicRoundedButtonsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.gridView;
      // A view with this id that is not a GridView would fail with a ClassCastException here
      // instead of the missing-view path.
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new FragmentDynamicRoundedButtonsBinding((LinearLayout) rootView, gridView);
    }
    // Only a null lookup result leads here; the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
