/*
 * Gives typed access to the chat_message_button layout. Its LinearLayout root is exposed twice, as
 * rootView and as chatCellMessageButton, alongside a TextView and an ImageView. bind takes the
 * root as that field without a lookup, then finds the text and image by id. It either builds the
 * binding or throws a NullPointerException naming the first id not found.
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

public final class ChatMessageButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills both from the root, so this field and getRoot refer to the
   * same view.
   */
  @NonNull
  public final LinearLayout chatCellMessageButton;

  @NonNull
  public final TextView chatCellMessageButtonText;

  @NonNull
  public final ImageView imgLink;

  private ChatMessageButtonBinding(@NonNull LinearLayout rootView,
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
  public static ChatMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees the LinearLayout root. With attachToParent true, the
    // root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.chat_message_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageButtonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Casts the root with no lookup or null check. A root that is not a LinearLayout throws
      // ClassCastException here, before any id is searched.
      LinearLayout chatCellMessageButton = (LinearLayout) rootView;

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

      return new ChatMessageButtonBinding((LinearLayout) rootView, chatCellMessageButton,
          chatCellMessageButtonText, imgLink);
    }
    // id can only be chat_cell_message_button_text or img_link at this point, because the root
    // itself needs no id check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
