/*
 * Binds one entry to a grid cell. Image and video files show a thumbnail in the large image view,
 * while other files and non-file entries show an icon. Check marks appear only while some file is
 * selected. The base constructor injects the views through ButterKnife before onBind runs.
 */
package com.peltavex.teamup.ui.explorer;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.TeamUpFile;
import com.peltavex.teamup.util.Utility;

public class LocalFileGridViewHolder extends LocalFileViewHolder {

    @BindView(R.id.file_grid_item_container) protected LinearLayout container;
    @BindView(R.id.file_grid_item_thumbnail_image_view) protected ImageView image;
    @BindView(R.id.file_grid_item_icon_image_view)
    ImageView iconImageView;
    @BindView(R.id.file_grid_item_icon_video_overlay)
    ImageView overlayImageView;
    @BindView(R.id.file_grid_item_file_name_text_view) protected TextView title;
    @BindView(R.id.file_grid_item_check_box) protected ImageView check;

    LocalFileGridViewHolder(View itemView, LocalFileViewHolderListener listener) {
        super(itemView, listener);
    }

    @Override
    void onBind(TeamUpFile explorerFile) {
        // Name, check visibility and background are reset on every bind because the RecyclerView
        // reuses cells, which may still carry state from a previous item.
        title.setText(explorerFile.name());
        check.setVisibility(View.GONE);
        container.setBackgroundColor(Color.WHITE);

        if (explorerFile.type() == TeamUpFile.Type.FILE) {
            String mimeType = Utility.mimeTypeFromFileName(explorerFile.name());

            // The thumbnail and icon views are toggled as a pair in every branch, so a reused cell
            // never shows both.
            if (mimeType.startsWith("image") || mimeType.startsWith("video")) {
                iconImageView.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                explorerFile.thumbnailRequest(Glide.with(image.getContext())).into(image);
            } else {
                image.setVisibility(View.GONE);
                iconImageView.setVisibility(View.VISIBLE);
                explorerFile.thumbnailRequest(Glide.with(iconImageView.getContext())).into(iconImageView);
            }

            // Check marks show only in selection mode, meaning at least one file is selected. The
            // name is matched against the listener's selection.
            if (listener.getSelectedFilesSize() > 0) {
                check.setVisibility(View.VISIBLE);
                if (listener.selectedFilesContains(explorerFile.name())) {
                    check.setImageResource(R.drawable.check_on);
                } else {
                    check.setImageResource(R.drawable.check_off);
                }
            }
        } else{
            image.setVisibility(View.GONE);
            iconImageView.setVisibility(View.VISIBLE);
            explorerFile.thumbnailRequest(Glide.with(iconImageView.getContext())).into(iconImageView);
        }

        // The position is read when the click happens, not captured at bind time, so it stays
        // correct after items move.
        itemView.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onClick(getAdapterPosition());
                }
            });
    }
}
