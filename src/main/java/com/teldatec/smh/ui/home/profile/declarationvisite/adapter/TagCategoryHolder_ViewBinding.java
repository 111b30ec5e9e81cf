/*
 * Stores the list item's category name text, its expand and checked icons and its flex container
 * in the holder's fields, and unbind clears them again. Every lookup is required, so a layout
 * without one of these ids, or with a view of another type, throws an IllegalStateException naming
 * the field during construction.
 */
package com.teldatec.smh.ui.home.profile.declarationvisite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.teldatec.smh.R;

public class TagCategoryHolder_ViewBinding implements Unbinder {
  private TagCategoryHolder target;

  @UiThread
  public TagCategoryHolder_ViewBinding(TagCategoryHolder target, View source) {
    this.target = target;

    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", ImageView.class);
    target.checked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'checked'", ImageView.class);
    target.flexBox = Utils.findRequiredViewAsType(source, R.id.flexBox, "field 'flexBox'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagCategoryHolder target = this.target;
    // Unbind works once. A second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
    target.expand = null;
    target.checked = null;
    target.flexBox = null;
  }
}
