/*
 * Connects ChatRoomHistoryViewHolder's three view fields to children of a source view, and clears
 * them later. The constructor looks up each id under source, requiring the view to exist and to
 * have the stated type, and keeps the target. unbind nulls the fields and drops the target.
 */
package com.peltavex.teamup.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public class ChatRoomHistoryViewHolder_ViewBinding implements Unbinder {
  private ChatRoomHistoryViewHolder target;

  public ChatRoomHistoryViewHolder_ViewBinding(ChatRoomHistoryViewHolder target, View source) {
    this.target = target;

    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.chat_room_history_profile_image_view, "field 'profileImageView'", JRCircleImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.chat_room_history_title_text_view, "field 'titleTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.chat_room_history_time_text_view, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRoomHistoryViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageView = null;
    target.titleTextView = null;
    target.timeTextView = null;
  }
}
