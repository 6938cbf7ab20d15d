package com.peltavex.teamup.ui.feedgroup.setting;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltavex.teamup.R;

import java.util.List;

/**
 * Rows of a feed-group settings menu. Each item pairs the title shown with the id of the setting
 * it opens; getItem returns the pair.
 */
public class FeedGroupSettingAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Pair<String, Integer>> items;

    public FeedGroupSettingAdapter(Context context, List<Pair<String, Integer>> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.timeline_setting_item, parent, false);
            convertView.findViewById(R.id.setting_item_value).setVisibility(View.GONE);
            convertView.findViewById(R.id.setting_item_sub_text).setVisibility(View.GONE);
        }
        TextView title = convertView.findViewById(R.id.setting_item_title);
        title.setText(items.get(position).first);
        return convertView;
    }
}
