package com.peltavex.teamup.chat;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peltavex.teamup.AppDriver;

/** Device actions the chat tests need beyond AppDriver's: a swipe to a main-screen tab, a long press on a list row. */
final class Chatter {
    private Chatter() {
    }

    /** Swipes the main screen's pager to a tab (0 feed groups, 1 timeline, 2 rooms, 3 organisation, 4 news). */
    static AppDriver tab(AppDriver app, int tab) {
        ((ViewPager) app.find("feed_detail_header_photo_pager")).setCurrentItem(tab, false);
        return app.settle(1500);
    }

    /** Scrolls a RecyclerView to the first row showing this exact text and long-presses that row. */
    static AppDriver longRowWith(AppDriver app, String listId, String text) {
        RecyclerView list = (RecyclerView) app.find(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.settle(100);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shows(holder.itemView, text)) return app.hold(holder.itemView);
        }
        throw new IllegalArgumentException("no row shows '" + text + "' in " + listId + "\n" + app.screen());
    }

    private static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

}
