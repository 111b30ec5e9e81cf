/*
 * Binds the bloc_how_much block of the visit declaration screen: two ImageButtons, btnMoins and
 * btnPlus, and the txtPrice EditText, all under a LinearLayout root. The screen binding calls bind
 * on the root view of the included block. The inflate overloads inflate the block on its own and
 * delegate to the same bind. Lookups run btnMoins, btnPlus, then txtPrice, and the first one
 * missing ends binding with a NullPointerException naming it.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class DeclareVisiteBlockHowmuchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMoins;

  @NonNull
  public final ImageButton btnPlus;

  @NonNull
  public final EditText txtPrice;

  private DeclareVisiteBlockHowmuchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnMoins, @NonNull ImageButton btnPlus, @NonNull EditText txtPrice) {
    this.rootView = rootView;
    this.btnMoins = btnMoins;
    this.btnPlus = btnPlus;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeclareVisiteBlockHowmuchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so a block inflated this way must be added to a
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeclareVisiteBlockHowmuchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to addView, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.declare_visite_block_howmuch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeclareVisiteBlockHowmuchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btnMoins;
      ImageButton btnMoins = ViewBindings.findChildViewById(rootView, id);
      if (btnMoins == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      // The EditText type check is a cast at this assignment, so a different widget class for
      // txtPrice throws ClassCastException instead of a NullPointerException.
      EditText txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The cast needs the block root to be a LinearLayout. When this is called from the screen
      // binding, that root is the view found under bloc_how_much.
      return new DeclareVisiteBlockHowmuchBinding((LinearLayout) rootView, btnMoins, btnPlus,
          txtPrice);
    }
    // Only reached through a break. id names the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
