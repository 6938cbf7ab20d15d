/*
 * Binds the chat_cell_navi_vote layout, holding typed references to its ConstraintLayout root and
 * seven child views, among them a VoteSummaryView, an item LinearLayout and a JRCircleImageView.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated view to bind, and both routes end in bind. bind finds each child by id and builds the
 * instance through the private constructor. All fields are final and set once, so a binding stays
 * tied to the view tree it was built from. If any child is absent, bind throws rather than
 * returning a partial binding.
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
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.ui.vote.summary.VoteSummaryView;

public final class ChatCellNaviVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatCellNaviVoteCount;

  @NonNull
  public final LinearLayout chatCellNaviVoteItemContainer;

  @NonNull
  public final VoteSummaryView chatCellNaviVoteSummaryView;

  @NonNull
  public final TextView chatCellNaviVoteTime;

  @NonNull
  public final TextView chatCellVoteGoDescription;

  @NonNull
  public final JRCircleImageView chatCellVoteIpProfile;

  @NonNull
  public final TextView chatCellVoteIpUsername;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * is non-null.
   */
  private ChatCellNaviVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatCellNaviVoteCount,
      @NonNull LinearLayout chatCellNaviVoteItemContainer,
      @NonNull VoteSummaryView chatCellNaviVoteSummaryView,
      @NonNull TextView chatCellNaviVoteTime, @NonNull TextView chatCellVoteGoDescription,
      @NonNull JRCircleImageView chatCellVoteIpProfile, @NonNull TextView chatCellVoteIpUsername) {
    this.rootView = rootView;
    this.chatCellNaviVoteCount = chatCellNaviVoteCount;
    this.chatCellNaviVoteItemContainer = chatCellNaviVoteItemContainer;
    this.chatCellNaviVoteSummaryView = chatCellNaviVoteSummaryView;
    this.chatCellNaviVoteTime = chatCellNaviVoteTime;
    this.chatCellVoteGoDescription = chatCellVoteGoDescription;
    this.chatCellVoteIpProfile = chatCellVoteIpProfile;
    this.chatCellVoteIpUsername = chatCellVoteIpUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellNaviVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellNaviVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false so the call returns the cell's own root instead of the parent, and bind needs
    // that root to search from.
    View root = inflater.inflate(R.layout.chat_cell_navi_vote, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellNaviVoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id. For example, if the count view is found but the item container is not,
    // the exception names chat_cell_navi_vote_item_container.
    missingId: {
      id = R.id.chat_cell_navi_vote_count;
      TextView chatCellNaviVoteCount = rootView.findViewById(id);
      if (chatCellNaviVoteCount == null) {
        break missingId;
      }

      id = R.id.chat_cell_navi_vote_item_container;
      LinearLayout chatCellNaviVoteItemContainer = rootView.findViewById(id);
      if (chatCellNaviVoteItemContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_navi_vote_summary_view;
      VoteSummaryView chatCellNaviVoteSummaryView = rootView.findViewById(id);
      if (chatCellNaviVoteSummaryView == null) {
        break missingId;
      }

      id = R.id.chat_cell_navi_vote_time;
      TextView chatCellNaviVoteTime = rootView.findViewById(id);
      if (chatCellNaviVoteTime == null) {
        break missingId;
      }

      id = R.id.chat_cell_vote_go_description;
      TextView chatCellVoteGoDescription = rootView.findViewById(id);
      if (chatCellVoteGoDescription == null) {
        break missingId;
      }

      id = R.id.chat_cell_vote_ip_profile;
      JRCircleImageView chatCellVoteIpProfile = rootView.findViewById(id);
      if (chatCellVoteIpProfile == null) {
        break missingId;
      }

      id = R.id.chat_cell_vote_ip_username;
      TextView chatCellVoteIpUsername = rootView.findViewById(id);
      if (chatCellVoteIpUsername == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new ChatCellNaviVoteBinding((ConstraintLayout) rootView, chatCellNaviVoteCount,
          chatCellNaviVoteItemContainer, chatCellNaviVoteSummaryView, chatCellNaviVoteTime,
          chatCellVoteGoDescription, chatCellVoteIpProfile, chatCellVoteIpUsername);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
