/*
 * Adapts the timeline list for one feed group so that a group with no feeds still shows a single
 * row. That row is a guide post with a button for writing the first feed. getCount reports at
 * least one row, getItemViewType returns VIEW_GUIDE when getItemCount is zero or less, and getView
 * builds that guide row itself while handing every other row to TimelineAdapter. setFeedGroupInfo
 * passes a state derived from the group info into the parent adapter.
 */
package com.peltavex.teamup.ui.timeline.group;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltavex.teamup.R;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.vote.VoteStatusType;
import com.peltavex.teamup.domain.model.feed.FeedSimple;
import com.peltavex.teamup.ui.timeline.TimelineAdapter;
import com.peltavex.teamup.util.Compat;

import java.util.ArrayList;

public class TimelineGroupAdapter extends TimelineAdapter {

    /**
     * getView checks for this type to choose between building the guide row and delegating to the
     * parent.
     */
    public static final int VIEW_GUIDE = 2;

    private View.OnClickListener onClickListener;
    private FeedGroupInfo feedGroupInfo;

    /**
     * Keeps its own reference to the listener so the guide row's extra button can use the same
     * click handler passed to the parent.
     */
    public TimelineGroupAdapter(String TAG, Activity activity, ArrayList<FeedSimple> items, int type, View.OnClickListener onClickListener) {
        super(TAG, activity, items, type, onClickListener);
        this.onClickListener = onClickListener;
    }

    /**
     * The parent gets only the result of decisionGroupState, not the info object itself.
     */
    public void setFeedGroupInfo(FeedGroupInfo feedGroupInfo) {
        this.feedGroupInfo = feedGroupInfo;
        super.setGroupState(TimeLineGroupStateKt.decisionGroupState(feedGroupInfo));
    }

    @Override
    public void voteStatusChanged(long voteSeq, VoteStatusType voteStatusType) {
        super.voteStatusChanged(voteSeq, voteStatusType);
    }

    @Override
    public int getCount() {
        // With 0 feeds this returns 1, giving the list a slot for the guide row; with 3 feeds it
        // stays 3.
        int count = getItemCount();
        return count > 0 ? count : 1;
    }

    @Override
    public int getItemViewType(int position) {
        int count = getItemCount();
        if(count > 0) {
            return super.getItemViewType(position);
        } else {
            // An empty group shows a single guide row instead of feeds
            return VIEW_GUIDE;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the guide row is built here. Feed rows keep all of TimelineAdapter's binding.
        int viewType = getItemViewType(position);
        if(viewType != VIEW_GUIDE) {
            return super.getView(position, convertView, parent);
        }

        View view;
        ViewHolder holder;

        // A recycled convertView is expected to carry a ViewHolder tag, because only views
        // inflated with one set are reused.
        if (convertView == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.timeline_item, parent, false);
            holder = new ViewHolder();
            holder.setViewId(view, viewType);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // A recycled view may come from a feed row, so every part that a feed row can change is
        // reset or hidden below.
        holder.profile.setImageResource(R.drawable.launcher_icon);

        StringBuilder sb = new StringBuilder();
        sb.append(mActivity.getResources().getString(R.string.app_name)).append(" ").append(mActivity.getResources().getString(R.string.teamup_support));
        holder.username.setText(sb);
        // Removes any width limit a feed row may have set, so the app name and support label show
        // in full.
        holder.username.setMaxWidth(Integer.MAX_VALUE);
        // Clears any click action left by a feed row, so tapping the name does nothing.
        holder.username.setOnClickListener(null);
        holder.department.setVisibility(View.GONE);
        holder.groupname.setVisibility(View.GONE);
        holder.arrow.setVisibility(View.GONE);
        holder.content.setText(R.string.feed_group_guide);
        holder.filecountLayout.setVisibility(View.GONE);
        holder.more.setVisibility(View.GONE);
        holder.time.setVisibility(View.GONE);
        holder.bookmark.setVisibility(View.GONE);
        holder.deletion.setVisibility(View.GONE);

        // The extra text is the one active part of the guide row; tapping it runs the listener
        // given to the constructor.
        holder.extra.setVisibility(View.VISIBLE);
        holder.extra.setText(R.string.write_first_feed);
        holder.extra.setOnClickListener(onClickListener);

        // The like and reply labels get the unselected state and colour, so a recycled row does
        // not show a previous feed's liked state.
        holder.likeicon.setSelected(false);
        int unselectColor = Compat.getColor(mActivity.getResources(), R.color._A5A5A5);
        holder.liketext.setTextColor(unselectColor);
        holder.replytext.setTextColor(unselectColor);
        holder.likecount.setTextColor(unselectColor);
        holder.replycount.setTextColor(unselectColor);

        return view;
    }
}
