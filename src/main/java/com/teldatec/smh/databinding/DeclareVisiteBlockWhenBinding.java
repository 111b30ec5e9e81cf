/*
 * Wraps the declare_visite_block_when layout in a typed holder for its root LinearLayout and its
 * text view. Callers either use inflate, which builds the tree and hands it to bind, or call bind
 * on a tree that already exists. bind looks the text view up by id and throws a
 * NullPointerException naming the id if it is absent, so no instance is ever built with a missing
 * child.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class DeclareVisiteBlockWhenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView whenTextView;

  private DeclareVisiteBlockWhenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView whenTextView) {
    this.rootView = rootView;
    this.whenTextView = whenTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeclareVisiteBlockWhenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeclareVisiteBlockWhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is done
    // separately by the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.declare_visite_block_when, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeclareVisiteBlockWhenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Inside this block, a lookup that fails leaves through break; otherwise the block ends in a
    // return. So the code after the block runs only for a missing view.
    missingId: {
      id = R.id.whenTextView;
      TextView whenTextView = ViewBindings.findChildViewById(rootView, id);
      if (whenTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // raises a ClassCastException here.
      return new DeclareVisiteBlockWhenBinding((LinearLayout) rootView, whenTextView);
    }
    // id still holds R.id.whenTextView, the lookup that failed, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
