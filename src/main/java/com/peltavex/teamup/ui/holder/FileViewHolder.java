/*
 * Fills one row of a file list from a FileInfo, in one of two modes: setCloudFile for cloud
 * entries, which get a folder icon for directories and no owner name, and setFile for team files,
 * which get the owner's name from EstDatabase and are dimmed when deleted. Both store the file,
 * show its name, reset the icon through Glide before choosing a thumbnail or a type icon, and hide
 * the check box. setChecked reads that stored file, so one of them must run first. The base class
 * then shows the box and shades the row.
 */
package com.peltavex.teamup.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peltavex.teamup.R;
import com.peltavex.teamup.common.GlideApp;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.data.model.UserInfo;
import com.peltavex.teamup.util.Utility;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FileViewHolder extends ViewHolder {
    @BindView(R.id.file_item_icon_image_view)
    ImageView iconImageView;
    @BindView(R.id.file_item_file_name_text_view)
    TextView fileNameTextView;
    @BindView(R.id.file_item_information_container)
    TableLayout informationContainer;
    @BindView(R.id.file_item_username_text_view)
    TextView userNameTextView;
    @BindView(R.id.file_item_time_text_view)
    TextView timeTextView;
    @BindView(R.id.file_item_check_box)
    ImageView checkBox;
    /**
     * Shared by every holder of this class; it formats a four-digit year, then a two-digit month
     * and day, separated by ". ".
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy. MM. dd", Locale.KOREA);
    private FileInfo file;

    public FileViewHolder(Context context, View parent) {
        super(context, parent);
        ButterKnife.bind(this, parent);
    }

    public void setCloudFile(FileInfo file) {
        this.file = file;
        String fileName = file.name;
        fileNameTextView.setText(fileName);
        informationContainer.setVisibility(View.VISIBLE);
        userNameTextView.setText("");
        // created is multiplied by 1000 to turn seconds into the milliseconds the formatter
        // expects; the long literal keeps the product from overflowing if created is an int. There
        // is no " | " prefix here because the user name is blank.
        timeTextView.setText(dateFormat.format(file.created * 1000L));
        // Cancels any pending load into this reused row, so a thumbnail requested for an earlier
        // file cannot arrive after the new icon is set.
        GlideApp.with(context).clear(iconImageView);
        if (file.isDirectory()) {
            iconImageView.setImageResource(R.drawable.icon_file_folder);
        } else {
            if (file.isThumbnailValid()) {
                Glide.with(context)
                        .asBitmap()
                        .load(file.thumbnail.getPath())
                        .centerCrop()
                        .into(iconImageView);
            } else {
                iconImageView.setImageResource(Utility.getFileIconRes(context, fileName));
            }
        }
        checkBox.setVisibility(View.GONE);
    }

    public void setFile(TeamInfo team, FileInfo file) {
        this.file = file;
        String fileName = file.name;
        fileNameTextView.setText(fileName);
        informationContainer.setVisibility(View.VISIBLE);
        GlideApp.with(context).clear(iconImageView);
        if (file.isThumbnailValid() && !file.isDeleted()) {
            Glide.with(context)
                    .asBitmap()
                    .load(file.thumbnail.getPath())
                    .centerCrop()
                    .into(iconImageView);
        } else {
            iconImageView.setImageResource(Utility.getFileIconRes(context, fileName));
        }
        checkBox.setVisibility(View.GONE);

        // This runs after the icon choice above, so a deleted file's thumbnail or type icon is
        // replaced by a placeholder: img_none for images and videos, file_none for everything
        // else.
        if (file.isDeleted()) {
            // Alpha is set in both branches because rows are reused; without the reset to 1.0, a
            // dimmed row would stay dimmed when it later shows a live file.
            parent.setAlpha(0.5f);
            if (file.isImage()||file.isVideo()) {
                iconImageView.setImageResource(R.drawable.img_none);
            }else iconImageView.setImageResource(R.drawable.file_none);
            userNameTextView.setText("");
            timeTextView.setText(dateFormat.format(file.created * 1000L));
        } else {
            parent.setAlpha(1.0f);
            UserInfo owner = EstDatabase.getDatabase().getUserInfo(team.index, file.owner);
            userNameTextView.setText(owner.name);
            // The " | " prefix separates the date from the owner name shown before it.
            timeTextView.setText(" | " + dateFormat.format(file.created * 1000L));
        }
        // Clears any shading that an earlier check state left on this reused row.
        parent.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
    }

    public void setChecked(boolean checked) {
        // Folders never show the check box; only their background is reset, and the box stays
        // hidden from setCloudFile or setFile.
        if (file.isDirectory()) {
            parent.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        } else {
            setChecked(checkBox, checked);
        }
    }
}
