/*
 * Binds the six named views of the visit declaration block, whose root is a LinearLayout, to final
 * typed fields. inflate creates the view tree detached, optionally adds it to a given parent and
 * hands it to bind. bind looks each id up in turn and returns a binding only when all six were
 * found; the first absent id stops the lookups and is reported by name in a thrown exception.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatec.smh.R;
import com.teldatec.smh.language.widget.DynamicButton;
import com.teldatec.smh.language.widget.DynamicTextView;

public final class FragmentProfileVisitDeclarationBlocBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DynamicButton declareVisitBtn;

  @NonNull
  public final ImageButton imgBtnVisitDeclarationArrowLeft;

  @NonNull
  public final ImageButton imgBtnVisitDeclarationArrowRight;

  @NonNull
  public final DynamicTextView llDeclareVisitIdeaContainer;

  @NonNull
  public final TextView tvHairTrackCount;

  @NonNull
  public final ViewPager vpHairVisitDeclaration;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private FragmentProfileVisitDeclarationBlocBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicButton declareVisitBtn,
      @NonNull ImageButton imgBtnVisitDeclarationArrowLeft,
      @NonNull ImageButton imgBtnVisitDeclarationArrowRight,
      @NonNull DynamicTextView llDeclareVisitIdeaContainer, @NonNull TextView tvHairTrackCount,
      @NonNull ViewPager vpHairVisitDeclaration) {
    this.rootView = rootView;
    this.declareVisitBtn = declareVisitBtn;
    this.imgBtnVisitDeclarationArrowLeft = imgBtnVisitDeclarationArrowLeft;
    this.imgBtnVisitDeclarationArrowRight = imgBtnVisitDeclarationArrowRight;
    this.llDeclareVisitIdeaContainer = llDeclareVisitIdeaContainer;
    this.tvHairTrackCount = tvHairTrackCount;
    this.vpHairVisitDeclaration = vpHairVisitDeclaration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileVisitDeclarationBlocBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached, and its root layout parameters
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileVisitDeclarationBlocBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflating rather than inside inflate, so root is the inflated layout
    // and not parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_profile_visit_declaration_bloc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileVisitDeclarationBlocBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which is reported below.
    int id;
    // Example: if the left arrow is present but the right one is absent, the break leaves id at
    // R.id.imgBtnVisitDeclarationArrowRight, and the ids after it are never checked.
    missingId: {
      id = R.id.declareVisitBtn;
      DynamicButton declareVisitBtn = ViewBindings.findChildViewById(rootView, id);
      if (declareVisitBtn == null) {
        break missingId;
      }

      id = R.id.imgBtnVisitDeclarationArrowLeft;
      ImageButton imgBtnVisitDeclarationArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnVisitDeclarationArrowLeft == null) {
        break missingId;
      }

      id = R.id.imgBtnVisitDeclarationArrowRight;
      ImageButton imgBtnVisitDeclarationArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnVisitDeclarationArrowRight == null) {
        break missingId;
      }

      id = R.id.llDeclareVisitIdeaContainer;
      DynamicTextView llDeclareVisitIdeaContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDeclareVisitIdeaContainer == null) {
        break missingId;
      }

      id = R.id.tvHairTrackCount;
      TextView tvHairTrackCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHairTrackCount == null) {
        break missingId;
      }

      id = R.id.vpHairVisitDeclaration;
      ViewPager vpHairVisitDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (vpHairVisitDeclaration == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast requires the bound view to be a
      // LinearLayout.
      return new FragmentProfileVisitDeclarationBlocBinding((LinearLayout) rootView,
          declareVisitBtn, imgBtnVisitDeclarationArrowLeft, imgBtnVisitDeclarationArrowRight,
          llDeclareVisitIdeaContainer, tvHairTrackCount, vpHairVisitDeclaration);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
