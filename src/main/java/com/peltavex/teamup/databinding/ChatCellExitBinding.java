/*
 * Binds the chat_cell_exit layout, which has a LinearLayout root and a single required text view.
 * The inflate overloads feed bind, which either returns the binding or throws if that text view is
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

public final class ChatCellExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatCellExitContent;

  private ChatCellExitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatCellExitContent) {
    this.rootView = rootView;
    this.chatCellExitContent = chatCellExitContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is always the inflated LinearLayout, and attaching,
    // when requested, is done by addView with a non-null parent.
    View root = inflater.inflate(R.layout.chat_cell_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellExitBinding bind(@NonNull View rootView) {
    // With only one required view, the check is written inline instead of using a labeled block,
    // and the error path runs immediately on a null lookup.
    int id = R.id.chat_cell_exit_content;
    TextView chatCellExitContent = (TextView) rootView.findViewById(id);
    if (chatCellExitContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top view to be a LinearLayout; any other class fails with a
    // ClassCastException.
    return new ChatCellExitBinding((LinearLayout) rootView, chatCellExitContent);
  }
}
