/*
 * Gives typed access to the four TextViews of the vote_list_item layout under a ConstraintLayout
 * root: created, end time, participation and title. inflate builds the tree, adds it to a parent
 * only on request, and passes it to bind. bind resolves the children in a fixed order and throws
 * on the first one absent, so a returned binding never holds a null view.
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

public final class VoteListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView voteListItemCreated;

  @NonNull
  public final TextView voteListItemEndTime;

  @NonNull
  public final TextView voteListItemIsParticipation;

  @NonNull
  public final TextView voteListItemTitle;

  private VoteListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView voteListItemCreated, @NonNull TextView voteListItemEndTime,
      @NonNull TextView voteListItemIsParticipation, @NonNull TextView voteListItemTitle) {
    this.rootView = rootView;
    this.voteListItemCreated = voteListItemCreated;
    this.voteListItemEndTime = voteListItemEndTime;
    this.voteListItemIsParticipation = voteListItemIsParticipation;
    this.voteListItemTitle = voteListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the view stays detached and the caller places it. True calls
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vote_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteListItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.vote_list_item_created;
      TextView voteListItemCreated = (TextView) rootView.findViewById(id);
      if (voteListItemCreated == null) {
        break missingId;
      }

      id = R.id.vote_list_item_end_time;
      TextView voteListItemEndTime = (TextView) rootView.findViewById(id);
      if (voteListItemEndTime == null) {
        break missingId;
      }

      id = R.id.vote_list_item_is_participation;
      TextView voteListItemIsParticipation = (TextView) rootView.findViewById(id);
      if (voteListItemIsParticipation == null) {
        break missingId;
      }

      id = R.id.vote_list_item_title;
      TextView voteListItemTitle = (TextView) rootView.findViewById(id);
      if (voteListItemTitle == null) {
        break missingId;
      }

      return new VoteListItemBinding((ConstraintLayout) rootView, voteListItemCreated,
          voteListItemEndTime, voteListItemIsParticipation, voteListItemTitle);
    }
    // getResourceName turns the int id into its package:type/name form, so the message ends with
    // that name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
