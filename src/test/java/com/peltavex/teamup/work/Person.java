package com.peltavex.teamup.work;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.AppDriver;

/** Device actions the work tests need beyond AppDriver: searching, scrolling a list. */
final class Person {
    private Person() {}

    /** Types the query into the screen's search field and presses the keyboard's search key. */
    static AppDriver search(AppDriver app, String query) {
        return app.type("search_src_text", query).enter("search_src_text").settle(700);
    }

    /** Scrolls the list down to row n without tapping it. */
    static AppDriver scrollTo(AppDriver app, String listId, int n) {
        RecyclerView list = (RecyclerView) app.find(listId);
        list.scrollToPosition(n);
        app.settle(300);
        list.scrollBy(0, 10);
        return app.settle(1500);
    }

    /** Types into the n-th (from 0) shown field with this id, for screens that repeat a field. */
    static AppDriver typeNth(AppDriver app, String id, int n, String text) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(app.current().getWindow().getDecorView(), app.id(id), found);
        ((android.widget.TextView) found.get(n)).setText(text);
        return app.settle(300);
    }

    private static void collect(View v, int id, java.util.List<View> out) {
        if (!v.isShown()) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The number of rows of a shown list. */
    static int rows(AppDriver app, String listId) {
        return ((RecyclerView) app.find(listId)).getAdapter().getItemCount();
    }

    /** The text of the view with the given id in row n of a shown list. */
    static String rowText(AppDriver app, String listId, int n, String viewId) {
        RecyclerView list = (RecyclerView) app.find(listId);
        list.scrollToPosition(n);
        app.settle(200);
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(n).itemView.findViewById(app.id(viewId))).getText().toString();
    }
}
