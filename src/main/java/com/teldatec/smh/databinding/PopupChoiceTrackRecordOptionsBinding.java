/*
 * Binds the popup_choice_track_record_options layout, a FrameLayout root with delete and modify
 * DynamicTextView entries, to typed fields. inflate builds the view tree and passes its root to
 * bind. bind finds both entries by id and builds the binding, or throws a NullPointerException
 * naming the first absent id.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class PopupChoiceTrackRecordOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DynamicTextView actionDelete;

  @NonNull
  public final DynamicTextView actionModify;

  /**
   * Private, because bind is the only caller and has checked each view first.
   */
  private PopupChoiceTrackRecordOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull DynamicTextView actionDelete, @NonNull DynamicTextView actionModify) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionModify = actionModify;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChoiceTrackRecordOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChoiceTrackRecordOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the check below, while the parent still shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.popup_choice_track_record_options, parent, false);
    // Precondition: parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChoiceTrackRecordOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionDelete;
      DynamicTextView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.actionModify;
      DynamicTextView actionModify = ViewBindings.findChildViewById(rootView, id);
      if (actionModify == null) {
        break missingId;
      }

      return new PopupChoiceTrackRecordOptionsBinding((FrameLayout) rootView, actionDelete,
          actionModify);
    }
    // Reached only through a break, with id holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
