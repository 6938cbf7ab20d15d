/*
 * Holds the views of chat_emoji_layout: a ConstraintLayout root with the container chat_emoji_cl
 * and two text views, one for a count and one for an icon. Both inflate overloads build the tree
 * and pass it to bind. bind looks up each child by id once and keeps the results in final fields,
 * so callers reach the views without calling findViewById again.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ChatEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatEmojiCl;

  @NonNull
  public final TextView chatEmojiCountText;

  @NonNull
  public final TextView chatEmojiIconText;

  private ChatEmojiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatEmojiCl, @NonNull TextView chatEmojiCountText,
      @NonNull TextView chatEmojiIconText) {
    this.rootView = rootView;
    this.chatEmojiCl = chatEmojiCl;
    this.chatEmojiCountText = chatEmojiCountText;
    this.chatEmojiIconText = chatEmojiIconText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for it. Attaching happens
    // in the branch below and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatEmojiLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first missing id, so only that id is named in the
    // exception and later ones are never checked.
    missingId: {
      id = R.id.chat_emoji_cl;
      ConstraintLayout chatEmojiCl = rootView.findViewById(id);
      if (chatEmojiCl == null) {
        break missingId;
      }

      id = R.id.chat_emoji_count_text;
      TextView chatEmojiCountText = rootView.findViewById(id);
      if (chatEmojiCountText == null) {
        break missingId;
      }

      id = R.id.chat_emoji_icon_text;
      TextView chatEmojiIconText = rootView.findViewById(id);
      if (chatEmojiIconText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all three children were found.
      return new ChatEmojiLayoutBinding((ConstraintLayout) rootView, chatEmojiCl, chatEmojiCountText,
          chatEmojiIconText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
