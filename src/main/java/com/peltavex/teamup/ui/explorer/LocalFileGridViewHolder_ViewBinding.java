/*
 * Finds each view the grid holder needs by resource id and assigns it into the holder's fields,
 * and unbind nulls them again. Utils.findRequiredViewAsType fails when a view is missing or of the
 * wrong type, and the quoted field name appears in its error message.
 */
package com.peltavex.teamup.ui.explorer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class LocalFileGridViewHolder_ViewBinding implements Unbinder {
  private LocalFileGridViewHolder target;

  /**
   * Must run against an inflated grid item layout, since all six ids are required.
   */
  public LocalFileGridViewHolder_ViewBinding(LocalFileGridViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.file_grid_item_container, "field 'container'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.file_grid_item_thumbnail_image_view, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.file_grid_item_file_name_text_view, "field 'title'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.file_grid_item_check_box, "field 'check'", ImageView.class);
    target.overlayImageView = Utils.findRequiredViewAsType(source, R.id.file_grid_item_icon_video_overlay, "field 'overlayImageView'", ImageView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.file_grid_item_icon_image_view, "field 'iconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once: the first call clears target, so a second call throws. The
    // holder's fields are nulled so they no longer hold the views.
    LocalFileGridViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.container = null;
    target.image = null;
    target.title = null;
    target.check = null;
    target.overlayImageView = null;
    target.iconImageView = null;
  }
}
