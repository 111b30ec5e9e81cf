/*
 * Holds typed references to the views of the fragment_look layout, whose root is a RelativeLayout.
 * Inflate builds the tree and passes it to bind, which looks up six views by id and one included
 * sub-layout. Bind throws a NullPointerException naming the first missing id, so a
 * FragmentLookBinding exists only with every field set. Unlike the plain views, the included card
 * is stored as its own ChromaProductCardItemBinding, giving nested access to its views.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class FragmentLookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a View: callers reach the included card's contents through this object's
   * fields.
   */
  @NonNull
  public final ChromaProductCardItemBinding chromaProductCardItem;

  @NonNull
  public final DynamicTextView discoverButton;

  @NonNull
  public final LinearLayout homeButtonCustomizeFeed;

  @NonNull
  public final CardView homeCardChromaCreme;

  @NonNull
  public final ImageView homeLookModel;

  @NonNull
  public final NestedScrollView nsvLookContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentLookBinding(@NonNull RelativeLayout rootView,
      @NonNull ChromaProductCardItemBinding chromaProductCardItem,
      @NonNull DynamicTextView discoverButton, @NonNull LinearLayout homeButtonCustomizeFeed,
      @NonNull CardView homeCardChromaCreme, @NonNull ImageView homeLookModel,
      @NonNull NestedScrollView nsvLookContainer, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.chromaProductCardItem = chromaProductCardItem;
    this.discoverButton = discoverButton;
    this.homeButtonCustomizeFeed = homeButtonCustomizeFeed;
    this.homeCardChromaCreme = homeCardChromaCreme;
    this.homeLookModel = homeLookModel;
    this.nsvLookContainer = nsvLookContainer;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so root is the layout's
    // own RelativeLayout rather than the parent. Passing attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chroma_product_card_item;
      // Found as a plain View, and the null check runs before the nested bind is called, so a
      // missing include reports this id.
      View chromaProductCardItem = ViewBindings.findChildViewById(rootView, id);
      if (chromaProductCardItem == null) {
        break missingId;
      }
      // The included view is handed to the nested binding's bind, and this happens before the
      // remaining ids here are checked.
      ChromaProductCardItemBinding binding_chromaProductCardItem = ChromaProductCardItemBinding.bind(chromaProductCardItem);

      id = R.id.discover_button;
      DynamicTextView discoverButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverButton == null) {
        break missingId;
      }

      id = R.id.home_button_customize_feed;
      LinearLayout homeButtonCustomizeFeed = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonCustomizeFeed == null) {
        break missingId;
      }

      id = R.id.home_card_chroma_creme;
      CardView homeCardChromaCreme = ViewBindings.findChildViewById(rootView, id);
      if (homeCardChromaCreme == null) {
        break missingId;
      }

      id = R.id.home_look_model;
      ImageView homeLookModel = ViewBindings.findChildViewById(rootView, id);
      if (homeLookModel == null) {
        break missingId;
      }

      id = R.id.nsvLookContainer;
      NestedScrollView nsvLookContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvLookContainer == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout root changes type.
      return new FragmentLookBinding((RelativeLayout) rootView, binding_chromaProductCardItem,
          discoverButton, homeButtonCustomizeFeed, homeCardChromaCreme, homeLookModel,
          nsvLookContainer, swipeContainer);
    }
    // The id holds whichever lookup failed, for example R.id.swipeContainer, and its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
