/*
 * Binds the item_expert_tip layout, a RelativeLayout root with one required image, ivTipsStep.
 * Both inflate overloads pass through bind, which either builds the binding or throws a
 * NullPointerException naming that id.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class ItemExpertTipBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTipsStep;

  private ItemExpertTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTipsStep) {
    this.rootView = rootView;
    this.ivTipsStep = ivTipsStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so bind always receives the item root; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_expert_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With a single lookup, the only id a failure can report is R.id.ivTipsStep.
    missingId: {
      id = R.id.ivTipsStep;
      ImageView ivTipsStep = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsStep == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemExpertTipBinding((RelativeLayout) rootView, ivTipsStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
