/*
 * Supplies FeedGroupInfo rows to a ListView. Each row shows the group's thumbnail, or a default
 * cover, together with its name, with the bottom divider and drag view made visible. Positions
 * index straight into mItems. getItemId instead returns the index each item had when the adapter
 * was built, kept in mIdMap, so an item keeps its id after it moves.
 */
package com.peltavex.teamup.ui.feedgroup.reorder;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.peltavex.teamup.R;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.ui.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class ReorderableListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<FeedGroupInfo> mItems;

    /**
     * Returned by getItemId for positions outside the map's range.
     */
    final int INVALID_ID = -1;
    /**
     * Maps each item to its starting index. Items equal by equals and hashCode share one key, and
     * the later index overwrites the earlier.
     */
    HashMap<FeedGroupInfo, Integer> mIdMap = new HashMap<>();

    public ArrayList<FeedGroupInfo> getItems() {
        return mItems;
    }

    public ReorderableListAdapter(Context context, ArrayList<FeedGroupInfo> items) {
        mContext = context;
        for (int i = 0; i < items.size(); ++i) {
            mIdMap.put(items.get(i), i);
        }
        this.mItems = items;
    }

    @Override
    public int getCount() {
        return getItems().size();
    }

    @Override
    public FeedGroupInfo getItem(int position) {
        return getItems().get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder.FeedGroup holder;

        // A row is inflated only when no recycled view is offered. The holder is stored as the tag
        // so reused rows skip the view lookups, and the divider and drag visibility set at
        // inflation carry over.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.organization_feedgroup_item, parent, false);
            holder = new ViewHolder.FeedGroup(convertView);
            holder.bottomDivider.setVisibility(View.VISIBLE);
            holder.drag.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder.FeedGroup) convertView.getTag();
        }

        FeedGroupInfo feedGroup = mItems.get(position);
        // A null thumbnail loads an empty URL with cover_01 as the placeholder. Otherwise getPath
        // is given 400 and the result is loaded with the same placeholder.
        if (feedGroup.thumbnail == null) {
            holder.image.setImageUrl("", R.drawable.cover_01);
        } else {
            holder.image.setImageUrl(feedGroup.thumbnail.getPath(400), R.drawable.cover_01);
        }
        holder.name.setText(feedGroup.groupname);
        return convertView;
    }

    @Override
    public long getItemId(int i) {
        // Example: items A, B, C are mapped as 0, 1, 2. If mItems is later reordered to C, A, B,
        // getItemId(0) returns 2, the id of C. Positions below 0 or at least the map size give -1.
        if (i < 0 || i >= mIdMap.size()) return INVALID_ID;
        FeedGroupInfo item = getItem(i);
        return mIdMap.get(item);
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids are reported only below KITKAT_WATCH (API level 20); on newer versions this
        // returns false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH;
    }

}
