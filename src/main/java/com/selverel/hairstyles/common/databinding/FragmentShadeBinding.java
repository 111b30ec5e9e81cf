/*
 * Binds the fragment_shade layout, a RelativeLayout holding a gallery image, a LiveColoringPage
 * and a progress bar, to typed fields. inflate creates the tree from the layout and passes its
 * root to bind. bind checks the three children in a fixed order and fails with the first missing
 * id. No one-argument inflate exists here, so callers always state a parent, which may be null,
 * and whether to attach.
 */
package com.selverel.hairstyles.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selverel.hairstyles.common.R;
import com.selverel.hairstyles.pages.LiveColoringPage;

public final class FragmentShadeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageFromGallery;

  @NonNull
  public final LiveColoringPage liveColoringPage;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentShadeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageFromGallery,
      @NonNull LiveColoringPage liveColoringPage, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.imageFromGallery = imageFromGallery;
    this.liveColoringPage = liveColoringPage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShadeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each break leaves id set to the view that failed. If the image and the progress bar are both
    // missing, the message names image_from_gallery because it is checked first.
    missingId: {
      id = R.id.image_from_gallery;
      ImageView imageFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageFromGallery == null) {
        break missingId;
      }

      id = R.id.live_coloring_page;
      // The assignment's type picks the generic return type, so a view of another class under this
      // id throws ClassCastException instead of returning null.
      LiveColoringPage liveColoringPage = ViewBindings.findChildViewById(rootView, id);
      if (liveColoringPage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootLayout is the same object as rootView. Both casts throw ClassCastException unless the
      // root is a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new FragmentShadeBinding((RelativeLayout) rootView, imageFromGallery, liveColoringPage,
          progressBar, rootLayout);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
