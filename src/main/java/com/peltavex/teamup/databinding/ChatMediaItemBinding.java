/*
 * Gives typed access to the three image views of the chat_media_item layout, whose root is a
 * RelativeLayout. inflate inflates that layout and passes the root to bind. bind checks the three
 * ids in turn, then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first absent id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * rootView and the three image fields are final and set once, so each binding stays tied to one
 * inflated item.
 */
public final class ChatMediaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatMediaItemImage;

  @NonNull
  public final ImageView chatMediaItemSelectIcon;

  @NonNull
  public final ImageView chatMediaItemVideoIcon;

  private ChatMediaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatMediaItemImage, @NonNull ImageView chatMediaItemSelectIcon,
      @NonNull ImageView chatMediaItemVideoIcon) {
    this.rootView = rootView;
    this.chatMediaItemImage = chatMediaItemImage;
    this.chatMediaItemSelectIcon = chatMediaItemSelectIcon;
    this.chatMediaItemVideoIcon = chatMediaItemVideoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so that bind receives this item's RelativeLayout root, not the parent.
    // Attaching happens below only when requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.chat_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMediaItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If only the video icon is missing, the first two lookups pass and id holds
    // chat_media_item_video_icon when the block is left, so that name appears in the exception.
    missingId: {
      id = R.id.chat_media_item_image;
      ImageView chatMediaItemImage = rootView.findViewById(id);
      if (chatMediaItemImage == null) {
        break missingId;
      }

      id = R.id.chat_media_item_select_icon;
      ImageView chatMediaItemSelectIcon = rootView.findViewById(id);
      if (chatMediaItemSelectIcon == null) {
        break missingId;
      }

      id = R.id.chat_media_item_video_icon;
      ImageView chatMediaItemVideoIcon = rootView.findViewById(id);
      if (chatMediaItemVideoIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with ClassCastException,
      // after all three lookups have passed.
      return new ChatMediaItemBinding((RelativeLayout) rootView, chatMediaItemImage,
          chatMediaItemSelectIcon, chatMediaItemVideoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
