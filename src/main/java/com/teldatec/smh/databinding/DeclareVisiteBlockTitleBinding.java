/*
 * Binds the bloc_title block of the visit declaration screen: one DynamicEditText, tvTitle, under
 * a LinearLayout root. The screen binding calls bind on the included root. The inflate overloads
 * inflate the block alone and delegate to bind, which throws a NullPointerException if tvTitle is
 * absent.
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
import com.teldatec.smh.language.widget.DynamicEditText;

public final class DeclareVisiteBlockTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DynamicEditText tvTitle;

  private DeclareVisiteBlockTitleBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicEditText tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeclareVisiteBlockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeclareVisiteBlockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the root's layout params without attaching it. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.declare_visite_block_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeclareVisiteBlockTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.tvTitle;
      // The search covers only rootView's descendants, and a view that is not a DynamicEditText
      // fails at this cast with ClassCastException.
      DynamicEditText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the block root to be a LinearLayout.
      return new DeclareVisiteBlockTitleBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
