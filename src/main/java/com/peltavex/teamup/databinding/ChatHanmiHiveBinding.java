/*
 * Holds the views of chat_hanmi_hive, a ConstraintLayout message cell. It has a profile image, a
 * user name, message text, a count, a time, a file image, a BotButtonLinearLayout content
 * container and a copy button with its own binding. inflate builds the tree and passes it to bind.
 * bind looks up the children by id in field order and builds the nested ChatMessageButtonBinding
 * from the copy button view along the way. The first id it cannot find ends binding with a
 * NullPointerException that names it, and the views found before it are dropped.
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
import com.peltavex.teamup.ui.widget.BotButtonLinearLayout;

public final class ChatHanmiHiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BotButtonLinearLayout chatCellContentContainer;

  /**
   * Unlike the other fields this is a binding object, not a View. ChatMessageButtonBinding.bind
   * builds it from the view whose id is chatCellCopyButton.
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
   * Typed as the app's JRCircleImageView, so the view with id chatCellProfile must be of that
   * class, or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final JRCircleImageView chatCellProfile;

  @NonNull
  public final TextView chatCellUserName;

  private ChatHanmiHiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull BotButtonLinearLayout chatCellContentContainer,
      @NonNull ChatMessageButtonBinding chatCellCopyButton,
      @NonNull LinearLayout chatCellMessage, @NonNull TextView chatCellMessageContent,
      @NonNull TextView chatCellMessageCount, @NonNull ImageView chatCellMessageFile,
      @NonNull TextView chatCellMessageTime, @NonNull JRCircleImageView chatCellProfile,
      @NonNull TextView chatCellUserName) {
    this.rootView = rootView;
    this.chatCellContentContainer = chatCellContentContainer;
    this.chatCellCopyButton = chatCellCopyButton;
    this.chatCellMessage = chatCellMessage;
    this.chatCellMessageContent = chatCellMessageContent;
    this.chatCellMessageCount = chatCellMessageCount;
    this.chatCellMessageFile = chatCellMessageFile;
    this.chatCellMessageTime = chatCellMessageTime;
    this.chatCellProfile = chatCellProfile;
    this.chatCellUserName = chatCellUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHanmiHiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatHanmiHiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_hanmi_hive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHanmiHiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chatCellContentContainer;
      BotButtonLinearLayout chatCellContentContainer = rootView.findViewById(id);
      if (chatCellContentContainer == null) {
        break missingId;
      }

      id = R.id.chatCellCopyButton;
      // Fetched as a plain View first so the null check can report this id by name before the
      // nested binding is made.
      View chatCellCopyButton = rootView.findViewById(id);
      if (chatCellCopyButton == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method; it is not
      // turned into the missing-id message below.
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

      // Profile and user name are the two views this cell has beyond ChatHanmiHiveSelfBinding,
      // which binds the same ids except these two.
      id = R.id.chatCellProfile;
      JRCircleImageView chatCellProfile = rootView.findViewById(id);
      if (chatCellProfile == null) {
        break missingId;
      }

      id = R.id.chatCellUserName;
      TextView chatCellUserName = rootView.findViewById(id);
      if (chatCellUserName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      return new ChatHanmiHiveBinding((ConstraintLayout) rootView, chatCellContentContainer,
          binding_chatCellCopyButton, chatCellMessage, chatCellMessageContent,
          chatCellMessageCount, chatCellMessageFile, chatCellMessageTime, chatCellProfile,
          chatCellUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
