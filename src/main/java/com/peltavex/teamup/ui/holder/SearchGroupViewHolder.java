/*
 * Holder for a collapsible group header in search results: it binds a title and a fold icon, and
 * setFoldImageView switches that icon between open and closed according to the expansion state the
 * caller passes in.
 */
package com.peltavex.teamup.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;

public class SearchGroupViewHolder extends ViewHolder {
    @BindView(R.id.search_team_group_item_fold_image_view)
    ImageView foldImageView;
    @BindView(R.id.search_team_group_item_title_text_view)
    TextView titleTextView;

    public SearchGroupViewHolder(Context context, View parent) {
        super(context, parent);
        ButterKnife.bind(this, parent);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setFoldImageView(boolean isExpanded) {
        // An expanded group shows icon_close and a collapsed one shows icon_open.
        if (isExpanded) {
            foldImageView.setImageResource(R.drawable.icon_close);
        } else {
            foldImageView.setImageResource(R.drawable.icon_open);
        }
    }
}
