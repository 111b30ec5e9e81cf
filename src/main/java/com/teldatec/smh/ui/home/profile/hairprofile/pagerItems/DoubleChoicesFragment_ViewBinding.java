/*
 * Binds a choice fragment's six radio buttons (darker, same, lighter, warmer, neutral, colder),
 * each with its own click handler, plus six frame layouts that are stored but get no listener. All
 * twelve lookups are required. This class keeps the radio button views so unbind can remove their
 * listeners after it has cleared the fragment's fields.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatec.smh.R;

public class DoubleChoicesFragment_ViewBinding implements Unbinder {
  private DoubleChoicesFragment target;

  /**
   * Held only so unbind can detach the listener. All six fields follow this pattern.
   */
  private View rbDarkerView;
  private View rbSameView;
  private View rbLighterView;
  private View rbWarmerView;
  private View rbNeutralView;
  private View rbColderView;

  @UiThread
  public DoubleChoicesFragment_ViewBinding(final DoubleChoicesFragment target, View source) {
    this.target = target;

    View view;
    // If rbDarker is missing, the failure message names both the field and onClickrbDarker.
    // castView then rejects any view that is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.rbDarker, "field 'rbDarker' and method 'onClickrbDarker'");
    target.rbDarker = Utils.castView(view, R.id.rbDarker, "field 'rbDarker'", RadioButton.class);
    rbDarkerView = view;
    // Clicks go through a debouncing listener whose enabled flag is shared by all debounced
    // listeners. Two taps before its posted re-enable runs, even on two different radio buttons
    // here, reach only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickrbDarker();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbSame, "field 'rbSame' and method 'onClickrbSame'");
    target.rbSame = Utils.castView(view, R.id.rbSame, "field 'rbSame'", RadioButton.class);
    rbSameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickrbSame();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbLighter, "field 'rbLighter' and method 'onClickrbLighter'");
    target.rbLighter = Utils.castView(view, R.id.rbLighter, "field 'rbLighter'", RadioButton.class);
    rbLighterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickrbLighter();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbWarmer, "field 'rbWarmer' and method 'onClickrbWarmer'");
    target.rbWarmer = Utils.castView(view, R.id.rbWarmer, "field 'rbWarmer'", RadioButton.class);
    rbWarmerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickrbWarmer();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbNeutral, "field 'rbNeutral' and method 'onClickrbNeutral'");
    target.rbNeutral = Utils.castView(view, R.id.rbNeutral, "field 'rbNeutral'", RadioButton.class);
    rbNeutralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickrbNeutral();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbColder, "field 'rbColder' and method 'onClickrbColder'");
    target.rbColder = Utils.castView(view, R.id.rbColder, "field 'rbColder'", RadioButton.class);
    rbColderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickrbColder();
      }
    });
    // The frame layouts are looked up after the radio buttons. Order does not affect the lookups,
    // but each one is required, so the layout must define all six ids.
    target.flDarker = Utils.findRequiredViewAsType(source, R.id.flDarker, "field 'flDarker'", FrameLayout.class);
    target.flSame = Utils.findRequiredViewAsType(source, R.id.flSame, "field 'flSame'", FrameLayout.class);
    target.flLighter = Utils.findRequiredViewAsType(source, R.id.flLighter, "field 'flLighter'", FrameLayout.class);
    target.flWarmer = Utils.findRequiredViewAsType(source, R.id.flWarmer, "field 'flWarmer'", FrameLayout.class);
    target.flNeutral = Utils.findRequiredViewAsType(source, R.id.flNeutral, "field 'flNeutral'", FrameLayout.class);
    target.flColder = Utils.findRequiredViewAsType(source, R.id.flColder, "field 'flColder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleChoicesFragment target = this.target;
    // The throw comes before any field is touched, so a failed second call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references lets these views be collected even if the fragment object
    // outlives its view.
    target.rbDarker = null;
    target.rbSame = null;
    target.rbLighter = null;
    target.rbWarmer = null;
    target.rbNeutral = null;
    target.rbColder = null;
    target.flDarker = null;
    target.flSame = null;
    target.flLighter = null;
    target.flWarmer = null;
    target.flNeutral = null;
    target.flColder = null;

    // The listener fields are always set by the constructor, so these calls cannot hit null.
    // Dropping each listener breaks the view's reference back to the fragment.
    rbDarkerView.setOnClickListener(null);
    rbDarkerView = null;
    rbSameView.setOnClickListener(null);
    rbSameView = null;
    rbLighterView.setOnClickListener(null);
    rbLighterView = null;
    rbWarmerView.setOnClickListener(null);
    rbWarmerView = null;
    rbNeutralView.setOnClickListener(null);
    rbNeutralView = null;
    rbColderView.setOnClickListener(null);
    rbColderView = null;
  }
}
