/*
 * Binds the views of the profile layout to final, typed, non-null fields so callers need no
 * per-view lookups. A caller either uses one of the two inflate methods, which both end in bind,
 * or passes an already inflated root straight to bind. bind resolves ten ids in a fixed order and
 * builds the instance only when every one is found. Otherwise it throws, naming the first id that
 * was absent.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

import xyz.santeri.wvp.WrappingViewPager;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutProfileContainer;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final ImageButton imgBtnEditProfile;

  @NonNull
  public final ImageButton imgBtnSettings;

  @NonNull
  public final RelativeLayout rlProfileFabContainer;

  @NonNull
  public final LinearLayout rlProfileHeader;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final DynamicTextView tvProfileUserName;

  @NonNull
  public final WrappingViewPager vpProfileContent;

  /**
   * Private so that instances come only from bind, which has null-checked every argument before
   * calling this.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayoutProfileContainer,
      @NonNull FloatingActionButton fabShare, @NonNull ImageButton imgBtnEditProfile,
      @NonNull ImageButton imgBtnSettings, @NonNull RelativeLayout rlProfileFabContainer,
      @NonNull LinearLayout rlProfileHeader, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TabLayout tabs, @NonNull DynamicTextView tvProfileUserName,
      @NonNull WrappingViewPager vpProfileContent) {
    this.rootView = rootView;
    this.coordinatorLayoutProfileContainer = coordinatorLayoutProfileContainer;
    this.fabShare = fabShare;
    this.imgBtnEditProfile = imgBtnEditProfile;
    this.imgBtnSettings = imgBtnSettings;
    this.rlProfileFabContainer = rlProfileFabContainer;
    this.rlProfileHeader = rlProfileHeader;
    this.swipeContainer = swipeContainer;
    this.tabs = tabs;
    this.tvProfileUserName = tvProfileUserName;
    this.vpProfileContent = vpProfileContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so layout parameters on the XML root are not applied
    // and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than parent, and bind
    // needs that root; parent still supplies the root's layout parameters. A true attachToParent
    // requires a non-null parent, since the view is then added to it by hand.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which is reported below.
    int id;
    // Lookups run in the listed order and stop at the first miss. Example: if fabShare is absent,
    // id is R.id.fabShare when the break runs, so the message names fabShare even when later views
    // are missing too, because those are never looked up.
    missingId: {
      id = R.id.coordinatorLayoutProfileContainer;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and yields null when nothing matches.
      CoordinatorLayout coordinatorLayoutProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutProfileContainer == null) {
        break missingId;
      }

      id = R.id.fabShare;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.imgBtnEditProfile;
      ImageButton imgBtnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnEditProfile == null) {
        break missingId;
      }

      id = R.id.imgBtnSettings;
      ImageButton imgBtnSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSettings == null) {
        break missingId;
      }

      id = R.id.rlProfileFabContainer;
      RelativeLayout rlProfileFabContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileFabContainer == null) {
        break missingId;
      }

      id = R.id.rlProfileHeader;
      LinearLayout rlProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileHeader == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvProfileUserName;
      DynamicTextView tvProfileUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUserName == null) {
        break missingId;
      }

      id = R.id.vpProfileContent;
      WrappingViewPager vpProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (vpProfileContent == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's RelativeLayout root; a view of another
      // type throws ClassCastException here, after all lookups have succeeded.
      return new FragmentProfileBinding((RelativeLayout) rootView,
          coordinatorLayoutProfileContainer, fabShare, imgBtnEditProfile, imgBtnSettings,
          rlProfileFabContainer, rlProfileHeader, swipeContainer, tabs, tvProfileUserName,
          vpProfileContent);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
