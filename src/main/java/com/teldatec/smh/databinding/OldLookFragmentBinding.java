/*
 * Binds the views of the old_look_fragment layout, whose root is a RelativeLayout, to typed
 * fields. Callers can then reach the swipe container, scroll container, pager, recycler list and
 * other children without repeated lookups. An instance comes from one of the inflate methods,
 * which inflate the layout and hand the root to bind, or from calling bind on an already inflated
 * view. bind looks up all eight required children in a fixed order and either builds the binding
 * or throws, so a constructed instance never holds a null view.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatec.smh.R;

public final class OldLookFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout homeButtonCustomizeFeed;

  @NonNull
  public final ImageView homeLookModel;

  @NonNull
  public final RecyclerView homeLookRecyclerViewSalon;

  @NonNull
  public final NestedScrollView nsvLookContainer;

  @NonNull
  public final ViewPager olapicViewPager;

  @NonNull
  public final RelativeLayout rlHairInspiration;

  @NonNull
  public final RelativeLayout rlSalonImageDetailContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private OldLookFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout homeButtonCustomizeFeed, @NonNull ImageView homeLookModel,
      @NonNull RecyclerView homeLookRecyclerViewSalon, @NonNull NestedScrollView nsvLookContainer,
      @NonNull ViewPager olapicViewPager, @NonNull RelativeLayout rlHairInspiration,
      @NonNull RelativeLayout rlSalonImageDetailContainer,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.homeButtonCustomizeFeed = homeButtonCustomizeFeed;
    this.homeLookModel = homeLookModel;
    this.homeLookRecyclerViewSalon = homeLookRecyclerViewSalon;
    this.nsvLookContainer = nsvLookContainer;
    this.olapicViewPager = olapicViewPager;
    this.rlHairInspiration = rlHairInspiration;
    this.rlSalonImageDetailContainer = rlSalonImageDetailContainer;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldLookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldLookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off, so the parent only supplies layout parameters and the
    // inflated root itself comes back to be handed to bind.
    View root = inflater.inflate(R.layout.old_look_fragment, parent, false);
    // A true flag needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldLookFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup fails and control breaks out of the
    // block, the error names that first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; reaching the
    // return means all eight views were found.
    missingId: {
      id = R.id.home_button_customize_feed;
      LinearLayout homeButtonCustomizeFeed = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonCustomizeFeed == null) {
        break missingId;
      }

      id = R.id.home_look_model;
      ImageView homeLookModel = ViewBindings.findChildViewById(rootView, id);
      if (homeLookModel == null) {
        break missingId;
      }

      id = R.id.home_look_recycler_view_salon;
      RecyclerView homeLookRecyclerViewSalon = ViewBindings.findChildViewById(rootView, id);
      if (homeLookRecyclerViewSalon == null) {
        break missingId;
      }

      id = R.id.nsvLookContainer;
      NestedScrollView nsvLookContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvLookContainer == null) {
        break missingId;
      }

      id = R.id.olapicViewPager;
      ViewPager olapicViewPager = ViewBindings.findChildViewById(rootView, id);
      if (olapicViewPager == null) {
        break missingId;
      }

      id = R.id.rlHairInspiration;
      RelativeLayout rlHairInspiration = ViewBindings.findChildViewById(rootView, id);
      if (rlHairInspiration == null) {
        break missingId;
      }

      id = R.id.rlSalonImageDetailContainer;
      RelativeLayout rlSalonImageDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSalonImageDetailContainer == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new OldLookFragmentBinding((RelativeLayout) rootView, homeButtonCustomizeFeed,
          homeLookModel, homeLookRecyclerViewSalon, nsvLookContainer, olapicViewPager,
          rlHairInspiration, rlSalonImageDetailContainer, swipeContainer);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
