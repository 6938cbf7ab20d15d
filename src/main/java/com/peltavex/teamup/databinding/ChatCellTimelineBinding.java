/*
 * Binds the chat_cell_timeline layout: a LinearLayout root with a single TextView for content.
 * inflate creates the tree and bind looks up that TextView, throwing with its resource name if
 * absent.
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

public final class ChatCellTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatCellTimelineContent;

  private ChatCellTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatCellTimelineContent) {
    this.rootView = rootView;
    this.chatCellTimelineContent = chatCellTimelineContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens afterwards via addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_cell_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellTimelineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chat_cell_timeline_content;
      TextView chatCellTimelineContent = rootView.findViewById(id);
      if (chatCellTimelineContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, unlike most of the chat cells here, whose roots are
      // ConstraintLayout. A different root type throws ClassCastException.
      return new ChatCellTimelineBinding((LinearLayout) rootView, chatCellTimelineContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
