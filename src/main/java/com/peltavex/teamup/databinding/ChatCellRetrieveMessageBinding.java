/*
 * Binds the chat_cell_retrieve_message layout, exposing a LinearLayout, a JRCircleImageView and
 * three TextViews under a ConstraintLayout root. Both inflate overloads create the tree from that
 * layout and pass it to bind. bind resolves the five children in a fixed order, and the first
 * missing one aborts the whole binding with an exception naming it. Fields are final and public,
 * so callers read the views directly after construction, and getRoot gives the root for attaching
 * or recycling.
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

public final class ChatCellRetrieveMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatCellMessageRetrievedLayout;

  @NonNull
  public final TextView chatCellRetrievedMessageCount;

  @NonNull
  public final JRCircleImageView chatCellRetrievedMessageProfile;

  @NonNull
  public final TextView chatCellRetrievedMessageTime;

  @NonNull
  public final TextView chatCellRetrievedMessageUsername;

  /**
   * Private: bind is the only caller, so every argument arriving here has already passed a null
   * check.
   */
  private ChatCellRetrieveMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatCellMessageRetrievedLayout,
      @NonNull TextView chatCellRetrievedMessageCount,
      @NonNull JRCircleImageView chatCellRetrievedMessageProfile,
      @NonNull TextView chatCellRetrievedMessageTime,
      @NonNull TextView chatCellRetrievedMessageUsername) {
    this.rootView = rootView;
    this.chatCellMessageRetrievedLayout = chatCellMessageRetrievedLayout;
    this.chatCellRetrievedMessageCount = chatCellRetrievedMessageCount;
    this.chatCellRetrievedMessageProfile = chatCellRetrievedMessageProfile;
    this.chatCellRetrievedMessageTime = chatCellRetrievedMessageTime;
    this.chatCellRetrievedMessageUsername = chatCellRetrievedMessageUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellRetrieveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, producing a standalone cell.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellRetrieveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from the parent but does not attach the view, so it
    // returns the cell root itself and not the parent.
    View root = inflater.inflate(R.layout.chat_cell_retrieve_message, parent, false);
    // addView is called on parent, so parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellRetrieveMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, so when several views are missing, only the first in this order
    // is reported. If both the profile and the time view were absent, the message would name
    // chat_cell_retrieved_message_profile.
    missingId: {
      id = R.id.chat_cell_message_retrieved_layout;
      LinearLayout chatCellMessageRetrievedLayout = rootView.findViewById(id);
      if (chatCellMessageRetrievedLayout == null) {
        break missingId;
      }

      id = R.id.chat_cell_retrieved_message_count;
      TextView chatCellRetrievedMessageCount = rootView.findViewById(id);
      if (chatCellRetrievedMessageCount == null) {
        break missingId;
      }

      id = R.id.chat_cell_retrieved_message_profile;
      JRCircleImageView chatCellRetrievedMessageProfile = rootView.findViewById(id);
      if (chatCellRetrievedMessageProfile == null) {
        break missingId;
      }

      id = R.id.chat_cell_retrieved_message_time;
      TextView chatCellRetrievedMessageTime = rootView.findViewById(id);
      if (chatCellRetrievedMessageTime == null) {
        break missingId;
      }

      id = R.id.chat_cell_retrieved_message_username;
      TextView chatCellRetrievedMessageUsername = rootView.findViewById(id);
      if (chatCellRetrievedMessageUsername == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ChatCellRetrieveMessageBinding((ConstraintLayout) rootView,
          chatCellMessageRetrievedLayout, chatCellRetrievedMessageCount,
          chatCellRetrievedMessageProfile, chatCellRetrievedMessageTime,
          chatCellRetrievedMessageUsername);
    }
    // The numeric id is turned back into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
