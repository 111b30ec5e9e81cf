/*
 * Binds the thumb_intensity_slider layout, whose root is a FrameLayout, to its required
 * intensity_label TextView. inflate builds the view tree and passes it to bind, which finds the
 * label and fails right away if it is missing.
 */
package com.selverel.hairstyles.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selverel.hairstyles.common.R;

/**
 * Binds the chroma slider's thumb layout: the exposure label drawn into the thumb.
 */
public final class ThumbIntensitySliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView intensityLabel;

  private ThumbIntensitySliderBinding(@NonNull FrameLayout rootView, @NonNull TextView intensityLabel) {
    this.rootView = rootView;
    this.intensityLabel = intensityLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbIntensitySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent but not attached, so it gets that parent's layout
    // params; it is added afterwards only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.thumb_intensity_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbIntensitySliderBinding bind(@NonNull View rootView) {
    int id = R.id.intensity_label;
    // A layout without this id throws at once, with the resource name in the message.
    TextView intensityLabel = ViewBindings.findChildViewById(rootView, id);
    if (intensityLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new ThumbIntensitySliderBinding((FrameLayout) rootView, intensityLabel);
  }
}
