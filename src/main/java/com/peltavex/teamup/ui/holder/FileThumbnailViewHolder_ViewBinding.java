/*
 * Binds FileThumbnailViewHolder's icon and name views to children of a source view by id, and
 * clears them in unbind. Each id must exist under source with the expected type, or construction
 * fails.
 */
package com.peltavex.teamup.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class FileThumbnailViewHolder_ViewBinding implements Unbinder {
  private FileThumbnailViewHolder target;

  public FileThumbnailViewHolder_ViewBinding(FileThumbnailViewHolder target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.file_thumbnail_item_icon_image_view, "field 'iconImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.file_thumbnail_item_name_text_view, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FileThumbnailViewHolder target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.nameTextView = null;
  }
}
