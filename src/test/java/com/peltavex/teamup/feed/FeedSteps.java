package com.peltavex.teamup.feed;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.stub.server.StubServer;

import java.io.InputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Test helpers for the feed jobs. */
public final class FeedSteps {
    /** The server's port is shared with other test runs on this machine: waits for it to be free. */
    static void startServer() throws Exception {
        for (int i = 0; ; i++) {
            try {
                StubServer.start(18080);
                return;
            } catch (BindException busy) {
                if (i > 600) throw busy;
                Thread.sleep(500);
            }
        }
    }

    /** Time passes on the device: delayed work (the next event poll) comes due while the app waits for answers. */
    static AppDriver pass(AppDriver app, int seconds) {
        for (int i = 0; i < seconds; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            app.settle(400);
        }
        return app;
    }

    /**
     * The person scrolls the timeline near its end, where the older posts are asked for, opens a post before they come
     * in (the device brings up its screen at once, before the app's main thread hands on any answer), goes back and
     * scrolls to the end twice.
     */
    static AppDriver openAPostWhileOlderPostsComeIn(AppDriver app, String listId) {
        android.widget.AbsListView list = (android.widget.AbsListView) app.find(listId);
        while (list.getLastVisiblePosition() < list.getCount() - 3) list.scrollListBy(list.getHeight() / 2);
        int row = list.getFirstVisiblePosition() + 1;
        list.performItemClick(list.getChildAt(1), row, list.getItemIdAtPosition(row));
        app.start(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        org.junit.Assert.assertEquals(app.screen(), "FeedActivity", app.activityName());
        pass(app.back(), 1);
        fling(app, listId);
        return fling(app, listId);
    }

    /** The person types a query into a search view and presses the keyboard's search key. */
    static AppDriver search(AppDriver app, String searchViewId, String query) {
        return pass(app.type("search_src_text", query).enter(searchViewId), 1);
    }

    /** The person types on the keyboard: the text goes in at the cursor, which moves past it, as keys do. */
    static AppDriver key(AppDriver app, String id, String text) {
        android.widget.EditText edit = (android.widget.EditText) app.find(id);
        edit.requestFocus();
        edit.setSelection(edit.length());
        edit.getText().insert(edit.getSelectionEnd(), text);
        return app.settle(300);
    }

    /** The person flings a list down to its end. */
    static AppDriver fling(AppDriver app, String listId) {
        android.widget.AbsListView list = (android.widget.AbsListView) app.find(listId);
        android.widget.AbsListView.OnScrollListener listener = org.robolectric.util.ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        for (int i = 0; i < 200 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight());
            app.settle(20);
        }
        listener.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        return pass(app, 1);
    }

    /** The person scrolls a list back to its top. */
    static AppDriver top(AppDriver app, String listId) {
        return app.scroll(listId, 0);
    }

    /** The person swipes the main screen to tab n (0 feed groups, 1 timeline, 2 rooms, 3 organisation, 4 news). */
    static AppDriver page(AppDriver app, int n) {
        // as a swipe ends: the pager shows the page, then tells its listener that scrolling has settled
        ((androidx.viewpager.widget.ViewPager) app.find("feed_detail_header_photo_pager")).setCurrentItem(n, false);
        ((androidx.viewpager.widget.ViewPager.OnPageChangeListener) app.current()).onPageScrollStateChanged(0);
        return pass(app, 2);
    }

    /** Another member acts on their own device: a call to the edge host as that user; returns the answer's body. */
    public static String as(String login, String method, String path, String json) throws Exception {
        String form = "grant_type=password&otp=246810&username=" + login + "&password=" + URLEncoder.encode(login + "1234", "UTF-8");
        String token = call("POST", "auth/oauth2/token/otp", null, form, "application/x-www-form-urlencoded");
        token = token.replaceAll("(?s).*\"access_token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        return call(method, "edge/" + path, token, json, "application/json");
    }

    private static String call(String method, String path, String token, String body, String type) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
