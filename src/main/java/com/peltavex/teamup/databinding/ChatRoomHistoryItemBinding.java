/*
 * Binds the chat_room_history_item layout, exposing one JRCircleImageView and two text views
 * alongside the root LinearLayout. inflate builds the tree and passes it to bind. bind requires
 * all three children and, on the first absent one, throws a NullPointerException naming it. A
 * binding wraps exactly the tree given to bind and keeps those references for its lifetime.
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
import com.peltavex.teamup.custom.JRCircleImageView;

public final class ChatRoomHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JRCircleImageView chatRoomHistoryProfileImageView;

  @NonNull
  public final TextView chatRoomHistoryTimeTextView;

  @NonNull
  public final TextView chatRoomHistoryTitleTextView;

  private ChatRoomHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull JRCircleImageView chatRoomHistoryProfileImageView,
      @NonNull TextView chatRoomHistoryTimeTextView,
      @NonNull TextView chatRoomHistoryTitleTextView) {
    this.rootView = rootView;
    this.chatRoomHistoryProfileImageView = chatRoomHistoryProfileImageView;
    this.chatRoomHistoryTimeTextView = chatRoomHistoryTimeTextView;
    this.chatRoomHistoryTitleTextView = chatRoomHistoryTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The view joins the parent through addView
    // only when attachToParent is true, and it is bound in both cases.
    View root = inflater.inflate(R.layout.chat_room_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For example, if only the
    // time text view is missing, the profile image passes its check, the block exits at the time
    // check, and the message names chat_room_history_time_text_view.
    missingId: {
      id = R.id.chat_room_history_profile_image_view;
      // The lookup is assigned to JRCircleImageView, so a view of another class under this id
      // causes a ClassCastException rather than the missing-id message.
      JRCircleImageView chatRoomHistoryProfileImageView = rootView.findViewById(id);
      if (chatRoomHistoryProfileImageView == null) {
        break missingId;
      }

      id = R.id.chat_room_history_time_text_view;
      TextView chatRoomHistoryTimeTextView = rootView.findViewById(id);
      if (chatRoomHistoryTimeTextView == null) {
        break missingId;
      }

      id = R.id.chat_room_history_title_text_view;
      TextView chatRoomHistoryTitleTextView = rootView.findViewById(id);
      if (chatRoomHistoryTitleTextView == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ChatRoomHistoryItemBinding((LinearLayout) rootView,
          chatRoomHistoryProfileImageView, chatRoomHistoryTimeTextView,
          chatRoomHistoryTitleTextView);
    }
    // The message is the fixed prefix followed by the package:type/entry name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
