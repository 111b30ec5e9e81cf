/*
 * Binds the salon screen layout, a RelativeLayout root with twenty looked-up descendants, to final
 * typed fields. Three of them are included sub-layouts, exposed as their own binding objects
 * instead of plain views. inflate builds the tree detached, optionally adds it to a parent and
 * calls bind. bind resolves the ids one by one in a fixed order; for each include it first finds
 * the include's root view and then calls that include's bind, so nested bindings are built while
 * the outer lookups are still running. The outer binding is created only after all twenty succeed.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class FragmentSalonBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btFilter;

  /**
   * Holds a binding object for an included layout rather than a View; that layout's views are
   * reached through it.
   */
  @NonNull
  public final IncludeDetailsSalonsBinding detailsSalon;

  @NonNull
  public final FrameLayout glitchFocusMap;

  @NonNull
  public final RecyclerView salonBottomRvHairdressers;

  @NonNull
  public final NestedScrollView salonBottomSheetDetails;

  @NonNull
  public final NestedScrollView salonBottomSheetFilters;

  @NonNull
  public final LinearLayout salonBottomSheetFiltersContainer;

  @NonNull
  public final NestedScrollView salonBottomSheetHairdressers;

  @NonNull
  public final CardView salonCardView;

  @NonNull
  public final CoordinatorLayout salonCoordinatorLayoutDetails;

  @NonNull
  public final CoordinatorLayout salonCoordinatorLayoutFilters;

  @NonNull
  public final CoordinatorLayout salonCoordinatorLayoutHairdressers;

  @NonNull
  public final IncludeSalonFavoritesBinding salonFavorites;

  @NonNull
  public final IncludeSalonFilterBinding salonFilter;

  @NonNull
  public final RelativeLayout salonMapLayout;

  @NonNull
  public final ProgressBar salonMapLoader;

  @NonNull
  public final FrameLayout salonMapsContainer;

  @NonNull
  public final LinearLayout salonNoNetworkLayout;

  @NonNull
  public final LinearLayout salonNoNetworkRetry;

  @NonNull
  public final SearchView salonSearchView;

  /**
   * Takes twenty-one arguments in the order bind passes them; each has been null-checked, and the
   * three include bindings are already built.
   */
  private FragmentSalonBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btFilter,
      @NonNull IncludeDetailsSalonsBinding detailsSalon, @NonNull FrameLayout glitchFocusMap,
      @NonNull RecyclerView salonBottomRvHairdressers,
      @NonNull NestedScrollView salonBottomSheetDetails,
      @NonNull NestedScrollView salonBottomSheetFilters,
      @NonNull LinearLayout salonBottomSheetFiltersContainer,
      @NonNull NestedScrollView salonBottomSheetHairdressers, @NonNull CardView salonCardView,
      @NonNull CoordinatorLayout salonCoordinatorLayoutDetails,
      @NonNull CoordinatorLayout salonCoordinatorLayoutFilters,
      @NonNull CoordinatorLayout salonCoordinatorLayoutHairdressers,
      @NonNull IncludeSalonFavoritesBinding salonFavorites,
      @NonNull IncludeSalonFilterBinding salonFilter, @NonNull RelativeLayout salonMapLayout,
      @NonNull ProgressBar salonMapLoader, @NonNull FrameLayout salonMapsContainer,
      @NonNull LinearLayout salonNoNetworkLayout, @NonNull LinearLayout salonNoNetworkRetry,
      @NonNull SearchView salonSearchView) {
    this.rootView = rootView;
    this.btFilter = btFilter;
    this.detailsSalon = detailsSalon;
    this.glitchFocusMap = glitchFocusMap;
    this.salonBottomRvHairdressers = salonBottomRvHairdressers;
    this.salonBottomSheetDetails = salonBottomSheetDetails;
    this.salonBottomSheetFilters = salonBottomSheetFilters;
    this.salonBottomSheetFiltersContainer = salonBottomSheetFiltersContainer;
    this.salonBottomSheetHairdressers = salonBottomSheetHairdressers;
    this.salonCardView = salonCardView;
    this.salonCoordinatorLayoutDetails = salonCoordinatorLayoutDetails;
    this.salonCoordinatorLayoutFilters = salonCoordinatorLayoutFilters;
    this.salonCoordinatorLayoutHairdressers = salonCoordinatorLayoutHairdressers;
    this.salonFavorites = salonFavorites;
    this.salonFilter = salonFilter;
    this.salonMapLayout = salonMapLayout;
    this.salonMapLoader = salonMapLoader;
    this.salonMapsContainer = salonMapsContainer;
    this.salonNoNetworkLayout = salonNoNetworkLayout;
    this.salonNoNetworkRetry = salonNoNetworkRetry;
    this.salonSearchView = salonSearchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached, so layout parameters on the XML root
    // are not applied until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root, which bind needs, rather
    // than parent; a given parent still sets the root's layout parameters. attachToParent true
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_salon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalonBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which is reported below.
    int id;
    // Example of the fixed order: if salon_favorites is found but salon_filter is not, id holds
    // R.id.salon_filter at the break. The favorites binding already built is dropped, and the map,
    // network and search views are never looked up.
    missingId: {
      id = R.id.btFilter;
      ImageButton btFilter = ViewBindings.findChildViewById(rootView, id);
      if (btFilter == null) {
        break missingId;
      }

      id = R.id.details_salon;
      // An include is looked up as a plain View, since only its id is known here; its concrete
      // type belongs to the included layout.
      View detailsSalon = ViewBindings.findChildViewById(rootView, id);
      if (detailsSalon == null) {
        break missingId;
      }
      // Built right after the include's root is found and before the later outer lookups, so this
      // nested bind runs even when a later lookup in this method fails.
      IncludeDetailsSalonsBinding binding_detailsSalon = IncludeDetailsSalonsBinding.bind(detailsSalon);

      id = R.id.glitch_focus_map;
      FrameLayout glitchFocusMap = ViewBindings.findChildViewById(rootView, id);
      if (glitchFocusMap == null) {
        break missingId;
      }

      id = R.id.salon_bottom_rv_hairdressers;
      RecyclerView salonBottomRvHairdressers = ViewBindings.findChildViewById(rootView, id);
      if (salonBottomRvHairdressers == null) {
        break missingId;
      }

      id = R.id.salon_bottom_sheet_details;
      NestedScrollView salonBottomSheetDetails = ViewBindings.findChildViewById(rootView, id);
      if (salonBottomSheetDetails == null) {
        break missingId;
      }

      id = R.id.salon_bottom_sheet_filters;
      NestedScrollView salonBottomSheetFilters = ViewBindings.findChildViewById(rootView, id);
      if (salonBottomSheetFilters == null) {
        break missingId;
      }

      id = R.id.salon_bottom_sheet_filters_container;
      LinearLayout salonBottomSheetFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (salonBottomSheetFiltersContainer == null) {
        break missingId;
      }

      id = R.id.salon_bottom_sheet_hairdressers;
      NestedScrollView salonBottomSheetHairdressers = ViewBindings.findChildViewById(rootView, id);
      if (salonBottomSheetHairdressers == null) {
        break missingId;
      }

      id = R.id.salon_card_view;
      CardView salonCardView = ViewBindings.findChildViewById(rootView, id);
      if (salonCardView == null) {
        break missingId;
      }

      id = R.id.salon_coordinator_layout_details;
      CoordinatorLayout salonCoordinatorLayoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (salonCoordinatorLayoutDetails == null) {
        break missingId;
      }

      id = R.id.salon_coordinator_layout_filters;
      CoordinatorLayout salonCoordinatorLayoutFilters = ViewBindings.findChildViewById(rootView, id);
      if (salonCoordinatorLayoutFilters == null) {
        break missingId;
      }

      id = R.id.salon_coordinator_layout_hairdressers;
      CoordinatorLayout salonCoordinatorLayoutHairdressers = ViewBindings.findChildViewById(rootView, id);
      if (salonCoordinatorLayoutHairdressers == null) {
        break missingId;
      }

      id = R.id.salon_favorites;
      // Same two-step pattern as details_salon: find the include root by id, then bind the
      // included layout from it.
      View salonFavorites = ViewBindings.findChildViewById(rootView, id);
      if (salonFavorites == null) {
        break missingId;
      }
      IncludeSalonFavoritesBinding binding_salonFavorites = IncludeSalonFavoritesBinding.bind(salonFavorites);

      id = R.id.salon_filter;
      // The include in this layout must carry the salon_filter id for this lookup to succeed; the
      // included layout's own views are left to IncludeSalonFilterBinding.bind.
      View salonFilter = ViewBindings.findChildViewById(rootView, id);
      if (salonFilter == null) {
        break missingId;
      }
      IncludeSalonFilterBinding binding_salonFilter = IncludeSalonFilterBinding.bind(salonFilter);

      id = R.id.salon_map_layout;
      RelativeLayout salonMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (salonMapLayout == null) {
        break missingId;
      }

      // The loader, like every view looked up here, is required: its absence aborts the whole bind
      // rather than leaving a field null.
      id = R.id.salon_map_loader;
      ProgressBar salonMapLoader = ViewBindings.findChildViewById(rootView, id);
      if (salonMapLoader == null) {
        break missingId;
      }

      id = R.id.salon_maps_container;
      FrameLayout salonMapsContainer = ViewBindings.findChildViewById(rootView, id);
      if (salonMapsContainer == null) {
        break missingId;
      }

      id = R.id.salon_no_network_layout;
      LinearLayout salonNoNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (salonNoNetworkLayout == null) {
        break missingId;
      }

      id = R.id.salon_no_network_retry;
      LinearLayout salonNoNetworkRetry = ViewBindings.findChildViewById(rootView, id);
      if (salonNoNetworkRetry == null) {
        break missingId;
      }

      id = R.id.salon_search_view;
      SearchView salonSearchView = ViewBindings.findChildViewById(rootView, id);
      if (salonSearchView == null) {
        break missingId;
      }

      // Argument order must line up with the constructor's parameters. Several share a type, such
      // as the three NestedScrollViews, three CoordinatorLayouts and three LinearLayouts, so
      // swapping two of them would still compile and bind the wrong view to a field.
      return new FragmentSalonBinding((RelativeLayout) rootView, btFilter, binding_detailsSalon,
          glitchFocusMap, salonBottomRvHairdressers, salonBottomSheetDetails, salonBottomSheetFilters,
          salonBottomSheetFiltersContainer, salonBottomSheetHairdressers, salonCardView,
          salonCoordinatorLayoutDetails, salonCoordinatorLayoutFilters, salonCoordinatorLayoutHairdressers,
          binding_salonFavorites, binding_salonFilter, salonMapLayout, salonMapLoader, salonMapsContainer,
          salonNoNetworkLayout, salonNoNetworkRetry, salonSearchView);
    }
    // id still holds the last assigned lookup, which is the one that failed, so the message names
    // the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
