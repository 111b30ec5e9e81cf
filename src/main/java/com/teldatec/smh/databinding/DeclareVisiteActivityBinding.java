/*
 * Binds the visit declaration screen: a RelativeLayout root holding a header with a close button,
 * a progress bar, a scroll view, a save button and seven included blocks. Each block is exposed as
 * its own block binding rather than as a raw view. bind checks the required ids in a fixed order.
 * For each included block it finds the block's root view and at once calls that block's bind, so
 * the block's own children are checked before the next outer id. Any missing view, outer or
 * nested, ends binding with a NullPointerException naming the first missing id.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicButton;

public final class DeclareVisiteActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The seven bloc fields are built during bind, so each gives typed access to the widgets inside
   * its included layout. For the block bindings whose bind is shown, getRoot() returns the view
   * found under the include's id.
   */
  @NonNull
  public final DeclareVisiteBlockHowmuchBinding blocHowMuch;

  @NonNull
  public final DeclareVisiteBlockProductsBinding blocProducts;

  @NonNull
  public final DeclareVisiteBlockTagsBinding blocTags;

  @NonNull
  public final DeclareVisiteBlockTitleBinding blocTitle;

  @NonNull
  public final DeclareVisiteBlockWhatBinding blocWhat;

  @NonNull
  public final DeclareVisiteBlockWhenBinding blocWhen;

  @NonNull
  public final DeclareVisiteBlockWhereBinding blocWhere;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final DynamicButton btnSave;

  @NonNull
  public final RelativeLayout headerDeclaVisite;

  @NonNull
  public final ProgressBar progressDeclaVisite;

  @NonNull
  public final NestedScrollView scrollView;

  private DeclareVisiteActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull DeclareVisiteBlockHowmuchBinding blocHowMuch,
      @NonNull DeclareVisiteBlockProductsBinding blocProducts,
      @NonNull DeclareVisiteBlockTagsBinding blocTags,
      @NonNull DeclareVisiteBlockTitleBinding blocTitle,
      @NonNull DeclareVisiteBlockWhatBinding blocWhat,
      @NonNull DeclareVisiteBlockWhenBinding blocWhen,
      @NonNull DeclareVisiteBlockWhereBinding blocWhere, @NonNull ImageButton btnClose,
      @NonNull DynamicButton btnSave, @NonNull RelativeLayout headerDeclaVisite,
      @NonNull ProgressBar progressDeclaVisite, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.blocHowMuch = blocHowMuch;
    this.blocProducts = blocProducts;
    this.blocTags = blocTags;
    this.blocTitle = blocTitle;
    this.blocWhat = blocWhat;
    this.blocWhen = blocWhen;
    this.blocWhere = blocWhere;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.headerDeclaVisite = headerDeclaVisite;
    this.progressDeclaVisite = progressDeclaVisite;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeclareVisiteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without a container's layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeclareVisiteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so attachToParent set to true with a null parent fails with a
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.declare_visite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeclareVisiteActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.bloc_how_much;
      // Included blocks are fetched as a plain View. The type check happens inside the block's own
      // bind, which casts the view to that block's root class.
      View blocHowMuch = ViewBindings.findChildViewById(rootView, id);
      if (blocHowMuch == null) {
        break missingId;
      }
      // If the block lacks one of its own required views, this nested bind throws with that inner
      // id before any later outer id is checked. For example, if bloc_how_much exists but its
      // txtPrice does not, the message names txtPrice even when bloc_tags is also missing.
      DeclareVisiteBlockHowmuchBinding binding_blocHowMuch = DeclareVisiteBlockHowmuchBinding.bind(blocHowMuch);

      id = R.id.bloc_products;
      View blocProducts = ViewBindings.findChildViewById(rootView, id);
      if (blocProducts == null) {
        break missingId;
      }
      DeclareVisiteBlockProductsBinding binding_blocProducts = DeclareVisiteBlockProductsBinding.bind(blocProducts);

      id = R.id.bloc_tags;
      View blocTags = ViewBindings.findChildViewById(rootView, id);
      if (blocTags == null) {
        break missingId;
      }
      DeclareVisiteBlockTagsBinding binding_blocTags = DeclareVisiteBlockTagsBinding.bind(blocTags);

      id = R.id.bloc_title;
      View blocTitle = ViewBindings.findChildViewById(rootView, id);
      if (blocTitle == null) {
        break missingId;
      }
      DeclareVisiteBlockTitleBinding binding_blocTitle = DeclareVisiteBlockTitleBinding.bind(blocTitle);

      id = R.id.bloc_what;
      View blocWhat = ViewBindings.findChildViewById(rootView, id);
      if (blocWhat == null) {
        break missingId;
      }
      DeclareVisiteBlockWhatBinding binding_blocWhat = DeclareVisiteBlockWhatBinding.bind(blocWhat);

      id = R.id.bloc_when;
      View blocWhen = ViewBindings.findChildViewById(rootView, id);
      if (blocWhen == null) {
        break missingId;
      }
      DeclareVisiteBlockWhenBinding binding_blocWhen = DeclareVisiteBlockWhenBinding.bind(blocWhen);

      id = R.id.bloc_where;
      View blocWhere = ViewBindings.findChildViewById(rootView, id);
      if (blocWhere == null) {
        break missingId;
      }
      // Reached only when the six blocks before it have bound fully. The remaining four lookups
      // are plain widgets that need no nested bind.
      DeclareVisiteBlockWhereBinding binding_blocWhere = DeclareVisiteBlockWhereBinding.bind(blocWhere);

      id = R.id.btnClose;
      // Each typed assignment casts the found view, so a different widget class under an id such
      // as btnClose throws ClassCastException here rather than the missing-view error.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      DynamicButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.headerDeclaVisite;
      RelativeLayout headerDeclaVisite = ViewBindings.findChildViewById(rootView, id);
      if (headerDeclaVisite == null) {
        break missingId;
      }

      id = R.id.progressDeclaVisite;
      ProgressBar progressDeclaVisite = ViewBindings.findChildViewById(rootView, id);
      if (progressDeclaVisite == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Every reference is non-null here. The screen root must be a RelativeLayout for this cast
      // to succeed.
      return new DeclareVisiteActivityBinding((RelativeLayout) rootView, binding_blocHowMuch,
          binding_blocProducts, binding_blocTags, binding_blocTitle, binding_blocWhat,
          binding_blocWhen, binding_blocWhere, btnClose, btnSave, headerDeclaVisite,
          progressDeclaVisite, scrollView);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. Failures
    // inside nested blocks never reach this line, because they throw inside the block's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
