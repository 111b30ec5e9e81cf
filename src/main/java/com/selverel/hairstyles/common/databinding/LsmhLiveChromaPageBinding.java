/*
 * Binds the lsmh_live_chroma_page layout, a live camera page with capture, compare, import,
 * intensity and camera-switch controls, to typed fields under a RelativeLayout root. inflate
 * builds the tree and optionally adds it to parent, then bind resolves fourteen ids in a fixed
 * order. Every lookup must succeed: the first null result jumps past the constructor call and
 * turns into a NullPointerException that names that id. On success the private constructor copies
 * the found views into final fields, so a binding never changes after it is made and callers reach
 * the views through those fields and getRoot.
 */
package com.selverel.hairstyles.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selverel.hairstyles.common.R;
import com.selverel.hairstyles.widgets.BeforeAfterDivider;
import com.selverel.hairstyles.widgets.DynamicTextView;
import com.selverel.hairstyles.widgets.OvalView;

public final class LsmhLiveChromaPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BeforeAfterDivider beforeAfterDivider;

  @NonNull
  public final TextView cameraCountdown;

  @NonNull
  public final ImageView cameraShutter;

  @NonNull
  public final ImageView compareButton;

  @NonNull
  public final ImageView compareButtonClose;

  @NonNull
  public final LinearLayout finishButton;

  @NonNull
  public final DynamicTextView finishText;

  @NonNull
  public final ImageView importButton;

  @NonNull
  public final SeekBar intensitySeekBar;

  /**
   * Looked up under selverel_view_container, so the field name differs from its id.
   */
  @NonNull
  public final FrameLayout viewContainer;

  /**
   * Typed as the custom OvalView, so a plain view under the oval id fails with ClassCastException
   * inside bind.
   */
  @NonNull
  public final OvalView oval;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView switchCamButton;

  /**
   * Parameters follow the order of the lookups in bind. Adding a view means keeping the field,
   * this parameter list and the constructor call in bind in step.
   */
  private LsmhLiveChromaPageBinding(@NonNull RelativeLayout rootView,
      @NonNull BeforeAfterDivider beforeAfterDivider, @NonNull TextView cameraCountdown,
      @NonNull ImageView cameraShutter, @NonNull ImageView compareButton,
      @NonNull ImageView compareButtonClose, @NonNull LinearLayout finishButton,
      @NonNull DynamicTextView finishText, @NonNull ImageView importButton,
      @NonNull SeekBar intensitySeekBar, @NonNull FrameLayout viewContainer,
      @NonNull OvalView oval, @NonNull ProgressBar progressBar, @NonNull ImageView switchCamButton,
      @NonNull RelativeLayout takePicBar) {
    this.rootView = rootView;
    this.beforeAfterDivider = beforeAfterDivider;
    this.cameraCountdown = cameraCountdown;
    this.cameraShutter = cameraShutter;
    this.compareButton = compareButton;
    this.compareButtonClose = compareButtonClose;
    this.finishButton = finishButton;
    this.finishText = finishText;
    this.importButton = importButton;
    this.intensitySeekBar = intensitySeekBar;
    this.viewContainer = viewContainer;
    this.oval = oval;
    this.progressBar = progressBar;
    this.switchCamButton = switchCamButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsmhLiveChromaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true the next step adds the
    // root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.lsmh_live_chroma_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsmhLiveChromaPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The labeled block lets any failed check skip straight to the error code after it. id always
    // holds the most recent id tried, which is the one that failed.
    missingId: {
      id = R.id.before_after_divider;
      // findChildViewById returns null when no view under rootView has the id. The target type
      // fixes the generic return, so a view of another class throws ClassCastException instead.
      BeforeAfterDivider beforeAfterDivider = ViewBindings.findChildViewById(rootView, id);
      if (beforeAfterDivider == null) {
        break missingId;
      }

      id = R.id.camera_countdown;
      TextView cameraCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cameraCountdown == null) {
        break missingId;
      }

      id = R.id.camera_shutter;
      ImageView cameraShutter = ViewBindings.findChildViewById(rootView, id);
      if (cameraShutter == null) {
        break missingId;
      }

      id = R.id.compare_button;
      ImageView compareButton = ViewBindings.findChildViewById(rootView, id);
      if (compareButton == null) {
        break missingId;
      }

      id = R.id.compare_button_close;
      ImageView compareButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (compareButtonClose == null) {
        break missingId;
      }

      id = R.id.finish_button;
      LinearLayout finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.finish_text;
      DynamicTextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      // This id and switchCamButton and takePicBar use camelCase, unlike the snake_case ids around
      // them, so keep the exact spelling when renaming.
      id = R.id.importButton;
      ImageView importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.intensity_seekbar;
      SeekBar intensitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (intensitySeekBar == null) {
        break missingId;
      }

      id = R.id.selverel_view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.oval;
      OvalView oval = ViewBindings.findChildViewById(rootView, id);
      if (oval == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switchCamButton;
      ImageView switchCamButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCamButton == null) {
        break missingId;
      }

      // takePicBar is required like the other views; a layout without it makes bind throw with its
      // name.
      id = R.id.takePicBar;
      RelativeLayout takePicBar = ViewBindings.findChildViewById(rootView, id);
      if (takePicBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root of the inflated layout is a
      // RelativeLayout.
      return new LsmhLiveChromaPageBinding((RelativeLayout) rootView, beforeAfterDivider,
          cameraCountdown, cameraShutter, compareButton, compareButtonClose, finishButton,
          finishText, importButton, intensitySeekBar, viewContainer, oval, progressBar,
          switchCamButton, takePicBar);
    }
    // getResourceName gives the package:id/name form of the failed id, for example ending in
    // id/oval when the oval is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
