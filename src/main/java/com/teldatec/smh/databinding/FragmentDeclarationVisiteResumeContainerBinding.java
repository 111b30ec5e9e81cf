/*
 * Binds the fragment_declaration_visite_resume_container layout, whose ConstraintLayout root holds
 * an included block. bind finds that block by id as a plain View. It then hands the block to
 * FragmentProfileVisitDeclarationBlocBinding.bind and keeps the nested binding, so callers reach
 * the block's children through bloc. If the id is absent, bind throws a NullPointerException
 * naming it.
 */
package com.teldatec.smh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatec.smh.R;

public final class FragmentDeclarationVisiteResumeContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its own fields give access to the views inside the
   * included block.
   */
  @NonNull
  public final FragmentProfileVisitDeclarationBlocBinding bloc;

  private FragmentDeclarationVisiteResumeContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentProfileVisitDeclarationBlocBinding bloc) {
    this.rootView = rootView;
    this.bloc = bloc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeclarationVisiteResumeContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeclarationVisiteResumeContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done by the addView below, so bind
    // always starts from this layout's ConstraintLayout root.
    View root = inflater.inflate(R.layout.fragment_declaration_visite_resume_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeclarationVisiteResumeContainerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bloc;
      // Found as a generic View because only its subtree is needed, and that subtree is passed to
      // the nested bind.
      View bloc = ViewBindings.findChildViewById(rootView, id);
      if (bloc == null) {
        break missingId;
      }
      // The nested bind does the lookups inside the block, so any checks on those children happen
      // there, not in this method.
      FragmentProfileVisitDeclarationBlocBinding binding_bloc = FragmentProfileVisitDeclarationBlocBinding.bind(bloc);

      // The root cast requires a ConstraintLayout as the layout's top element.
      return new FragmentDeclarationVisiteResumeContainerBinding((ConstraintLayout) rootView,
          binding_bloc);
    }
    // Reached only when no view with R.id.bloc exists under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
