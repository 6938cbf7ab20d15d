/*
 * Binds the activity_vote_box layout's TabLayout, Toolbar and ViewPager2 inside a ConstraintLayout
 * root. Unlike the toolbars looked up through the hshi R class, this toolbar's id comes from this
 * package's own R. bind resolves the three views in order and throws on the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.peltavex.teamup.R;

public final class ActivityVoteBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout voteBoxTabLayout;

  @NonNull
  public final Toolbar voteBoxToolBar;

  @NonNull
  public final ViewPager2 voteBoxViewPager;

  /**
   * Private; bind supplies every argument after its null check.
   */
  private ActivityVoteBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout voteBoxTabLayout, @NonNull Toolbar voteBoxToolBar,
      @NonNull ViewPager2 voteBoxViewPager) {
    this.rootView = rootView;
    this.voteBoxTabLayout = voteBoxTabLayout;
    this.voteBoxToolBar = voteBoxToolBar;
    this.voteBoxViewPager = voteBoxViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is not placed anywhere yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_vote_box, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteBoxBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.voteBoxTabLayout;
      TabLayout voteBoxTabLayout = rootView.findViewById(id);
      if (voteBoxTabLayout == null) {
        break missingId;
      }

      // If voteBoxTabLayout is found but this toolbar is not, the break fires with id set to
      // R.id.voteBoxToolBar, and voteBoxViewPager is never checked.
      id = R.id.voteBoxToolBar;
      Toolbar voteBoxToolBar = rootView.findViewById(id);
      if (voteBoxToolBar == null) {
        break missingId;
      }

      id = R.id.voteBoxViewPager;
      ViewPager2 voteBoxViewPager = rootView.findViewById(id);
      if (voteBoxViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityVoteBoxBinding((ConstraintLayout) rootView, voteBoxTabLayout,
          voteBoxToolBar, voteBoxViewPager);
    }
    // Gives the missing id a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
