/*
 * Binds the ten named views of the chat_cell_message_self layout to final fields of a holder
 * rooted at a ConstraintLayout. Callers either inflate the layout, which creates the views and
 * calls bind, or call bind on an existing view of this layout. bind walks the IDs in a fixed
 * order, and the first one it cannot find ends the walk with a NullPointerException naming that
 * ID. Only when all ten are present does it build the holder.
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
import com.peltavex.teamup.ui.widget.BotButtonLinearLayout;

/**
 * Self Message Cell
 */

public final class ChatCellMessageSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatCellEmojiSelfContainer;

  @NonNull
  public final TextView chatCellMessageSelfContent;

  /**
   * bind receives this view through findViewById's generic return type. The element with this ID
   * must be a BotButtonLinearLayout, or the assignment throws ClassCastException.
   */
  @NonNull
  public final BotButtonLinearLayout chatCellMessageSelfContentContainer;

  @NonNull
  public final TextView chatCellMessageSelfCount;

  @NonNull
  public final LinearLayout chatCellMessageSelfItemContainer;

  @NonNull
  public final TextView chatCellMessageSelfMore;

  @NonNull
  public final TextView chatCellMessageSelfTime;

  /**
   * The three self parent-message views are mandatory in bind like every other field. Removing any
   * of them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout chatCellParentMessageSelfContainer;

  @NonNull
  public final TextView chatCellParentMessageSelfContent;

  @NonNull
  public final TextView chatCellParentMessageSelfUsername;

  private ChatCellMessageSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatCellEmojiSelfContainer,
      @NonNull TextView chatCellMessageSelfContent,
      @NonNull BotButtonLinearLayout chatCellMessageSelfContentContainer,
      @NonNull TextView chatCellMessageSelfCount,
      @NonNull LinearLayout chatCellMessageSelfItemContainer,
      @NonNull TextView chatCellMessageSelfMore, @NonNull TextView chatCellMessageSelfTime,
      @NonNull LinearLayout chatCellParentMessageSelfContainer,
      @NonNull TextView chatCellParentMessageSelfContent,
      @NonNull TextView chatCellParentMessageSelfUsername) {
    this.rootView = rootView;
    this.chatCellEmojiSelfContainer = chatCellEmojiSelfContainer;
    this.chatCellMessageSelfContent = chatCellMessageSelfContent;
    this.chatCellMessageSelfContentContainer = chatCellMessageSelfContentContainer;
    this.chatCellMessageSelfCount = chatCellMessageSelfCount;
    this.chatCellMessageSelfItemContainer = chatCellMessageSelfItemContainer;
    this.chatCellMessageSelfMore = chatCellMessageSelfMore;
    this.chatCellMessageSelfTime = chatCellMessageSelfTime;
    this.chatCellParentMessageSelfContainer = chatCellParentMessageSelfContainer;
    this.chatCellParentMessageSelfContent = chatCellParentMessageSelfContent;
    this.chatCellParentMessageSelfUsername = chatCellParentMessageSelfUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellMessageSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment mean the root's layout_ attributes have no parent to produce
    // LayoutParams. Use the three-argument overload when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellMessageSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build fitting LayoutParams while attachment stays under the
    // caller's control. addView is called only when attachToParent is true, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.chat_cell_message_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellMessageSelfBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first absent view, with id already set to it. If the emoji
    // container, content and content container exist but chat_cell_message_self_count does not,
    // three lookups succeed, the fourth breaks, and the remaining six are skipped.
    missingId: {
      id = R.id.chat_cell_emoji_self_container;
      LinearLayout chatCellEmojiSelfContainer = rootView.findViewById(id);
      if (chatCellEmojiSelfContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_self_content;
      TextView chatCellMessageSelfContent = rootView.findViewById(id);
      if (chatCellMessageSelfContent == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_self_content_container;
      BotButtonLinearLayout chatCellMessageSelfContentContainer = rootView.findViewById(id);
      if (chatCellMessageSelfContentContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_self_count;
      TextView chatCellMessageSelfCount = rootView.findViewById(id);
      if (chatCellMessageSelfCount == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_self_item_container;
      LinearLayout chatCellMessageSelfItemContainer = rootView.findViewById(id);
      if (chatCellMessageSelfItemContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_self_more;
      TextView chatCellMessageSelfMore = rootView.findViewById(id);
      if (chatCellMessageSelfMore == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_self_time;
      TextView chatCellMessageSelfTime = rootView.findViewById(id);
      if (chatCellMessageSelfTime == null) {
        break missingId;
      }

      id = R.id.chat_cell_parent_message_self_container;
      LinearLayout chatCellParentMessageSelfContainer = rootView.findViewById(id);
      if (chatCellParentMessageSelfContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_parent_message_self_content;
      TextView chatCellParentMessageSelfContent = rootView.findViewById(id);
      if (chatCellParentMessageSelfContent == null) {
        break missingId;
      }

      id = R.id.chat_cell_parent_message_self_username;
      TextView chatCellParentMessageSelfUsername = rootView.findViewById(id);
      if (chatCellParentMessageSelfUsername == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-ConstraintLayout root throws ClassCastException
      // here.
      return new ChatCellMessageSelfBinding((ConstraintLayout) rootView,
          chatCellEmojiSelfContainer, chatCellMessageSelfContent,
          chatCellMessageSelfContentContainer, chatCellMessageSelfCount,
          chatCellMessageSelfItemContainer, chatCellMessageSelfMore, chatCellMessageSelfTime,
          chatCellParentMessageSelfContainer, chatCellParentMessageSelfContent,
          chatCellParentMessageSelfUsername);
    }
    // Converts the failing numeric ID into its package:type/entry name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
