/*
 * Holds the views of chat_file_tab_view: a RelativeLayout root with a ListView and a TextView
 * named for the empty state. inflate builds the tree using the optional parent's layout params and
 * attaches it only if asked. bind then fetches the two children by id and fails on the first id it
 * cannot find.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ChatFileTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id chat_file_empty_text. Nothing here shows or hides it, so callers decide
   * whether it or the list is visible.
   */
  @NonNull
  public final TextView chatFileEmptyText;

  @NonNull
  public final ListView chatFileListview;

  private ChatFileTabViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatFileEmptyText, @NonNull ListView chatFileListview) {
    this.rootView = rootView;
    this.chatFileEmptyText = chatFileEmptyText;
    this.chatFileListview = chatFileListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFileTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFileTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_file_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFileTabViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chat_file_empty_text;
      TextView chatFileEmptyText = rootView.findViewById(id);
      if (chatFileEmptyText == null) {
        break missingId;
      }

      id = R.id.chat_file_listview;
      ListView chatFileListview = rootView.findViewById(id);
      if (chatFileListview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new ChatFileTabViewBinding((RelativeLayout) rootView, chatFileEmptyText,
          chatFileListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
