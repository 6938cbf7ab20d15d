/*
 * Binds the chat_cell_navi_vote_self layout: a ConstraintLayout root holding three TextViews, a
 * LinearLayout item container and a VoteSummaryView, with no profile image or username view.
 * inflate creates the view tree and hands it to bind. bind resolves each child by id in a fixed
 * order and stops at the first one that is missing. The resulting object only stores final
 * references, and getRoot returns the tree's root for insertion into a list or container.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.vote.summary.VoteSummaryView;

public final class ChatCellNaviVoteSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatCellNaviVoteSelfCount;

  @NonNull
  public final TextView chatCellNaviVoteSelfGoDescription;

  @NonNull
  public final LinearLayout chatCellNaviVoteSelfItemContainer;

  @NonNull
  public final VoteSummaryView chatCellNaviVoteSelfSummaryView;

  @NonNull
  public final TextView chatCellNaviVoteSelfTime;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ChatCellNaviVoteSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatCellNaviVoteSelfCount,
      @NonNull TextView chatCellNaviVoteSelfGoDescription,
      @NonNull LinearLayout chatCellNaviVoteSelfItemContainer,
      @NonNull VoteSummaryView chatCellNaviVoteSelfSummaryView,
      @NonNull TextView chatCellNaviVoteSelfTime) {
    this.rootView = rootView;
    this.chatCellNaviVoteSelfCount = chatCellNaviVoteSelfCount;
    this.chatCellNaviVoteSelfGoDescription = chatCellNaviVoteSelfGoDescription;
    this.chatCellNaviVoteSelfItemContainer = chatCellNaviVoteSelfItemContainer;
    this.chatCellNaviVoteSelfSummaryView = chatCellNaviVoteSelfSummaryView;
    this.chatCellNaviVoteSelfTime = chatCellNaviVoteSelfTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellNaviVoteSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for building a detached cell whose root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellNaviVoteSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the cell root that bind must receive.
    // Manual attachment follows only on request.
    View root = inflater.inflate(R.layout.chat_cell_navi_vote_self, parent, false);
    // Needs a non-null parent whenever the flag is set, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellNaviVoteSelfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a miss, control leaves this block with id still set to the id that failed. For instance,
    // a missing summary view leaves id at chat_cell_navi_vote_self_summary_view, and the exception
    // reports that name.
    missingId: {
      id = R.id.chat_cell_navi_vote_self_count;
      TextView chatCellNaviVoteSelfCount = rootView.findViewById(id);
      if (chatCellNaviVoteSelfCount == null) {
        break missingId;
      }

      id = R.id.chat_cell_navi_vote_self_go_description;
      TextView chatCellNaviVoteSelfGoDescription = rootView.findViewById(id);
      if (chatCellNaviVoteSelfGoDescription == null) {
        break missingId;
      }

      id = R.id.chat_cell_navi_vote_self_item_container;
      LinearLayout chatCellNaviVoteSelfItemContainer = rootView.findViewById(id);
      if (chatCellNaviVoteSelfItemContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_navi_vote_self_summary_view;
      VoteSummaryView chatCellNaviVoteSelfSummaryView = rootView.findViewById(id);
      if (chatCellNaviVoteSelfSummaryView == null) {
        break missingId;
      }

      id = R.id.chat_cell_navi_vote_self_time;
      TextView chatCellNaviVoteSelfTime = rootView.findViewById(id);
      if (chatCellNaviVoteSelfTime == null) {
        break missingId;
      }

      // The final step runs only after all five children have been found.
      return new ChatCellNaviVoteSelfBinding((ConstraintLayout) rootView,
          chatCellNaviVoteSelfCount, chatCellNaviVoteSelfGoDescription,
          chatCellNaviVoteSelfItemContainer, chatCellNaviVoteSelfSummaryView,
          chatCellNaviVoteSelfTime);
    }
    // Converts the int id to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
