/*
 * Groups the views of the salon details layout into one object of final, non-null fields: a
 * RelativeLayout root holding a pager, two lists, text, icons and several row layouts. inflate
 * builds the tree from the layout resource and hands its root to bind. bind resolves each view by
 * id below that root in a fixed order and builds the binding only when every lookup has succeeded.
 * One field, contentSalonDetails, is not looked up at all but is the root itself, so it and
 * getRoot return the same object. Any absent id ends in a NullPointerException whose message gives
 * that id's resource name.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatec.smh.R;

/**
 * The constructor is private, so bind is the only way to build an instance; the object references
 * views of one tree and holds no other state.
 */
public final class IncludeDetailsSalonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bookSalon;

  /**
   * Same object as rootView, assigned in bind without a lookup, so anything done to this field
   * also affects the view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout contentSalonDetails;

  @NonNull
  public final ViewPager hairdressersPager;

  @NonNull
  public final LinearLayout latestOffersLayout;

  @NonNull
  public final LinearLayout layoutHairDressers;

  @NonNull
  public final RelativeLayout layoutHoraires;

  @NonNull
  public final LinearLayout llBook;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llGetDirection;

  @NonNull
  public final LinearLayout llProductsAndServices;

  @NonNull
  public final RelativeLayout rlSalonDetails;

  @NonNull
  public final RecyclerView rvLatestOffers;

  @NonNull
  public final RecyclerView rvProductsAndServices;

  @NonNull
  public final TextView salonDetailsAddress;

  @NonNull
  public final ImageView salonDetailsBook;

  @NonNull
  public final ImageView salonDetailsCall;

  @NonNull
  public final RelativeLayout salonDetailsContentPeak;

  @NonNull
  public final ImageView salonDetailsDirection;

  @NonNull
  public final TextView salonDetailsDistance;

  @NonNull
  public final ImageView salonDetailsDownArrow;

  @NonNull
  public final ImageView salonDetailsImage;

  @NonNull
  public final TextView salonDetailsName;

  @NonNull
  public final LinearLayout salonDetailsOptions;

  /**
   * Declared as plain View, so a view of any class carrying this id satisfies the lookup and no
   * cast can fail for it.
   */
  @NonNull
  public final View salonDetailsSeparator;

  @NonNull
  public final LinearLayout salonDetailsShare;

  @NonNull
  public final ImageView salonDetailsStar;

  @NonNull
  public final TextView salonDetailsTimes;

  @NonNull
  public final LinearLayout salonDetailsWeek;

  @NonNull
  public final TextView salonDetailsZipCode;

  /**
   * Takes 30 views: the root plus 29 fields, in field order. Many parameters share a type
   * (LinearLayout, ImageView, TextView, RelativeLayout), so swapping two arguments in bind would
   * still compile but wire the wrong views; the argument list in bind must follow this order.
   */
  private IncludeDetailsSalonsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bookSalon, @NonNull RelativeLayout contentSalonDetails,
      @NonNull ViewPager hairdressersPager, @NonNull LinearLayout latestOffersLayout,
      @NonNull LinearLayout layoutHairDressers, @NonNull RelativeLayout layoutHoraires,
      @NonNull LinearLayout llBook, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llGetDirection, @NonNull LinearLayout llProductsAndServices,
      @NonNull RelativeLayout rlSalonDetails, @NonNull RecyclerView rvLatestOffers,
      @NonNull RecyclerView rvProductsAndServices, @NonNull TextView salonDetailsAddress,
      @NonNull ImageView salonDetailsBook, @NonNull ImageView salonDetailsCall,
      @NonNull RelativeLayout salonDetailsContentPeak, @NonNull ImageView salonDetailsDirection,
      @NonNull TextView salonDetailsDistance, @NonNull ImageView salonDetailsDownArrow,
      @NonNull ImageView salonDetailsImage, @NonNull TextView salonDetailsName,
      @NonNull LinearLayout salonDetailsOptions, @NonNull View salonDetailsSeparator,
      @NonNull LinearLayout salonDetailsShare, @NonNull ImageView salonDetailsStar,
      @NonNull TextView salonDetailsTimes, @NonNull LinearLayout salonDetailsWeek,
      @NonNull TextView salonDetailsZipCode) {
    this.rootView = rootView;
    this.bookSalon = bookSalon;
    this.contentSalonDetails = contentSalonDetails;
    this.hairdressersPager = hairdressersPager;
    this.latestOffersLayout = latestOffersLayout;
    this.layoutHairDressers = layoutHairDressers;
    this.layoutHoraires = layoutHoraires;
    this.llBook = llBook;
    this.llCall = llCall;
    this.llGetDirection = llGetDirection;
    this.llProductsAndServices = llProductsAndServices;
    this.rlSalonDetails = rlSalonDetails;
    this.rvLatestOffers = rvLatestOffers;
    this.rvProductsAndServices = rvProductsAndServices;
    this.salonDetailsAddress = salonDetailsAddress;
    this.salonDetailsBook = salonDetailsBook;
    this.salonDetailsCall = salonDetailsCall;
    this.salonDetailsContentPeak = salonDetailsContentPeak;
    this.salonDetailsDirection = salonDetailsDirection;
    this.salonDetailsDistance = salonDetailsDistance;
    this.salonDetailsDownArrow = salonDetailsDownArrow;
    this.salonDetailsImage = salonDetailsImage;
    this.salonDetailsName = salonDetailsName;
    this.salonDetailsOptions = salonDetailsOptions;
    this.salonDetailsSeparator = salonDetailsSeparator;
    this.salonDetailsShare = salonDetailsShare;
    this.salonDetailsStar = salonDetailsStar;
    this.salonDetailsTimes = salonDetailsTimes;
    this.salonDetailsWeek = salonDetailsWeek;
    this.salonDetailsZipCode = salonDetailsZipCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent, so the root gets no layout params
   * derived from a container.
   */
  @NonNull
  public static IncludeDetailsSalonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand when asked, so bind receives the layout's
   * own RelativeLayout root rather than the parent. A given parent still lets the inflater build
   * fitting layout params. attachToParent true requires a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static IncludeDetailsSalonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_details_salons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only locates views: it sets no adapter, listener, text or visibility on any of them. It also
   * accepts a tree inflated elsewhere, as long as its root is a RelativeLayout and every id below
   * is present.
   */
  @NonNull
  public static IncludeDetailsSalonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so after a break, id names the first view not found. For
    // example, if salon_details_name were missing, it would be the 21st of the 28 lookups to fail.
    // id would hold R.id.salon_details_name, and the remaining 7 lookups, from
    // salon_details_options to salon_details_zip_code, would not run.
    missingId: {
      id = R.id.bookSalon;
      // findChildViewById searches only the descendants of rootView, not rootView itself. Its
      // result is cast to LinearLayout at this assignment, so a view with this id but another
      // class throws ClassCastException.
      LinearLayout bookSalon = ViewBindings.findChildViewById(rootView, id);
      if (bookSalon == null) {
        break missingId;
      }

      // Taken straight from the root, with no lookup and no null check, so this field can never
      // trigger the missing-view exception. The cast runs here, before the remaining lookups, so a
      // root that is not a RelativeLayout fails with ClassCastException even when later ids are
      // also missing.
      RelativeLayout contentSalonDetails = (RelativeLayout) rootView;

      // Resource ids here mix underscore names such as hairdressers_pager with camelCase names
      // such as latestOffersLayout, while every field name is camelCase. To find the id behind a
      // field, the underscore form may be needed.
      id = R.id.hairdressers_pager;
      ViewPager hairdressersPager = ViewBindings.findChildViewById(rootView, id);
      if (hairdressersPager == null) {
        break missingId;
      }

      id = R.id.latestOffersLayout;
      LinearLayout latestOffersLayout = ViewBindings.findChildViewById(rootView, id);
      if (latestOffersLayout == null) {
        break missingId;
      }

      id = R.id.layoutHairDressers;
      LinearLayout layoutHairDressers = ViewBindings.findChildViewById(rootView, id);
      if (layoutHairDressers == null) {
        break missingId;
      }

      id = R.id.layoutHoraires;
      RelativeLayout layoutHoraires = ViewBindings.findChildViewById(rootView, id);
      if (layoutHoraires == null) {
        break missingId;
      }

      id = R.id.ll_book;
      LinearLayout llBook = ViewBindings.findChildViewById(rootView, id);
      if (llBook == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_get_direction;
      LinearLayout llGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (llGetDirection == null) {
        break missingId;
      }

      id = R.id.llProductsAndServices;
      LinearLayout llProductsAndServices = ViewBindings.findChildViewById(rootView, id);
      if (llProductsAndServices == null) {
        break missingId;
      }

      id = R.id.rl_salon_details;
      RelativeLayout rlSalonDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlSalonDetails == null) {
        break missingId;
      }

      id = R.id.rvLatestOffers;
      RecyclerView rvLatestOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvLatestOffers == null) {
        break missingId;
      }

      id = R.id.rvProductsAndServices;
      RecyclerView rvProductsAndServices = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsAndServices == null) {
        break missingId;
      }

      id = R.id.salon_details_address;
      TextView salonDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsAddress == null) {
        break missingId;
      }

      id = R.id.salon_details_book;
      ImageView salonDetailsBook = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsBook == null) {
        break missingId;
      }

      id = R.id.salon_details_call;
      ImageView salonDetailsCall = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsCall == null) {
        break missingId;
      }

      id = R.id.salon_details_content_peak;
      RelativeLayout salonDetailsContentPeak = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsContentPeak == null) {
        break missingId;
      }

      id = R.id.salon_details_direction;
      ImageView salonDetailsDirection = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsDirection == null) {
        break missingId;
      }

      id = R.id.salon_details_distance;
      TextView salonDetailsDistance = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsDistance == null) {
        break missingId;
      }

      id = R.id.salon_details_down_arrow;
      ImageView salonDetailsDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsDownArrow == null) {
        break missingId;
      }

      id = R.id.salon_details_image;
      ImageView salonDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsImage == null) {
        break missingId;
      }

      id = R.id.salon_details_name;
      TextView salonDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsName == null) {
        break missingId;
      }

      id = R.id.salon_details_options;
      LinearLayout salonDetailsOptions = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsOptions == null) {
        break missingId;
      }

      id = R.id.salon_details_separator;
      View salonDetailsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsSeparator == null) {
        break missingId;
      }

      id = R.id.salon_details_share;
      LinearLayout salonDetailsShare = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsShare == null) {
        break missingId;
      }

      id = R.id.salon_details_star;
      ImageView salonDetailsStar = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsStar == null) {
        break missingId;
      }

      id = R.id.salon_details_times;
      TextView salonDetailsTimes = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsTimes == null) {
        break missingId;
      }

      id = R.id.salon_details_week;
      LinearLayout salonDetailsWeek = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsWeek == null) {
        break missingId;
      }

      id = R.id.salon_details_zip_code;
      TextView salonDetailsZipCode = ViewBindings.findChildViewById(rootView, id);
      if (salonDetailsZipCode == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout a second time. That cast already succeeded for
      // contentSalonDetails, so it cannot fail here, and the first two constructor arguments are
      // the same object.
      return new IncludeDetailsSalonsBinding((RelativeLayout) rootView, bookSalon,
          contentSalonDetails, hairdressersPager, latestOffersLayout, layoutHairDressers,
          layoutHoraires, llBook, llCall, llGetDirection, llProductsAndServices, rlSalonDetails,
          rvLatestOffers, rvProductsAndServices, salonDetailsAddress, salonDetailsBook,
          salonDetailsCall, salonDetailsContentPeak, salonDetailsDirection, salonDetailsDistance,
          salonDetailsDownArrow, salonDetailsImage, salonDetailsName, salonDetailsOptions,
          salonDetailsSeparator, salonDetailsShare, salonDetailsStar, salonDetailsTimes,
          salonDetailsWeek, salonDetailsZipCode);
    }
    // Reached only through a break. getResourceName converts the numeric id into its
    // package-qualified name for the message, and the thrown NullPointerException ensures no
    // binding with a null field is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
