/*
 * Holds the views of the history_chat_room_item layout in final fields, so callers use them
 * without repeated lookups. Either inflate overload builds the tree from the layout resource and
 * passes its root to bind. bind can also be called on a tree built elsewhere. It looks up the name
 * text view, the JRCircleImageView and the time text view in that order and throws if any is
 * absent, so every instance it returns holds all three.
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

public final class HistoryChatRoomItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same LinearLayout the
   * constructor received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyChatRoomItemNameTextView;

  @NonNull
  public final JRCircleImageView historyChatRoomItemProfileImageView;

  @NonNull
  public final TextView historyChatRoomItemTimeTextView;

  private HistoryChatRoomItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyChatRoomItemNameTextView,
      @NonNull JRCircleImageView historyChatRoomItemProfileImageView,
      @NonNull TextView historyChatRoomItemTimeTextView) {
    this.rootView = rootView;
    this.historyChatRoomItemNameTextView = historyChatRoomItemNameTextView;
    this.historyChatRoomItemProfileImageView = historyChatRoomItemProfileImageView;
    this.historyChatRoomItemTimeTextView = historyChatRoomItemTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryChatRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.history_chat_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryChatRoomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_chat_room_item_name_text_view;
      TextView historyChatRoomItemNameTextView = rootView.findViewById(id);
      if (historyChatRoomItemNameTextView == null) {
        break missingId;
      }

      id = R.id.history_chat_room_item_profile_image_view;
      JRCircleImageView historyChatRoomItemProfileImageView = rootView.findViewById(id);
      if (historyChatRoomItemProfileImageView == null) {
        break missingId;
      }

      id = R.id.history_chat_room_item_time_text_view;
      TextView historyChatRoomItemTimeTextView = rootView.findViewById(id);
      if (historyChatRoomItemTimeTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new HistoryChatRoomItemBinding((LinearLayout) rootView,
          historyChatRoomItemNameTextView, historyChatRoomItemProfileImageView,
          historyChatRoomItemTimeTextView);
    }
    // This line is reached only by a break, so id still holds the lookup that failed.
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
