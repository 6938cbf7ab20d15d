/*
 * Binds the activity_vote_box_search layout: a Toolbar and a FragmentContainerView inside a
 * ConstraintLayout root. bind finds each by id in that order and throws on the first one missing,
 * naming it.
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

public final class ActivityVoteBoxSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar voteBoxSearchToolbar;

  @NonNull
  public final FragmentContainerView voteSearchFragmentContainer;

  /**
   * Private; only bind constructs this, after both lookups have succeeded.
   */
  private ActivityVoteBoxSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar voteBoxSearchToolbar,
      @NonNull FragmentContainerView voteSearchFragmentContainer) {
    this.rootView = rootView;
    this.voteBoxSearchToolbar = voteBoxSearchToolbar;
    this.voteSearchFragmentContainer = voteSearchFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteBoxSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteBoxSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only informs the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_vote_box_search, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteBoxSearchBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path names the view that was absent.
    int id;
    missingId: {
      id = R.id.voteBoxSearchToolbar;
      Toolbar voteBoxSearchToolbar = rootView.findViewById(id);
      if (voteBoxSearchToolbar == null) {
        break missingId;
      }

      // If the toolbar lookup already failed, this line is never reached, so only the first
      // missing view is ever reported.
      id = R.id.voteSearchFragmentContainer;
      FragmentContainerView voteSearchFragmentContainer = rootView.findViewById(id);
      if (voteSearchFragmentContainer == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityVoteBoxSearchBinding((ConstraintLayout) rootView, voteBoxSearchToolbar,
          voteSearchFragmentContainer);
    }
    // Resolves the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
