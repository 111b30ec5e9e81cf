/*
 * Attaches a SalonFragment to its inflated layout. The constructor resolves each required view by
 * id into a fragment field and installs thirteen click listeners, each of which forwards a tap to
 * one no-argument fragment method. Three of those clickable views are also stored as fragment
 * fields, and the other ten are referenced only here. unbind undoes both halves: it clears every
 * fragment field it set, then detaches every listener through the references this class kept. It
 * may be called only once per binding.
 */
package com.teldatec.smh.ui.home.salon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatec.smh.R;

public class SalonFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses null to detect a repeated call.
     */
    private SalonFragment target;

    /**
     * Each of these View fields holds a view that has a click listener, so unbind can remove the
     * listener even after it has nulled the fragment's matching field, where one exists.
     */
    private View viewStar;

    private View viewLayoutBook;

    private View viewBookSalon;

    /**
     * The three category headers and the retry, down arrow, call, direction, share, clear and
     * apply views are bound only for their clicks. The fragment gets no reference to them, so
     * these fields are the only handle unbind has on them.
     */
    private View viewCategoryColor;

    private View viewCategoryCare;

    private View viewCategoryStyle;

    private View viewNoNetworkRetry;

    private View viewDownArrow;

    private View viewCall;

    private View viewGetDirection;

    private View viewShare;

    private View viewClear;

    private View viewApply;

    /**
     * Lookups run in a fixed order against source. The first id that is missing or has the wrong
     * type throws, which leaves the fields already assigned on target in place and installs no
     * listeners from later steps.
     */
    public SalonFragment_ViewBinding(final SalonFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts the view, and the quoted string is used only
        // in the error message.
        target.rvFiltersColor = Utils.findRequiredViewAsType(source, R.id.salon_bottom_rv_filters_color, "field 'rvFiltersColor'", RecyclerView.class);
        target.rvFiltersCare = Utils.findRequiredViewAsType(source, R.id.salon_bottom_rv_filters_care, "field 'rvFiltersCare'", RecyclerView.class);
        target.rvFiltersStyling = Utils.findRequiredViewAsType(source, R.id.salon_bottom_rv_filters_styling, "field 'rvFiltersStyling'", RecyclerView.class);
        target.rvHairdressers = Utils.findRequiredViewAsType(source, R.id.salon_bottom_rv_hairdressers, "field 'rvHairdressers'", RecyclerView.class);
        target.searchViewContainer = Utils.findRequiredViewAsType(source, R.id.salon_card_view, "field 'searchViewContainer'", CardView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.salon_search_view, "field 'searchView'", SearchView.class);
        target.coordinatorLayoutHairdressers = Utils.findRequiredViewAsType(source, R.id.salon_coordinator_layout_hairdressers, "field 'coordinatorLayoutHairdressers'", CoordinatorLayout.class);
        target.coordinatorLayoutFilters = Utils.findRequiredViewAsType(source, R.id.salon_coordinator_layout_filters, "field 'coordinatorLayoutFilters'", CoordinatorLayout.class);
        target.coordinatorLayoutDetails = Utils.findRequiredViewAsType(source, R.id.salon_coordinator_layout_details, "field 'coordinatorLayoutDetails'", CoordinatorLayout.class);
        target.mapLayout = Utils.findRequiredViewAsType(source, R.id.salon_map_layout, "field 'mapLayout'", RelativeLayout.class);
        target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.salon_no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
        // The field is named loader but is bound to salon_map_loader, so the id, not the field
        // name, decides which progress bar is used.
        target.loader = Utils.findRequiredViewAsType(source, R.id.salon_map_loader, "field 'loader'", ProgressBar.class);
        target.ivSalonDetailsImage = Utils.findRequiredViewAsType(source, R.id.salon_details_image, "field 'ivSalonDetailsImage'", ImageView.class);
        target.rlSalonDetailsContentPeak = Utils.findRequiredViewAsType(source, R.id.salon_details_content_peak, "field 'rlSalonDetailsContentPeak'", RelativeLayout.class);
        target.tvSalonDetailsDistance = Utils.findRequiredViewAsType(source, R.id.salon_details_distance, "field 'tvSalonDetailsDistance'", TextView.class);
        target.tvSalonDetailsName = Utils.findRequiredViewAsType(source, R.id.salon_details_name, "field 'tvSalonDetailsName'", TextView.class);
        target.tvSalonDetailsAddress = Utils.findRequiredViewAsType(source, R.id.salon_details_address, "field 'tvSalonDetailsAddress'", TextView.class);
        target.tvSalonDetailsZipCode = Utils.findRequiredViewAsType(source, R.id.salon_details_zip_code, "field 'tvSalonDetailsZipCode'", TextView.class);
        target.tvSalonDetailsTimes = Utils.findRequiredViewAsType(source, R.id.salon_details_times, "field 'tvSalonDetailsTimes'", TextView.class);
        // A view that is both a field and a click target is fetched once untyped and then cast, so
        // the same instance receives the listener and lands in the field.
        view = Utils.findRequiredView(source, R.id.salon_details_star, "field 'ivSalonDetailsStar' and method 'onClickStar'");
        target.ivSalonDetailsStar = Utils.castView(view, R.id.salon_details_star, "field 'ivSalonDetailsStar'", ImageView.class);
        viewStar = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier debounced tap, from
        // this or any other such listener, is still pending on the main thread. A quick double tap
        // therefore calls onClickStar once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStar();
            }
        });
        target.salonDetailsWeek = Utils.findRequiredViewAsType(source, R.id.salon_details_week, "field 'salonDetailsWeek'", LinearLayout.class);
        // The field name and the id differ here; the layout must contain content_salon_details.
        target.rlSalonDetailsContentWithImage = Utils.findRequiredViewAsType(source, R.id.content_salon_details, "field 'rlSalonDetailsContentWithImage'", RelativeLayout.class);
        target.searchViewOnFilterReplacement = Utils.findRequiredViewAsType(source, R.id.salon_search_view_replacement, "field 'searchViewOnFilterReplacement'", FrameLayout.class);
        target.searchViewOnFilterContainer = Utils.findRequiredViewAsType(source, R.id.salon_card_view_on_filters, "field 'searchViewOnFilterContainer'", CardView.class);
        target.searchViewOnFilters = Utils.findRequiredViewAsType(source, R.id.salon_search_view_on_filters, "field 'searchViewOnFilters'", SearchView.class);
        // No type is requested for these container views, so the fragment receives them as plain
        // View and any layout type fits.
        target.layoutHairDressers = Utils.findRequiredView(source, R.id.layoutHairDressers, "field 'layoutHairDressers'");
        target.hairdressersPager = Utils.findRequiredViewAsType(source, R.id.hairdressers_pager, "field 'hairdressersPager'", ViewPager.class);
        target.rvLatestOffers = Utils.findRequiredViewAsType(source, R.id.rvLatestOffers, "field 'rvLatestOffers'", RecyclerView.class);
        target.latestOffersLayout = Utils.findRequiredView(source, R.id.latestOffersLayout, "field 'latestOffersLayout'");
        target.rlSalonDetails = Utils.findRequiredViewAsType(source, R.id.rl_salon_details, "field 'rlSalonDetails'", RelativeLayout.class);
        target.layoutHoraires = Utils.findRequiredView(source, R.id.layoutHoraires, "field 'layoutHoraires'");
        // This is the same untyped lookup as above, but no cast follows, so layoutBook and
        // bookSalon reach the fragment as plain View.
        view = Utils.findRequiredView(source, R.id.ll_book, "field 'layoutBook' and method 'onLayoutBookSalonClicked'");
        target.layoutBook = view;
        viewLayoutBook = view;
        // The handler receives no argument and cannot tell which view fired, so each clickable
        // view gets its own listener instance bound to its own method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutBookSalonClicked();
            }
        });
        target.filterSalonFavouriteList = Utils.findRequiredViewAsType(source, R.id.filterSalonFavouriteList, "field 'filterSalonFavouriteList'", RecyclerView.class);
        target.rvProductsAndServices = Utils.findRequiredViewAsType(source, R.id.rvProductsAndServices, "field 'rvProductsAndServices'", RecyclerView.class);
        target.expandColor = Utils.findRequiredViewAsType(source, R.id.expandColor, "field 'expandColor'", ImageView.class);
        target.expandCare = Utils.findRequiredViewAsType(source, R.id.expandCare, "field 'expandCare'", ImageView.class);
        target.expandStyling = Utils.findRequiredViewAsType(source, R.id.expandStyling, "field 'expandStyling'", ImageView.class);
        target.llProductsAndServices = Utils.findRequiredViewAsType(source, R.id.llProductsAndServices, "field 'llProductsAndServices'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bookSalon, "field 'bookSalon' and method 'onBookSalonClicked'");
        target.bookSalon = view;
        viewBookSalon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBookSalonClicked();
            }
        });
        // From here on, each view is looked up only for its handler, so the error text names just
        // the method.
        view = Utils.findRequiredView(source, R.id.categoryColor, "method 'onClickCategoryColorHeader'");
        viewCategoryColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCategoryColorHeader();
            }
        });
        view = Utils.findRequiredView(source, R.id.categoryCare, "method 'onClickCategoryCareHeader'");
        viewCategoryCare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCategoryCareHeader();
            }
        });
        view = Utils.findRequiredView(source, R.id.categoryStyle, "method 'onClickCategoryStyleHeader'");
        viewCategoryStyle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCategoryStyleHeader();
            }
        });
        // These anonymous listeners close over the constructor's final target parameter, not
        // this.target, so they keep the fragment reachable until unbind detaches them.
        view = Utils.findRequiredView(source, R.id.salon_no_network_retry, "method 'onClickNoNetworkRetry'");
        viewNoNetworkRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNoNetworkRetry();
            }
        });
        view = Utils.findRequiredView(source, R.id.salon_details_down_arrow, "method 'onClickDownArrow'");
        viewDownArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDownArrow();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_call, "method 'onClickDetailsCall'");
        viewCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDetailsCall();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_get_direction, "method 'onClickDetailsGetDirection'");
        viewGetDirection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDetailsGetDirection();
            }
        });
        view = Utils.findRequiredView(source, R.id.salon_details_share, "method 'onClickDetailsShare'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDetailsShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.btClear, "method 'onClickClearFilters'");
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClearFilters();
            }
        });
        // This is the last lookup. A missing btApply throws after every other listener has already
        // been installed.
        view = Utils.findRequiredView(source, R.id.btApply, "method 'onClickApplyFilters'");
        viewApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickApplyFilters();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local before it is cleared, so the rest of the method can still
        // reach the fragment while the binding already counts as released.
        SalonFragment target = this.target;
        // A second unbind throws instead of repeating the clean-up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every fragment field the constructor set is cleared, so the fragment holds no view from
        // a destroyed hierarchy. The ten click-only views have no fragment field to clear.
        target.rvFiltersColor = null;
        target.rvFiltersCare = null;
        target.rvFiltersStyling = null;
        target.rvHairdressers = null;
        target.searchViewContainer = null;
        target.searchView = null;
        target.coordinatorLayoutHairdressers = null;
        target.coordinatorLayoutFilters = null;
        target.coordinatorLayoutDetails = null;
        target.mapLayout = null;
        target.noNetworkLayout = null;
        target.loader = null;
        target.ivSalonDetailsImage = null;
        target.rlSalonDetailsContentPeak = null;
        target.tvSalonDetailsDistance = null;
        target.tvSalonDetailsName = null;
        target.tvSalonDetailsAddress = null;
        target.tvSalonDetailsZipCode = null;
        target.tvSalonDetailsTimes = null;
        target.ivSalonDetailsStar = null;
        target.salonDetailsWeek = null;
        target.rlSalonDetailsContentWithImage = null;
        target.searchViewOnFilterReplacement = null;
        target.searchViewOnFilterContainer = null;
        target.searchViewOnFilters = null;
        target.layoutHairDressers = null;
        target.hairdressersPager = null;
        target.rvLatestOffers = null;
        target.latestOffersLayout = null;
        target.rlSalonDetails = null;
        target.layoutHoraires = null;
        // These two are cleared like the typed fields; their listeners are removed separately
        // below through viewLayoutBook and viewBookSalon.
        target.layoutBook = null;
        target.filterSalonFavouriteList = null;
        target.rvProductsAndServices = null;
        target.expandColor = null;
        target.expandCare = null;
        target.expandStyling = null;
        target.llProductsAndServices = null;
        target.bookSalon = null;

        // Listener removal uses the binding's own view fields, which the constructor always fills
        // or else throws, so none is null here. Detaching breaks the view-to-fragment link that
        // the listeners created.
        viewStar.setOnClickListener(null);
        viewStar = null;
        viewLayoutBook.setOnClickListener(null);
        viewLayoutBook = null;
        viewBookSalon.setOnClickListener(null);
        viewBookSalon = null;
        viewCategoryColor.setOnClickListener(null);
        viewCategoryColor = null;
        viewCategoryCare.setOnClickListener(null);
        viewCategoryCare = null;
        viewCategoryStyle.setOnClickListener(null);
        viewCategoryStyle = null;
        viewNoNetworkRetry.setOnClickListener(null);
        viewNoNetworkRetry = null;
        viewDownArrow.setOnClickListener(null);
        viewDownArrow = null;
        viewCall.setOnClickListener(null);
        viewCall = null;
        viewGetDirection.setOnClickListener(null);
        viewGetDirection = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
        // Nulling each reference after detaching it lets the binding itself release the view
        // hierarchy as well.
        viewApply.setOnClickListener(null);
        viewApply = null;
    }
}
