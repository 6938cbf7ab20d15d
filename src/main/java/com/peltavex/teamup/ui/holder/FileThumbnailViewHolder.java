/*
 * Shows a file's name together with either its thumbnail or a name-based icon, both in the same
 * image view.
 */
package com.peltavex.teamup.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peltavex.teamup.R;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.util.Utility;

public class FileThumbnailViewHolder extends ViewHolder {

    @BindView(R.id.file_thumbnail_item_name_text_view)
    TextView nameTextView;
    @BindView(R.id.file_thumbnail_item_icon_image_view)
    ImageView iconImageView;

    public FileThumbnailViewHolder(Context context, View parent) {
        super(context, parent);

        ButterKnife.bind(this, parent);
    }

    public void setFile(FileInfo info) {
        String fileName = info.name;
        nameTextView.setText(fileName);

        if (info.isThumbnailValid()) {
            Glide.with(context)
                    .asBitmap()
                    .load(info.thumbnail.getPath())
                    .centerCrop()
                    .into(iconImageView);
        } else {
            // Clearing first cancels any Glide load started for an earlier file on this view.
            // Otherwise that load could finish later and replace the icon set on the next line.
            Glide.with(context).clear(iconImageView);
            iconImageView.setImageResource(Utility.getFileIconRes(context, fileName));
        }
    }

}
