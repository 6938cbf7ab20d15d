/*
 * Binds the vote list layout, a RecyclerView of votes and the text view shown when it is empty.
 * inflate builds fragment_vote_list and delegates to bind. bind finds the RecyclerView and then
 * the empty view, and throws a NullPointerException naming the first one that is absent.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class FragmentVoteListBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView votRecyclerView;

  @NonNull
  public final TextView voteEmptyView;

  private FragmentVoteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView votRecyclerView, @NonNull TextView voteEmptyView) {
    this.rootView = rootView;
    this.votRecyclerView = votRecyclerView;
    this.voteEmptyView = voteEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterward gives the same result as
    // attaching during inflation; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.fragment_vote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoteListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookup order matters for the message: if votRecyclerView is absent, voteEmptyView is never
    // looked up, and only the first missing id is reported.
    missingId: {
      id = R.id.votRecyclerView;
      RecyclerView votRecyclerView = rootView.findViewById(id);
      if (votRecyclerView == null) {
        break missingId;
      }

      id = R.id.voteEmptyView;
      TextView voteEmptyView = rootView.findViewById(id);
      if (voteEmptyView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if the root has another type.
      return new FragmentVoteListBinding((ConstraintLayout) rootView, votRecyclerView,
          voteEmptyView);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
