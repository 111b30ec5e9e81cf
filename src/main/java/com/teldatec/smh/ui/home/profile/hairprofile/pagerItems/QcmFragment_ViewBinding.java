/*
 * Puts the answers RecyclerView into the fragment's rvAnswers field from the given root and clears
 * it on unbind. A missing or wrongly typed view throws during construction, and a second unbind
 * throws because target is already null.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatec.smh.R;

public class QcmFragment_ViewBinding implements Unbinder {
  private QcmFragment target;

  @UiThread
  public QcmFragment_ViewBinding(QcmFragment target, View source) {
    this.target = target;

    target.rvAnswers = Utils.findRequiredViewAsType(source, R.id.rvAnswers, "field 'rvAnswers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QcmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAnswers = null;
  }
}
