/*
 * Binds the lsmh_live_coloring_page layout, a live hair-colouring camera page, to typed fields
 * under a RelativeLayout root. It holds camera controls, a sliding colour-bar drawer that contains
 * both simple and complex product bars, a hair-colour group list, hint text and a swipe-effect
 * view. inflate creates the tree and passes its root to bind. bind resolves twenty-four ids in a
 * fixed order and stops at the first that is absent, throwing a NullPointerException that names
 * it. Only when every lookup succeeds does the private constructor copy the views into final
 * fields, so a binding is complete and unchanging from then on.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selverel.hairstyles.colorbar.ComplexProductBarHolder;
import com.selverel.hairstyles.colorbar.SimpleProductBarHolder;
import com.selverel.hairstyles.common.R;
import com.selverel.hairstyles.widgets.BeforeAfterDivider;
import com.selverel.hairstyles.widgets.DynamicTextView;
import com.selverel.hairstyles.widgets.OvalView;
import com.selverel.hairstyles.widgets.SlidingDrawerLayout;

public final class LsmhLiveColoringPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView beautyFilterToggle;

  @NonNull
  public final BeforeAfterDivider beforeAfterDivider;

  @NonNull
  public final TextView cameraCountdown;

  @NonNull
  public final ImageView cameraShutter;

  /**
   * A SlidingDrawerLayout found under color_bar_container. Any other class under that id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final SlidingDrawerLayout colorBarContainer;

  @NonNull
  public final ImageView compareButton;

  @NonNull
  public final ImageView compareButtonClose;

  /**
   * The complex and simple product bar holders are both required, so the layout must contain both
   * at once even if only one is shown.
   */
  @NonNull
  public final ComplexProductBarHolder complexColorBarHolder;

  @NonNull
  public final LinearLayout finishButton;

  @NonNull
  public final DynamicTextView finishText;

  /**
   * A RecyclerView; bind only finds it, so its adapter and layout manager must be set by whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView haircolorGroupList;

  /**
   * The hint container, image and text are looked up as separate ids, so each must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout hintTextContainer;

  @NonNull
  public final DynamicTextView hintTextView;

  @NonNull
  public final ImageView importButton;

  @NonNull
  public final SeekBar intensitySeekBar;

  /**
   * Filled from selverel_view_container, so the field name does not match its id.
   */
  @NonNull
  public final FrameLayout viewContainer;

  @NonNull
  public final OvalView oval;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SimpleProductBarHolder simpleColorBarHolder;

  /**
   * Declared as a plain View, so any view class under swipe_haireffect_view satisfies the lookup.
   */
  @NonNull
  public final View swipeHaireffectView;

  @NonNull
  public final ImageView switchCamButton;

  /**
   * Parameters follow bind's lookup order, with rootView first. The grabber view, hint image and
   * take-picture bar arrive here too, so all three must still be found for a binding to be made.
   * Adding a view means updating its field, this signature and the call in bind together.
   */
  private LsmhLiveColoringPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView beautyFilterToggle, @NonNull BeforeAfterDivider beforeAfterDivider,
      @NonNull TextView cameraCountdown, @NonNull ImageView cameraShutter,
      @NonNull SlidingDrawerLayout colorBarContainer, @NonNull ImageView compareButton,
      @NonNull ImageView compareButtonClose, @NonNull ComplexProductBarHolder complexColorBarHolder,
      @NonNull LinearLayout finishButton, @NonNull DynamicTextView finishText,
      @NonNull View grabberView, @NonNull RecyclerView haircolorGroupList,
      @NonNull LinearLayout hintTextContainer, @NonNull ImageView hintTextImage,
      @NonNull DynamicTextView hintTextView, @NonNull ImageView importButton,
      @NonNull SeekBar intensitySeekBar, @NonNull FrameLayout viewContainer,
      @NonNull OvalView oval, @NonNull ProgressBar progressBar,
      @NonNull SimpleProductBarHolder simpleColorBarHolder, @NonNull View swipeHaireffectView,
      @NonNull ImageView switchCamButton, @NonNull RelativeLayout takePicBar) {
    this.rootView = rootView;
    this.beautyFilterToggle = beautyFilterToggle;
    this.beforeAfterDivider = beforeAfterDivider;
    this.cameraCountdown = cameraCountdown;
    this.cameraShutter = cameraShutter;
    this.colorBarContainer = colorBarContainer;
    this.compareButton = compareButton;
    this.compareButtonClose = compareButtonClose;
    this.complexColorBarHolder = complexColorBarHolder;
    this.finishButton = finishButton;
    this.finishText = finishText;
    this.haircolorGroupList = haircolorGroupList;
    this.hintTextContainer = hintTextContainer;
    this.hintTextView = hintTextView;
    this.importButton = importButton;
    this.intensitySeekBar = intensitySeekBar;
    this.viewContainer = viewContainer;
    this.oval = oval;
    this.progressBar = progressBar;
    this.simpleColorBarHolder = simpleColorBarHolder;
    this.swipeHaireffectView = swipeHaireffectView;
    this.switchCamButton = switchCamButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsmhLiveColoringPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sizes the root for parent without attaching it. Attaching follows only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.lsmh_live_coloring_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsmhLiveColoringPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Every break leaves id at the lookup that failed. With several views missing, the error names
    // whichever comes first in this order, for example beauty_filter_toggle ahead of takePicBar.
    missingId: {
      id = R.id.beauty_filter_toggle;
      // findChildViewById gives null when nothing under rootView has this id. Its generic return
      // takes the declared type, so a wrong view class fails with ClassCastException instead of a
      // null.
      ImageView beautyFilterToggle = ViewBindings.findChildViewById(rootView, id);
      if (beautyFilterToggle == null) {
        break missingId;
      }

      id = R.id.before_after_divider;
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

      id = R.id.color_bar_container;
      SlidingDrawerLayout colorBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorBarContainer == null) {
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

      id = R.id.complex_color_bar_holder;
      ComplexProductBarHolder complexColorBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (complexColorBarHolder == null) {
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

      // The grabber view must be present even though only its presence is checked here.
      id = R.id.grabber_view;
      View grabberView = ViewBindings.findChildViewById(rootView, id);
      if (grabberView == null) {
        break missingId;
      }

      id = R.id.haircolor_group_list;
      RecyclerView haircolorGroupList = ViewBindings.findChildViewById(rootView, id);
      if (haircolorGroupList == null) {
        break missingId;
      }

      id = R.id.hint_text_container;
      LinearLayout hintTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintTextContainer == null) {
        break missingId;
      }

      id = R.id.hint_text_image;
      ImageView hintTextImage = ViewBindings.findChildViewById(rootView, id);
      if (hintTextImage == null) {
        break missingId;
      }

      id = R.id.hint_text_view;
      DynamicTextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      // importButton, switchCamButton and takePicBar are camelCase ids among snake_case ones, so
      // renames must keep the exact resource spelling.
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

      // A missing simple bar holder fails binding just like the complex one, checked earlier.
      id = R.id.simple_color_bar_holder;
      SimpleProductBarHolder simpleColorBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (simpleColorBarHolder == null) {
        break missingId;
      }

      id = R.id.swipe_haireffect_view;
      View swipeHaireffectView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHaireffectView == null) {
        break missingId;
      }

      id = R.id.switchCamButton;
      ImageView switchCamButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCamButton == null) {
        break missingId;
      }

      id = R.id.takePicBar;
      RelativeLayout takePicBar = ViewBindings.findChildViewById(rootView, id);
      if (takePicBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a RelativeLayout.
      return new LsmhLiveColoringPageBinding((RelativeLayout) rootView, beautyFilterToggle,
          beforeAfterDivider, cameraCountdown, cameraShutter, colorBarContainer, compareButton,
          compareButtonClose, complexColorBarHolder, finishButton, finishText, grabberView,
          haircolorGroupList, hintTextContainer, hintTextImage, hintTextView, importButton,
          intensitySeekBar, viewContainer, oval, progressBar, simpleColorBarHolder,
          swipeHaireffectView, switchCamButton, takePicBar);
    }
    // Only the labeled break reaches here. getResourceName turns the int id into its
    // package:id/name string, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
