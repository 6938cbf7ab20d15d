/*
 * Attaches FileGridViewHolder's thumbnail, name, icon and check box views to children of a source
 * view, and detaches them in unbind. Every id must resolve under source to the named type, or
 * construction fails with an exception naming the field.
 */
package com.peltavex.teamup.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class FileGridViewHolder_ViewBinding implements Unbinder {
  private FileGridViewHolder target;

  public FileGridViewHolder_ViewBinding(FileGridViewHolder target, View source) {
    this.target = target;

    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.file_grid_item_thumbnail_image_view, "field 'thumbnailImageView'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_grid_item_file_name_text_view, "field 'fileNameTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.file_grid_item_icon_image_view, "field 'iconImageView'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.file_grid_item_check_box, "field 'checkBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    FileGridViewHolder target = this.target;
    // With the target already null, a repeated unbind throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImageView = null;
    target.fileNameTextView = null;
    target.iconImageView = null;
    target.checkBox = null;
  }
}
