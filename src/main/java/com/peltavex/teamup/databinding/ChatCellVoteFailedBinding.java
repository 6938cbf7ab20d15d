/*
 * Binds the chat_cell_vote_failed layout: a ConstraintLayout root with a LinearLayout item
 * container, a VoteSummaryView and an ImageView. Callers inflate through either overload or bind
 * an existing view. bind resolves the three children in order and either builds the binding or
 * throws at the first missing one.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.vote.summary.VoteSummaryView;

public final class ChatCellVoteFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatCellVoteFailItemContainer;

  @NonNull
  public final VoteSummaryView chatCellVoteFailSummaryView;

  @NonNull
  public final ImageView chatCellVoteFailedFail;

  private ChatCellVoteFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatCellVoteFailItemContainer,
      @NonNull VoteSummaryView chatCellVoteFailSummaryView,
      @NonNull ImageView chatCellVoteFailedFail) {
    this.rootView = rootView;
    this.chatCellVoteFailItemContainer = chatCellVoteFailItemContainer;
    this.chatCellVoteFailSummaryView = chatCellVoteFailSummaryView;
    this.chatCellVoteFailedFail = chatCellVoteFailedFail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellVoteFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellVoteFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns the cell root and gives it layout
    // params for that parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_cell_vote_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellVoteFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block exits early on the first null lookup, leaving id on the failing view. For example,
    // if the ImageView is missing, the message names chat_cell_vote_failed_fail.
    missingId: {
      id = R.id.chat_cell_vote_fail_item_container;
      LinearLayout chatCellVoteFailItemContainer = rootView.findViewById(id);
      if (chatCellVoteFailItemContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_vote_fail_summary_view;
      VoteSummaryView chatCellVoteFailSummaryView = rootView.findViewById(id);
      if (chatCellVoteFailSummaryView == null) {
        break missingId;
      }

      id = R.id.chat_cell_vote_failed_fail;
      ImageView chatCellVoteFailedFail = rootView.findViewById(id);
      if (chatCellVoteFailedFail == null) {
        break missingId;
      }

      // Reached only after all three lookups return views. The cast fails with ClassCastException
      // unless the root is a ConstraintLayout.
      return new ChatCellVoteFailedBinding((ConstraintLayout) rootView,
          chatCellVoteFailItemContainer, chatCellVoteFailSummaryView, chatCellVoteFailedFail);
    }
    // Turns the failing int id into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
