/*
 * Binds one entry to a list row: its name, a Glide thumbnail, an optional info line, and, for
 * files in selection mode, a check mark. A selected file also gets a grey background. Unlike the
 * grid cell, every entry's thumbnail goes into the same image view.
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
import com.peltavex.teamup.util.Compat;

public class LocalFileLinearViewHolder extends LocalFileViewHolder {

    @BindView(R.id.file_explorer_item_container) protected LinearLayout container;
    @BindView(R.id.file_explorer_item_imageView) protected ImageView image;
    @BindView(R.id.file_explorer_item_textView) protected TextView title;
    @BindView(R.id.file_explorer_item_check) protected ImageView check;
    @BindView(R.id.file_explorer_item_info) protected TextView info;

    LocalFileLinearViewHolder(View itemView, LocalFileViewHolderListener listener) {
        super(itemView, listener);
    }

    @Override
    void onBind(TeamUpFile explorerFile){
        // These resets are needed because rows are reused and may still show the previous item's
        // check or highlight.
        title.setText(explorerFile.name());
        check.setVisibility(View.GONE);
        container.setBackgroundColor(Color.WHITE);

        explorerFile.thumbnailRequest(Glide.with(image.getContext())).into(image);

        String infoString = explorerFile.infoString(info.getContext().getResources());
        // An empty info string hides the line with GONE, so the row takes no space for it.
        if (infoString.isEmpty()) {
            info.setVisibility(View.GONE);
        } else{
            info.setVisibility(View.VISIBLE);
            info.setText(infoString);
        }

        // Only file rows take part in selection. A selected row gets a highlight colour over the
        // white set above.
        if (explorerFile.type() == TeamUpFile.Type.FILE) {
            if (listener.getSelectedFilesSize() > 0) {
                check.setVisibility(View.VISIBLE);
                if (listener.selectedFilesContains(explorerFile.name())) {
                    check.setImageResource(R.drawable.check_on);
                    container.setBackgroundColor(
                            Compat.getColor(container.getContext().getResources(), R.color._EDEDED));
                } else {
                    check.setImageResource(R.drawable.check_off);
                }
            }
        }

        // The adapter position is read at click time, so it matches the row's current place in the
        // list.
        itemView.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onClick(getAdapterPosition());
                }
        });
    }
}
