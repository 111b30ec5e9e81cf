/*
 * Puts the circular seek bar with id sbHairPercentage into the fragment's field and clears it on
 * unbind. The lookup is required, so a missing view or one that is not a HoloCircleSeekBar throws
 * during construction, and a second unbind throws too.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatec.smh.R;
import com.teldatec.smh.ui.customviews.circleseekbar.HoloCircleSeekBar;

public class CircularProgressFragment_ViewBinding implements Unbinder {
  private CircularProgressFragment target;

  @UiThread
  public CircularProgressFragment_ViewBinding(CircularProgressFragment target, View source) {
    this.target = target;

    target.sbHairPercentage = Utils.findRequiredViewAsType(source, R.id.sbHairPercentage, "field 'sbHairPercentage'", HoloCircleSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircularProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbHairPercentage = null;
  }
}
