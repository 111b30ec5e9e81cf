/*
 * Holds typed references to the two child views of the fragment_olapic_detail layout, an ImageView
 * and a TextView under a LinearLayout root. They are created through inflate or bind, and bind
 * throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class FragmentOlapicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSalonImage;

  @NonNull
  public final TextView tvSalonImageUploaderName;

  private FragmentOlapicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSalonImage, @NonNull TextView tvSalonImageUploaderName) {
    this.rootView = rootView;
    this.ivSalonImage = ivSalonImage;
    this.tvSalonImageUploaderName = tvSalonImageUploaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOlapicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOlapicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated LinearLayout. Attachment, if asked for, is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_olapic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOlapicDetailBinding bind(@NonNull View rootView) {
    int id;
    // Both ids are checked in declaration order. If ivSalonImage is missing, the break leaves id
    // at R.id.ivSalonImage and tvSalonImageUploaderName is never searched.
    missingId: {
      id = R.id.ivSalonImage;
      ImageView ivSalonImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSalonImage == null) {
        break missingId;
      }

      id = R.id.tvSalonImageUploaderName;
      TextView tvSalonImageUploaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSalonImageUploaderName == null) {
        break missingId;
      }

      return new FragmentOlapicDetailBinding((LinearLayout) rootView, ivSalonImage,
          tvSalonImageUploaderName);
    }
    // getResourceName converts the numeric id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
