/*
 * Connects the hair profile questionnaire screen's views to the activity. It fills the activity's
 * view fields from the layout and sends clicks on close, back, forward, the non-specified option
 * and validate to the activity's handlers. Every lookup is required, so construction must happen
 * after the content view is set. This class also keeps the five clickable views so that unbind can
 * detach their listeners after it has cleared the activity's fields.
 */
package com.teldatec.smh.ui.home.profile.hairprofile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

public class HairProfileActivity_ViewBinding implements Unbinder {
  private HairProfileActivity target;

  /**
   * Kept only so unbind can remove the click listener, because by then the activity's own field is
   * null.
   */
  private View imgBtnCloseView;
  private View imgBtnGoBackView;
  private View imgBtnGoForwardView;
  private View tvNonSpecifiedView;
  private View btnValidateHairProfileView;

  @UiThread
  public HairProfileActivity_ViewBinding(HairProfileActivity target) {
    // Searches from the window's decor view, which covers the whole content view. Before
    // setContentView the ids are absent, and the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HairProfileActivity_ViewBinding(final HairProfileActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and its handler, so the error for a missing id says
    // what depends on it. castView then throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.imgBtnClose, "field 'imgBtnClose' and method 'onClickimgBtnClose'");
    target.imgBtnClose = Utils.castView(view, R.id.imgBtnClose, "field 'imgBtnClose'", ImageButton.class);
    imgBtnCloseView = view;
    // The debouncing listener shares one enabled flag with all debounced listeners and re-enables
    // it through a post. A quick double tap, or taps on two of these controls before that post
    // runs, reaches only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickimgBtnClose();
      }
    });
    target.tvQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tvQuestionNumber, "field 'tvQuestionNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBtnGoBack, "field 'imgBtnGoBack' and method 'onClickImgBtnGoBack'");
    target.imgBtnGoBack = Utils.castView(view, R.id.imgBtnGoBack, "field 'imgBtnGoBack'", ImageButton.class);
    imgBtnGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImgBtnGoBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnGoForward, "field 'imgBtnGoForward' and method 'onClickImgBtnGoForward'");
    target.imgBtnGoForward = Utils.castView(view, R.id.imgBtnGoForward, "field 'imgBtnGoForward'", ImageButton.class);
    imgBtnGoForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImgBtnGoForward();
      }
    });
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", DynamicTextView.class);
    target.pbQuestionsProgression = Utils.findRequiredViewAsType(source, R.id.pbQuestionsProgression, "field 'pbQuestionsProgression'", ProgressBar.class);
    target.vpHairProfile = Utils.findRequiredViewAsType(source, R.id.vpHairProfile, "field 'vpHairProfile'", ViewPager.class);
    // Although this is a text view, it gets a click listener and handler like the buttons do.
    view = Utils.findRequiredView(source, R.id.tvNonSpecified, "field 'tvNonSpecified' and method 'onClickTvNonSpecified'");
    target.tvNonSpecified = Utils.castView(view, R.id.tvNonSpecified, "field 'tvNonSpecified'", DynamicTextView.class);
    tvNonSpecifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTvNonSpecified();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnValidateHairProfile, "field 'btnValidateHairProfile' and method 'onClickValidateHairProfile'");
    target.btnValidateHairProfile = Utils.castView(view, R.id.btnValidateHairProfile, "field 'btnValidateHairProfile'", Button.class);
    btnValidateHairProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickValidateHairProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HairProfileActivity target = this.target;
    // The throw happens before any field changes, so a repeated unbind leaves everything as it
    // was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnClose = null;
    target.tvQuestionNumber = null;
    target.imgBtnGoBack = null;
    target.imgBtnGoForward = null;
    target.tvQuestion = null;
    target.pbQuestionsProgression = null;
    target.vpHairProfile = null;
    target.tvNonSpecified = null;
    target.btnValidateHairProfile = null;

    // Each anonymous listener holds the activity. Without these calls, a view that outlives the
    // binding would keep the activity reachable.
    imgBtnCloseView.setOnClickListener(null);
    imgBtnCloseView = null;
    imgBtnGoBackView.setOnClickListener(null);
    imgBtnGoBackView = null;
    imgBtnGoForwardView.setOnClickListener(null);
    imgBtnGoForwardView = null;
    tvNonSpecifiedView.setOnClickListener(null);
    tvNonSpecifiedView = null;
    btnValidateHairProfileView.setOnClickListener(null);
    btnValidateHairProfileView = null;
  }
}
