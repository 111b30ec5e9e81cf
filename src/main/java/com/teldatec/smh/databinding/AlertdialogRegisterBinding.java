/*
 * Holds typed references to the register alert dialog's views: two text views (alertRegisterTitle,
 * alertRegisterBody) and two buttons (btnClosePop, btnRegister) under a LinearLayout root. Both
 * inflate overloads inflate the layout and pass the result to bind. A caller can also call bind
 * directly on a view tree it has already inflated. bind resolves each child by id and throws on
 * the first one absent, so a returned instance always has every field set.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicButton;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class AlertdialogRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DynamicTextView alertRegisterBody;

  @NonNull
  public final DynamicTextView alertRegisterTitle;

  @NonNull
  public final DynamicButton btnClosePop;

  @NonNull
  public final DynamicButton btnRegister;

  private AlertdialogRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicTextView alertRegisterBody, @NonNull DynamicTextView alertRegisterTitle,
      @NonNull DynamicButton btnClosePop, @NonNull DynamicButton btnRegister) {
    this.rootView = rootView;
    this.alertRegisterBody = alertRegisterBody;
    this.alertRegisterTitle = alertRegisterTitle;
    this.btnClosePop = btnClosePop;
    this.btnRegister = btnRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must put getRoot() into a dialog or
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always left to the addView below, so a true attachToParent with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.alertdialog_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.alert_register_body;
      DynamicTextView alertRegisterBody = ViewBindings.findChildViewById(rootView, id);
      if (alertRegisterBody == null) {
        break missingId;
      }

      id = R.id.alert_register_title;
      DynamicTextView alertRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertRegisterTitle == null) {
        break missingId;
      }

      id = R.id.btnClosePop;
      DynamicButton btnClosePop = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePop == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      DynamicButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given the root of a different layout.
      return new AlertdialogRegisterBinding((LinearLayout) rootView, alertRegisterBody,
          alertRegisterTitle, btnClosePop, btnRegister);
    }
    // Reached only through a break. getResourceName turns the numeric id of the first missing view
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
