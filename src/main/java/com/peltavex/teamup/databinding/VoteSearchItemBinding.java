/*
 * Holds the five TextViews of the vote_search_item layout inside a ConstraintLayout root: end
 * time, created, participation, status and title. inflate creates the tree, adds it to the parent
 * only when asked, and hands it to bind. bind finds each child by id in declaration order and
 * returns a binding only when all of them exist. Compared with the vote_list_item row, this row
 * adds a status text.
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

public final class VoteSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field and its id keep the vote_list_item name, not vote_search_item. This layout uses the
   * same R.id constant as the end-time view in VoteListItemBinding.
   */
  @NonNull
  public final TextView voteListItemEndTime;

  @NonNull
  public final TextView voteSearchItemCreated;

  @NonNull
  public final TextView voteSearchItemIsParticipation;

  @NonNull
  public final TextView voteSearchItemStatus;

  @NonNull
  public final TextView voteSearchItemTitle;

  private VoteSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView voteListItemEndTime, @NonNull TextView voteSearchItemCreated,
      @NonNull TextView voteSearchItemIsParticipation, @NonNull TextView voteSearchItemStatus,
      @NonNull TextView voteSearchItemTitle) {
    this.rootView = rootView;
    this.voteListItemEndTime = voteListItemEndTime;
    this.voteSearchItemCreated = voteSearchItemCreated;
    this.voteSearchItemIsParticipation = voteSearchItemIsParticipation;
    this.voteSearchItemStatus = voteSearchItemStatus;
    this.voteSearchItemTitle = voteSearchItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false only so that layout parameters come from it. addView then
    // attaches the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vote_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment of id comes before its lookup, so after a break id points at the missing
      // view. With no status view, the block breaks at the fourth step and the message names
      // vote_search_item_status.
      id = R.id.vote_list_item_end_time;
      TextView voteListItemEndTime = (TextView) rootView.findViewById(id);
      if (voteListItemEndTime == null) {
        break missingId;
      }

      id = R.id.vote_search_item_created;
      TextView voteSearchItemCreated = (TextView) rootView.findViewById(id);
      if (voteSearchItemCreated == null) {
        break missingId;
      }

      id = R.id.vote_search_item_is_participation;
      TextView voteSearchItemIsParticipation = (TextView) rootView.findViewById(id);
      if (voteSearchItemIsParticipation == null) {
        break missingId;
      }

      id = R.id.vote_search_item_status;
      TextView voteSearchItemStatus = (TextView) rootView.findViewById(id);
      if (voteSearchItemStatus == null) {
        break missingId;
      }

      id = R.id.vote_search_item_title;
      TextView voteSearchItemTitle = (TextView) rootView.findViewById(id);
      if (voteSearchItemTitle == null) {
        break missingId;
      }

      return new VoteSearchItemBinding((ConstraintLayout) rootView, voteListItemEndTime,
          voteSearchItemCreated, voteSearchItemIsParticipation, voteSearchItemStatus,
          voteSearchItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
