/*
 * Binds the people screen, which holds a fragment container and a toolbar under a ConstraintLayout
 * root. Inflate creates the layout, and bind finds both views, throwing with the missing id's name
 * if either is absent.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityPeopleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView peopleFragment;

  @NonNull
  public final Toolbar peopleToolBar;

  private ActivityPeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView peopleFragment, @NonNull Toolbar peopleToolBar) {
    this.rootView = rootView;
    this.peopleFragment = peopleFragment;
    this.peopleToolBar = peopleToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and the root is attached afterwards when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This binding only holds the container view and adds no fragment to it.
      FragmentContainerView peopleFragment = rootView.findViewById(R.id.people_fragment);
      if (peopleFragment == null) {
        id = R.id.people_fragment;
        break missingId;
      }

      // Unlike the login, main and notification screens, this toolbar is looked up by
      // people_tool_bar from com.peltavex.teamup.R.
      Toolbar peopleToolBar = rootView.findViewById(R.id.people_tool_bar);
      if (peopleToolBar == null) {
        id = R.id.people_tool_bar;
        break missingId;
      }

      return new ActivityPeopleBinding((ConstraintLayout) rootView, peopleFragment, peopleToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
