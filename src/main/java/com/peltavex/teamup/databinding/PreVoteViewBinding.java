/*
 * Wraps the pre_vote_view layout so callers reach its cancel button and vote summary view through
 * typed fields instead of repeated id lookups. Callers either call inflate, which builds the view
 * tree and passes it to bind, or call bind directly on a tree they already hold. bind looks up
 * each child by id and builds the object only when both are found.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.vote.summary.VoteSummaryView;

public final class PreVoteViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton preVoteCancelButton;

  @NonNull
  public final VoteSummaryView preVoteSummaryView;

  private PreVoteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton preVoteCancelButton, @NonNull VoteSummaryView preVoteSummaryView) {
    this.rootView = rootView;
    this.preVoteCancelButton = preVoteCancelButton;
    this.preVoteSummaryView = preVoteSummaryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreVoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreVoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that suit it. Attaching
    // is a separate step so it happens only when attachToParent is true, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.pre_vote_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreVoteViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.pre_vote_cancel_button;
      ImageButton preVoteCancelButton = rootView.findViewById(id);
      if (preVoteCancelButton == null) {
        break missingId;
      }

      id = R.id.pre_vote_summary_view;
      VoteSummaryView preVoteSummaryView = rootView.findViewById(id);
      if (preVoteSummaryView == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout, as the layout's root is; any
      // other view type fails here with a ClassCastException.
      return new PreVoteViewBinding((ConstraintLayout) rootView, preVoteCancelButton,
          preVoteSummaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
