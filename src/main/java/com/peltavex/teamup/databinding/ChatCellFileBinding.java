/*
 * Binds the chat_cell_file layout, which has a LinearLayout root and seventeen required children
 * of six view classes, including nested LinearLayout and ConstraintLayout containers. Both inflate
 * overloads produce the tree and delegate to bind, which looks up each child once by ID in a fixed
 * sequence and passes all of them to a private constructor. The resulting object holds final
 * references only, so callers that show or hide parts of the cell work through these fields rather
 * than searching the tree again. If any of the seventeen IDs is absent, bind throws a
 * NullPointerException naming the first one missing, and no binding is produced.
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
import com.peltavex.teamup.custom.roundedimageview.RoundedImageView;

/**
 * Every field is set only by the private constructor, which receives values that bind has already
 * checked for null.
 */
public final class ChatCellFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this one's name does not start with chatCellFile; it follows its own
   * resource ID, chat_cell_emoji_file_container.
   */
  @NonNull
  public final LinearLayout chatCellEmojiFileContainer;

  @NonNull
  public final TextView chatCellFileCount;

  @NonNull
  public final TextView chatCellFileCountText;

  @NonNull
  public final LinearLayout chatCellFileDeletedTextLayout;

  @NonNull
  public final TextView chatCellFileDeletedTextView;

  @NonNull
  public final ImageView chatCellFileFileicon;

  @NonNull
  public final LinearLayout chatCellFileFileinfoContainer;

  @NonNull
  public final TextView chatCellFileFilename;

  @NonNull
  public final TextView chatCellFileFilesize;

  @NonNull
  public final RoundedImageView chatCellFileImage;

  @NonNull
  public final ConstraintLayout chatCellFileImageContainer;

  @NonNull
  public final ImageView chatCellFileMore;

  @NonNull
  public final JRCircleImageView chatCellFileProfile;

  @NonNull
  public final TextView chatCellFileTime;

  @NonNull
  public final TextView chatCellFileUsername;

  @NonNull
  public final LinearLayout chatCellFileVideoContainer;

  @NonNull
  public final ImageView chatCellFileVideoicon;

  /**
   * Parameter order matches the order of the lookups in bind and of the constructor call there;
   * because many parameters share a type, swapping two of them would still compile but bind views
   * to the wrong fields.
   */
  private ChatCellFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatCellEmojiFileContainer, @NonNull TextView chatCellFileCount,
      @NonNull TextView chatCellFileCountText, @NonNull LinearLayout chatCellFileDeletedTextLayout,
      @NonNull TextView chatCellFileDeletedTextView, @NonNull ImageView chatCellFileFileicon,
      @NonNull LinearLayout chatCellFileFileinfoContainer, @NonNull TextView chatCellFileFilename,
      @NonNull TextView chatCellFileFilesize, @NonNull RoundedImageView chatCellFileImage,
      @NonNull ConstraintLayout chatCellFileImageContainer, @NonNull ImageView chatCellFileMore,
      @NonNull JRCircleImageView chatCellFileProfile, @NonNull TextView chatCellFileTime,
      @NonNull TextView chatCellFileUsername,
      @NonNull LinearLayout chatCellFileVideoContainer,
      @NonNull ImageView chatCellFileVideoicon) {
    this.rootView = rootView;
    this.chatCellEmojiFileContainer = chatCellEmojiFileContainer;
    this.chatCellFileCount = chatCellFileCount;
    this.chatCellFileCountText = chatCellFileCountText;
    this.chatCellFileDeletedTextLayout = chatCellFileDeletedTextLayout;
    this.chatCellFileDeletedTextView = chatCellFileDeletedTextView;
    this.chatCellFileFileicon = chatCellFileFileicon;
    this.chatCellFileFileinfoContainer = chatCellFileFileinfoContainer;
    this.chatCellFileFilename = chatCellFileFilename;
    this.chatCellFileFilesize = chatCellFileFilesize;
    this.chatCellFileImage = chatCellFileImage;
    this.chatCellFileImageContainer = chatCellFileImageContainer;
    this.chatCellFileMore = chatCellFileMore;
    this.chatCellFileProfile = chatCellFileProfile;
    this.chatCellFileTime = chatCellFileTime;
    this.chatCellFileUsername = chatCellFileUsername;
    this.chatCellFileVideoContainer = chatCellFileVideoContainer;
    this.chatCellFileVideoicon = chatCellFileVideoicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters, because attachToRoot is fixed to false;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.chat_cell_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellFileBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen checks share this block as a common exit. id is reassigned before each search, so
    // a break leaves it on the first missing view; for example, if the first nine views are found
    // but chat_cell_file_image is not, that ID is reported even if later ones are also missing.
    missingId: {
      id = R.id.chat_cell_emoji_file_container;
      LinearLayout chatCellEmojiFileContainer = (LinearLayout) rootView.findViewById(id);
      if (chatCellEmojiFileContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_count;
      TextView chatCellFileCount = (TextView) rootView.findViewById(id);
      if (chatCellFileCount == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_count_text;
      TextView chatCellFileCountText = (TextView) rootView.findViewById(id);
      if (chatCellFileCountText == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_deleted_text_layout;
      LinearLayout chatCellFileDeletedTextLayout = (LinearLayout) rootView.findViewById(id);
      if (chatCellFileDeletedTextLayout == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_deleted_text_view;
      TextView chatCellFileDeletedTextView = (TextView) rootView.findViewById(id);
      if (chatCellFileDeletedTextView == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_fileicon;
      ImageView chatCellFileFileicon = (ImageView) rootView.findViewById(id);
      if (chatCellFileFileicon == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_fileinfo_container;
      LinearLayout chatCellFileFileinfoContainer = (LinearLayout) rootView.findViewById(id);
      if (chatCellFileFileinfoContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_filename;
      TextView chatCellFileFilename = (TextView) rootView.findViewById(id);
      if (chatCellFileFilename == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_filesize;
      TextView chatCellFileFilesize = (TextView) rootView.findViewById(id);
      if (chatCellFileFilesize == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_image;
      // A view found under this ID that is not a RoundedImageView causes a ClassCastException at
      // this cast, not the missing-ID error.
      RoundedImageView chatCellFileImage = (RoundedImageView) rootView.findViewById(id);
      if (chatCellFileImage == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_image_container;
      // The container is looked up as its own required view, in addition to the image inside it,
      // so both must carry IDs in the layout.
      ConstraintLayout chatCellFileImageContainer = (ConstraintLayout) rootView.findViewById(id);
      if (chatCellFileImageContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_more;
      ImageView chatCellFileMore = (ImageView) rootView.findViewById(id);
      if (chatCellFileMore == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_profile;
      JRCircleImageView chatCellFileProfile = (JRCircleImageView) rootView.findViewById(id);
      if (chatCellFileProfile == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_time;
      TextView chatCellFileTime = (TextView) rootView.findViewById(id);
      if (chatCellFileTime == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_username;
      TextView chatCellFileUsername = (TextView) rootView.findViewById(id);
      if (chatCellFileUsername == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_video_container;
      LinearLayout chatCellFileVideoContainer = (LinearLayout) rootView.findViewById(id);
      if (chatCellFileVideoContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_videoicon;
      ImageView chatCellFileVideoicon = (ImageView) rootView.findViewById(id);
      if (chatCellFileVideoicon == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded; the root cast requires the
      // layout's top element to be a LinearLayout.
      return new ChatCellFileBinding((LinearLayout) rootView, chatCellEmojiFileContainer,
          chatCellFileCount, chatCellFileCountText, chatCellFileDeletedTextLayout,
          chatCellFileDeletedTextView, chatCellFileFileicon, chatCellFileFileinfoContainer,
          chatCellFileFilename, chatCellFileFilesize, chatCellFileImage, chatCellFileImageContainer,
          chatCellFileMore, chatCellFileProfile, chatCellFileTime, chatCellFileUsername,
          chatCellFileVideoContainer, chatCellFileVideoicon);
    }
    // Uses the ID left in id at the break and turns it into a package:type/entry resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
