/*
 * Binds the scan_activity layout, a ConstraintLayout root with a camera SurfaceView, to typed
 * fields. bind looks up only the surface view by id. The constraintLayout field is not a separate
 * lookup but the root itself, so getRoot and constraintLayout return the same object.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView cameraView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  private ScanActivityBinding(@NonNull ConstraintLayout rootView, @NonNull SurfaceView cameraView,
      @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when asked, attaching is done by addView, so the root view is
    // still what bind receives.
    View root = inflater.inflate(R.layout.scan_activity, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    // Only one lookup can fail, so on the error path id always holds the camera view's id.
    int id;
    missingId: {
      id = R.id.cameraView;
      SurfaceView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // The layout's root view is itself the constraintLayout view.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Both root arguments are the same cast reference; a root that is not a ConstraintLayout
      // throws ClassCastException at the cast above.
      return new ScanActivityBinding((ConstraintLayout) rootView, cameraView, constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
