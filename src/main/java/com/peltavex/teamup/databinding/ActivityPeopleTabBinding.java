/*
 * Gives typed access to the toolbar, view pager and two-tab layout of the activity_people_tab
 * layout, so callers look them up once instead of calling findViewById repeatedly. Both inflate
 * overloads inflate the layout and pass the new root to bind. bind looks up each child id, throws
 * if any is absent, and otherwise passes the views to the private constructor. bind can also be
 * called directly on a root that was inflated somewhere else, as long as it has the same
 * structure.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.SlideControlViewPager;
import com.peltavex.teamup.ui.note.common.TwoTabLayout;

public final class ActivityPeopleTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar peopleTabToolbar;

  @NonNull
  public final SlideControlViewPager peopleTabViewpager;

  @NonNull
  public final TwoTabLayout peopleTwoTabLayout;

  private ActivityPeopleTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar peopleTabToolbar, @NonNull SlideControlViewPager peopleTabViewpager,
      @NonNull TwoTabLayout peopleTwoTabLayout) {
    this.rootView = rootView;
    this.peopleTabToolbar = peopleTabToolbar;
    this.peopleTabViewpager = peopleTabViewpager;
    this.peopleTwoTabLayout = peopleTwoTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no parent to resolve against, and the root
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which is
    // the view bind expects. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_people_tab, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException, so that
      // combination needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.people_tab_toolbar;
      Toolbar peopleTabToolbar = rootView.findViewById(id);
      if (peopleTabToolbar == null) {
        break missingId;
      }

      id = R.id.people_tab_viewpager;
      SlideControlViewPager peopleTabViewpager = rootView.findViewById(id);
      if (peopleTabViewpager == null) {
        break missingId;
      }

      id = R.id.people_two_tab_layout;
      TwoTabLayout peopleTwoTabLayout = rootView.findViewById(id);
      if (peopleTwoTabLayout == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityPeopleTabBinding((ConstraintLayout) rootView, peopleTabToolbar,
          peopleTabViewpager, peopleTwoTabLayout);
    }
    // Example: if the toolbar resolves but the pager does not, id still holds
    // R.id.people_tab_viewpager. The message then names that id, and the two-tab layout is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
