/*
 * Fills the four view fields of a FeedReplyAdapter.FileView from a file row's root view, and
 * clears them again on unbind. The constructor looks each view up by id and checks its type, and
 * it fails if a view is absent. unbind nulls the fields and may run only once per binding.
 */
package com.peltavex.teamup.ui.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class FeedReplyAdapter$FileView_ViewBinding implements Unbinder {
  private FeedReplyAdapter.FileView target;

  public FeedReplyAdapter$FileView_ViewBinding(FeedReplyAdapter.FileView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.timeline_detail_file_item_fileImageView, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.timeline_detail_file_item_fileNameView, "field 'name'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.timeline_detail_file_item_fileSizeView, "field 'size'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.timeline_detail_file_item_more, "field 'more'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedReplyAdapter.FileView target = this.target;
    // target also serves as the bound flag: after the first unbind it is null, so a second call
    // throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.size = null;
    target.more = null;
  }
}
