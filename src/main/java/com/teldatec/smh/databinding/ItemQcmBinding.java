/*
 * Binds the item_qcm layout: a LinearLayout root holding a CardView and a DynamicCheckBox. inflate
 * builds the tree and hands the root to bind, which finds the card and then the check box by id
 * and wraps all three views, throwing for the first one absent.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicCheckBox;

public final class ItemQcmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final DynamicCheckBox cbAnswer;

  private ItemQcmBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull DynamicCheckBox cbAnswer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cbAnswer = cbAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQcmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters here; addView below attaches the root, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_qcm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQcmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is looked up first, so if both views are missing the exception names cardView;
      // the check box is searched beneath the root on its own, not inside the card.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cbAnswer;
      DynamicCheckBox cbAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cbAnswer == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a root that is not a LinearLayout
      // then fails with ClassCastException.
      return new ItemQcmBinding((LinearLayout) rootView, cardView, cbAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
