/*
 * Inflates activity_selverel_result and collects fourteen typed view references. Thirteen are
 * found by id under the root, and one is taken from the root itself. inflate creates the view tree
 * and hands it to bind, which checks the views in field order and either returns a fully populated
 * holder or throws naming the first absent id. Custom widget classes from the app's own packages
 * are bound through the same unchecked generic lookups as the platform widgets.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicButton;
import com.teldatec.smh.language.widget.DynamicTextView;
import com.teldatec.smh.ui.customviews.parallax.ParallaxScrollView;

/**
 * Binding for the activity_selverel_result layout, whose root is a ParallaxScrollView that also
 * serves as psvScrollContainer.
 */
public final class ActivitySelverelResultBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ParallaxScrollView, so callers can use that class's own members
   * without a cast.
   */
  @NonNull
  private final ParallaxScrollView rootView;

  @NonNull
  public final DynamicButton btnFindSalon;

  @NonNull
  public final ImageView imgSelverelImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout selverelContainer;

  @NonNull
  public final ImageButton modyfaceResultShare;

  @NonNull
  public final ParallaxScrollView psvScrollContainer;

  @NonNull
  public final RelativeLayout rlMustHaveProductContent;

  @NonNull
  public final RecyclerView rvMustHaveProductList;

  @NonNull
  public final DynamicTextView tvMustHaveProductTitle;

  @NonNull
  public final DynamicTextView tvProTipsTitle;

  @NonNull
  public final TextView txtHairStyle;

  @NonNull
  public final VideoView videoViewSelverel;

  @NonNull
  public final ViewPager vpExpertTips;

  /**
   * Private, and bind is its only caller, so each argument has already passed its null check or,
   * in the case of psvScrollContainer, is the root itself.
   */
  private ActivitySelverelResultBinding(@NonNull ParallaxScrollView rootView,
      @NonNull DynamicButton btnFindSalon, @NonNull ImageView imgSelverelImage,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull RelativeLayout selverelContainer, @NonNull ImageButton modyfaceResultShare,
      @NonNull ParallaxScrollView psvScrollContainer,
      @NonNull RelativeLayout rlMustHaveProductContent, @NonNull RecyclerView rvMustHaveProductList,
      @NonNull DynamicTextView tvMustHaveProductTitle, @NonNull DynamicTextView tvProTipsTitle,
      @NonNull TextView txtHairStyle, @NonNull VideoView videoViewSelverel,
      @NonNull ViewPager vpExpertTips) {
    this.rootView = rootView;
    this.btnFindSalon = btnFindSalon;
    this.imgSelverelImage = imgSelverelImage;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.selverelContainer = selverelContainer;
    this.modyfaceResultShare = modyfaceResultShare;
    this.psvScrollContainer = psvScrollContainer;
    this.rlMustHaveProductContent = rlMustHaveProductContent;
    this.rvMustHaveProductList = rvMustHaveProductList;
    this.tvMustHaveProductTitle = tvMustHaveProductTitle;
    this.tvProTipsTitle = tvProTipsTitle;
    this.txtHairStyle = txtHairStyle;
    this.videoViewSelverel = videoViewSelverel;
    this.vpExpertTips = vpExpertTips;
  }

  @Override
  @NonNull
  public ParallaxScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelverelResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller places getRoot itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelverelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater size the root with layout params
    // derived from parent without attaching it. addView below attaches the root only when asked
    // to, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_selverel_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelverelResultBinding bind(@NonNull View rootView) {
    // Tracks the id of the first required view that is missing so it can be reported.
    int id;
    // The lookup order decides which id is reported when several views are missing. If both ivBack
    // and vpExpertTips are absent, the break happens at ivBack, and only that name appears in the
    // exception.
    missingId: {
      id = R.id.btnFindSalon;
      // findChildViewById is generic, so its result is cast to DynamicButton at this assignment. A
      // view of another class under this id throws ClassCastException instead of returning null.
      DynamicButton btnFindSalon = ViewBindings.findChildViewById(rootView, id);
      if (btnFindSalon == null) {
        break missingId;
      }

      id = R.id.imgSelverelImage;
      ImageView imgSelverelImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSelverelImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.selverelContainer;
      RelativeLayout selverelContainer = ViewBindings.findChildViewById(rootView, id);
      if (selverelContainer == null) {
        break missingId;
      }

      id = R.id.modyface_result_share;
      ImageButton modyfaceResultShare = ViewBindings.findChildViewById(rootView, id);
      if (modyfaceResultShare == null) {
        break missingId;
      }

      // There is no lookup and no change to id at this step. The child search starts below
      // rootView and could not find the root's own id, so the root is reused, and this step can
      // never trigger the throw.
      ParallaxScrollView psvScrollContainer = (ParallaxScrollView) rootView;

      id = R.id.rlMustHaveProductContent;
      RelativeLayout rlMustHaveProductContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMustHaveProductContent == null) {
        break missingId;
      }

      id = R.id.rvMustHaveProductList;
      RecyclerView rvMustHaveProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvMustHaveProductList == null) {
        break missingId;
      }

      id = R.id.tvMustHaveProductTitle;
      DynamicTextView tvMustHaveProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMustHaveProductTitle == null) {
        break missingId;
      }

      id = R.id.tvProTipsTitle;
      DynamicTextView tvProTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTipsTitle == null) {
        break missingId;
      }

      id = R.id.txtHairStyle;
      TextView txtHairStyle = ViewBindings.findChildViewById(rootView, id);
      if (txtHairStyle == null) {
        break missingId;
      }

      id = R.id.videoViewSelverel;
      VideoView videoViewSelverel = ViewBindings.findChildViewById(rootView, id);
      if (videoViewSelverel == null) {
        break missingId;
      }

      id = R.id.vpExpertTips;
      ViewPager vpExpertTips = ViewBindings.findChildViewById(rootView, id);
      if (vpExpertTips == null) {
        break missingId;
      }

      // Casting rootView again for the root field yields the same reference already held in
      // psvScrollContainer.
      return new ActivitySelverelResultBinding((ParallaxScrollView) rootView, btnFindSalon,
          imgSelverelImage, ivBack, ivClose, selverelContainer, modyfaceResultShare,
          psvScrollContainer, rlMustHaveProductContent, rvMustHaveProductList, tvMustHaveProductTitle,
          tvProTipsTitle, txtHairStyle, videoViewSelverel, vpExpertTips);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the failure
    // message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so the failure surfaces as an unchecked exception from
    // inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
