package com.peltavex.teamup.chat;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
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

    /** Long-presses row n (from 0) of a RecyclerView. */
    static AppDriver longRow(AppDriver app, String listId, int n) {
        RecyclerView list = (RecyclerView) app.find(listId);
        list.scrollToPosition(n);
        app.settle(200);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n);
        if (holder == null) throw new IllegalArgumentException("no row " + n + " in " + listId);
        holder.itemView.performLongClick();
        return app.settle(800);
    }

    /** Scrolls a RecyclerView to the first row showing this exact text and long-presses that row. */
    static AppDriver longRowWith(AppDriver app, String listId, String text) {
        RecyclerView list = (RecyclerView) app.find(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.settle(100);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shows(holder.itemView, text)) {
                holder.itemView.performLongClick();
                return app.settle(800);
            }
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

    /** Taps a shown view (by id name or exact text), or the nearest ancestor that takes taps (a list row's own listener). */
    static AppDriver click(AppDriver app, String target) {
        View v = app.find(target);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return app.settle(800);
    }

    /** Long-presses a shown view (by id name or exact text), or the nearest ancestor that takes long presses. */
    static AppDriver longPress(AppDriver app, String target) {
        View v = app.find(target);
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
        return app.settle(800);
    }

    /** Types a query into the shown search field and presses the keyboard's search key. */
    static AppDriver search(AppDriver app, String query) {
        SearchView field = searchView(app.current().getWindow().getDecorView());
        if (field == null) throw new IllegalArgumentException("no search field shown\n" + app.screen());
        field.setQuery(query, true);
        return app.settle(1500);
    }

    private static SearchView searchView(View v) {
        if (v instanceof SearchView && v.isShown()) return (SearchView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SearchView found = searchView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
