/*
 * Holds the views of chat_hanmi_hive_self, a ConstraintLayout message cell. It has the same
 * content, copy-button, count, time and file views as ChatHanmiHiveBinding, but no profile image
 * or user name. inflate builds the tree with the optional parent and passes it to bind. bind looks
 * up the seven children in field order and wraps the copy button view in its own
 * ChatMessageButtonBinding. The first id it cannot find stops binding with a NullPointerException
 * that names it.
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
import com.peltavex.teamup.ui.widget.BotButtonLinearLayout;

public final class ChatHanmiHiveSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BotButtonLinearLayout chatCellContentContainer;

  /**
   * Holds a ChatMessageButtonBinding built from the chatCellCopyButton view, not the view itself.
   */
  @NonNull
  public final ChatMessageButtonBinding chatCellCopyButton;

  @NonNull
  public final LinearLayout chatCellMessage;

  @NonNull
  public final TextView chatCellMessageContent;

  @NonNull
  public final TextView chatCellMessageCount;

  @NonNull
  public final ImageView chatCellMessageFile;

  @NonNull
  public final TextView chatCellMessageTime;

  /**
   * Takes the nested binding rather than the raw copy-button view. The constructor is private and
   * only bind calls it, so an instance exists only after the button has been bound.
   */
  private ChatHanmiHiveSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull BotButtonLinearLayout chatCellContentContainer,
      @NonNull ChatMessageButtonBinding chatCellCopyButton,
      @NonNull LinearLayout chatCellMessage, @NonNull TextView chatCellMessageContent,
      @NonNull TextView chatCellMessageCount, @NonNull ImageView chatCellMessageFile,
      @NonNull TextView chatCellMessageTime) {
    this.rootView = rootView;
    this.chatCellContentContainer = chatCellContentContainer;
    this.chatCellCopyButton = chatCellCopyButton;
    this.chatCellMessage = chatCellMessage;
    this.chatCellMessageContent = chatCellMessageContent;
    this.chatCellMessageCount = chatCellMessageCount;
    this.chatCellMessageFile = chatCellMessageFile;
    this.chatCellMessageTime = chatCellMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHanmiHiveSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatHanmiHiveSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is added to the parent below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_hanmi_hive_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHanmiHiveSelfBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chatCellContentContainer;
      BotButtonLinearLayout chatCellContentContainer = rootView.findViewById(id);
      if (chatCellContentContainer == null) {
        break missingId;
      }

      id = R.id.chatCellCopyButton;
      // Looked up as a plain View so a missing button is reported by its own id before the nested
      // bind runs.
      View chatCellCopyButton = rootView.findViewById(id);
      if (chatCellCopyButton == null) {
        break missingId;
      }
      // Errors from the nested bind propagate as they are, not through the missing-id message
      // below.
      ChatMessageButtonBinding binding_chatCellCopyButton = ChatMessageButtonBinding.bind(chatCellCopyButton);

      id = R.id.chatCellMessage;
      LinearLayout chatCellMessage = rootView.findViewById(id);
      if (chatCellMessage == null) {
        break missingId;
      }

      id = R.id.chatCellMessageContent;
      TextView chatCellMessageContent = rootView.findViewById(id);
      if (chatCellMessageContent == null) {
        break missingId;
      }

      id = R.id.chatCellMessageCount;
      TextView chatCellMessageCount = rootView.findViewById(id);
      if (chatCellMessageCount == null) {
        break missingId;
      }

      id = R.id.chatCellMessageFile;
      ImageView chatCellMessageFile = rootView.findViewById(id);
      if (chatCellMessageFile == null) {
        break missingId;
      }

      id = R.id.chatCellMessageTime;
      TextView chatCellMessageTime = rootView.findViewById(id);
      if (chatCellMessageTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new ChatHanmiHiveSelfBinding((ConstraintLayout) rootView, chatCellContentContainer,
          binding_chatCellCopyButton, chatCellMessage, chatCellMessageContent,
          chatCellMessageCount, chatCellMessageFile, chatCellMessageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
