/*
 * Binds a swipe card view and two buttons, like and unlike, into the fragment and sends each
 * button's click to its own handler. The swipe view gets no listener here. Every lookup is
 * required, so the layout must contain all three ids with matching types.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatec.smh.R;
import com.teldatec.smh.ui.customviews.flingswipe.SwipeFlingAdapterView;

public class SwipableImagesFragment_ViewBinding implements Unbinder {
  private SwipableImagesFragment target;

  /**
   * The two button views are kept so that unbind can remove their listeners once the fragment's
   * fields are null.
   */
  private View imgBtnLikeView;
  private View imgBtnUnlikeView;

  @UiThread
  public SwipableImagesFragment_ViewBinding(final SwipableImagesFragment target, View source) {
    this.target = target;

    View view;
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipeView, "field 'swipeView'", SwipeFlingAdapterView.class);
    view = Utils.findRequiredView(source, R.id.imgBtnLike, "field 'imgBtnLike' and method 'onClickImgBtnLike'");
    target.imgBtnLike = Utils.castView(view, R.id.imgBtnLike, "field 'imgBtnLike'", ImageButton.class);
    imgBtnLikeView = view;
    // Debounced through a flag shared with the unlike listener, so a tap on like and a tap on
    // unlike before the re-enable post runs trigger only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImgBtnLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnUnlike, "field 'imgBtnUnlike' and method 'onClickImgBtnUnlike'");
    target.imgBtnUnlike = Utils.castView(view, R.id.imgBtnUnlike, "field 'imgBtnUnlike'", ImageButton.class);
    imgBtnUnlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImgBtnUnlike();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipableImagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeView = null;
    target.imgBtnLike = null;
    target.imgBtnUnlike = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners capture.
    imgBtnLikeView.setOnClickListener(null);
    imgBtnLikeView = null;
    imgBtnUnlikeView.setOnClickListener(null);
    imgBtnUnlikeView = null;
  }
}
