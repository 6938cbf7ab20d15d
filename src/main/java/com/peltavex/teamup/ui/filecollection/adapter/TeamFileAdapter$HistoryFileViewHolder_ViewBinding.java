/*
 * Fills the list row holder's nine view fields from the file_item layout, and nulls them on
 * unbind. Each lookup is required. A missing id, or a view of the wrong class, fails with the
 * quoted field name in the message. After unbind the holder no longer refers to any of these
 * views. Calling unbind a second time throws IllegalStateException, because target has already
 * been cleared.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class TeamFileAdapter$HistoryFileViewHolder_ViewBinding implements Unbinder {
  private TeamFileAdapter.HistoryFileViewHolder target;

  public TeamFileAdapter$HistoryFileViewHolder_ViewBinding(TeamFileAdapter.HistoryFileViewHolder target,
      View source) {
    this.target = target;

    // selected is fetched with findRequiredView, not the typed variant, so it stays a plain View
    // and no cast is checked.
    target.selected = Utils.findRequiredView(source, R.id.file_item_selected_bg, "field 'selected'");
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.file_item_icon_image_view, "field 'iconImageView'", ImageView.class);
    target.overlayImageView = Utils.findRequiredViewAsType(source, R.id.file_item_icon_video_overlay, "field 'overlayImageView'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_item_file_name_text_view, "field 'fileNameTextView'", TextView.class);
    // informationContainer must be a TableLayout; the holder hides it as a whole for the parent
    // row.
    target.informationContainer = Utils.findRequiredViewAsType(source, R.id.file_item_information_container, "field 'informationContainer'", TableLayout.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.file_item_username_text_view, "field 'userNameTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.file_item_time_text_view, "field 'timeTextView'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.file_item_size_text_view, "field 'sizeTextView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.file_item_check_box, "field 'checkBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamFileAdapter.HistoryFileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selected = null;
    target.iconImageView = null;
    target.overlayImageView = null;
    target.fileNameTextView = null;
    target.informationContainer = null;
    target.userNameTextView = null;
    target.timeTextView = null;
    target.sizeTextView = null;
    target.checkBox = null;
  }
}
