/*
 * Inflates activity_upgrade and binds seven required descendants of its ConstraintLayout root: a
 * LinearLayout, two ImageViews and four TextViews. inflate builds the tree and defers to bind,
 * which resolves each id in turn and constructs the holder only after all seven are found. The
 * fields are final, so the references stay fixed for the lifetime of the object.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView logoLp;

  @NonNull
  public final ImageView logoMhid;

  @NonNull
  public final TextView upgradeButton;

  @NonNull
  public final TextView upgradeToText;

  @NonNull
  public final TextView upgradeToTextJapan;

  @NonNull
  public final TextView upgradeToTitle;

  /**
   * Only bind calls this, and it passes references it has already checked for null.
   */
  private ActivityUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView logoLp, @NonNull ImageView logoMhid,
      @NonNull TextView upgradeButton, @NonNull TextView upgradeToText,
      @NonNull TextView upgradeToTextJapan, @NonNull TextView upgradeToTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.logoLp = logoLp;
    this.logoMhid = logoMhid;
    this.upgradeButton = upgradeButton;
    this.upgradeToText = upgradeToText;
    this.upgradeToTextJapan = upgradeToTextJapan;
    this.upgradeToTitle = upgradeToTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // addView then attaches the root on request, and parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // Tracks the id of the first required view that is missing so it can be reported.
    int id;
    // A missing view breaks to the throw with id still set to the lookup that failed. For example,
    // an absent upgrade_to_text_japan yields a message ending in id/upgrade_to_text_japan.
    missingId: {
      // Resource ids use underscores while the fields use camelCase; the underscore id names are
      // what appear in failure messages.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.logo_lp;
      ImageView logoLp = ViewBindings.findChildViewById(rootView, id);
      if (logoLp == null) {
        break missingId;
      }

      id = R.id.logo_mhid;
      ImageView logoMhid = ViewBindings.findChildViewById(rootView, id);
      if (logoMhid == null) {
        break missingId;
      }

      id = R.id.upgrade_button;
      // Bound as TextView, so a view of any TextView subclass under this id also passes the cast.
      TextView upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.upgrade_to_text;
      TextView upgradeToText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToText == null) {
        break missingId;
      }

      id = R.id.upgrade_to_text_japan;
      TextView upgradeToTextJapan = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToTextJapan == null) {
        break missingId;
      }

      id = R.id.upgrade_to_title;
      TextView upgradeToTitle = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToTitle == null) {
        break missingId;
      }

      return new ActivityUpgradeBinding((ConstraintLayout) rootView, contentLayout, logoLp,
          logoMhid, upgradeButton, upgradeToText, upgradeToTextJapan, upgradeToTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
