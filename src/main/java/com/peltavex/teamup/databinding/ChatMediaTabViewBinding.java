/*
 * Gives typed access to a TextView and a GridView inside the chat_media_tab_view layout, whose
 * root is a RelativeLayout. The inflate overloads inflate the layout detached, optionally add it
 * to the parent, and pass the root to bind. bind finds both views and builds the binding, or
 * throws a NullPointerException naming the first missing id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ChatMediaTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatMediaEmptyText;

  @NonNull
  public final GridView chatMediaGridview;

  private ChatMediaTabViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatMediaEmptyText, @NonNull GridView chatMediaGridview) {
    this.rootView = rootView;
    this.chatMediaEmptyText = chatMediaEmptyText;
    this.chatMediaGridview = chatMediaGridview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMediaTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMediaTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, since inflating with true would return
    // parent. A given parent still supplies layout parameters, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_media_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMediaTabViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The text view is looked up before the grid, so when both are missing only
    // chat_media_empty_text is reported.
    missingId: {
      id = R.id.chat_media_empty_text;
      TextView chatMediaEmptyText = rootView.findViewById(id);
      if (chatMediaEmptyText == null) {
        break missingId;
      }

      id = R.id.chat_media_gridview;
      GridView chatMediaGridview = rootView.findViewById(id);
      if (chatMediaGridview == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ChatMediaTabViewBinding((RelativeLayout) rootView, chatMediaEmptyText,
          chatMediaGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
