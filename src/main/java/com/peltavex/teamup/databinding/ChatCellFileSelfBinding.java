/*
 * Inflates the chat_cell_file_self layout, or wraps a view already inflated from it, and holds its
 * root LinearLayout and sixteen descendant views as final public fields. The views include text
 * views, image views, linear containers, a RoundedImageView and a ConstraintLayout. The inflate
 * overloads pass the new root to bind, which resolves every id in turn and constructs the object
 * only when all of them are found. The references are fixed at bind time, so each field always
 * points at the same view instance for the life of the binding.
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
import com.peltavex.teamup.custom.roundedimageview.RoundedImageView;

public final class ChatCellFileSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatCellEmojiFileSelfContainer;

  @NonNull
  public final TextView chatCellFileSelfCount;

  @NonNull
  public final TextView chatCellFileSelfCountText;

  @NonNull
  public final LinearLayout chatCellFileSelfDeletedTextLayout;

  @NonNull
  public final TextView chatCellFileSelfDeletedTextView;

  @NonNull
  public final ImageView chatCellFileSelfFileicon;

  @NonNull
  public final LinearLayout chatCellFileSelfFileinfoContainer;

  @NonNull
  public final TextView chatCellFileSelfFilename;

  @NonNull
  public final TextView chatCellFileSelfFilesize;

  @NonNull
  public final RoundedImageView chatCellFileSelfImage;

  @NonNull
  public final ConstraintLayout chatCellFileSelfImageContainer;

  @NonNull
  public final ImageView chatCellFileSelfMore;

  @NonNull
  public final TextView chatCellFileSelfTime;

  @NonNull
  public final LinearLayout chatCellFileSelfTimeContainer;

  @NonNull
  public final ImageView chatCellFileSelfVideoicon;

  @NonNull
  public final LinearLayout chatMsgLayout;

  /**
   * Many parameters share a type: five LinearLayouts besides the root, six TextViews and three
   * ImageViews. Swapping two same-typed arguments here or in bind's call would still compile and
   * would silently wire a field to the wrong view, so keep the order aligned with the field list.
   */
  private ChatCellFileSelfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatCellEmojiFileSelfContainer,
      @NonNull TextView chatCellFileSelfCount, @NonNull TextView chatCellFileSelfCountText,
      @NonNull LinearLayout chatCellFileSelfDeletedTextLayout,
      @NonNull TextView chatCellFileSelfDeletedTextView, @NonNull ImageView chatCellFileSelfFileicon,
      @NonNull LinearLayout chatCellFileSelfFileinfoContainer,
      @NonNull TextView chatCellFileSelfFilename, @NonNull TextView chatCellFileSelfFilesize,
      @NonNull RoundedImageView chatCellFileSelfImage,
      @NonNull ConstraintLayout chatCellFileSelfImageContainer,
      @NonNull ImageView chatCellFileSelfMore, @NonNull TextView chatCellFileSelfTime,
      @NonNull LinearLayout chatCellFileSelfTimeContainer,
      @NonNull ImageView chatCellFileSelfVideoicon, @NonNull LinearLayout chatMsgLayout) {
    this.rootView = rootView;
    this.chatCellEmojiFileSelfContainer = chatCellEmojiFileSelfContainer;
    this.chatCellFileSelfCount = chatCellFileSelfCount;
    this.chatCellFileSelfCountText = chatCellFileSelfCountText;
    this.chatCellFileSelfDeletedTextLayout = chatCellFileSelfDeletedTextLayout;
    this.chatCellFileSelfDeletedTextView = chatCellFileSelfDeletedTextView;
    this.chatCellFileSelfFileicon = chatCellFileSelfFileicon;
    this.chatCellFileSelfFileinfoContainer = chatCellFileSelfFileinfoContainer;
    this.chatCellFileSelfFilename = chatCellFileSelfFilename;
    this.chatCellFileSelfFilesize = chatCellFileSelfFilesize;
    this.chatCellFileSelfImage = chatCellFileSelfImage;
    this.chatCellFileSelfImageContainer = chatCellFileSelfImageContainer;
    this.chatCellFileSelfMore = chatCellFileSelfMore;
    this.chatCellFileSelfTime = chatCellFileSelfTime;
    this.chatCellFileSelfTimeContainer = chatCellFileSelfTimeContainer;
    this.chatCellFileSelfVideoicon = chatCellFileSelfVideoicon;
    this.chatMsgLayout = chatMsgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellFileSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent: the root's layout_* attributes are
    // not applied because there is no container to generate params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellFileSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A true attachToParent leads to addView on
    // parent, so parent must then be non-null. A false flag with a non-null parent still lets the
    // parent shape the root's layout params.
    View root = inflater.inflate(R.layout.chat_cell_file_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellFileSelfBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id naming the missing one.
    int id;
    // Ids are checked in the written order, and the first one missing is the one reported. For
    // example, with both chat_cell_file_self_count and chat_msg_layout absent, the message names
    // the count id, because it is checked second and chat_msg_layout is checked last.
    missingId: {
      id = R.id.chat_cell_emoji_file_self_container;
      LinearLayout chatCellEmojiFileSelfContainer = rootView.findViewById(id);
      if (chatCellEmojiFileSelfContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_self_count;
      TextView chatCellFileSelfCount = rootView.findViewById(id);
      if (chatCellFileSelfCount == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_self_count_text;
      TextView chatCellFileSelfCountText = rootView.findViewById(id);
      if (chatCellFileSelfCountText == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_self_deleted_text_layout;
      LinearLayout chatCellFileSelfDeletedTextLayout = rootView.findViewById(id);
      if (chatCellFileSelfDeletedTextLayout == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_self_deleted_text_view;
      TextView chatCellFileSelfDeletedTextView = rootView.findViewById(id);
      if (chatCellFileSelfDeletedTextView == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_self_fileicon;
      ImageView chatCellFileSelfFileicon = rootView.findViewById(id);
      if (chatCellFileSelfFileicon == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_self_fileinfo_container;
      LinearLayout chatCellFileSelfFileinfoContainer = rootView.findViewById(id);
      if (chatCellFileSelfFileinfoContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_self_filename;
      TextView chatCellFileSelfFilename = rootView.findViewById(id);
      if (chatCellFileSelfFilename == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_self_filesize;
      TextView chatCellFileSelfFilesize = rootView.findViewById(id);
      if (chatCellFileSelfFilesize == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_self_image;
      // findViewById's generic result is cast to the declared local type on assignment. An element
      // with this id that is not a RoundedImageView throws ClassCastException rather than reaching
      // the missing-id error.
      RoundedImageView chatCellFileSelfImage = rootView.findViewById(id);
      if (chatCellFileSelfImage == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_self_image_container;
      // The same cast rule applies: this id must resolve to a ConstraintLayout or a subclass of
      // it.
      ConstraintLayout chatCellFileSelfImageContainer = rootView.findViewById(id);
      if (chatCellFileSelfImageContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_self_more;
      ImageView chatCellFileSelfMore = rootView.findViewById(id);
      if (chatCellFileSelfMore == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_self_time;
      TextView chatCellFileSelfTime = rootView.findViewById(id);
      if (chatCellFileSelfTime == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_self_time_container;
      LinearLayout chatCellFileSelfTimeContainer = rootView.findViewById(id);
      if (chatCellFileSelfTimeContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_self_videoicon;
      ImageView chatCellFileSelfVideoicon = rootView.findViewById(id);
      if (chatCellFileSelfVideoicon == null) {
        break missingId;
      }

      // This id does not share the chat_cell_file_self prefix but is required in the same way.
      // findViewById searches the whole subtree under rootView, rootView itself included, so the
      // view may sit at any depth.
      id = R.id.chat_msg_layout;
      LinearLayout chatMsgLayout = rootView.findViewById(id);
      if (chatMsgLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, because getRoot promises that type. Any other top
      // element throws ClassCastException at this cast.
      return new ChatCellFileSelfBinding((LinearLayout) rootView, chatCellEmojiFileSelfContainer,
          chatCellFileSelfCount, chatCellFileSelfCountText, chatCellFileSelfDeletedTextLayout,
          chatCellFileSelfDeletedTextView, chatCellFileSelfFileicon,
          chatCellFileSelfFileinfoContainer, chatCellFileSelfFilename, chatCellFileSelfFilesize,
          chatCellFileSelfImage, chatCellFileSelfImageContainer, chatCellFileSelfMore,
          chatCellFileSelfTime, chatCellFileSelfTimeContainer, chatCellFileSelfVideoicon,
          chatMsgLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // message identifies the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
