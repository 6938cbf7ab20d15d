/*
 * Wires FeedGroupViewHolder's cover, name and drag views to children of a source view by id, and
 * releases them in unbind. Each lookup demands that the id be present under source with the given
 * type, and fails with an exception naming the field otherwise.
 */
package com.peltavex.teamup.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public class FeedGroupViewHolder_ViewBinding implements Unbinder {
  private FeedGroupViewHolder target;

  public FeedGroupViewHolder_ViewBinding(FeedGroupViewHolder target, View source) {
    this.target = target;

    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.feed_group_item_cover_image_view, "field 'coverImageView'", JRCircleImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.feed_group_item_name_text_view, "field 'nameTextView'", TextView.class);
    target.dragImageView = Utils.findRequiredViewAsType(source, R.id.feed_group_item_drag_image_view, "field 'dragImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedGroupViewHolder target = this.target;
    // The target is cleared before the fields, so calling unbind again throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImageView = null;
    target.nameTextView = null;
    target.dragImageView = null;
  }
}
