/*
 * Binds title_alert_dialog, a LinearLayout holding one DynamicTextView title, to typed fields for
 * use as a dialog's title view. inflate builds the tree and passes it to bind, which requires the
 * alertTitle child and throws naming that id if it is absent.
 */
package com.selverel.hairstyles.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selverel.hairstyles.common.R;
import com.selverel.hairstyles.widgets.DynamicTextView;

public final class TitleAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DynamicTextView alertTitle;

  private TitleAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicTextView alertTitle) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root takes no layout params from a parent; a
    // dialog can attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.title_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleAlertDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.alertTitle;
      // Null means no view under rootView carries alertTitle. A view of another class under that
      // id throws ClassCastException at this assignment.
      DynamicTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new TitleAlertDialogBinding((LinearLayout) rootView, alertTitle);
    }
    // Reached only through the break; the message carries the id's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
