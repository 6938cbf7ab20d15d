/*
 * Inflates the chat_cell_file_failed layout, or wraps a view already inflated from it, and exposes
 * the root LinearLayout plus five child views as final fields. Both inflate overloads end in bind,
 * which looks up every required child by id before it calls the private constructor. A returned
 * instance therefore always has every field non-null. A layout that lacks any of these ids fails
 * at once with a NullPointerException naming that id, so no partly filled object is ever returned.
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

public final class ChatCellFileFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatCellFileFailedFail;

  @NonNull
  public final ImageView chatCellFileFailedFileicon;

  @NonNull
  public final LinearLayout chatCellFileFailedFileinfoContainer;

  @NonNull
  public final TextView chatCellFileFailedFilename;

  @NonNull
  public final TextView chatCellFileFailedFilesize;

  /**
   * Private, so the only way to get an instance is through bind and its lookups.
   */
  private ChatCellFileFailedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatCellFileFailedFail, @NonNull ImageView chatCellFileFailedFileicon,
      @NonNull LinearLayout chatCellFileFailedFileinfoContainer,
      @NonNull TextView chatCellFileFailedFilename, @NonNull TextView chatCellFileFailedFilesize) {
    this.rootView = rootView;
    this.chatCellFileFailedFail = chatCellFileFailedFail;
    this.chatCellFileFailedFileicon = chatCellFileFailedFileicon;
    this.chatCellFileFailedFileinfoContainer = chatCellFileFailedFileinfoContainer;
    this.chatCellFileFailedFilename = chatCellFileFailedFilename;
    this.chatCellFileFailedFilesize = chatCellFileFailedFilesize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellFileFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are dropped. Callers that place the view in a group should use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellFileFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately by addView below. So
    // parent must be non-null whenever attachToParent is true. When attachToParent is false, a
    // non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.chat_cell_file_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellFileFailedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id naming the missing one.
    int id;
    // Lookups run in the written order and stop at the first miss. For example, if fail is present
    // but both fileicon and filename are absent, only the fileicon name reaches the message.
    missingId: {
      id = R.id.chat_cell_file_failed_fail;
      ImageView chatCellFileFailedFail = rootView.findViewById(id);
      if (chatCellFileFailedFail == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_failed_fileicon;
      ImageView chatCellFileFailedFileicon = rootView.findViewById(id);
      if (chatCellFileFailedFileicon == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_failed_fileinfo_container;
      LinearLayout chatCellFileFailedFileinfoContainer = rootView.findViewById(id);
      if (chatCellFileFailedFileinfoContainer == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_failed_filename;
      TextView chatCellFileFailedFilename = rootView.findViewById(id);
      if (chatCellFileFailedFilename == null) {
        break missingId;
      }

      id = R.id.chat_cell_file_failed_filesize;
      TextView chatCellFileFailedFilesize = rootView.findViewById(id);
      if (chatCellFileFailedFilesize == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other type throws
      // ClassCastException here, even after every child lookup has succeeded.
      return new ChatCellFileFailedBinding((LinearLayout) rootView, chatCellFileFailedFail,
          chatCellFileFailedFileicon, chatCellFileFailedFileinfoContainer,
          chatCellFileFailedFilename, chatCellFileFailedFilesize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
