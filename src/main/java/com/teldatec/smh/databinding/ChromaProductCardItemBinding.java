/*
 * Binds the product card item layout: a LinearLayout root and one DynamicTextView, seeMoreButton.
 * The inflate overloads inflate the layout and delegate to bind. bind looks up that single child
 * and throws a NullPointerException carrying its resource name if it is absent.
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
import com.teldatec.smh.language.widget.DynamicTextView;

public final class ChromaProductCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DynamicTextView seeMoreButton;

  private ChromaProductCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicTextView seeMoreButton) {
    this.rootView = rootView;
    this.seeMoreButton = seeMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromaProductCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromaProductCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent's
    // type. A true attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.chroma_product_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromaProductCardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.see_more_button;
      // findChildViewById searches only below rootView, so see_more_button must sit inside the
      // card root, not on the root itself.
      DynamicTextView seeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreButton == null) {
        break missingId;
      }

      // The cast requires the card's root to be a LinearLayout, otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ChromaProductCardItemBinding((LinearLayout) rootView, seeMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
