/*
 * Binds a list of FeedSimple search hits to ListView rows, one row per entry, and reuses inflated
 * rows through a ViewHolder kept in each row's tag. Each row shows the writer's thumbnail, name
 * and department, the feed's group name, the content and the creation time. The content carries
 * tag spans, an optional push icon and the search term highlighted. The result list is the
 * caller's own object held by reference, so clear() empties it for the caller too. A new search
 * string affects only rows bound after setSearchStr is called.
 */
package com.peltavex.teamup.ui.search.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.domain.model.feed.FeedSimple;
import com.peltavex.teamup.ui.post.tag.TagUtility;
import com.peltavex.teamup.util.Compat;
import com.peltavex.teamup.util.Utility;

import java.util.ArrayList;
import java.util.Date;

public class SearchFeedAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<FeedSimple> mSearchResults;
    private String mSearchStr;

    /**
     * Private, so outside code can create the adapter only through the three-argument constructor.
     */
    @SuppressWarnings("unused")
    private SearchFeedAdapter() {}

    public SearchFeedAdapter(Context context, ArrayList<FeedSimple> result, String searchStr) {
        mContext = context;
        mSearchResults = result;
        mSearchStr = searchStr;
    }

    /**
     * Empties the shared result list and notifies the list so it redraws with zero rows.
     */
    public void clear() {
        mSearchResults.clear();

        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep the old highlight until
     * they are bound again.
     */
    public void setSearchStr(String searchStr) {
        mSearchStr = searchStr;
    }

    @Override
    public int getCount() {
        return mSearchResults.size();
    }

    @Override
    public FeedSimple getItem(int position) {
        return mSearchResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("StringFormatMatches")
    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A null convertView means no row can be recycled, so the layout is inflated, its child
        // views are looked up once and the holder is stored as the view's tag. A recycled view
        // gets its holder back from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.search_feed_item, parent, false);

            holder.profile = (JRCircleImageView) convertView.findViewById(R.id.search_result_item_profile);
            holder.username = (TextView) convertView.findViewById(R.id.search_result_item_username);
            holder.department = (TextView) convertView.findViewById(R.id.search_result_item_department);
            holder.groupname = (TextView) convertView.findViewById(R.id.search_result_item_groupname);
            holder.content = (TextView) convertView.findViewById(R.id.search_result_item_content);
            holder.time = (TextView) convertView.findViewById(R.id.search_result_item_time);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        FeedSimple item = getItem(position);
        FeedInfo feed = item.getFeedInfo();

        // A null or empty image name loads an empty URL with the default thumbnail as placeholder.
        // Otherwise the name is turned into a thumbnail URL with size argument 400.
        if (TextUtils.isEmpty(item.getWriterProfileImage())) {
            holder.profile.setImageUrl("", R.drawable.colleague_thumb_default);
        } else {
            holder.profile.setImageUrl(UrlUtil.getProfileThumbUrl(item.getWriterProfileImage(), 400), R.drawable.colleague_thumb_default);
        }
        holder.username.setText(item.getWriterName());
        holder.department.setText(item.getWriterDepartmentName());

        holder.groupname.setText(feed.groupname);
        // Wraps the raw content and lets TagUtility add spans for the team's tagged users and
        // feeds. The result is a builder, so an icon can still be inserted at its start.
        SpannableStringBuilder ssb = TagUtility.tagStringBuilder(feed.team, new SpannableString(feed.content), feed.tagUsersSet, feed.tagFeedsSet, mContext);

        // Only feeds whose push value is exactly 1 get a leading icon.
        if (feed.push == 1) {

            Html.ImageGetter imageGetter	= new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {

                    // Only the source name "icon", used in the HTML below, resolves to a drawable,
                    // and anything else returns null. The bounds add 10 pixels to the drawable's
                    // own width and height, so a 40 by 40 icon is drawn in a 50 by 50 box.
                    if(source.equals("icon")) {

                        Drawable d = Compat.getDrawable(mContext.getResources(), R.drawable.img_pushalarm);
                        d.setBounds( 0, 0, d.getIntrinsicWidth()+10, d.getIntrinsicHeight()+10);
                        return d;

                    }

                    return null;
                }
            };

            // The img tag becomes an image span followed by a space. Inserting at index 0 places
            // it before the tagged content.
            Spanned img = Html.fromHtml("<img src=\"icon\"/> ", imageGetter, null);
            ssb.insert(0, img);

        }

        // Highlighting is applied last, on the complete text with tags and icon, using the current
        // search string.
        holder.content.setText(Utility.getHighlightedString(mContext, ssb, mSearchStr));

        // created holds seconds. The cast applies before the multiplication, so the product is
        // computed in long: 1,700,000,000 becomes 1,700,000,000,000 milliseconds without int
        // overflow.
        holder.time.setText(Utility.makeTime(mContext, new Date((long)feed.created*1000)));
        return convertView;
    }

    /**
     * Caches the six child views of one row, so getView avoids repeated findViewById calls.
     */
    class ViewHolder {
        private JRCircleImageView profile;
        private TextView username;
        private TextView department;
        private TextView groupname;
        private TextView content;
        private TextView time;
    }
}
