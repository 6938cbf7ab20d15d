/*
 * Binds the chat_cell_deleted_vote layout, whose root is a ConstraintLayout, to seven typed child
 * references: four text views, an image view, a LinearLayout and a JRCircleImageView. The inflate
 * overloads create the tree and pass it to bind, which checks each required child in a fixed order
 * and hands the results to the private constructor. The root and children are stored once and
 * never reassigned, so one binding stays tied to one inflated tree. A missing child aborts with a
 * NullPointerException that carries the resource name of the first ID not found.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

/**
 * Instances exist only through bind, so every field is known to be non-null when a caller receives
 * one.
 */
public final class ChatCellDeletedVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatCellDeletedVoteCount;

  @NonNull
  public final ImageView chatCellDeletedVoteIconImageView;

  @NonNull
  public final LinearLayout chatCellDeletedVoteLayout;

  @NonNull
  public final JRCircleImageView chatCellDeletedVoteProfile;

  @NonNull
  public final TextView chatCellDeletedVoteTime;

  @NonNull
  public final TextView chatCellDeletedVoteTitleTextView;

  @NonNull
  public final TextView chatCellDeletedVoteUsername;

  /**
   * Takes the views in the same order that bind looks them up, and only stores them, with no
   * checks of its own.
   */
  private ChatCellDeletedVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatCellDeletedVoteCount,
      @NonNull ImageView chatCellDeletedVoteIconImageView,
      @NonNull LinearLayout chatCellDeletedVoteLayout,
      @NonNull JRCircleImageView chatCellDeletedVoteProfile,
      @NonNull TextView chatCellDeletedVoteTime,
      @NonNull TextView chatCellDeletedVoteTitleTextView,
      @NonNull TextView chatCellDeletedVoteUsername) {
    this.rootView = rootView;
    this.chatCellDeletedVoteCount = chatCellDeletedVoteCount;
    this.chatCellDeletedVoteIconImageView = chatCellDeletedVoteIconImageView;
    this.chatCellDeletedVoteLayout = chatCellDeletedVoteLayout;
    this.chatCellDeletedVoteProfile = chatCellDeletedVoteProfile;
    this.chatCellDeletedVoteTime = chatCellDeletedVoteTime;
    this.chatCellDeletedVoteTitleTextView = chatCellDeletedVoteTitleTextView;
    this.chatCellDeletedVoteUsername = chatCellDeletedVoteUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellDeletedVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment, leaving the caller to place
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellDeletedVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachToRoot stays false so that bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.chat_cell_deleted_vote, parent, false);
    // Attaching after inflating gives the same result as inflating with attachToRoot true, while
    // keeping root pointing at the inflated ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellDeletedVoteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit for all seven checks: any null lookup breaks out
    // with id still set to the ID that failed, so only the first missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.chat_cell_deleted_vote_count;
      TextView chatCellDeletedVoteCount = (TextView) rootView.findViewById(id);
      if (chatCellDeletedVoteCount == null) {
        break missingId;
      }

      id = R.id.chat_cell_deleted_vote_icon_image_view;
      ImageView chatCellDeletedVoteIconImageView = (ImageView) rootView.findViewById(id);
      if (chatCellDeletedVoteIconImageView == null) {
        break missingId;
      }

      id = R.id.chat_cell_deleted_vote_layout;
      LinearLayout chatCellDeletedVoteLayout = (LinearLayout) rootView.findViewById(id);
      if (chatCellDeletedVoteLayout == null) {
        break missingId;
      }

      id = R.id.chat_cell_deleted_vote_profile;
      // A view that exists under this ID but is not a JRCircleImageView raises a
      // ClassCastException at this cast, before the null check runs.
      JRCircleImageView chatCellDeletedVoteProfile = (JRCircleImageView) rootView.findViewById(id);
      if (chatCellDeletedVoteProfile == null) {
        break missingId;
      }

      id = R.id.chat_cell_deleted_vote_time;
      TextView chatCellDeletedVoteTime = (TextView) rootView.findViewById(id);
      if (chatCellDeletedVoteTime == null) {
        break missingId;
      }

      id = R.id.chat_cell_deleted_vote_title_text_view;
      TextView chatCellDeletedVoteTitleTextView = (TextView) rootView.findViewById(id);
      if (chatCellDeletedVoteTitleTextView == null) {
        break missingId;
      }

      id = R.id.chat_cell_deleted_vote_username;
      TextView chatCellDeletedVoteUsername = (TextView) rootView.findViewById(id);
      if (chatCellDeletedVoteUsername == null) {
        break missingId;
      }

      // Runs only after all seven lookups have returned views; the root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new ChatCellDeletedVoteBinding((ConstraintLayout) rootView, chatCellDeletedVoteCount,
          chatCellDeletedVoteIconImageView, chatCellDeletedVoteLayout, chatCellDeletedVoteProfile,
          chatCellDeletedVoteTime, chatCellDeletedVoteTitleTextView, chatCellDeletedVoteUsername);
    }
    // Builds the message from the ID held at the break, e.g. chat_cell_deleted_vote_time when the
    // first four views were found and the fifth was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
