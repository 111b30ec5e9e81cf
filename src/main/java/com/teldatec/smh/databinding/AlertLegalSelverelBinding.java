/*
 * Inflates alert_legal_selverel and binds one required text view under its ConstraintLayout root,
 * throwing with the resource name if that view is missing.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selverel.hairstyles.widgets.DynamicTextView;
import com.teldatec.smh.R;

/**
 * Binding for alert_legal_selverel; its DynamicTextView comes from
 * com.selverel.hairstyles.widgets, not the app's own language widget package.
 */
public final class AlertLegalSelverelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view's class must match the imported DynamicTextView; a view of the same simple name from
   * a different package under this id fails the cast in the lookup.
   */
  @NonNull
  public final DynamicTextView alertPrivacyLink;

  private AlertLegalSelverelBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicTextView alertPrivacyLink) {
    this.rootView = rootView;
    this.alertPrivacyLink = alertPrivacyLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertLegalSelverelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, which leaves the caller to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLegalSelverelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the layout params; addView attaches on request and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.alert_legal_selverel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertLegalSelverelBinding bind(@NonNull View rootView) {
    // Tracks the id of the first required view that is missing so it can be reported.
    int id;
    // There is one lookup, so R.id.alertPrivacyLink is the only id that can reach the throw.
    missingId: {
      id = R.id.alertPrivacyLink;
      DynamicTextView alertPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (alertPrivacyLink == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AlertLegalSelverelBinding((ConstraintLayout) rootView, alertPrivacyLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
