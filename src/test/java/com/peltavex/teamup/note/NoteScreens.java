package com.peltavex.teamup.note;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.AppDriver;

import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** Device actions the note tests need beyond AppDriver: menu items added in code, a page's list, a web view's page. */
final class NoteScreens {
    private NoteScreens() {
    }

    /** Opens the drawer with the toolbar's menu button and taps its "Note" entry. */
    static AppDriver openNoteBox(AppDriver app) {
        return app.openDrawer().tap("main_nav_note").settle(1500);
    }

    /** Chooses an options-menu item that has no id name (added in code with Menu.FIRST + n). */
    static AppDriver menuItem(AppDriver app, int itemId) {
        shadowOf(app.current()).clickMenuItem(itemId);
        return app.settle(1500);
    }

    /** The shown list with this id on page {@code n} (from 0) of a two-page screen. */
    static RecyclerView list(AppDriver app, String id, int n) {
        return (RecyclerView) all(app, id).get(n);
    }

    /** Every view of the current screen with this id, in layout order. */
    static List<View> all(AppDriver app, String id) {
        List<View> found = new ArrayList<>();
        collect(app.current().getWindow().getDecorView(), app.id(id), found);
        return found;
    }

    /** The texts a list's laid-out rows show, one line per view. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) texts(list.getChildAt(i), out);
        return out.toString();
    }

    /** The HTML page a web view was last given. */
    static String page(AppDriver app, String id) {
        ShadowWebView web = shadowOf((WebView) app.find(id));
        return web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data : web.getLastLoadData().data;
    }

    /** In a shown picker sheet, rolls the first of day, month, year that can still go up one step forward (a later time). */
    static AppDriver pickLater(AppDriver app) {
        for (String id : new String[] {"dayPicker", "monthPicker", "yearPicker"}) {
            android.widget.NumberPicker picker = (android.widget.NumberPicker) app.find(id);
            if (picker.getValue() >= picker.getMaxValue()) continue;
            return app.type(id, String.valueOf(picker.getValue() + 1));
        }
        return app.settle(300);
    }

    /** Picks Erin Yoon (Harbour Partners > Sales) on the people picker and confirms. */
    static AppDriver pickErin(AppDriver app) {
        app.tap("Sales").row("user_list_select_listview", 2);
        return app.tap("user_list_select_user_item_check_container").tap("user_list_select_bottom_btn");
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0 && v.isShown()) {
            out.append(((android.widget.TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}
