/*
 * Collects the six named views of the chat_cell_message_sending layout into a holder whose root is
 * a ConstraintLayout. inflate creates the layout and passes it to bind, which finds each view by
 * ID in order. bind returns the holder only if all six lookups succeed, and otherwise throws a
 * NullPointerException naming the first absent ID.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * Send Message Sending Cell
 */

public final class ChatCellMessageSendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatCellMessageSendingContent;

  @NonNull
  public final LinearLayout chatCellMessageSendingItemContainer;

  /**
   * findViewById's generic result is assigned to this type, so the view with this ID must be a
   * ProgressBar or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar chatCellMessageSendingProgress;

  @NonNull
  public final LinearLayout chatCellMessageSendingSelfParentContainer;

  @NonNull
  public final TextView chatCellMessageSendingSelfParentContent;

  @NonNull
  public final TextView chatCellMessageSendingSelfParentUsername;

  private ChatCellMessageSendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatCellMessageSendingContent,
      @NonNull LinearLayout chatCellMessageSendingItemContainer,
      @NonNull ProgressBar chatCellMessageSendingProgress,
      @NonNull LinearLayout chatCellMessageSendingSelfParentContainer,
      @NonNull TextView chatCellMessageSendingSelfParentContent,
      @NonNull TextView chatCellMessageSendingSelfParentUsername) {
    this.rootView = rootView;
    this.chatCellMessageSendingContent = chatCellMessageSendingContent;
    this.chatCellMessageSendingItemContainer = chatCellMessageSendingItemContainer;
    this.chatCellMessageSendingProgress = chatCellMessageSendingProgress;
    this.chatCellMessageSendingSelfParentContainer = chatCellMessageSendingSelfParentContainer;
    this.chatCellMessageSendingSelfParentContent = chatCellMessageSendingSelfParentContent;
    this.chatCellMessageSendingSelfParentUsername = chatCellMessageSendingSelfParentUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellMessageSendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellMessageSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to resolve the root's layout attributes, while adding waits for
    // attachToParent. If attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.chat_cell_message_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellMessageSendingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id before searching, so a break leaves id on the first missing
    // view. For example, if the content and item container exist but
    // chat_cell_message_sending_progress does not, the three self-parent views are never searched
    // and the exception names the progress ID.
    missingId: {
      id = R.id.chat_cell_message_sending_content;
      TextView chatCellMessageSendingContent = rootView.findViewById(id);
      if (chatCellMessageSendingContent == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_sending_item_container;
      LinearLayout chatCellMessageSendingItemContainer = rootView.findViewById(id);
      if (chatCellMessageSendingItemContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_sending_progress;
      ProgressBar chatCellMessageSendingProgress = rootView.findViewById(id);
      if (chatCellMessageSendingProgress == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_sending_self_parent_container;
      LinearLayout chatCellMessageSendingSelfParentContainer = rootView.findViewById(id);
      if (chatCellMessageSendingSelfParentContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_sending_self_parent_content;
      TextView chatCellMessageSendingSelfParentContent = rootView.findViewById(id);
      if (chatCellMessageSendingSelfParentContent == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_sending_self_parent_username;
      TextView chatCellMessageSendingSelfParentUsername = rootView.findViewById(id);
      if (chatCellMessageSendingSelfParentUsername == null) {
        break missingId;
      }

      // The cast is not covered by the lookups above, so a root that is not a ConstraintLayout
      // throws ClassCastException after all six views were found.
      return new ChatCellMessageSendingBinding((ConstraintLayout) rootView,
          chatCellMessageSendingContent, chatCellMessageSendingItemContainer,
          chatCellMessageSendingProgress, chatCellMessageSendingSelfParentContainer,
          chatCellMessageSendingSelfParentContent, chatCellMessageSendingSelfParentUsername);
    }
    // Resolves the failing ID to its resource name so the message identifies the view by name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
