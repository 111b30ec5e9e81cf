/*
 * Binds the bloc_tags block of the visit declaration screen: a plain TextView,
 * activeFilterCountTextView, and a RecyclerView, listTagCategory, under a LinearLayout root. The
 * screen binding calls bind on the block's included root. The inflate overloads inflate the block
 * on its own and delegate to bind. bind checks the text view first, then the list, and throws a
 * NullPointerException naming the first one missing.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class DeclareVisiteBlockTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain TextView, so the layout's view under this id may be any TextView subclass and
   * still pass the cast.
   */
  @NonNull
  public final TextView activeFilterCountTextView;

  /**
   * Only the RecyclerView itself is bound here. Its adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView listTagCategory;

  private DeclareVisiteBlockTagsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeFilterCountTextView, @NonNull RecyclerView listTagCategory) {
    this.rootView = rootView;
    this.activeFilterCountTextView = activeFilterCountTextView;
    this.listTagCategory = listTagCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeclareVisiteBlockTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeclareVisiteBlockTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so attachToParent set to true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.declare_visite_block_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeclareVisiteBlockTagsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.activeFilterCountTextView;
      TextView activeFilterCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeFilterCountTextView == null) {
        break missingId;
      }

      id = R.id.listTagCategory;
      // Checked only after activeFilterCountTextView was found, so when both are missing the
      // message names activeFilterCountTextView.
      RecyclerView listTagCategory = ViewBindings.findChildViewById(rootView, id);
      if (listTagCategory == null) {
        break missingId;
      }

      // The cast requires the block root to be a LinearLayout, otherwise a ClassCastException
      // replaces the missing-view error.
      return new DeclareVisiteBlockTagsBinding((LinearLayout) rootView, activeFilterCountTextView,
          listTagCategory);
    }
    // Reached only through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
