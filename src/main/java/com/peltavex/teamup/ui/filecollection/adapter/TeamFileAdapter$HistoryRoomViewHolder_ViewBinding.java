/*
 * Assigns the room row's image, title and time views to the holder, and nulls all three on unbind.
 * Every lookup is required and typed. Once target is cleared, another unbind throws.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public class TeamFileAdapter$HistoryRoomViewHolder_ViewBinding implements Unbinder {
  private TeamFileAdapter.HistoryRoomViewHolder target;

  public TeamFileAdapter$HistoryRoomViewHolder_ViewBinding(TeamFileAdapter.HistoryRoomViewHolder target,
      View source) {
    this.target = target;

    // The image must be a JRCircleImageView; the holder both sets a URL on it and sets a drawable
    // resource on it.
    target.image = Utils.findRequiredViewAsType(source, R.id.chat_room_history_profile_image_view, "field 'image'", JRCircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.chat_room_history_title_text_view, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.chat_room_history_time_text_view, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamFileAdapter.HistoryRoomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.time = null;
  }
}
