/*
 * Wraps the activity_language_select layout, a ConstraintLayout with a RecyclerView and a toolbar,
 * in a typed binding. Inflation ends in bind, which finds both children and throws with the
 * missing id's name if either is absent. Only then does it call the private constructor.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languageSelectRv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind creates instances, after both views are found.
   */
  private ActivityLanguageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageSelectRv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.languageSelectRv = languageSelectRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent-derived layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The list id comes from the imported R and the toolbar id from com.peltavex.teamup.hshi.R. Each
      // must match the inflated layout.
      id = R.id.language_select_rv;
      RecyclerView languageSelectRv = rootView.findViewById(id);
      if (languageSelectRv == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a view of any other type throws
      // ClassCastException.
      return new ActivityLanguageSelectBinding((ConstraintLayout) rootView, languageSelectRv,
          toolbar);
    }
    // If the list is missing, the toolbar is never looked up and the message names
    // language_select_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
