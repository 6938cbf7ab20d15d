/*
 * Finds the selection background, icon, video overlay, file name, user name, time and check box
 * views of a SearchCloudViewHolder under the item's root view and stores them in its fields. The
 * selection background is looked up as a plain View with no type check; the rest are looked up as
 * their declared widget types, and a missing id or wrong type throws. unbind nulls all seven
 * fields and the target, and throws if the binding was already cleared.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class SearchCloudAdapter$SearchCloudViewHolder_ViewBinding implements Unbinder {
  private SearchCloudAdapter.SearchCloudViewHolder target;

  public SearchCloudAdapter$SearchCloudViewHolder_ViewBinding(
      SearchCloudAdapter.SearchCloudViewHolder target, View source) {
    this.target = target;

    target.selected = Utils.findRequiredView(source, R.id.file_item_selected_bg, "field 'selected'");
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.file_item_icon_image_view, "field 'iconImageView'", ImageView.class);
    target.overlayImageView = Utils.findRequiredViewAsType(source, R.id.file_item_icon_video_overlay, "field 'overlayImageView'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_item_file_name_text_view, "field 'fileNameTextView'", TextView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.file_item_username_text_view, "field 'userNameTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.file_item_time_text_view, "field 'timeTextView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.file_item_check_box, "field 'checkBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchCloudAdapter.SearchCloudViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selected = null;
    target.iconImageView = null;
    target.overlayImageView = null;
    target.fileNameTextView = null;
    target.userNameTextView = null;
    target.timeTextView = null;
    target.checkBox = null;
  }
}
