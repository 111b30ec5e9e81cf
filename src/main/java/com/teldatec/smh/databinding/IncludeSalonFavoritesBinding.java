/*
 * Binds the favourite-salons include layout. inflate builds the tree from the layout resource and
 * gives its LinearLayout root to bind. bind finds a RecyclerView and a DynamicTextView by id and
 * stores them in final fields. If either is absent, bind throws a NullPointerException carrying
 * the resource name of the first one missing, checking the list before the title.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class IncludeSalonFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filterSalonFavouriteList;

  @NonNull
  public final DynamicTextView salonFavouriteTitle;

  private IncludeSalonFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filterSalonFavouriteList,
      @NonNull DynamicTextView salonFavouriteTitle) {
    this.rootView = rootView;
    this.filterSalonFavouriteList = filterSalonFavouriteList;
    this.salonFavouriteTitle = salonFavouriteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSalonFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand when asked, so bind gets the layout's
   * root rather than the parent. attachToParent true requires a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static IncludeSalonFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_salon_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSalonFavoritesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view. If both views were
    // absent, only filterSalonFavouriteList would be reported.
    missingId: {
      id = R.id.filterSalonFavouriteList;
      RecyclerView filterSalonFavouriteList = ViewBindings.findChildViewById(rootView, id);
      if (filterSalonFavouriteList == null) {
        break missingId;
      }

      id = R.id.salonFavouriteTitle;
      DynamicTextView salonFavouriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (salonFavouriteTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // class throws ClassCastException rather than the missing-view error.
      return new IncludeSalonFavoritesBinding((LinearLayout) rootView, filterSalonFavouriteList,
          salonFavouriteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
