/*
 * Binds the vote_navi layout: a ConstraintLayout root holding a divider, a VoteSummaryView and a
 * TextView. inflate creates the tree and optionally adds it to a parent. bind looks up the three
 * children in order and either returns a binding or throws NullPointerException for the first id
 * not found.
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
import com.peltavex.teamup.ui.vote.summary.VoteSummaryView;

public final class VoteNaviBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View voteNaviDivider;

  /**
   * A VoteSummaryView placed directly in this layout, so the cast in bind needs the view with this
   * id to be that class.
   */
  @NonNull
  public final VoteSummaryView voteNaviSummaryView;

  @NonNull
  public final TextView voteNaviText;

  private VoteNaviBinding(@NonNull ConstraintLayout rootView, @NonNull View voteNaviDivider,
      @NonNull VoteSummaryView voteNaviSummaryView, @NonNull TextView voteNaviText) {
    this.rootView = rootView;
    this.voteNaviDivider = voteNaviDivider;
    this.voteNaviSummaryView = voteNaviSummaryView;
    this.voteNaviText = voteNaviText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vote_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteNaviBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vote_navi_divider;
      // The divider is kept as a plain View, so it needs no cast and a view of any type with this
      // id is accepted.
      View voteNaviDivider = rootView.findViewById(id);
      if (voteNaviDivider == null) {
        break missingId;
      }

      id = R.id.vote_navi_summary_view;
      VoteSummaryView voteNaviSummaryView = (VoteSummaryView) rootView.findViewById(id);
      if (voteNaviSummaryView == null) {
        break missingId;
      }

      id = R.id.vote_navi_text;
      TextView voteNaviText = (TextView) rootView.findViewById(id);
      if (voteNaviText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root itself must be a ConstraintLayout
      // or this cast throws.
      return new VoteNaviBinding((ConstraintLayout) rootView, voteNaviDivider, voteNaviSummaryView,
          voteNaviText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
