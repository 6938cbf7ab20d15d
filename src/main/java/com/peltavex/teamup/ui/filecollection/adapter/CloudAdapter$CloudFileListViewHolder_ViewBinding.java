/*
 * Looks up the list row holder's eight views by ID and stores them in its fields, then sets every
 * one back to null in unbind so the holder stops holding the inflated row. The views are typed
 * ImageView, TextView and TableLayout, plus one plain View.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class CloudAdapter$CloudFileListViewHolder_ViewBinding implements Unbinder {
  private CloudAdapter.CloudFileListViewHolder target;

  public CloudAdapter$CloudFileListViewHolder_ViewBinding(CloudAdapter.CloudFileListViewHolder target,
      View source) {
    this.target = target;

    // selected is a plain View, so it is fetched without a class check and fails only when the ID
    // is absent.
    target.selected = Utils.findRequiredView(source, R.id.file_item_selected_bg, "field 'selected'");
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.file_item_icon_image_view, "field 'iconImageView'", ImageView.class);
    target.overlayImageView = Utils.findRequiredViewAsType(source, R.id.file_item_icon_video_overlay, "field 'overlayImageView'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_item_file_name_text_view, "field 'fileNameTextView'", TextView.class);
    // The view under this ID must be a TableLayout in the layout, or the lookup throws while the
    // holder is being built.
    target.informationContainer = Utils.findRequiredViewAsType(source, R.id.file_item_information_container, "field 'informationContainer'", TableLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.file_item_time_text_view, "field 'timeTextView'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.file_item_size_text_view, "field 'sizeTextView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.file_item_check_box, "field 'checkBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    CloudAdapter.CloudFileListViewHolder target = this.target;
    // Because the reference is dropped just after this check, calling unbind twice on the same
    // binding throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selected = null;
    target.iconImageView = null;
    target.overlayImageView = null;
    target.fileNameTextView = null;
    target.informationContainer = null;
    target.timeTextView = null;
    target.sizeTextView = null;
    target.checkBox = null;
  }
}
