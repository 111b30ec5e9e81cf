/*
 * Holds typed references to the views of the include_salon_filter layout, so callers reach them as
 * fields instead of looking them up by id. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up each required child by id in a fixed order and hands all of them to
 * the private constructor. An instance therefore exists only when all twenty-two child views were
 * found; the first absent one ends the lookup with a NullPointerException that names its resource.
 * Beyond these final references the binding holds no other state.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class IncludeSalonFilterBinding implements ViewBinding {
  /**
   * The root LinearLayout is kept private and exposed through getRoot. bind casts whatever root it
   * is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DynamicTextView btApply;

  @NonNull
  public final DynamicTextView btClear;

  /**
   * The filter views come in care, color and style sets: a row layout here, plus a checked icon,
   * an expand icon, a RecyclerView and a subtitle for each set. The style set uses Style for its
   * row but Styling for its other four fields.
   */
  @NonNull
  public final RelativeLayout categoryCare;

  @NonNull
  public final RelativeLayout categoryColor;

  @NonNull
  public final RelativeLayout categoryStyle;

  @NonNull
  public final ImageView checkedCare;

  @NonNull
  public final ImageView checkedColor;

  @NonNull
  public final ImageView checkedStyling;

  @NonNull
  public final ImageView expandCare;

  @NonNull
  public final ImageView expandColor;

  @NonNull
  public final ImageView expandStyling;

  /**
   * Like every other field this view is required, so removing the glitch_focus_filters id from the
   * layout makes bind throw.
   */
  @NonNull
  public final FrameLayout glitchFocusFilters;

  /**
   * The three RecyclerViews are only bound here, with no adapter or layout manager set, so the
   * code that uses the binding must configure them.
   */
  @NonNull
  public final RecyclerView salonBottomRvFiltersCare;

  @NonNull
  public final RecyclerView salonBottomRvFiltersColor;

  @NonNull
  public final RecyclerView salonBottomRvFiltersStyling;

  @NonNull
  public final DynamicTextView salonBottomRvFiltersSubtitleCare;

  @NonNull
  public final DynamicTextView salonBottomRvFiltersSubtitleColor;

  @NonNull
  public final DynamicTextView salonBottomRvFiltersSubtitleStyling;

  @NonNull
  public final DynamicTextView salonBottomRvFiltersTitle;

  /**
   * CardView and SearchView are the androidx classes. If the layout declares a different class
   * under these ids, the typed assignments in bind fail with ClassCastException.
   */
  @NonNull
  public final CardView salonCardViewOnFilters;

  @NonNull
  public final SearchView salonSearchViewOnFilters;

  @NonNull
  public final FrameLayout salonSearchViewReplacement;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores each
   * argument as given and performs no checks, relying on bind having already rejected nulls.
   */
  private IncludeSalonFilterBinding(@NonNull LinearLayout rootView, @NonNull DynamicTextView btApply,
      @NonNull DynamicTextView btClear, @NonNull RelativeLayout categoryCare,
      @NonNull RelativeLayout categoryColor, @NonNull RelativeLayout categoryStyle,
      @NonNull ImageView checkedCare, @NonNull ImageView checkedColor,
      @NonNull ImageView checkedStyling, @NonNull ImageView expandCare,
      @NonNull ImageView expandColor, @NonNull ImageView expandStyling,
      @NonNull FrameLayout glitchFocusFilters, @NonNull RecyclerView salonBottomRvFiltersCare,
      @NonNull RecyclerView salonBottomRvFiltersColor,
      @NonNull RecyclerView salonBottomRvFiltersStyling,
      @NonNull DynamicTextView salonBottomRvFiltersSubtitleCare,
      @NonNull DynamicTextView salonBottomRvFiltersSubtitleColor,
      @NonNull DynamicTextView salonBottomRvFiltersSubtitleStyling,
      @NonNull DynamicTextView salonBottomRvFiltersTitle, @NonNull CardView salonCardViewOnFilters,
      @NonNull SearchView salonSearchViewOnFilters,
      @NonNull FrameLayout salonSearchViewReplacement) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.btClear = btClear;
    this.categoryCare = categoryCare;
    this.categoryColor = categoryColor;
    this.categoryStyle = categoryStyle;
    this.checkedCare = checkedCare;
    this.checkedColor = checkedColor;
    this.checkedStyling = checkedStyling;
    this.expandCare = expandCare;
    this.expandColor = expandColor;
    this.expandStyling = expandStyling;
    this.glitchFocusFilters = glitchFocusFilters;
    this.salonBottomRvFiltersCare = salonBottomRvFiltersCare;
    this.salonBottomRvFiltersColor = salonBottomRvFiltersColor;
    this.salonBottomRvFiltersStyling = salonBottomRvFiltersStyling;
    this.salonBottomRvFiltersSubtitleCare = salonBottomRvFiltersSubtitleCare;
    this.salonBottomRvFiltersSubtitleColor = salonBottomRvFiltersSubtitleColor;
    this.salonBottomRvFiltersSubtitleStyling = salonBottomRvFiltersSubtitleStyling;
    this.salonBottomRvFiltersTitle = salonBottomRvFiltersTitle;
    this.salonCardViewOnFilters = salonCardViewOnFilters;
    this.salonSearchViewOnFilters = salonSearchViewOnFilters;
    this.salonSearchViewReplacement = salonSearchViewReplacement;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout and returns the same view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout_ attributes into layout params,
   * and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static IncludeSalonFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSalonFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below because inflating with attach set to true would return the parent, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.include_salon_filter, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view. rootView must be a LinearLayout whose descendants carry every
   * id looked up below.
   */
  @NonNull
  public static IncludeSalonFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break the variable holds the id that
      // was not found. For example, if btApply exists but btClear does not, id equals R.id.btClear
      // when the block is left.
      id = R.id.btApply;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when no view has the id.
      DynamicTextView btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.btClear;
      DynamicTextView btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.categoryCare;
      RelativeLayout categoryCare = ViewBindings.findChildViewById(rootView, id);
      if (categoryCare == null) {
        break missingId;
      }

      id = R.id.categoryColor;
      RelativeLayout categoryColor = ViewBindings.findChildViewById(rootView, id);
      if (categoryColor == null) {
        break missingId;
      }

      id = R.id.categoryStyle;
      RelativeLayout categoryStyle = ViewBindings.findChildViewById(rootView, id);
      if (categoryStyle == null) {
        break missingId;
      }

      id = R.id.checkedCare;
      ImageView checkedCare = ViewBindings.findChildViewById(rootView, id);
      if (checkedCare == null) {
        break missingId;
      }

      id = R.id.checkedColor;
      ImageView checkedColor = ViewBindings.findChildViewById(rootView, id);
      if (checkedColor == null) {
        break missingId;
      }

      id = R.id.checkedStyling;
      ImageView checkedStyling = ViewBindings.findChildViewById(rootView, id);
      if (checkedStyling == null) {
        break missingId;
      }

      id = R.id.expandCare;
      ImageView expandCare = ViewBindings.findChildViewById(rootView, id);
      if (expandCare == null) {
        break missingId;
      }

      id = R.id.expandColor;
      ImageView expandColor = ViewBindings.findChildViewById(rootView, id);
      if (expandColor == null) {
        break missingId;
      }

      id = R.id.expandStyling;
      ImageView expandStyling = ViewBindings.findChildViewById(rootView, id);
      if (expandStyling == null) {
        break missingId;
      }

      id = R.id.glitch_focus_filters;
      FrameLayout glitchFocusFilters = ViewBindings.findChildViewById(rootView, id);
      if (glitchFocusFilters == null) {
        break missingId;
      }

      id = R.id.salon_bottom_rv_filters_care;
      RecyclerView salonBottomRvFiltersCare = ViewBindings.findChildViewById(rootView, id);
      if (salonBottomRvFiltersCare == null) {
        break missingId;
      }

      id = R.id.salon_bottom_rv_filters_color;
      RecyclerView salonBottomRvFiltersColor = ViewBindings.findChildViewById(rootView, id);
      if (salonBottomRvFiltersColor == null) {
        break missingId;
      }

      id = R.id.salon_bottom_rv_filters_styling;
      RecyclerView salonBottomRvFiltersStyling = ViewBindings.findChildViewById(rootView, id);
      if (salonBottomRvFiltersStyling == null) {
        break missingId;
      }

      id = R.id.salon_bottom_rv_filters_subtitle_care;
      DynamicTextView salonBottomRvFiltersSubtitleCare = ViewBindings.findChildViewById(rootView, id);
      if (salonBottomRvFiltersSubtitleCare == null) {
        break missingId;
      }

      id = R.id.salon_bottom_rv_filters_subtitle_color;
      DynamicTextView salonBottomRvFiltersSubtitleColor = ViewBindings.findChildViewById(rootView, id);
      if (salonBottomRvFiltersSubtitleColor == null) {
        break missingId;
      }

      id = R.id.salon_bottom_rv_filters_subtitle_styling;
      DynamicTextView salonBottomRvFiltersSubtitleStyling = ViewBindings.findChildViewById(rootView, id);
      if (salonBottomRvFiltersSubtitleStyling == null) {
        break missingId;
      }

      id = R.id.salon_bottom_rv_filters_title;
      DynamicTextView salonBottomRvFiltersTitle = ViewBindings.findChildViewById(rootView, id);
      if (salonBottomRvFiltersTitle == null) {
        break missingId;
      }

      id = R.id.salon_card_view_on_filters;
      CardView salonCardViewOnFilters = ViewBindings.findChildViewById(rootView, id);
      if (salonCardViewOnFilters == null) {
        break missingId;
      }

      id = R.id.salon_search_view_on_filters;
      SearchView salonSearchViewOnFilters = ViewBindings.findChildViewById(rootView, id);
      if (salonSearchViewOnFilters == null) {
        break missingId;
      }

      id = R.id.salon_search_view_replacement;
      FrameLayout salonSearchViewReplacement = ViewBindings.findChildViewById(rootView, id);
      if (salonSearchViewReplacement == null) {
        break missingId;
      }

      // This line is reached only after every lookup succeeded. The cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new IncludeSalonFilterBinding((LinearLayout) rootView, btApply, btClear, categoryCare,
          categoryColor, categoryStyle, checkedCare, checkedColor, checkedStyling, expandCare,
          expandColor, expandStyling, glitchFocusFilters, salonBottomRvFiltersCare,
          salonBottomRvFiltersColor, salonBottomRvFiltersStyling,
          salonBottomRvFiltersSubtitleCare, salonBottomRvFiltersSubtitleColor,
          salonBottomRvFiltersSubtitleStyling, salonBottomRvFiltersTitle, salonCardViewOnFilters,
          salonSearchViewOnFilters, salonSearchViewReplacement);
    }
    // Converts the numeric id into its full package:type/entry resource name, so the message
    // identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
