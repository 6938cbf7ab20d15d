package com.peltavex.teamup.work;

import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.AppDriver;

/** Device actions the work tests need beyond AppDriver: scrolling a list, reading its rows. */
final class Person {
    private Person() {}

    /** Scrolls the list down to row n without tapping it. */
    static AppDriver scrollTo(AppDriver app, String listId, int n) {
        RecyclerView list = (RecyclerView) app.find(listId);
        list.scrollToPosition(n);
        app.settle(300);
        list.scrollBy(0, 10);
        return app.settle(1500);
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
