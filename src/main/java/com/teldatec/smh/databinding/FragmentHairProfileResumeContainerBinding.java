/*
 * Holds typed references to the views of the fragment_hair_profile_resume_container layout so
 * callers can reach them without repeated lookups. The inflate overloads turn the layout resource
 * into a view tree and hand its root to bind. Bind looks up each required child by id, in a fixed
 * order, and passes them all to the private constructor. If any lookup comes back null, bind stops
 * at that id and throws a NullPointerException naming it, so a binding object only exists when
 * every field is filled. The root and all child references are final and set once at construction.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class FragmentHairProfileResumeContainerBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. Bind casts the view it
   * receives to LinearLayout to fill it, so a layout with a different root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and non-null: bind assigns it only after its lookup
   * succeeded, so code using the binding never needs a null check for these views.
   */
  @NonNull
  public final ImageView ivEmptyHairLength;

  @NonNull
  public final ImageView ivEmptyItemCutStyle;

  @NonNull
  public final ImageView ivEmptyItemHairCondition;

  @NonNull
  public final ImageView ivEmptyItemHairFringe;

  @NonNull
  public final ImageView ivEmptyItemHairToBe;

  @NonNull
  public final ImageView ivEmptyItemLookingFor;

  @NonNull
  public final ImageView ivEmptyItemMakeUpColors;

  @NonNull
  public final ImageView ivEmptyItemNaturalHairColor;

  @NonNull
  public final ImageView ivEmptyItemPreviousHairServiceDone;

  @NonNull
  public final ImageView ivEmptyItemStyle;

  @NonNull
  public final ImageView ivEmptyItemWhiteHair;

  /**
   * Three separate ImageView fields rather than an array. Each has its own id and its own check in
   * bind, so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivItemMakeUpColors1;

  @NonNull
  public final ImageView ivItemMakeUpColors2;

  @NonNull
  public final ImageView ivItemMakeUpColors3;

  @NonNull
  public final LinearLayout llColorServiceYouAreLooking;

  @NonNull
  public final LinearLayout llCutStyle;

  @NonNull
  public final LinearLayout llHairFringe;

  @NonNull
  public final LinearLayout llHairLength;

  @NonNull
  public final LinearLayout llHairProfileResumeContainer;

  @NonNull
  public final LinearLayout llMakeUpColors;

  @NonNull
  public final LinearLayout llNaturalHairColour;

  @NonNull
  public final LinearLayout llPreviousHairServiceDone;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final LinearLayout llWhiteHair;

  @NonNull
  public final LinearLayout llYouWantYourHairToBe;

  @NonNull
  public final LinearLayout llYourHairCondition;

  /**
   * The text fields are typed as DynamicTextView, so the layout must declare that class for these
   * ids. A plain TextView there would fail the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final DynamicTextView tvItemCutStyle;

  @NonNull
  public final DynamicTextView tvItemHairCondition;

  @NonNull
  public final DynamicTextView tvItemHairToBe;

  @NonNull
  public final DynamicTextView tvItemLookingFor;

  @NonNull
  public final DynamicTextView tvItemPreviousHairServiceDone;

  @NonNull
  public final DynamicTextView tvItemStyle;

  @NonNull
  public final DynamicTextView tvItemWhiteHair;

  @NonNull
  public final DynamicTextView tvResetHairProfile;

  /**
   * Private so that instances come only through bind, which ensures every argument was found.
   * Parameter order matches the call in bind argument for argument, and since many parameters
   * share a type, swapping two would still compile.
   */
  private FragmentHairProfileResumeContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyHairLength, @NonNull ImageView ivEmptyItemCutStyle,
      @NonNull ImageView ivEmptyItemHairCondition, @NonNull ImageView ivEmptyItemHairFringe,
      @NonNull ImageView ivEmptyItemHairToBe, @NonNull ImageView ivEmptyItemLookingFor,
      @NonNull ImageView ivEmptyItemMakeUpColors, @NonNull ImageView ivEmptyItemNaturalHairColor,
      @NonNull ImageView ivEmptyItemPreviousHairServiceDone, @NonNull ImageView ivEmptyItemStyle,
      @NonNull ImageView ivEmptyItemWhiteHair, @NonNull ImageView ivItemMakeUpColors1,
      @NonNull ImageView ivItemMakeUpColors2, @NonNull ImageView ivItemMakeUpColors3,
      @NonNull LinearLayout llColorServiceYouAreLooking, @NonNull LinearLayout llCutStyle,
      @NonNull LinearLayout llHairFringe, @NonNull LinearLayout llHairLength,
      @NonNull LinearLayout llHairProfileResumeContainer, @NonNull LinearLayout llMakeUpColors,
      @NonNull LinearLayout llNaturalHairColour, @NonNull LinearLayout llPreviousHairServiceDone,
      @NonNull LinearLayout llStyle, @NonNull LinearLayout llWhiteHair,
      @NonNull LinearLayout llYouWantYourHairToBe, @NonNull LinearLayout llYourHairCondition,
      @NonNull DynamicTextView tvItemCutStyle, @NonNull DynamicTextView tvItemHairCondition,
      @NonNull DynamicTextView tvItemHairToBe, @NonNull DynamicTextView tvItemLookingFor,
      @NonNull DynamicTextView tvItemPreviousHairServiceDone, @NonNull DynamicTextView tvItemStyle,
      @NonNull DynamicTextView tvItemWhiteHair, @NonNull DynamicTextView tvResetHairProfile) {
    this.rootView = rootView;
    this.ivEmptyHairLength = ivEmptyHairLength;
    this.ivEmptyItemCutStyle = ivEmptyItemCutStyle;
    this.ivEmptyItemHairCondition = ivEmptyItemHairCondition;
    this.ivEmptyItemHairFringe = ivEmptyItemHairFringe;
    this.ivEmptyItemHairToBe = ivEmptyItemHairToBe;
    this.ivEmptyItemLookingFor = ivEmptyItemLookingFor;
    this.ivEmptyItemMakeUpColors = ivEmptyItemMakeUpColors;
    this.ivEmptyItemNaturalHairColor = ivEmptyItemNaturalHairColor;
    this.ivEmptyItemPreviousHairServiceDone = ivEmptyItemPreviousHairServiceDone;
    this.ivEmptyItemStyle = ivEmptyItemStyle;
    this.ivEmptyItemWhiteHair = ivEmptyItemWhiteHair;
    this.ivItemMakeUpColors1 = ivItemMakeUpColors1;
    this.ivItemMakeUpColors2 = ivItemMakeUpColors2;
    this.ivItemMakeUpColors3 = ivItemMakeUpColors3;
    this.llColorServiceYouAreLooking = llColorServiceYouAreLooking;
    this.llCutStyle = llCutStyle;
    this.llHairFringe = llHairFringe;
    this.llHairLength = llHairLength;
    this.llHairProfileResumeContainer = llHairProfileResumeContainer;
    this.llMakeUpColors = llMakeUpColors;
    this.llNaturalHairColour = llNaturalHairColour;
    this.llPreviousHairServiceDone = llPreviousHairServiceDone;
    this.llStyle = llStyle;
    this.llWhiteHair = llWhiteHair;
    this.llYouWantYourHairToBe = llYouWantYourHairToBe;
    this.llYourHairCondition = llYourHairCondition;
    this.tvItemCutStyle = tvItemCutStyle;
    this.tvItemHairCondition = tvItemHairCondition;
    this.tvItemHairToBe = tvItemHairToBe;
    this.tvItemLookingFor = tvItemLookingFor;
    this.tvItemPreviousHairServiceDone = tvItemPreviousHairServiceDone;
    this.tvItemStyle = tvItemStyle;
    this.tvItemWhiteHair = tvItemWhiteHair;
    this.tvResetHairProfile = tvResetHairProfile;
  }

  /**
   * Returns the LinearLayout given to bind, narrowing the ViewBinding return type from View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: no layout params come from a container and nothing is
   * attached, so the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentHairProfileResumeContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because parent.addView is then
   * called directly. A null parent is fine when attachToParent is false.
   */
  @NonNull
  public static FragmentHairProfileResumeContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because LayoutInflater returns the
    // parent rather than the layout root when it attaches. Passing parent still lets the root get
    // layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_hair_profile_resume_container, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own root, which bind
    // needs in order to search the children and cast it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree that uses this layout, not only on views coming from
   * inflate.
   */
  @NonNull
  public static FragmentHairProfileResumeContainerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before searching, so when a
    // break leaves the block it names exactly the view that was missing.
    int id;
    // Labelled block: every failed lookup breaks out to the shared error code after it, and only a
    // full pass through all checks reaches the return inside.
    missingId: {
      id = R.id.ivEmptyHairLength;
      // findChildViewById searches the subtrees of rootView's direct children in order and returns
      // the first match. The root itself is therefore never matched, and with duplicate ids the
      // earliest child subtree wins. It returns null if rootView is not a ViewGroup, making this
      // first check fail.
      ImageView ivEmptyHairLength = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyHairLength == null) {
        break missingId;
      }

      id = R.id.ivEmptyItemCutStyle;
      ImageView ivEmptyItemCutStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyItemCutStyle == null) {
        break missingId;
      }

      id = R.id.ivEmptyItemHairCondition;
      ImageView ivEmptyItemHairCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyItemHairCondition == null) {
        break missingId;
      }

      id = R.id.ivEmptyItemHairFringe;
      ImageView ivEmptyItemHairFringe = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyItemHairFringe == null) {
        break missingId;
      }

      id = R.id.ivEmptyItemHairToBe;
      ImageView ivEmptyItemHairToBe = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyItemHairToBe == null) {
        break missingId;
      }

      id = R.id.ivEmptyItemLookingFor;
      ImageView ivEmptyItemLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyItemLookingFor == null) {
        break missingId;
      }

      id = R.id.ivEmptyItemMakeUpColors;
      ImageView ivEmptyItemMakeUpColors = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyItemMakeUpColors == null) {
        break missingId;
      }

      id = R.id.ivEmptyItemNaturalHairColor;
      ImageView ivEmptyItemNaturalHairColor = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyItemNaturalHairColor == null) {
        break missingId;
      }

      id = R.id.ivEmptyItemPreviousHairServiceDone;
      ImageView ivEmptyItemPreviousHairServiceDone = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyItemPreviousHairServiceDone == null) {
        break missingId;
      }

      id = R.id.ivEmptyItemStyle;
      ImageView ivEmptyItemStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyItemStyle == null) {
        break missingId;
      }

      id = R.id.ivEmptyItemWhiteHair;
      ImageView ivEmptyItemWhiteHair = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyItemWhiteHair == null) {
        break missingId;
      }

      id = R.id.ivItemMakeUpColors1;
      ImageView ivItemMakeUpColors1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMakeUpColors1 == null) {
        break missingId;
      }

      id = R.id.ivItemMakeUpColors2;
      ImageView ivItemMakeUpColors2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMakeUpColors2 == null) {
        break missingId;
      }

      id = R.id.ivItemMakeUpColors3;
      ImageView ivItemMakeUpColors3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMakeUpColors3 == null) {
        break missingId;
      }

      id = R.id.llColorServiceYouAreLooking;
      // The generic return type is inferred from the variable, so the found view is cast to
      // LinearLayout here. A view of another class under this id throws ClassCastException, not
      // the missing-view error.
      LinearLayout llColorServiceYouAreLooking = ViewBindings.findChildViewById(rootView, id);
      if (llColorServiceYouAreLooking == null) {
        break missingId;
      }

      id = R.id.llCutStyle;
      LinearLayout llCutStyle = ViewBindings.findChildViewById(rootView, id);
      if (llCutStyle == null) {
        break missingId;
      }

      id = R.id.llHairFringe;
      LinearLayout llHairFringe = ViewBindings.findChildViewById(rootView, id);
      if (llHairFringe == null) {
        break missingId;
      }

      id = R.id.llHairLength;
      LinearLayout llHairLength = ViewBindings.findChildViewById(rootView, id);
      if (llHairLength == null) {
        break missingId;
      }

      // Because only descendants are searched, this id must belong to a child view. If it were set
      // on the root LinearLayout, this lookup would return null and bind would throw.
      id = R.id.llHairProfileResumeContainer;
      LinearLayout llHairProfileResumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHairProfileResumeContainer == null) {
        break missingId;
      }

      id = R.id.llMakeUpColors;
      LinearLayout llMakeUpColors = ViewBindings.findChildViewById(rootView, id);
      if (llMakeUpColors == null) {
        break missingId;
      }

      id = R.id.llNaturalHairColour;
      LinearLayout llNaturalHairColour = ViewBindings.findChildViewById(rootView, id);
      if (llNaturalHairColour == null) {
        break missingId;
      }

      id = R.id.llPreviousHairServiceDone;
      LinearLayout llPreviousHairServiceDone = ViewBindings.findChildViewById(rootView, id);
      if (llPreviousHairServiceDone == null) {
        break missingId;
      }

      id = R.id.llStyle;
      LinearLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.llWhiteHair;
      LinearLayout llWhiteHair = ViewBindings.findChildViewById(rootView, id);
      if (llWhiteHair == null) {
        break missingId;
      }

      id = R.id.llYouWantYourHairToBe;
      LinearLayout llYouWantYourHairToBe = ViewBindings.findChildViewById(rootView, id);
      if (llYouWantYourHairToBe == null) {
        break missingId;
      }

      id = R.id.llYourHairCondition;
      LinearLayout llYourHairCondition = ViewBindings.findChildViewById(rootView, id);
      if (llYourHairCondition == null) {
        break missingId;
      }

      id = R.id.tvItemCutStyle;
      DynamicTextView tvItemCutStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCutStyle == null) {
        break missingId;
      }

      id = R.id.tvItemHairCondition;
      DynamicTextView tvItemHairCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHairCondition == null) {
        break missingId;
      }

      id = R.id.tvItemHairToBe;
      DynamicTextView tvItemHairToBe = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHairToBe == null) {
        break missingId;
      }

      id = R.id.tvItemLookingFor;
      DynamicTextView tvItemLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLookingFor == null) {
        break missingId;
      }

      id = R.id.tvItemPreviousHairServiceDone;
      DynamicTextView tvItemPreviousHairServiceDone = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPreviousHairServiceDone == null) {
        break missingId;
      }

      id = R.id.tvItemStyle;
      DynamicTextView tvItemStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStyle == null) {
        break missingId;
      }

      id = R.id.tvItemWhiteHair;
      DynamicTextView tvItemWhiteHair = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWhiteHair == null) {
        break missingId;
      }

      id = R.id.tvResetHairProfile;
      DynamicTextView tvResetHairProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvResetHairProfile == null) {
        break missingId;
      }

      // Reached only when all checks passed. The cast to LinearLayout throws ClassCastException if
      // the layout root is of another type.
      return new FragmentHairProfileResumeContainerBinding((LinearLayout) rootView,
          ivEmptyHairLength, ivEmptyItemCutStyle, ivEmptyItemHairCondition, ivEmptyItemHairFringe,
          ivEmptyItemHairToBe, ivEmptyItemLookingFor, ivEmptyItemMakeUpColors,
          ivEmptyItemNaturalHairColor, ivEmptyItemPreviousHairServiceDone, ivEmptyItemStyle,
          ivEmptyItemWhiteHair, ivItemMakeUpColors1, ivItemMakeUpColors2, ivItemMakeUpColors3,
          llColorServiceYouAreLooking, llCutStyle, llHairFringe, llHairLength,
          llHairProfileResumeContainer, llMakeUpColors, llNaturalHairColour,
          llPreviousHairServiceDone, llStyle, llWhiteHair, llYouWantYourHairToBe,
          llYourHairCondition, tvItemCutStyle, tvItemHairCondition, tvItemHairToBe,
          tvItemLookingFor, tvItemPreviousHairServiceDone, tvItemStyle, tvItemWhiteHair,
          tvResetHairProfile);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message is readable. For example, if tvItemHairToBe were absent, id still holds
    // R.id.tvItemHairToBe and the name ends in id/tvItemHairToBe.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so a layout lacking any
    // required view fails at bind time instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
