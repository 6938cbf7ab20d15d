/*
 * Wraps the inflated public_group_empty_layout tree, rooted in a ConstraintLayout, and keeps a
 * direct reference to its one TextView. Both inflate overloads end in bind, which finds the text
 * view under the root and either builds the holder or throws with the missing view's resource
 * name.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class PublicGroupEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView publicGroupEmptyTextView;

  private PublicGroupEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView publicGroupEmptyTextView) {
    this.rootView = rootView;
    this.publicGroupEmptyTextView = publicGroupEmptyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicGroupEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicGroupEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching is done by
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.public_group_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicGroupEmptyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with id holding the missing view's ID.
    int id;
    missingId: {
      // This ID is read from com.peltavex.teamup.hshi.R, not from the layout's own R class.
      id = com.peltavex.teamup.hshi.R.id.public_group_empty_text_view;
      TextView publicGroupEmptyTextView = rootView.findViewById(id);
      if (publicGroupEmptyTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, else ClassCastException is
      // thrown here.
      return new PublicGroupEmptyLayoutBinding((ConstraintLayout) rootView,
          publicGroupEmptyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
