/*
 * Binds the declare_visite_block_where layout, exposing its LinearLayout root and a RecyclerView
 * found by id. inflate builds the view tree and then calls bind; bind can also be used alone on an
 * inflated tree. A missing RecyclerView ends binding with a NullPointerException that carries the
 * resource name of the id.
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

public final class DeclareVisiteBlockWhereBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is only a reference to the list found in the layout; nothing here sets an adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView favoriteStoresList;

  private DeclareVisiteBlockWhereBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView favoriteStoresList) {
    this.rootView = rootView;
    this.favoriteStoresList = favoriteStoresList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeclareVisiteBlockWhereBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a free-standing tree owned
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeclareVisiteBlockWhereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops inflate from attaching the tree itself. The optional addView below
    // attaches it instead, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.declare_visite_block_where, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeclareVisiteBlockWhereBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A break to this label skips the return and falls through to the throw that reports the
    // missing id.
    missingId: {
      id = R.id.favoriteStoresList;
      RecyclerView favoriteStoresList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStoresList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must stay a LinearLayout for
      // bind to succeed.
      return new DeclareVisiteBlockWhereBinding((LinearLayout) rootView, favoriteStoresList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
