/*
 * Inflates the chat_cell_kick layout, or wraps a view already inflated from it, and exposes its
 * root LinearLayout and one TextView as final fields. Every inflate path runs through bind, so an
 * instance exists only after the TextView's id has been found under the root.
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

public final class ChatCellKickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatCellKickContent;

  private ChatCellKickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatCellKickContent) {
    this.rootView = rootView;
    this.chatCellKickContent = chatCellKickContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellKickBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without generated layout params, so its layout_*
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellKickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_cell_kick, parent, false);
    if (attachToParent) {
      // Attaching happens here, never inside the inflater, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellKickBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block. A miss is reported right away with the id's resource
    // name.
    int id = R.id.chat_cell_kick_content;
    TextView chatCellKickContent = rootView.findViewById(id);
    if (chatCellKickContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout, so a layout whose top element is another type fails here
    // with ClassCastException.
    return new ChatCellKickBinding((LinearLayout) rootView, chatCellKickContent);
  }
}
