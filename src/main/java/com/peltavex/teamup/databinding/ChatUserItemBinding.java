/*
 * Binds the chat_user_item layout, with four text views, a JRCircleImageView and a plain ImageView
 * under a LinearLayout root. inflate creates the tree and hands it to bind. bind searches the root
 * and its descendants for six ids in a fixed order. Only when all six are present does bind return
 * a holder whose final fields keep those references. Otherwise a NullPointerException names the
 * first id that was not found, so a layout edit that drops or renames any of these ids breaks
 * binding at run time.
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
import com.peltavex.teamup.custom.JRCircleImageView;

public final class ChatUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatUserItemDepartment;

  @NonNull
  public final TextView chatUserItemMessage;

  @NonNull
  public final TextView chatUserItemName;

  @NonNull
  public final JRCircleImageView chatUserItemProfile;

  @NonNull
  public final ImageView chatUserItemStatus;

  @NonNull
  public final TextView chatUserItemUserstatus;

  private ChatUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatUserItemDepartment, @NonNull TextView chatUserItemMessage,
      @NonNull TextView chatUserItemName, @NonNull JRCircleImageView chatUserItemProfile,
      @NonNull ImageView chatUserItemStatus, @NonNull TextView chatUserItemUserstatus) {
    this.rootView = rootView;
    this.chatUserItemDepartment = chatUserItemDepartment;
    this.chatUserItemMessage = chatUserItemMessage;
    this.chatUserItemName = chatUserItemName;
    this.chatUserItemProfile = chatUserItemProfile;
    this.chatUserItemStatus = chatUserItemStatus;
    this.chatUserItemUserstatus = chatUserItemUserstatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent
    // without adding it. addView below does the attaching, and only on request.
    View root = inflater.inflate(R.layout.chat_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUserItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump to one shared error path. id keeps the last
    // value assigned, which is the id that failed.
    missingId: {
      // The check order follows the field order. If both department and message are missing, the
      // exception names department, because its check runs first and exits the block.
      id = R.id.chat_user_item_department;
      TextView chatUserItemDepartment = rootView.findViewById(id);
      if (chatUserItemDepartment == null) {
        break missingId;
      }

      id = R.id.chat_user_item_message;
      TextView chatUserItemMessage = rootView.findViewById(id);
      if (chatUserItemMessage == null) {
        break missingId;
      }

      id = R.id.chat_user_item_name;
      TextView chatUserItemName = rootView.findViewById(id);
      if (chatUserItemName == null) {
        break missingId;
      }

      id = R.id.chat_user_item_profile;
      // The result is assigned to JRCircleImageView, so the view under this id must be that class.
      // A plain ImageView here would raise ClassCastException instead of the missing-id message.
      JRCircleImageView chatUserItemProfile = rootView.findViewById(id);
      if (chatUserItemProfile == null) {
        break missingId;
      }

      id = R.id.chat_user_item_status;
      // The status view is typed only as ImageView, so any ImageView subclass satisfies it.
      ImageView chatUserItemStatus = rootView.findViewById(id);
      if (chatUserItemStatus == null) {
        break missingId;
      }

      id = R.id.chat_user_item_userstatus;
      TextView chatUserItemUserstatus = rootView.findViewById(id);
      if (chatUserItemUserstatus == null) {
        break missingId;
      }

      // The root cast is unchecked. A non-LinearLayout root throws ClassCastException even though
      // all six children were found.
      return new ChatUserItemBinding((LinearLayout) rootView, chatUserItemDepartment,
          chatUserItemMessage, chatUserItemName, chatUserItemProfile, chatUserItemStatus,
          chatUserItemUserstatus);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
