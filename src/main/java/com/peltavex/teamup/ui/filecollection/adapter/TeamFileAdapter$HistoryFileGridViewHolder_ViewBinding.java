/*
 * Fills the grid tile holder's view fields from the tile layout, and clears them again on unbind.
 * Each Utils.findRequiredViewAsType call looks up a child view by id and casts it to the field's
 * type. If the view is missing or has another type, it fails, and the quoted field description
 * appears in the error. ButterKnife.bind in BaseViewHolder runs this constructor.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class TeamFileAdapter$HistoryFileGridViewHolder_ViewBinding implements Unbinder {
  private TeamFileAdapter.HistoryFileGridViewHolder target;

  public TeamFileAdapter$HistoryFileGridViewHolder_ViewBinding(
      TeamFileAdapter.HistoryFileGridViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.file_grid_item_container, "field 'container'", LinearLayout.class);
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.file_grid_item_thumbnail_image_view, "field 'thumbnailImageView'", ImageView.class);
    target.overlayImageView = Utils.findRequiredViewAsType(source, R.id.file_grid_item_icon_video_overlay, "field 'overlayImageView'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_grid_item_file_name_text_view, "field 'fileNameTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.file_grid_item_icon_image_view, "field 'iconImageView'", ImageView.class);
    // checkBox is looked up as an ImageView, which matches the holder's field type, not a
    // CheckBox.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.file_grid_item_check_box, "field 'checkBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamFileAdapter.HistoryFileGridViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.thumbnailImageView = null;
    target.overlayImageView = null;
    target.fileNameTextView = null;
    target.iconImageView = null;
    target.checkBox = null;
  }
}
