/*
 * Puts the required GridView with id gridView into the fragment's gridView field and sets it back
 * to null on unbind. Construction throws if the view is missing or of another type, and a second
 * unbind throws IllegalStateException.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatec.smh.R;

public class DynamicCircleButtonsFragment_ViewBinding implements Unbinder {
  private DynamicCircleButtonsFragment target;

  @UiThread
  public DynamicCircleButtonsFragment_ViewBinding(DynamicCircleButtonsFragment target,
      View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCircleButtonsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
