/*
 * Inflates the chat_cell_file_sending layout, or wraps a view already inflated from it, and keeps
 * its root LinearLayout and twelve descendants as final public fields. These include two
 * ProgressBars, a plain View, a FrameLayout and a RoundedImageView. Every inflate path ends in
 * bind, which resolves each id once and constructs the object only after all twelve are found;
 * otherwise it throws a NullPointerException naming the first missing id. Callers then reach each
 * view directly through its field, with no further lookups.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.roundedimageview.RoundedImageView;

public final class ChatCellFileSendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class can back this id, but only View methods are available
   * through the field.
   */
  @NonNull
  public final View chatCellFileSendingBottomDivider;

  @NonNull
  public final ImageView chatCellFileSendingFileicon;

  @NonNull
  public final LinearLayout chatCellFileSendingFileinfoContainer;

  @NonNull
  public final TextView chatCellFileSendingFilename;

  @NonNull
  public final TextView chatCellFileSendingFilesize;

  /**
   * One of two ProgressBar fields. bind finds them by separate ids,
   * chat_cell_file_sending_horizontal_progress and chat_cell_file_sending_progress, so they are
   * distinct views even though they share a type.
   */
  @NonNull
  public final ProgressBar chatCellFileSendingHorizontalProgress;

  @NonNull
  public final ImageView chatCellFileSendingHorizontalProgressCancel;

  @NonNull
  public final LinearLayout chatCellFileSendingHorizontalProgressContainer;

  @NonNull
  public final RoundedImageView chatCellFileSendingImage;

  @NonNull
  public final FrameLayout chatCellFileSendingImageContainer;

  @NonNull
  public final ProgressBar chatCellFileSendingProgress;

  @NonNull
  public final ImageView chatCellFileSendingVideoicon;

  /**
   * Several parameters share a type: three ImageViews and two each of ProgressBar, TextView and
   * LinearLayout. The argument order in bind's call must match this list, because a swap would
   * compile and would quietly bind the wrong view.
   */
  private ChatCellFileSendingBinding(@NonNull LinearLayout rootView,
      @NonNull View chatCellFileSendingBottomDivider,
      @NonNull ImageView chatCellFileSendingFileicon,
      @NonNull LinearLayout chatCellFileSendingFileinfoContainer,
      @NonNull TextView chatCellFileSendingFilename, @NonNull TextView chatCellFileSendingFilesize,
      @NonNull ProgressBar chatCellFileSendingHorizontalProgress,
      @NonNull ImageView chatCellFileSendingHorizontalProgressCancel,
      @NonNull LinearLayout chatCellFileSendingHorizontalProgressContainer,
      @NonNull RoundedImageView chatCellFileSendingImage,
      @NonNull FrameLayout chatCellFileSendingImageContainer,
      @NonNull ProgressBar chatCellFileSendingProgress, @NonNull ImageView chatCellFileSendingVideoicon) {
    this.rootView = rootView;
    this.chatCellFileSendingBottomDivider = chatCellFileSendingBottomDivider;
    this.chatCellFileSendingFileicon = chatCellFileSendingFileicon;
    this.chatCellFileSendingFileinfoContainer = chatCellFileSendingFileinfoContainer;
    this.chatCellFileSendingFilename = chatCellFileSendingFilename;
    this.chatCellFileSendingFilesize = chatCellFileSendingFilesize;
    this.chatCellFileSendingHorizontalProgress = chatCellFileSendingHorizontalProgress;
    this.chatCellFileSendingHorizontalProgressCancel = chatCellFileSendingHorizontalProgressCancel;
    this.chatCellFileSendingHorizontalProgressContainer = chatCellFileSendingHorizontalProgressContainer;
    this.chatCellFileSendingImage = chatCellFileSendingImage;
    this.chatCellFileSendingImageContainer = chatCellFileSendingImageContainer;
    this.chatCellFileSendingProgress = chatCellFileSendingProgress;
    this.chatCellFileSendingVideoicon = chatCellFileSendingVideoicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellFileSendingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, so its layout_* attributes
    // have no effect until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellFileSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, and attaching is left to the addView call below. That call
    // dereferences parent, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_cell_file_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellFileSendingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id naming the missing one.
    int id;
    // The lookup order decides which id is reported. For example, if the divider and fileicon are
    // present but both filename and videoicon are missing, the message names filename, since it is
    // checked two steps after fileicon.
    missingId: {
      id = R.id.chat_cell_file_sending_bottom_divider;
      // Because the local is a plain View, any element carrying this id passes the lookup with no
      // ClassCastException. Only a missing id breaks out.
      View chatCellFileSendingBottomDivider = rootView.findViewById(id);
      if (chatCellFileSendingBottomDivider == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_sending_fileicon;
      ImageView chatCellFileSendingFileicon = rootView.findViewById(id);
      if (chatCellFileSendingFileicon == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_sending_fileinfo_container;
      LinearLayout chatCellFileSendingFileinfoContainer = rootView.findViewById(id);
      if (chatCellFileSendingFileinfoContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_sending_filename;
      TextView chatCellFileSendingFilename = rootView.findViewById(id);
      if (chatCellFileSendingFilename == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_sending_filesize;
      TextView chatCellFileSendingFilesize = rootView.findViewById(id);
      if (chatCellFileSendingFilesize == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_sending_horizontal_progress;
      ProgressBar chatCellFileSendingHorizontalProgress = rootView.findViewById(id);
      if (chatCellFileSendingHorizontalProgress == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_sending_horizontal_progress_cancel;
      ImageView chatCellFileSendingHorizontalProgressCancel = rootView.findViewById(id);
      if (chatCellFileSendingHorizontalProgressCancel == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_sending_horizontal_progress_container;
      LinearLayout chatCellFileSendingHorizontalProgressContainer = rootView.findViewById(id);
      if (chatCellFileSendingHorizontalProgressContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_sending_image;
      RoundedImageView chatCellFileSendingImage = rootView.findViewById(id);
      if (chatCellFileSendingImage == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_sending_image_container;
      // Assignment casts the generic result, so this id must belong to a FrameLayout or a
      // subclass. A different type throws ClassCastException instead of the missing-id error.
      FrameLayout chatCellFileSendingImageContainer = rootView.findViewById(id);
      if (chatCellFileSendingImageContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_sending_progress;
      ProgressBar chatCellFileSendingProgress = rootView.findViewById(id);
      if (chatCellFileSendingProgress == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_sending_videoicon;
      ImageView chatCellFileSendingVideoicon = rootView.findViewById(id);
      if (chatCellFileSendingVideoicon == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root cast then requires the layout's top
      // element to be a LinearLayout.
      return new ChatCellFileSendingBinding((LinearLayout) rootView,
          chatCellFileSendingBottomDivider, chatCellFileSendingFileicon,
          chatCellFileSendingFileinfoContainer, chatCellFileSendingFilename,
          chatCellFileSendingFilesize, chatCellFileSendingHorizontalProgress,
          chatCellFileSendingHorizontalProgressCancel, chatCellFileSendingHorizontalProgressContainer,
          chatCellFileSendingImage, chatCellFileSendingImageContainer, chatCellFileSendingProgress,
          chatCellFileSendingVideoicon);
    }
    // getResourceName maps the numeric id to its package:type/name string, so the message shows a
    // readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
