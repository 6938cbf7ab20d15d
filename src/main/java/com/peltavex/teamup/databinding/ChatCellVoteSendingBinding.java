/*
 * Binds the chat_cell_vote_sending layout: a ConstraintLayout root with a LinearLayout item
 * container, a ProgressBar and a VoteSummaryView. Both inflate paths feed the new tree to bind.
 * bind looks the children up in order and returns a binding with final public references, or
 * throws naming the first absent view.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.vote.summary.VoteSummaryView;

public final class ChatCellVoteSendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatCellVoteSendingItemContainer;

  @NonNull
  public final ProgressBar chatCellVoteSendingProgress;

  @NonNull
  public final VoteSummaryView chatCellVoteSendingSummaryView;

  private ChatCellVoteSendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatCellVoteSendingItemContainer,
      @NonNull ProgressBar chatCellVoteSendingProgress,
      @NonNull VoteSummaryView chatCellVoteSendingSummaryView) {
    this.rootView = rootView;
    this.chatCellVoteSendingItemContainer = chatCellVoteSendingItemContainer;
    this.chatCellVoteSendingProgress = chatCellVoteSendingProgress;
    this.chatCellVoteSendingSummaryView = chatCellVoteSendingSummaryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellVoteSendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellVoteSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the cell's root, which bind needs, while the
    // parent still shapes its layout params. Attaching with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.chat_cell_vote_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellVoteSendingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view ends the block with id still holding its id. If the progress bar were absent,
    // the report would name chat_cell_vote_sending_progress, even if the summary view were missing
    // too.
    missingId: {
      id = R.id.chat_cell_vote_sending_item_container;
      LinearLayout chatCellVoteSendingItemContainer = rootView.findViewById(id);
      if (chatCellVoteSendingItemContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_vote_sending_progress;
      ProgressBar chatCellVoteSendingProgress = rootView.findViewById(id);
      if (chatCellVoteSendingProgress == null) {
        break missingId;
      }

      id = R.id.chat_cell_vote_sending_summary_view;
      VoteSummaryView chatCellVoteSendingSummaryView = rootView.findViewById(id);
      if (chatCellVoteSendingSummaryView == null) {
        break missingId;
      }

      // All three children exist at this point. The root is cast to ConstraintLayout and throws
      // ClassCastException if the layout's root differs.
      return new ChatCellVoteSendingBinding((ConstraintLayout) rootView,
          chatCellVoteSendingItemContainer, chatCellVoteSendingProgress,
          chatCellVoteSendingSummaryView);
    }
    // Looks up the name of the failing id so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
