/*
 * Shows one feed group row: a circular cover image, the group name and an optional drag handle.
 * setFeedGroupContent fills the cover and the name from a FeedGroupInfo. highlight passes the name
 * view, the query and the color to the base class helper of the same name.
 */
package com.peltavex.teamup.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.data.model.FeedGroupInfo;

public class FeedGroupViewHolder extends ViewHolder {

    @BindView(R.id.feed_group_item_cover_image_view)
    JRCircleImageView coverImageView;
    @BindView(R.id.feed_group_item_name_text_view)
    TextView nameTextView;
    @BindView(R.id.feed_group_item_drag_image_view)
    ImageView dragImageView;

    public FeedGroupViewHolder(Context context, View parent) {
        super(context, parent);

        ButterKnife.bind(this, parent);
    }

    public void setFeedGroupContent(FeedGroupInfo feedGroup) {
        // A missing thumbnail is passed as an empty path rather than null. cover_01 is given as
        // the resource in both branches.
        if (feedGroup.thumbnail == null) {
            coverImageView.setImageUrl("", R.drawable.cover_01);
        } else {
            coverImageView.setImageUrl(feedGroup.thumbnail.getPath(), R.drawable.cover_01);
        }

        nameTextView.setText(feedGroup.groupname);
    }

    /**
     * Only makes the handle visible; nothing in this class hides it again.
     */
    public void showDragImageView() {
        dragImageView.setVisibility(View.VISIBLE);
    }

    public void highlight(String query, int color) {
        highlight(nameTextView, query, color);
    }
}
