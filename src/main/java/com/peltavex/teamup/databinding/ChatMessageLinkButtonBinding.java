/*
 * Binds the chat_message_link_button layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds the text view and the link image and wraps them, with the
 * root, in one holder. The root also fills chatCellMessageButton, so that field and getRoot return
 * the same LinearLayout. If either child is absent, a NullPointerException names the resource id
 * that was not found.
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
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ChatMessageLinkButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatCellMessageButton;

  @NonNull
  public final TextView chatCellMessageButtonText;

  @NonNull
  public final ImageView imgLink;

  private ChatMessageLinkButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatCellMessageButton, @NonNull TextView chatCellMessageButtonText,
      @NonNull ImageView imgLink) {
    this.rootView = rootView;
    this.chatCellMessageButton = chatCellMessageButton;
    this.chatCellMessageButtonText = chatCellMessageButtonText;
    this.imgLink = imgLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageLinkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageLinkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a given parent only supplies layout params. The view is added
    // to the parent just below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_message_link_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageLinkButtonBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout. This field
    // needs no id lookup.
    LinearLayout chatCellMessageButton = (LinearLayout) rootView;

    int id;
    // id always holds the last id tried, so a break reports that view. For example, if the text
    // view is found but img_link is not, the message ends with the resource name for img_link.
    missingId: {
      id = R.id.chat_cell_message_button_text;
      TextView chatCellMessageButtonText = rootView.findViewById(id);
      if (chatCellMessageButtonText == null) {
        break missingId;
      }

      id = R.id.img_link;
      ImageView imgLink = rootView.findViewById(id);
      if (imgLink == null) {
        break missingId;
      }

      return new ChatMessageLinkButtonBinding((LinearLayout) rootView, chatCellMessageButton,
          chatCellMessageButtonText, imgLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
