/*
 * Connects a FeedActivity.FileView to the views of one file row inside source. The constructor
 * finds the icon, name, size and more views and stores them on target. It sends clicks on the more
 * button to onClickMore and clicks on the row layout to onClickFeedFile. unbind undoes all of this
 * and must be called at most once; the two private View fields keep the clickable views so their
 * listeners can be removed.
 */
package com.peltavex.teamup.ui.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class FeedActivity$FileView_ViewBinding implements Unbinder {
  private FeedActivity.FileView target;

  private View view7f0a07f4;

  private View view7f0a07f3;

  public FeedActivity$FileView_ViewBinding(final FeedActivity.FileView target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.timeline_detail_file_item_fileImageView, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.timeline_detail_file_item_fileNameView, "field 'name'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.timeline_detail_file_item_fileSizeView, "field 'size'", TextView.class);
    // The more view is both a field and a click source, so it is looked up once as a plain View,
    // cast for the field, and kept in view7f0a07f4 for unbind.
    view = Utils.findRequiredView(source, R.id.timeline_detail_file_item_more, "field 'more' and method 'onClickMore'");
    target.more = Utils.castView(view, R.id.timeline_detail_file_item_more, "field 'more'", ImageView.class);
    view7f0a07f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.timeline_detail_file_item_layout, "method 'onClickFeedFile'");
    view7f0a07f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedFile();
      }
    });
  }

  @Override
  public void unbind() {
    FeedActivity.FileView target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.size = null;
    target.more = null;

    view7f0a07f4.setOnClickListener(null);
    view7f0a07f4 = null;
    view7f0a07f3.setOnClickListener(null);
    view7f0a07f3 = null;
  }
}
