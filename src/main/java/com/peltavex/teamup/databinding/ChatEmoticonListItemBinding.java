/*
 * Holds the view of chat_emoticon_list_item, whose root is itself the single ImageView, so bind
 * looks up no child by id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ChatEmoticonListItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Holds the same object as rootView, so getRoot and this field give the same ImageView.
   */
  @NonNull
  public final ImageView chatEmoticonCellImageView;

  private ChatEmoticonListItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView chatEmoticonCellImageView) {
    this.rootView = rootView;
    this.chatEmoticonCellImageView = chatEmoticonCellImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatEmoticonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatEmoticonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.chat_emoticon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatEmoticonListItemBinding bind(@NonNull View rootView) {
    // With no id to search for, bind checks the argument directly and names it in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an ImageView.
    ImageView chatEmoticonCellImageView = (ImageView) rootView;

    return new ChatEmoticonListItemBinding((ImageView) rootView, chatEmoticonCellImageView);
  }
}
