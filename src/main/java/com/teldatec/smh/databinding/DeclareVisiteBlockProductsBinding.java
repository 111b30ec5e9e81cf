/*
 * Binds the bloc_products block of the visit declaration screen under a LinearLayout root. The
 * block holds a scan control that is a LinearLayout, four plain CheckBoxes, three
 * DynamicCheckBoxes, a DynamicEditText for notes, a hairColorRange container with a separate
 * detail LinearLayout, and a RecyclerView for products. The screen binding hands the included root
 * view to bind. The inflate overloads inflate the block alone and then delegate to bind. bind
 * checks twelve ids in field order and fails on the first one missing.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicCheckBox;
import com.teldatec.smh.language.widget.DynamicEditText;

public final class DeclareVisiteBlockProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout rather than a button, so the layout must use a LinearLayout under
   * btnScanProduct or binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout btnScanProduct;

  /**
   * Some checkbox fields are plain CheckBox and others DynamicCheckBox, matching the widget class
   * each id has in the layout. Changing a widget's class in the layout XML requires the matching
   * type here.
   */
  @NonNull
  public final CheckBox cbBlondStudio;

  @NonNull
  public final CheckBox cbDia;

  @NonNull
  public final DynamicCheckBox cbHairCare;

  @NonNull
  public final DynamicCheckBox cbHairColor;

  @NonNull
  public final DynamicCheckBox cbHairStyling;

  @NonNull
  public final CheckBox cbInoa;

  @NonNull
  public final CheckBox cbMajirel;

  @NonNull
  public final DynamicEditText editTextNotes;

  @NonNull
  public final RelativeLayout hairColorRange;

  /**
   * hairColorRangeDetail is a separate reference from hairColorRange, so code can reach the detail
   * panel directly without searching inside its container.
   */
  @NonNull
  public final LinearLayout hairColorRangeDetail;

  @NonNull
  public final RecyclerView productRecyclerView;

  private DeclareVisiteBlockProductsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnScanProduct, @NonNull CheckBox cbBlondStudio, @NonNull CheckBox cbDia,
      @NonNull DynamicCheckBox cbHairCare, @NonNull DynamicCheckBox cbHairColor,
      @NonNull DynamicCheckBox cbHairStyling, @NonNull CheckBox cbInoa, @NonNull CheckBox cbMajirel,
      @NonNull DynamicEditText editTextNotes, @NonNull RelativeLayout hairColorRange,
      @NonNull LinearLayout hairColorRangeDetail, @NonNull RecyclerView productRecyclerView) {
    this.rootView = rootView;
    this.btnScanProduct = btnScanProduct;
    this.cbBlondStudio = cbBlondStudio;
    this.cbDia = cbDia;
    this.cbHairCare = cbHairCare;
    this.cbHairColor = cbHairColor;
    this.cbHairStyling = cbHairStyling;
    this.cbInoa = cbInoa;
    this.cbMajirel = cbMajirel;
    this.editTextNotes = editTextNotes;
    this.hairColorRange = hairColorRange;
    this.hairColorRangeDetail = hairColorRangeDetail;
    this.productRecyclerView = productRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeclareVisiteBlockProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeclareVisiteBlockProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.declare_visite_block_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeclareVisiteBlockProductsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btnScanProduct;
      // The assignment casts the found view to LinearLayout, so a different widget class under
      // this id throws ClassCastException here rather than the missing-view error.
      LinearLayout btnScanProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnScanProduct == null) {
        break missingId;
      }

      id = R.id.cbBlondStudio;
      CheckBox cbBlondStudio = ViewBindings.findChildViewById(rootView, id);
      if (cbBlondStudio == null) {
        break missingId;
      }

      id = R.id.cbDia;
      CheckBox cbDia = ViewBindings.findChildViewById(rootView, id);
      if (cbDia == null) {
        break missingId;
      }

      id = R.id.cbHairCare;
      // The DynamicCheckBox lookups cast the same way, so a plain CheckBox under cbHairCare,
      // cbHairColor or cbHairStyling fails at the cast, not at the null check.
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

      id = R.id.cbInoa;
      CheckBox cbInoa = ViewBindings.findChildViewById(rootView, id);
      if (cbInoa == null) {
        break missingId;
      }

      id = R.id.cbMajirel;
      CheckBox cbMajirel = ViewBindings.findChildViewById(rootView, id);
      if (cbMajirel == null) {
        break missingId;
      }

      id = R.id.editTextNotes;
      DynamicEditText editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.hairColorRange;
      RelativeLayout hairColorRange = ViewBindings.findChildViewById(rootView, id);
      if (hairColorRange == null) {
        break missingId;
      }

      id = R.id.hairColorRangeDetail;
      LinearLayout hairColorRangeDetail = ViewBindings.findChildViewById(rootView, id);
      if (hairColorRangeDetail == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      // Last of the twelve checks. For example, if both cbDia and productRecyclerView are missing,
      // the error names cbDia, because the block exits on the first null in this order.
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      // Every reference is non-null here. The block root must be a LinearLayout for the cast to
      // succeed.
      return new DeclareVisiteBlockProductsBinding((LinearLayout) rootView, btnScanProduct,
          cbBlondStudio, cbDia, cbHairCare, cbHairColor, cbHairStyling, cbInoa, cbMajirel,
          editTextNotes, hairColorRange, hairColorRangeDetail, productRecyclerView);
    }
    // id holds the first id whose lookup returned null, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
