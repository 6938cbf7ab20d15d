/*
 * Shows a dimmed, untitled dialog whose first row is a fixed whole-group-feed entry, followed by
 * one row per FeedGroupInfo. The caller passes the groups and a click listener to show(). Tapping
 * a row hands the listener that row's container view and then dismisses the dialog. For group rows
 * the container's tag holds the FeedGroupInfo, so the listener reads the choice from it. This code
 * sets no tag on the first row's container, so that row stands for the whole-feed choice.
 */
package com.peltavex.teamup.ui.search.feed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.data.model.FeedGroupInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchSelectGroupDialog extends Dialog {

    private ListView vListView;
    private FeedGroupAdapter mAdapter;
    /**
     * Starts as an empty list, so the adapter can be built even before show() supplies groups.
     */
    private List<FeedGroupInfo> mTeamFeedGroups = new ArrayList<>();
    private View.OnClickListener mClickListener;

    public SearchSelectGroupDialog(Context context) {
        super(context);
    }

    public SearchSelectGroupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SearchSelectGroupDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dims the screen behind the dialog by a factor of 0.8.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);

        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.search_select_group_layout);


        vListView = (ListView) findViewById(R.id.search_select_group_listview);

        this.mAdapter = new FeedGroupAdapter(mTeamFeedGroups);
        vListView.setAdapter(mAdapter);
        // Both lookups run, and whichever container the tapped row holds is passed to the
        // listener. The dialog closes even when no listener is set.
        vListView.setOnItemClickListener((parent, view, position, id) -> {
            if (mClickListener != null) {
                View mightTeam = view.findViewById(R.id.search_select_team_item_container);
                if (mightTeam != null) {
                    mClickListener.onClick(mightTeam);
                }
                View mightFeed = view.findViewById(R.id.search_select_group_item_container);
                if (mightFeed != null) {
                    mClickListener.onClick(mightFeed);
                }
            }
            dismiss();
        });
    }

    /**
     * The fields are set before super.show() because the first show triggers onCreate, which
     * builds the adapter from mTeamFeedGroups.
     */
    public void show(List<FeedGroupInfo> teamFeedGroups, View.OnClickListener clickListener) {
        mTeamFeedGroups = teamFeedGroups;
        mClickListener = clickListener;
        super.show();
    }

    /**
     * Uses two view types. Position 0 is the whole-feed header, and any position n of 1 or more
     * maps to group n − 1, so three groups give four rows.
     */
    class FeedGroupAdapter extends BaseAdapter {

        public static final int TYPE_SECTION_HEADER = 0;
        public static final int TYPE_FEEDGROUP = 1;

        private List<FeedGroupInfo> mFeedGroups;

        public FeedGroupAdapter(List<FeedGroupInfo> feedGroups) {
            this.mFeedGroups = feedGroups;
        }

        @Override
        public int getCount() {
            // Adds one row for the header, so an empty group list still yields one row.
            return this.mFeedGroups.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The header has no model object, so the view-type constant 0 is returned in its
            // place.
            if (position == 0) {
                return TYPE_SECTION_HEADER;
            }
            return mFeedGroups.get(position - 1);
        }

        @Override
        public int getViewTypeCount() {
            // Must match the distinct values from getItemViewType so the list recycles a view only
            // into a row of the same type. That is what lets getView trust the holder's layout in
            // each case.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_SECTION_HEADER;
            } else {
                return TYPE_FEEDGROUP;
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            int type = getItemViewType(position);

            switch (type) {
                case TYPE_SECTION_HEADER: {
                    ViewHolder holder;

                    if (convertView == null) {
                        // Inflated with the parent for layout params but not attached; the list
                        // view attaches the row itself.
                        convertView = getLayoutInflater().inflate(R.layout.search_select_team_item, parent, false);

                        holder = new ViewHolder();

                        holder.container = (LinearLayout) convertView.findViewById(R.id.search_select_team_item_container);
                        holder.name = (TextView) convertView.findViewById(R.id.search_select_team_name);

                        convertView.setTag(holder);
                    }
                    else {
                        holder = (ViewHolder) convertView.getTag();
                    }
                    // The header always shows the fixed whole-feed label, whatever groups are
                    // passed in.
                    holder.name.setText(R.string.entire_group_feed);
                    break;
                }
                case TYPE_FEEDGROUP: {
                    ViewHolder holder;

                    if (convertView == null) {
                        convertView = getLayoutInflater().inflate(R.layout.search_select_group_item, parent, false);

                        holder = new ViewHolder();
                        holder.container = (LinearLayout) convertView.findViewById(R.id.search_select_group_item_container);
                        holder.name = (TextView) convertView.findViewById(R.id.search_select_group_name);

                        convertView.setTag(holder);
                    }
                    else {
                        holder = (ViewHolder) convertView.getTag();
                    }
                    Object item = getItem(position);
                    FeedGroupInfo feedgroup = (FeedGroupInfo)item;
                    // The click listener receives this tag through the container. It is reset on
                    // every bind; otherwise a recycled row would report a different group.
                    holder.container.setTag(feedgroup);
                    holder.name.setText(feedgroup.groupname);
                    break;
                }
            }

            return convertView;
        }

        /**
         * Holds the clickable container and its label for both row types.
         */
        class ViewHolder {
            LinearLayout container;
            TextView name;
        }

    }
}
