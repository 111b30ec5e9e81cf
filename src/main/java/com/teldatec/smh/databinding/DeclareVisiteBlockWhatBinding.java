/*
 * Binds the bloc_what block of the visit declaration screen: one RecyclerView, hairfiesList, under
 * a LinearLayout root. The screen binding calls bind on the included root, and the inflate
 * overloads inflate the block alone before delegating to bind. A missing hairfiesList ends binding
 * with a NullPointerException naming its resource id.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class DeclareVisiteBlockWhatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hairfiesList;

  private DeclareVisiteBlockWhatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hairfiesList) {
    this.rootView = rootView;
    this.hairfiesList = hairfiesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeclareVisiteBlockWhatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeclareVisiteBlockWhatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.declare_visite_block_what, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeclareVisiteBlockWhatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.hairfiesList;
      // Only the list view is bound, and the caller must set its adapter and layout manager. A
      // widget under this id that is not a RecyclerView fails at the cast.
      RecyclerView hairfiesList = ViewBindings.findChildViewById(rootView, id);
      if (hairfiesList == null) {
        break missingId;
      }

      // The cast requires the block root to be a LinearLayout.
      return new DeclareVisiteBlockWhatBinding((LinearLayout) rootView, hairfiesList);
    }
    // Reached only when hairfiesList was not found, so id still holds its resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
