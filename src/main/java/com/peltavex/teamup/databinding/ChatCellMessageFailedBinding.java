/*
 * Looks up the six named views of the chat_cell_message_failed layout once and keeps them as final
 * fields on a ConstraintLayout-rooted holder. The inflate overloads create the view and pass it to
 * bind. bind checks the IDs in the order the fields are declared and throws a NullPointerException
 * naming the first one that is absent.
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

/**
 * Send Message Failed Cell
 */

public final class ChatCellMessageFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatCellMessageFailItemContainer;

  @NonNull
  public final TextView chatCellMessageFailedContent;

  @NonNull
  public final ImageView chatCellMessageFailedFail;

  @NonNull
  public final LinearLayout chatCellMessageFailedSelfParentContainer;

  @NonNull
  public final TextView chatCellMessageFailedSelfParentContent;

  @NonNull
  public final TextView chatCellMessageFailedSelfParentUsername;

  private ChatCellMessageFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatCellMessageFailItemContainer,
      @NonNull TextView chatCellMessageFailedContent,
      @NonNull ImageView chatCellMessageFailedFail,
      @NonNull LinearLayout chatCellMessageFailedSelfParentContainer,
      @NonNull TextView chatCellMessageFailedSelfParentContent,
      @NonNull TextView chatCellMessageFailedSelfParentUsername) {
    this.rootView = rootView;
    this.chatCellMessageFailItemContainer = chatCellMessageFailItemContainer;
    this.chatCellMessageFailedContent = chatCellMessageFailedContent;
    this.chatCellMessageFailedFail = chatCellMessageFailedFail;
    this.chatCellMessageFailedSelfParentContainer = chatCellMessageFailedSelfParentContainer;
    this.chatCellMessageFailedSelfParentContent = chatCellMessageFailedSelfParentContent;
    this.chatCellMessageFailedSelfParentUsername = chatCellMessageFailedSelfParentUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellMessageFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root's layout_ attributes are therefore
    // not turned into LayoutParams until some container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellMessageFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout attributes, and adding is left to the
    // check below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_cell_message_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellMessageFailedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so breaking out leaves the failing ID behind. For
    // example, if chat_cell_message_failed_fail is missing, the item container and content have
    // already been found, the three self-parent views are never searched, and the message names
    // the fail ID.
    missingId: {
      id = R.id.chat_cell_message_fail_item_container;
      LinearLayout chatCellMessageFailItemContainer = rootView.findViewById(id);
      if (chatCellMessageFailItemContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_failed_content;
      TextView chatCellMessageFailedContent = rootView.findViewById(id);
      if (chatCellMessageFailedContent == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_failed_fail;
      ImageView chatCellMessageFailedFail = rootView.findViewById(id);
      if (chatCellMessageFailedFail == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_failed_self_parent_container;
      LinearLayout chatCellMessageFailedSelfParentContainer = rootView.findViewById(id);
      if (chatCellMessageFailedSelfParentContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_failed_self_parent_content;
      TextView chatCellMessageFailedSelfParentContent = rootView.findViewById(id);
      if (chatCellMessageFailedSelfParentContent == null) {
        break missingId;
      }

      id = R.id.chat_cell_message_failed_self_parent_username;
      TextView chatCellMessageFailedSelfParentUsername = rootView.findViewById(id);
      if (chatCellMessageFailedSelfParentUsername == null) {
        break missingId;
      }

      // The cast depends on the layout's root being a ConstraintLayout; any other root type throws
      // ClassCastException here after all six views were found.
      return new ChatCellMessageFailedBinding((ConstraintLayout) rootView,
          chatCellMessageFailItemContainer, chatCellMessageFailedContent,
          chatCellMessageFailedFail, chatCellMessageFailedSelfParentContainer,
          chatCellMessageFailedSelfParentContent, chatCellMessageFailedSelfParentUsername);
    }
    // id still holds the ID from the failed step, and getResourceName turns it into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
