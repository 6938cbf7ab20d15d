/*
 * Subclass of TimelineAdapter that passes every constructor argument through unchanged and
 * overrides only getCount.
 */
package com.peltavex.teamup.ui.timeline.user;

import android.app.Activity;
import android.view.View;

import com.peltavex.teamup.domain.model.feed.FeedSimple;
import com.peltavex.teamup.ui.timeline.TimelineAdapter;

import java.util.ArrayList;

public class TimelineUserAdapter extends TimelineAdapter {

    public TimelineUserAdapter(String TAG, Activity activity, ArrayList<FeedSimple> mItems, int attachType, View.OnClickListener listener) {
        super(TAG, activity, mItems, attachType, listener);
    }

    /**
     * Makes getCount report the same size as getItemCount, so callers using either count agree.
     */
    @Override public int getCount() {
        return getItemCount();
    }
}
