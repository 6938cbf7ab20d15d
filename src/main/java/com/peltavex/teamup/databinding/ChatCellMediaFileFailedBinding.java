/*
 * Keeps direct references to the four named views of the chat_cell_media_file_failed layout, so
 * the cell can be filled without searching the view tree again. Both inflate overloads build the
 * layout and pass its root to bind. bind looks each view up by ID in a fixed order and stops at
 * the first one that is absent. On success it returns a holder of final references whose root is a
 * LinearLayout; otherwise it throws a NullPointerException that names the missing ID.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.roundedimageview.RoundedImageView;

/**
 * Failed to send file
 */

public final class ChatCellMediaFileFailedBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a layout with another
   * root type fails with ClassCastException rather than with the missing-ID error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatCellMediaFileFailedFail;

  @NonNull
  public final RoundedImageView chatCellMediaFileFailedImage;

  @NonNull
  public final FrameLayout chatCellMediaFileFailedImageContainer;

  @NonNull
  public final ImageView chatCellMediaFileFailedVideoicon;

  private ChatCellMediaFileFailedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatCellMediaFileFailedFail,
      @NonNull RoundedImageView chatCellMediaFileFailedImage,
      @NonNull FrameLayout chatCellMediaFileFailedImageContainer,
      @NonNull ImageView chatCellMediaFileFailedVideoicon) {
    this.rootView = rootView;
    this.chatCellMediaFileFailedFail = chatCellMediaFileFailedFail;
    this.chatCellMediaFileFailedImage = chatCellMediaFileFailedImage;
    this.chatCellMediaFileFailedImageContainer = chatCellMediaFileFailedImageContainer;
    this.chatCellMediaFileFailedVideoicon = chatCellMediaFileFailedVideoicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellMediaFileFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellMediaFileFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater turn the root's layout attributes
    // into LayoutParams for that parent without adding the view. The addView below runs only on
    // request, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_cell_media_file_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellMediaFileFailedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing view. For
    // example, if the fail icon is found but the rounded image is not, the message names
    // chat_cell_media_file_failed_image, and the container and video icon are never searched.
    missingId: {
      id = R.id.chat_cell_media_file_failed_fail;
      ImageView chatCellMediaFileFailedFail = rootView.findViewById(id);
      if (chatCellMediaFileFailedFail == null) {
        break missingId;
      }

      id = R.id.chat_cell_media_file_failed_image;
      RoundedImageView chatCellMediaFileFailedImage = rootView.findViewById(id);
      if (chatCellMediaFileFailedImage == null) {
        break missingId;
      }

      id = R.id.chat_cell_media_file_failed_image_container;
      FrameLayout chatCellMediaFileFailedImageContainer = rootView.findViewById(id);
      if (chatCellMediaFileFailedImageContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_media_file_failed_videoicon;
      ImageView chatCellMediaFileFailedVideoicon = rootView.findViewById(id);
      if (chatCellMediaFileFailedVideoicon == null) {
        break missingId;
      }

      return new ChatCellMediaFileFailedBinding((LinearLayout) rootView,
          chatCellMediaFileFailedFail, chatCellMediaFileFailedImage,
          chatCellMediaFileFailedImageContainer, chatCellMediaFileFailedVideoicon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
