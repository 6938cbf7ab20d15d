/*
 * Fills the list holder's view fields from the row layout by resource id and clears them on
 * unbind. Each lookup is required, so a missing or wrongly typed view fails right away and the
 * field name is given in the message.
 */
package com.peltavex.teamup.ui.explorer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class LocalFileLinearViewHolder_ViewBinding implements Unbinder {
  private LocalFileLinearViewHolder target;

  public LocalFileLinearViewHolder_ViewBinding(LocalFileLinearViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.file_explorer_item_container, "field 'container'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.file_explorer_item_imageView, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.file_explorer_item_textView, "field 'title'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.file_explorer_item_check, "field 'check'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.file_explorer_item_info, "field 'info'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because the first one already cleared target. Nulling the fields lets
    // the holder drop its references to the row's views.
    LocalFileLinearViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.container = null;
    target.image = null;
    target.title = null;
    target.check = null;
    target.info = null;
  }
}
