/*
 * Inflates activity_web_view_with_title and binds its LinearLayout root along with three
 * descendants found by id. The root is exposed twice, through getRoot and through
 * activityLegalMention, and bind casts it before any lookup. A missing descendant stops binding
 * with an exception naming its resource id.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class ActivityWebViewWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same reference as the private root field.
   */
  @NonNull
  public final LinearLayout activityLegalMention;

  /**
   * Typed as LinearLayout, so whatever view carries img_btn_close must be a LinearLayout, or the
   * cast in the lookup fails.
   */
  @NonNull
  public final LinearLayout imgBtnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ActivityWebViewWithTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLegalMention, @NonNull LinearLayout imgBtnClose,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityLegalMention = activityLegalMention;
    this.imgBtnClose = imgBtnClose;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewWithTitleBinding bind(@NonNull View rootView) {
    // Tracks the id of the first required view that is missing so it can be reported.
    int id;
    missingId: {
      // Taken from the root directly because the child search only looks beneath rootView. This
      // runs before id is assigned, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view message.
      LinearLayout activityLegalMention = (LinearLayout) rootView;
      id = R.id.img_btn_close;
      LinearLayout imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewWithTitleBinding((LinearLayout) rootView, activityLegalMention,
          imgBtnClose, tvTitle, webView);
    }
    // For example, a missing web_view leaves id at R.id.web_view, so the message ends with
    // id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
