/*
 * Binds the fragment_double_choices layout. It exposes a LinearLayout root, six FrameLayouts and
 * six RadioButtons, paired by name: colder, darker, lighter, neutral, same and warmer. inflate
 * builds the tree and calls bind. bind looks up all twelve ids in a fixed order and stops at the
 * first missing one, throwing a NullPointerException that names it. The binding only collects
 * references; no listeners, checked state or grouping are set up here.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class FragmentDoubleChoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each fl field has an rb field with the same suffix, for example flColder and rbColder. The two
   * are found independently by their own ids, so nothing here checks that one sits inside the
   * other.
   */
  @NonNull
  public final FrameLayout flColder;

  @NonNull
  public final FrameLayout flDarker;

  @NonNull
  public final FrameLayout flLighter;

  @NonNull
  public final FrameLayout flNeutral;

  @NonNull
  public final FrameLayout flSame;

  @NonNull
  public final FrameLayout flWarmer;

  /**
   * The radio buttons are fetched after all six frames, so a missing frame is always reported
   * ahead of any missing button.
   */
  @NonNull
  public final RadioButton rbColder;

  @NonNull
  public final RadioButton rbDarker;

  @NonNull
  public final RadioButton rbLighter;

  @NonNull
  public final RadioButton rbNeutral;

  @NonNull
  public final RadioButton rbSame;

  @NonNull
  public final RadioButton rbWarmer;

  /**
   * Parameters repeat one type six times in a row, twice over. Any two frames or any two buttons
   * could be swapped in a call and still compile, so the order must match the lookups in bind
   * exactly.
   */
  private FragmentDoubleChoicesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flColder, @NonNull FrameLayout flDarker, @NonNull FrameLayout flLighter,
      @NonNull FrameLayout flNeutral, @NonNull FrameLayout flSame, @NonNull FrameLayout flWarmer,
      @NonNull RadioButton rbColder, @NonNull RadioButton rbDarker, @NonNull RadioButton rbLighter,
      @NonNull RadioButton rbNeutral, @NonNull RadioButton rbSame, @NonNull RadioButton rbWarmer) {
    this.rootView = rootView;
    this.flColder = flColder;
    this.flDarker = flDarker;
    this.flLighter = flLighter;
    this.flNeutral = flNeutral;
    this.flSame = flSame;
    this.flWarmer = flWarmer;
    this.rbColder = rbColder;
    this.rbDarker = rbDarker;
    this.rbLighter = rbLighter;
    this.rbNeutral = rbNeutral;
    this.rbSame = rbSame;
    this.rbWarmer = rbWarmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoubleChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoubleChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by the addView below, so bind
    // receives the LinearLayout root itself.
    View root = inflater.inflate(R.layout.fragment_double_choices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoubleChoicesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run frames first, then buttons, each in the order colder, darker, lighter, neutral,
    // same, warmer. For example, with flSame and rbColder both absent, the exception names flSame,
    // because the frames are checked first and the break stops all further lookups.
    missingId: {
      // id is reassigned before each of the twelve lookups, so after a break it holds exactly the
      // id that failed.
      id = R.id.flColder;
      FrameLayout flColder = ViewBindings.findChildViewById(rootView, id);
      if (flColder == null) {
        break missingId;
      }

      id = R.id.flDarker;
      FrameLayout flDarker = ViewBindings.findChildViewById(rootView, id);
      if (flDarker == null) {
        break missingId;
      }

      id = R.id.flLighter;
      FrameLayout flLighter = ViewBindings.findChildViewById(rootView, id);
      if (flLighter == null) {
        break missingId;
      }

      id = R.id.flNeutral;
      FrameLayout flNeutral = ViewBindings.findChildViewById(rootView, id);
      if (flNeutral == null) {
        break missingId;
      }

      id = R.id.flSame;
      FrameLayout flSame = ViewBindings.findChildViewById(rootView, id);
      if (flSame == null) {
        break missingId;
      }

      id = R.id.flWarmer;
      FrameLayout flWarmer = ViewBindings.findChildViewById(rootView, id);
      if (flWarmer == null) {
        break missingId;
      }

      id = R.id.rbColder;
      // A view found under this id that is not a RadioButton would raise a ClassCastException at
      // this assignment rather than the missing-view exception.
      RadioButton rbColder = ViewBindings.findChildViewById(rootView, id);
      if (rbColder == null) {
        break missingId;
      }

      id = R.id.rbDarker;
      RadioButton rbDarker = ViewBindings.findChildViewById(rootView, id);
      if (rbDarker == null) {
        break missingId;
      }

      id = R.id.rbLighter;
      RadioButton rbLighter = ViewBindings.findChildViewById(rootView, id);
      if (rbLighter == null) {
        break missingId;
      }

      id = R.id.rbNeutral;
      RadioButton rbNeutral = ViewBindings.findChildViewById(rootView, id);
      if (rbNeutral == null) {
        break missingId;
      }

      id = R.id.rbSame;
      RadioButton rbSame = ViewBindings.findChildViewById(rootView, id);
      if (rbSame == null) {
        break missingId;
      }

      id = R.id.rbWarmer;
      RadioButton rbWarmer = ViewBindings.findChildViewById(rootView, id);
      if (rbWarmer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentDoubleChoicesBinding((LinearLayout) rootView, flColder, flDarker,
          flLighter, flNeutral, flSame, flWarmer, rbColder, rbDarker, rbLighter, rbNeutral, rbSame,
          rbWarmer);
    }
    // Reached only by a break, when the lookup for the current id returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
