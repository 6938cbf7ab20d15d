/*
 * Binds the chat_cell_deleted_vote_self layout, which has a ConstraintLayout root and five
 * required children: three text views, an image view and a LinearLayout. Inflation is routed
 * through bind, which searches the tree for each ID in a fixed order and passes the found views to
 * a private constructor that only stores them. The binding keeps these references for its whole
 * lifetime. A missing child ends bind with a NullPointerException naming the first absent ID, and
 * no partial binding is returned.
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

public final class ChatCellDeletedVoteSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatCellDeletedVoteSelfCount;

  @NonNull
  public final ImageView chatCellDeletedVoteSelfIconImageView;

  @NonNull
  public final LinearLayout chatCellDeletedVoteSelfLayout;

  @NonNull
  public final TextView chatCellDeletedVoteSelfTime;

  @NonNull
  public final TextView chatCellDeletedVoteSelfTitleTextView;

  /**
   * Private so that the non-null guarantee on each field rests on the checks in bind.
   */
  private ChatCellDeletedVoteSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatCellDeletedVoteSelfCount,
      @NonNull ImageView chatCellDeletedVoteSelfIconImageView,
      @NonNull LinearLayout chatCellDeletedVoteSelfLayout,
      @NonNull TextView chatCellDeletedVoteSelfTime,
      @NonNull TextView chatCellDeletedVoteSelfTitleTextView) {
    this.rootView = rootView;
    this.chatCellDeletedVoteSelfCount = chatCellDeletedVoteSelfCount;
    this.chatCellDeletedVoteSelfIconImageView = chatCellDeletedVoteSelfIconImageView;
    this.chatCellDeletedVoteSelfLayout = chatCellDeletedVoteSelfLayout;
    this.chatCellDeletedVoteSelfTime = chatCellDeletedVoteSelfTime;
    this.chatCellDeletedVoteSelfTitleTextView = chatCellDeletedVoteSelfTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellDeletedVoteSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout unattached and with no parent, so root-level layout parameters from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellDeletedVoteSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root set to the layout's own top view; when
    // attachToParent is true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.chat_cell_deleted_vote_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellDeletedVoteSelfBinding bind(@NonNull View rootView) {
    int id;
    // The five checks share one exit: each assigns id before calling findViewById, so after a
    // break id names the view that was missing. For example, if the count and icon are found but
    // the LinearLayout is not, id holds chat_cell_deleted_vote_self_layout.
    missingId: {
      id = R.id.chat_cell_deleted_vote_self_count;
      TextView chatCellDeletedVoteSelfCount = (TextView) rootView.findViewById(id);
      if (chatCellDeletedVoteSelfCount == null) {
        break missingId;
      }

      id = R.id.chat_cell_deleted_vote_self_icon_image_view;
      ImageView chatCellDeletedVoteSelfIconImageView = (ImageView) rootView.findViewById(id);
      if (chatCellDeletedVoteSelfIconImageView == null) {
        break missingId;
      }

      id = R.id.chat_cell_deleted_vote_self_layout;
      LinearLayout chatCellDeletedVoteSelfLayout = (LinearLayout) rootView.findViewById(id);
      if (chatCellDeletedVoteSelfLayout == null) {
        break missingId;
      }

      id = R.id.chat_cell_deleted_vote_self_time;
      TextView chatCellDeletedVoteSelfTime = (TextView) rootView.findViewById(id);
      if (chatCellDeletedVoteSelfTime == null) {
        break missingId;
      }

      id = R.id.chat_cell_deleted_vote_self_title_text_view;
      TextView chatCellDeletedVoteSelfTitleTextView = (TextView) rootView.findViewById(id);
      if (chatCellDeletedVoteSelfTitleTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root of any class other than
      // ConstraintLayout throws a ClassCastException here.
      return new ChatCellDeletedVoteSelfBinding((ConstraintLayout) rootView,
          chatCellDeletedVoteSelfCount, chatCellDeletedVoteSelfIconImageView,
          chatCellDeletedVoteSelfLayout, chatCellDeletedVoteSelfTime,
          chatCellDeletedVoteSelfTitleTextView);
    }
    // Converts the failing ID into its resource name, so the message identifies the view rather
    // than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
