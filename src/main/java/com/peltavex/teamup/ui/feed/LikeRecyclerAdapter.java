/*
 * Shows the users who liked a feed item as circular profile images in a RecyclerView. replaceData
 * swaps in a new list and redraws it. onBindViewHolder loads each user's thumbnail and passes taps
 * on it to the FeedActivity.LikeItemListener. LikeHolder binds its single image view when it is
 * created.
 */
package com.peltavex.teamup.ui.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.domain.model.feed.FeedLikedUserSimple;

import java.util.Collections;
import java.util.List;

public class LikeRecyclerAdapter extends RecyclerView.Adapter<LikeRecyclerAdapter.LikeHolder> {
    private FeedActivity.LikeItemListener likeItemListener;
    private List<FeedLikedUserSimple> likes;

    LikeRecyclerAdapter(FeedActivity.LikeItemListener listener) {
        likeItemListener = listener;
        // Empty until replaceData is called, so getItemCount starts at 0.
        likes = Collections.emptyList();
    }

    void replaceData(List<FeedLikedUserSimple> likes) {
        // The list is kept as given, and every row is redrawn, with no change events for single
        // items.
        this.likes = likes;
        notifyDataSetChanged();
    }

    @Override
    public LikeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_detail_like_item, parent, false);
        return new LikeHolder(view);
    }

    @Override
    public void onBindViewHolder(LikeHolder holder, int position) {

        final FeedLikedUserSimple like = likes.get(position);

        // The thumbnail URL is built with size 400, and the default colleague drawable is passed
        // as fallback; the click listener is set on each bind so that it captures this row's user.
        holder.profile.setImageUrl(UrlUtil.getProfileThumbUrl(like.getProfileImage(), 400), R.drawable.colleague_thumb_default);
        holder.profile.setOnClickListener(v -> likeItemListener.onLikeUserClick(like));
    }

    @Override
    public int getItemCount() {
        return likes.size();
    }

    static class LikeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.feed_detail_likeImageView) JRCircleImageView profile;

        LikeHolder(View itemView) {
            super(itemView);
            // Fills profile from itemView once per holder, so later binds of recycled rows reuse
            // it.
            ButterKnife.bind(this, itemView);
        }
    }
}
