/*
 * Binds the item_open_time_salon layout, whose root is a single TextView exposed both by getRoot()
 * and as tvOpenTime. inflate builds the view and passes it to bind, which needs no child lookup
 * and only checks and casts the root.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatec.smh.R;

public final class ItemOpenTimeSalonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOpenTime;

  private ItemOpenTimeSalonBinding(@NonNull TextView rootView, @NonNull TextView tvOpenTime) {
    this.rootView = rootView;
    this.tvOpenTime = tvOpenTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenTimeSalonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenTimeSalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_open_time_salon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenTimeSalonBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView; a non-null root that is not
    // a TextView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvOpenTime = (TextView) rootView;

    return new ItemOpenTimeSalonBinding((TextView) rootView, tvOpenTime);
  }
}
