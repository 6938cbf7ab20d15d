/*
 * Binds FileViewHolder's six view fields to the views with matching ids under the given root, and
 * clears those fields again on unbind.
 */
package com.peltavex.teamup.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class FileViewHolder_ViewBinding implements Unbinder {
    private FileViewHolder target;

    public FileViewHolder_ViewBinding(FileViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an error that names the field if the id is missing or the view is not
        // of the expected class, so the row layout must contain all six.
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.file_item_icon_image_view, "field 'iconImageView'", ImageView.class);
        target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_item_file_name_text_view, "field 'fileNameTextView'", TextView.class);
        target.informationContainer = Utils.findRequiredViewAsType(source, R.id.file_item_information_container, "field 'informationContainer'", TableLayout.class);
        target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.file_item_username_text_view, "field 'userNameTextView'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.file_item_time_text_view, "field 'timeTextView'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.file_item_check_box, "field 'checkBox'", ImageView.class);
    }

    @Override
    public void unbind() {
        FileViewHolder target = this.target;
        // target is nulled first, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the holder from keeping the row's views reachable
        // through its fields.
        target.iconImageView = null;
        target.fileNameTextView = null;
        target.informationContainer = null;
        target.userNameTextView = null;
        target.timeTextView = null;
        target.checkBox = null;
    }
}
