/*
 * Fills the grid holder's six view fields by looking each one up by ID when the binding is built,
 * and sets them back to null in unbind. The holder is referenced only between those two calls, so
 * each binding can be unbound once.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class CloudAdapter$CloudFileGridViewHolder_ViewBinding implements Unbinder {
  private CloudAdapter.CloudFileGridViewHolder target;

  public CloudAdapter$CloudFileGridViewHolder_ViewBinding(CloudAdapter.CloudFileGridViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class. The quoted
    // field name is used only in that error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.file_grid_item_container, "field 'container'", LinearLayout.class);
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.file_grid_item_thumbnail_image_view, "field 'thumbnailImageView'", ImageView.class);
    target.overlayImageView = Utils.findRequiredViewAsType(source, R.id.file_grid_item_icon_video_overlay, "field 'overlayImageView'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_grid_item_file_name_text_view, "field 'fileNameTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.file_grid_item_icon_image_view, "field 'iconImageView'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.file_grid_item_check_box, "field 'checkBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    CloudAdapter.CloudFileGridViewHolder target = this.target;
    // this.target is set to null right after this check, so a second unbind on the same binding
    // fails here instead of doing nothing.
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
