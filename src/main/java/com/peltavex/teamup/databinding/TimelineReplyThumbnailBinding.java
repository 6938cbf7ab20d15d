/*
 * Binds the two image views of the timeline_reply_thumbnail layout: the thumbnail and its play
 * overlay. inflate creates the layout and passes its root to bind, which looks up both views and
 * throws if either is absent.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineReplyThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView replyThumbnail;

  @NonNull
  public final ImageView replyThumbnailPlay;

  private TimelineReplyThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView replyThumbnail, @NonNull ImageView replyThumbnailPlay) {
    this.rootView = rootView;
    this.replyThumbnail = replyThumbnail;
    this.replyThumbnailPlay = replyThumbnailPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineReplyThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineReplyThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent. Attaching
    // to the parent happens through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.timeline_reply_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineReplyThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // replyThumbnail is checked before replyThumbnailPlay, so when both are absent the error names
    // reply_thumbnail.
    missingId: {
      id = R.id.reply_thumbnail;
      ImageView replyThumbnail = rootView.findViewById(id);
      if (replyThumbnail == null) {
        break missingId;
      }

      id = R.id.reply_thumbnail_play;
      ImageView replyThumbnailPlay = rootView.findViewById(id);
      if (replyThumbnailPlay == null) {
        break missingId;
      }

      return new TimelineReplyThumbnailBinding((ConstraintLayout) rootView, replyThumbnail,
          replyThumbnailPlay);
    }
    // id still holds the value from the lookup that broke out of the block, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
