/*
 * Attaches the icon, file-name and information-table views of a CloudFolderSelectViewHolder and
 * detaches them again. The constructor looks up each view by id under the item's root view and
 * stores it in the holder's field; unbind nulls those fields and the stored target.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class CloudFolderSelectAdapter$CloudFolderSelectViewHolder_ViewBinding implements Unbinder {
  private CloudFolderSelectAdapter.CloudFolderSelectViewHolder target;

  public CloudFolderSelectAdapter$CloudFolderSelectViewHolder_ViewBinding(
      CloudFolderSelectAdapter.CloudFolderSelectViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the requested
    // class; the quoted field name appears in that error.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.file_item_icon_image_view, "field 'iconImageView'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_item_file_name_text_view, "field 'fileNameTextView'", TextView.class);
    target.informationContainer = Utils.findRequiredViewAsType(source, R.id.file_item_information_container, "field 'informationContainer'", TableLayout.class);
  }

  @Override
  public void unbind() {
    CloudFolderSelectAdapter.CloudFolderSelectViewHolder target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.fileNameTextView = null;
    target.informationContainer = null;
  }
}
