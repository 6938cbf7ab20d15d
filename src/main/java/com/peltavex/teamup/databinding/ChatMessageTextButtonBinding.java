/*
 * Binds the chat_message_text_button layout. inflate creates the tree and hands its root to bind,
 * which finds the single required text view. The root itself serves as chatCellMessageButton, so
 * that field and getRoot return the same LinearLayout.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ChatMessageTextButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatCellMessageButton;

  @NonNull
  public final TextView chatCellMessageButtonText;

  private ChatMessageTextButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatCellMessageButton, @NonNull TextView chatCellMessageButtonText) {
    this.rootView = rootView;
    this.chatCellMessageButton = chatCellMessageButton;
    this.chatCellMessageButtonText = chatCellMessageButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The root is added to the parent separately when
    // attachToParent is true, and bind runs either way.
    View root = inflater.inflate(R.layout.chat_message_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageTextButtonBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout. No id lookup
    // is needed for this field.
    LinearLayout chatCellMessageButton = (LinearLayout) rootView;

    int id = R.id.chat_cell_message_button_text;
    TextView chatCellMessageButtonText = rootView.findViewById(id);
    // With only one required child there is no labeled block. A missing text view throws at once,
    // and the message ends with the full resource name, in
    // package:id/chat_cell_message_button_text form.
    if (chatCellMessageButtonText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ChatMessageTextButtonBinding((LinearLayout) rootView, chatCellMessageButton,
        chatCellMessageButtonText);
  }
}
