/*
 * Assigns the feed group row's cover image and name views to the holder, and nulls both on unbind.
 * Both lookups are required and typed. A second unbind throws.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public class TeamFileAdapter$HistoryGroupViewHolder_ViewBinding implements Unbinder {
  private TeamFileAdapter.HistoryGroupViewHolder target;

  public TeamFileAdapter$HistoryGroupViewHolder_ViewBinding(
      TeamFileAdapter.HistoryGroupViewHolder target, View source) {
    this.target = target;

    // The cover must be a JRCircleImageView, because the holder calls setImageUrl on it.
    target.image = Utils.findRequiredViewAsType(source, R.id.feed_group_item_cover_image_view, "field 'image'", JRCircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.feed_group_item_name_text_view, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamFileAdapter.HistoryGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
  }
}
