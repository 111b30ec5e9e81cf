/*
 * Binds the swipe-images layout. inflate builds the tree from the layout resource and passes its
 * LinearLayout root to bind. bind fetches two image buttons and a SwipeFlingAdapterView by id and
 * stores them in final fields. If a view is absent, bind throws a NullPointerException naming the
 * first missing id rather than return a binding with a null field.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.ui.customviews.flingswipe.SwipeFlingAdapterView;

public final class FragmentSwipableImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnLike;

  @NonNull
  public final ImageButton imgBtnUnlike;

  @NonNull
  public final SwipeFlingAdapterView swipeView;

  private FragmentSwipableImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnLike, @NonNull ImageButton imgBtnUnlike,
      @NonNull SwipeFlingAdapterView swipeView) {
    this.rootView = rootView;
    this.imgBtnLike = imgBtnLike;
    this.imgBtnUnlike = imgBtnUnlike;
    this.swipeView = swipeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipableImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root itself when asked, so bind gets the layout's root
   * rather than the parent. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentSwipableImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_swipable_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwipableImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it names the view that was not found.
    // Lookups run in the order listed and stop at the first gap; if both buttons were missing,
    // only imgBtnLike would be reported.
    missingId: {
      id = R.id.imgBtnLike;
      ImageButton imgBtnLike = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLike == null) {
        break missingId;
      }

      id = R.id.imgBtnUnlike;
      ImageButton imgBtnUnlike = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnUnlike == null) {
        break missingId;
      }

      id = R.id.swipeView;
      SwipeFlingAdapterView swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another class throws ClassCastException
      // only once all three views have been found.
      return new FragmentSwipableImagesBinding((LinearLayout) rootView, imgBtnLike, imgBtnUnlike,
          swipeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
