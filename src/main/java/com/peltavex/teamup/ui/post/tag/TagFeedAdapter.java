/*
 * Supplies an AdapterView with one row per TagFeed, showing the feed number, author name,
 * department and content. Each row is inflated once and then recycled. A TagViewHolder stored in
 * the row's tag caches its four text views, so getView only rebinds the text. When a search string
 * is set, the '#'-prefixed number goes through Utility.getHighlightedString.
 */
package com.peltavex.teamup.ui.post.tag;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.domain.model.tag.TagFeed;
import com.peltavex.teamup.util.Utility;

import java.util.List;

public class TagFeedAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    public List<TagFeed> mFeeds;
    /**
     * Starts as an empty string rather than null, so rows show plain numbers until setSearchStr is
     * called. A later null is also treated as empty by TextUtils.isEmpty.
     */
    private String mSearchStr = "";

    public TagFeedAdapter(Context c, List<TagFeed> feeds) {
        super();
        mContext = c;
        inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The list is kept by reference, not copied, so changes to it only appear after the
        // adapter is notified.
        mFeeds = feeds;
    }

    public void setSearchStr(String searchStr) {
        mSearchStr = searchStr;
    }

    public int getCount() {
        return mFeeds.size();
    }

    public TagFeed getItem(int position) {
        return mFeeds.get(position);
    }

    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TagViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new TagViewHolder();
            convertView = inflater.inflate(
                    R.layout.tag_feed_item_layout, parent, false);
            viewHolder.feedNumber = (TextView) convertView.findViewById(com.peltavex.teamup.hshi.R.id.tag_feed_item_number);
            viewHolder.userName = (TextView) convertView.findViewById(com.peltavex.teamup.hshi.R.id.tag_feed_item_name);
            viewHolder.department = (TextView) convertView.findViewById(com.peltavex.teamup.hshi.R.id.tag_feed_item_groupname);
            viewHolder.content = (TextView) convertView.findViewById(com.peltavex.teamup.hshi.R.id.tag_feed_item_content);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder in the tag, so the findViewById lookups
            // are not repeated.
            viewHolder = (TagViewHolder) convertView.getTag();
        }

        TagFeed feed = mFeeds.get(position);
        String feedString = "#" + feed.getTagFeedInfo().getFeedIndex();
        if (TextUtils.isEmpty(mSearchStr)) {
            viewHolder.feedNumber.setText(feedString);
        } else {
            // Both the text and the pattern carry the '#' prefix. For feed index 42 and search
            // "4", the text is "#42" and the pattern is "#4".
            viewHolder.feedNumber.setText(Utility.getHighlightedString(mContext, feedString, "#" + mSearchStr));
        }
        viewHolder.userName.setText(feed.getUserName());
        viewHolder.department.setText(feed.getDepartmentName());
        viewHolder.content.setText(feed.getTagFeedInfo().getContent());
        return convertView;
    }

    public class TagViewHolder {
        public TextView feedNumber;
        public TextView userName;
        public TextView department;
        public TextView content;
    }

}
