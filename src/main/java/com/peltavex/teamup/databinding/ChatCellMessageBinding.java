/*
 * Gives typed access to the twelve named views of the chat_cell_message layout, whose root is a
 * ConstraintLayout. inflate creates the layout and hands its root to bind, and bind can also be
 * called directly on a view that already holds this layout. bind searches the subtree for each ID
 * in turn and builds the holder only when all twelve are found. Otherwise it throws a
 * NullPointerException that names the first missing ID. The holder keeps no state beyond these
 * final references.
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
import com.peltavex.teamup.ui.widget.BotButtonLinearLayout;

/**
 * Received Message Cell
 */

public final class ChatCellMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatCellEmojiContainer;

  @NonNull
  public final TextView chatCellMessageContent;

  /**
   * bind assigns the lookup result straight to this type through findViewById's generic return.
   * The view with this ID must therefore be a BotButtonLinearLayout, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final BotButtonLinearLayout chatCellMessageContentContainer;

  @NonNull
  public final TextView chatCellMessageCount;

  @NonNull
  public final LinearLayout chatCellMessageItemContainer;

  @NonNull
  public final TextView chatCellMessageMore;

  @NonNull
  public final JRCircleImageView chatCellMessageProfile;

  @NonNull
  public final TextView chatCellMessageTime;

  @NonNull
  public final TextView chatCellMessageUsername;

  /**
   * The three parent-message views are required just like the rest, so a layout that leaves any of
   * them out fails in bind.
   */
  @NonNull
  public final LinearLayout chatCellParentMessageContainer;

  @NonNull
  public final TextView chatCellParentMessageContent;

  @NonNull
  public final TextView chatCellParentMessageUsername;

  private ChatCellMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatCellEmojiContainer, @NonNull TextView chatCellMessageContent,
      @NonNull BotButtonLinearLayout chatCellMessageContentContainer,
      @NonNull TextView chatCellMessageCount, @NonNull LinearLayout chatCellMessageItemContainer,
      @NonNull TextView chatCellMessageMore, @NonNull JRCircleImageView chatCellMessageProfile,
      @NonNull TextView chatCellMessageTime, @NonNull TextView chatCellMessageUsername,
      @NonNull LinearLayout chatCellParentMessageContainer,
      @NonNull TextView chatCellParentMessageContent,
      @NonNull TextView chatCellParentMessageUsername) {
    this.rootView = rootView;
    this.chatCellEmojiContainer = chatCellEmojiContainer;
    this.chatCellMessageContent = chatCellMessageContent;
    this.chatCellMessageContentContainer = chatCellMessageContentContainer;
    this.chatCellMessageCount = chatCellMessageCount;
    this.chatCellMessageItemContainer = chatCellMessageItemContainer;
    this.chatCellMessageMore = chatCellMessageMore;
    this.chatCellMessageProfile = chatCellMessageProfile;
    this.chatCellMessageTime = chatCellMessageTime;
    this.chatCellMessageUsername = chatCellMessageUsername;
    this.chatCellParentMessageContainer = chatCellParentMessageContainer;
    this.chatCellParentMessageContent = chatCellParentMessageContent;
    this.chatCellParentMessageUsername = chatCellParentMessageUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams for, so the root's layout_
   * attributes are dropped. The three-argument form keeps them when the target container is known.
   */
  @NonNull
  public static ChatCellMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes take effect
    // while the caller decides whether to add it. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.chat_cell_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit. Every step writes its ID to id before searching,
    // so the first failed lookup breaks out with id naming that view. If the first eleven views
    // exist but chat_cell_parent_message_username does not, all eleven searches run and the
    // message names only that last ID.
    missingId: {
      id = R.id.chat_cell_emoji_container;
      LinearLayout chatCellEmojiContainer = rootView.findViewById(id);
      if (chatCellEmojiContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_content;
      TextView chatCellMessageContent = rootView.findViewById(id);
      if (chatCellMessageContent == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_content_container;
      BotButtonLinearLayout chatCellMessageContentContainer = rootView.findViewById(id);
      if (chatCellMessageContentContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_count;
      TextView chatCellMessageCount = rootView.findViewById(id);
      if (chatCellMessageCount == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_item_container;
      LinearLayout chatCellMessageItemContainer = rootView.findViewById(id);
      if (chatCellMessageItemContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_more;
      TextView chatCellMessageMore = rootView.findViewById(id);
      if (chatCellMessageMore == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_profile;
      JRCircleImageView chatCellMessageProfile = rootView.findViewById(id);
      if (chatCellMessageProfile == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_time;
      TextView chatCellMessageTime = rootView.findViewById(id);
      if (chatCellMessageTime == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_username;
      TextView chatCellMessageUsername = rootView.findViewById(id);
      if (chatCellMessageUsername == null) {
        break missingId;
      }

      id = R.id.chat_cell_parent_message_container;
      LinearLayout chatCellParentMessageContainer = rootView.findViewById(id);
      if (chatCellParentMessageContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_parent_message_content;
      TextView chatCellParentMessageContent = rootView.findViewById(id);
      if (chatCellParentMessageContent == null) {
        break missingId;
      }

      id = R.id.chat_cell_parent_message_username;
      TextView chatCellParentMessageUsername = rootView.findViewById(id);
      if (chatCellParentMessageUsername == null) {
        break missingId;
      }

      // The lookups above do not check the root's type. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, after every child was found.
      return new ChatCellMessageBinding((ConstraintLayout) rootView, chatCellEmojiContainer,
          chatCellMessageContent, chatCellMessageContentContainer, chatCellMessageCount,
          chatCellMessageItemContainer, chatCellMessageMore, chatCellMessageProfile,
          chatCellMessageTime, chatCellMessageUsername, chatCellParentMessageContainer,
          chatCellParentMessageContent, chatCellParentMessageUsername);
    }
    // getResourceName resolves the numeric ID into its package:type/entry form, so the message
    // shows the ID's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
