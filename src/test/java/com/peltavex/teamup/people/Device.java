package com.peltavex.teamup.people;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.peltavex.teamup.AppDriver;

import org.robolectric.Shadows;

/** Device actions AppDriver lacks: swiping to a main tab, a push message arriving. */
final class Device {
    private Device() {}

    static AppDriver tab(AppDriver app, int n) {
        ((ViewPager) app.find("feed_detail_header_photo_pager")).setCurrentItem(n, false);
        return app.settle(800);
    }

    /** The part of the screen between two markers (the main screen shows every tab's views at once), with dialogs and toasts. */
    static String part(AppDriver app, String from, String to) {
        String s = app.screen();
        int a = s.indexOf(from), b = a < 0 ? -1 : s.indexOf(to, a);
        String tail = s.contains("\n-- ") ? s.substring(s.indexOf("\n-- ")) : "";
        return a < 0 ? s : s.substring(0, s.indexOf('\n') + 1) + s.substring(a, b < 0 ? s.length() : b) + tail;
    }

    /** Lets the device's clock run on by {@code millis} (the main looper's delayed work comes due), then settles. */
    static AppDriver later(AppDriver app, long millis) {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        return app.settle(1000);
    }

    /** Taps the view showing exactly {@code text} inside the view with id {@code inId} (the main screen shows the same texts on several tabs). */
    static AppDriver tapIn(AppDriver app, String inId, String text) {
        View v = findText(app.find(inId), text);
        if (v == null) throw new IllegalArgumentException("no '" + text + "' in " + inId);
        return app.tap(v).settle(200);
    }

    private static View findText(View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the view with id {@code idName} in the list row (inside {@code listId}) that shows {@code text}. */
    static AppDriver tapInRow(AppDriver app, String listId, String text, String idName) {
        View list = app.find(listId);
        View v = findText(list, text);
        if (v == null) throw new IllegalArgumentException("no '" + text + "' in " + listId);
        while (v.getParent() != list) v = (View) v.getParent();
        return app.tap(v.findViewById(app.id(idName))).settle(200);
    }

    /** Long-presses the list row (inside {@code listId}) that shows {@code text}, and lets its animation run. */
    static AppDriver longTapRow(AppDriver app, String listId, String text) {
        View list = app.find(listId);
        View v = findText(list, text);
        if (v == null) throw new IllegalArgumentException("no '" + text + "' in " + listId);
        while (v.getParent() != list) v = (View) v.getParent();
        return later(app.hold(v), 1000);
    }
}
