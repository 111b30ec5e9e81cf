/*
 * Binds the item_profile_hair_track_record layout, a LinearLayout root whose seventeen descendant
 * views, among them DynamicCheckBox and DynamicTextView widgets and a FlexboxLayout, are held in
 * public final fields. inflate creates the tree and passes the root to bind, which looks the views
 * up one by one in a fixed order. bind returns a binding only when all seventeen are present;
 * otherwise it throws a NullPointerException naming the first id not found, and the views after it
 * are never searched.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicCheckBox;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class ItemProfileHairTrackRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DynamicCheckBox cbHairCare;

  @NonNull
  public final DynamicCheckBox cbHairColor;

  @NonNull
  public final DynamicCheckBox cbHairStyling;

  @NonNull
  public final ImageView ivVisitCenterThumbnail;

  @NonNull
  public final ImageView ivVisitLeftThumbnail;

  @NonNull
  public final ImageView ivVisitRightThumbnail;

  @NonNull
  public final ImageView ivVisitTopThumbnail;

  /**
   * Looked up by its own id like the other views rather than taken from the root, so it is a
   * LinearLayout nested under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout llBottomThumbnailsContainer;

  @NonNull
  public final ImageButton optionDeclaVisit;

  @NonNull
  public final ImageView product1;

  @NonNull
  public final ImageView product2;

  @NonNull
  public final ImageView product3;

  @NonNull
  public final ImageView product4;

  /**
   * Only the FlexboxLayout itself is bound; nothing in this class touches its children.
   */
  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final DynamicTextView titleVisit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStoreName;

  private ItemProfileHairTrackRecordBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicCheckBox cbHairCare, @NonNull DynamicCheckBox cbHairColor,
      @NonNull DynamicCheckBox cbHairStyling, @NonNull ImageView ivVisitCenterThumbnail,
      @NonNull ImageView ivVisitLeftThumbnail, @NonNull ImageView ivVisitRightThumbnail,
      @NonNull ImageView ivVisitTopThumbnail, @NonNull LinearLayout llBottomThumbnailsContainer,
      @NonNull ImageButton optionDeclaVisit, @NonNull ImageView product1,
      @NonNull ImageView product2, @NonNull ImageView product3, @NonNull ImageView product4,
      @NonNull FlexboxLayout tagLayout, @NonNull DynamicTextView titleVisit,
      @NonNull TextView tvDate, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.cbHairCare = cbHairCare;
    this.cbHairColor = cbHairColor;
    this.cbHairStyling = cbHairStyling;
    this.ivVisitCenterThumbnail = ivVisitCenterThumbnail;
    this.ivVisitLeftThumbnail = ivVisitLeftThumbnail;
    this.ivVisitRightThumbnail = ivVisitRightThumbnail;
    this.ivVisitTopThumbnail = ivVisitTopThumbnail;
    this.llBottomThumbnailsContainer = llBottomThumbnailsContainer;
    this.optionDeclaVisit = optionDeclaVisit;
    this.product1 = product1;
    this.product2 = product2;
    this.product3 = product3;
    this.product4 = product4;
    this.tagLayout = tagLayout;
    this.titleVisit = titleVisit;
    this.tvDate = tvDate;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHairTrackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHairTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; attaching is done by addView
    // below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_profile_hair_track_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHairTrackRecordBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to that view's resource id, and a null result breaks straight
    // to the error path below. For example, if the three check boxes and four thumbnails are found
    // but llBottomThumbnailsContainer is not, id holds R.id.llBottomThumbnailsContainer at the
    // break, the message names it, and optionDeclaVisit through tvStoreName are skipped.
    missingId: {
      id = R.id.cbHairCare;
      // findChildViewById returns the view cast to the declared local type, so a view of another
      // class under this id fails with ClassCastException at this assignment rather than later at
      // use.
      DynamicCheckBox cbHairCare = ViewBindings.findChildViewById(rootView, id);
      if (cbHairCare == null) {
        break missingId;
      }

      id = R.id.cbHairColor;
      DynamicCheckBox cbHairColor = ViewBindings.findChildViewById(rootView, id);
      if (cbHairColor == null) {
        break missingId;
      }

      id = R.id.cbHairStyling;
      DynamicCheckBox cbHairStyling = ViewBindings.findChildViewById(rootView, id);
      if (cbHairStyling == null) {
        break missingId;
      }

      id = R.id.ivVisitCenterThumbnail;
      ImageView ivVisitCenterThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitCenterThumbnail == null) {
        break missingId;
      }

      id = R.id.ivVisitLeftThumbnail;
      ImageView ivVisitLeftThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitLeftThumbnail == null) {
        break missingId;
      }

      id = R.id.ivVisitRightThumbnail;
      ImageView ivVisitRightThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitRightThumbnail == null) {
        break missingId;
      }

      id = R.id.ivVisitTopThumbnail;
      ImageView ivVisitTopThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitTopThumbnail == null) {
        break missingId;
      }

      id = R.id.llBottomThumbnailsContainer;
      LinearLayout llBottomThumbnailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomThumbnailsContainer == null) {
        break missingId;
      }

      id = R.id.optionDeclaVisit;
      ImageButton optionDeclaVisit = ViewBindings.findChildViewById(rootView, id);
      if (optionDeclaVisit == null) {
        break missingId;
      }

      // The four product images are bound one by one; nothing here groups them, so adding a fifth
      // means a new field, lookup and constructor argument.
      id = R.id.product1;
      ImageView product1 = ViewBindings.findChildViewById(rootView, id);
      if (product1 == null) {
        break missingId;
      }

      id = R.id.product2;
      ImageView product2 = ViewBindings.findChildViewById(rootView, id);
      if (product2 == null) {
        break missingId;
      }

      id = R.id.product3;
      ImageView product3 = ViewBindings.findChildViewById(rootView, id);
      if (product3 == null) {
        break missingId;
      }

      id = R.id.product4;
      ImageView product4 = ViewBindings.findChildViewById(rootView, id);
      if (product4 == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.titleVisit;
      // titleVisit is a DynamicTextView while tvDate and tvStoreName are plain TextViews; the
      // declared type must match the layout's view class for the assignment to succeed.
      DynamicTextView titleVisit = ViewBindings.findChildViewById(rootView, id);
      if (titleVisit == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The constructor takes all eighteen views positionally and eight of them are ImageView
      // parameters, so a swapped argument still compiles but makes, say, product1 point at the top
      // thumbnail; keep this order in step with the parameter list.
      return new ItemProfileHairTrackRecordBinding((LinearLayout) rootView, cbHairCare, cbHairColor,
          cbHairStyling, ivVisitCenterThumbnail, ivVisitLeftThumbnail, ivVisitRightThumbnail,
          ivVisitTopThumbnail, llBottomThumbnailsContainer, optionDeclaVisit, product1, product2,
          product3, product4, tagLayout, titleVisit, tvDate, tvStoreName);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message identifies
    // the view even though only the integer was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
