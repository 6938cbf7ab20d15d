/*
 * Renders one file or folder cell in a grid and tracks its check mark. setCloudFile stores the
 * FileInfo and resets every child's visibility. It then chooses a folder icon, a loaded thumbnail
 * or a name-based icon. setFile adds deleted-file dimming on top of that. setChecked reads the
 * stored file, so one of the two setters must have run first.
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

public class FileGridViewHolder extends ViewHolder {

    /**
     * Remembered by setCloudFile so setChecked can test it; it is null before the first setter
     * call.
     */
    private FileInfo file;

    @BindView(R.id.file_grid_item_thumbnail_image_view)
    ImageView thumbnailImageView;
    @BindView(R.id.file_grid_item_file_name_text_view)
    TextView fileNameTextView;
    @BindView(R.id.file_grid_item_icon_image_view)
    ImageView iconImageView;
    @BindView(R.id.file_grid_item_check_box)
    ImageView checkBox;

    public FileGridViewHolder(Context context, View parent) {
        super(context, parent);
        ButterKnife.bind(this, parent);
    }

    public void setCloudFile(FileInfo info) {
        this.file = info;

        String fileName = info.name;
        fileNameTextView.setText(fileName);
        // Visibility is reset on every call so that layout left by an earlier file on this holder,
        // such as a shown thumbnail or check box, does not carry over.
        iconImageView.setVisibility(View.VISIBLE);
        thumbnailImageView.setVisibility(View.GONE);
        fileNameTextView.setVisibility(View.VISIBLE);
        checkBox.setVisibility(View.GONE);

        if (info.isDirectory()) {
            iconImageView.setImageResource(R.drawable.icon_file_folder);
        } else {
            if (info.isThumbnailValid()) {
                iconImageView.setVisibility(View.GONE);
                thumbnailImageView.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .asBitmap()
                        .load(info.thumbnail.getPath())
                        .centerCrop()
                        .into(thumbnailImageView);
            } else {
                iconImageView.setImageResource(Utility.getFileIconRes(context, fileName));
            }
        }
    }

    public void setFile(FileInfo info) {
        setCloudFile(info);

        // For example, a deleted video is drawn at 0.5 alpha with img_none as its icon, and a
        // deleted text file gets file_none. Any file that is not deleted is restored to full
        // alpha.
        if (info.isDeleted()) {
            parent.setAlpha(0.5f);

            if (info.isImage() || info.isVideo()) {
                iconImageView.setImageResource(R.drawable.img_none);
            } else {
                iconImageView.setImageResource(R.drawable.file_none);
            }
        } else {
            parent.setAlpha(1.f);
        }
    }

    public void setChecked(boolean checked) {
        // Directories never show a check box. setCloudFile hides it, so this call is what reveals
        // it for files.
        if (!file.isDirectory()) {
            checkBox.setVisibility(View.VISIBLE);
            if (checked) {
                checkBox.setImageResource(R.drawable.check_on);
            } else {
                checkBox.setImageResource(R.drawable.check_off);
            }
        }
    }
}
