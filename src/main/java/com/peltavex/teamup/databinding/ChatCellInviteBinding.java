/*
 * Inflates the chat_cell_invite layout, or wraps a view already inflated from it, and exposes its
 * root LinearLayout and a single TextView. Both inflate overloads hand the new root to bind, which
 * checks the one id and throws a NullPointerException with the resource name if the view is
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

public final class ChatCellInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatCellInviteContent;

  private ChatCellInviteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatCellInviteContent) {
    this.rootView = rootView;
    this.chatCellInviteContent = chatCellInviteContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_cell_invite, parent, false);
    // The inflater was told not to attach, so this addView does the attaching. A true
    // attachToParent therefore requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellInviteBinding bind(@NonNull View rootView) {
    // With only one view to find, the check and the throw sit inline rather than in a labeled
    // block. findViewById searches the whole subtree, rootView included.
    int id = R.id.chat_cell_invite_content;
    TextView chatCellInviteContent = rootView.findViewById(id);
    if (chatCellInviteContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting requires the layout's top element to be a LinearLayout. Otherwise ClassCastException
    // is thrown here.
    return new ChatCellInviteBinding((LinearLayout) rootView, chatCellInviteContent);
  }
}
