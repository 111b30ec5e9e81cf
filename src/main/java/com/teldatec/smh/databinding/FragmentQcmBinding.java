/*
 * Binds the single RecyclerView of a layout with a CoordinatorLayout root. inflate creates the
 * tree detached, optionally adds it to a parent, then calls bind, which looks up the one id and
 * throws with its name if the view is missing.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class FragmentQcmBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvAnswers;

  /**
   * Private; bind is the only caller, once rvAnswers is known to be non-null.
   */
  private FragmentQcmBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView rvAnswers) {
    this.rootView = rootView;
    this.rvAnswers = rvAnswers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, as the view is added to it directly.
    View root = inflater.inflate(R.layout.fragment_qcm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcmBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the error path always means rvAnswers was not found.
    missingId: {
      id = R.id.rvAnswers;
      RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      return new FragmentQcmBinding((CoordinatorLayout) rootView, rvAnswers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
