/*
 * Shows TagFeed results in a RecyclerView, one row per feed with its number, author, department
 * and content, and passes a tapped row's feed to a listener. replaceData swaps in a new list and
 * search keyword together and then rebinds every row. onBindViewHolder reads both and builds the
 * '#'-prefixed feed number through highlightedFeedNumber. ButterKnife looks up each holder's views
 * once.
 */
package com.peltavex.teamup.ui.post.tag;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.domain.model.tag.TagFeed;
import com.peltavex.teamup.ui.feed.FeedActivity;
import com.peltavex.teamup.util.Utility;

import java.util.Collections;
import java.util.List;

public class TagFeedRecyclerAdapter extends RecyclerView.Adapter<TagFeedRecyclerAdapter.TagFeedHolder> {
    private FeedActivity.TagFeedItemListener tagFeedItemListener;
    private Context context;
    private String searchKeyword;

    public TagFeedRecyclerAdapter(Context context, FeedActivity.TagFeedItemListener tagFeedItemListener) {
        this.context = context;
        this.tagFeedItemListener = tagFeedItemListener;
        // Starts with an empty list so getItemCount returns 0 before replaceData. Passing null to
        // replaceData would instead make getItemCount throw.
        tagFeedInfos = Collections.emptyList();
    }

    @Override
    public TagFeedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tag_feed_item_layout, parent, false);
        return new TagFeedHolder(itemView);
    }

    private List<TagFeed> tagFeedInfos;

    public void replaceData(List<? extends TagFeed> tagFeedInfos, String searchKeyword) {
        // Unchecked cast. The list is kept by reference, so later changes to it need another
        // replaceData or notify call before they appear.
        this.tagFeedInfos = (List<TagFeed>) tagFeedInfos;
        this.searchKeyword = searchKeyword;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TagFeedHolder holder, int position) {
        TagFeed tagFeed = tagFeedInfos.get(position);

        holder.feedNumber.setText(highlightedFeedNumber(context, tagFeed.getTagFeedInfo().getFeedIndex(), searchKeyword));
        holder.userName.setText(tagFeed.getUserName());
        holder.department.setText(tagFeed.getDepartmentName());
        holder.content.setText(tagFeed.getTagFeedInfo().getContent());
        // The listener is reset on every bind and captures this row's TagFeed, so a recycled
        // holder never reports the feed it showed before.
        holder.itemView.setOnClickListener(e -> tagFeedItemListener.onTagFeedClick(tagFeed));
    }

    @Override
    public int getItemCount() {
        return tagFeedInfos.size();
    }

    /**
     * Example for feed 7: an empty or null keyword returns "#7" as is, while keyword "7" passes
     * "#7" and the pattern "#7" to Utility.getHighlightedString.
     */
    public CharSequence highlightedFeedNumber(Context context, long feed, String searchKeyword) {
        String feedString = "#" + feed;
        if (TextUtils.isEmpty(searchKeyword)) {
            return feedString;
        } else {
            return Utility.getHighlightedString(context, feedString, "#" + searchKeyword);
        }
    }

    static class TagFeedHolder extends RecyclerView.ViewHolder {
        @BindView(com.peltavex.teamup.hshi.R.id.tag_feed_item_number)
        TextView feedNumber;
        @BindView(com.peltavex.teamup.hshi.R.id.tag_feed_item_name)
        TextView userName;
        @BindView(com.peltavex.teamup.hshi.R.id.tag_feed_item_groupname)
        TextView department;
        @BindView(com.peltavex.teamup.hshi.R.id.tag_feed_item_content)
        TextView content;

        public TagFeedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
