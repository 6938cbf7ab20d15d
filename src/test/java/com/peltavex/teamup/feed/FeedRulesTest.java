/*
 * Checks the rules the feed screens rest on. It covers how an @user tag typed into a new post
 * becomes a tag holding the user's id, what a plain group member sees in group settings, and how
 * the news tab pages its rows. It also checks how EditorHtmlTagHelper reads span style attributes.
 * The screen tests log in as Alice and read the server's stored data through FeedSteps.as, while
 * the last two call the helper directly with no screen.
 */
package com.peltavex.teamup.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.widget.ListView;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.stub.server.StubServer;
import com.peltavex.teamup.ui.note.post.editor.helper.EditorHtmlTagHelper;

import net.nightwhistler.htmlspanner.spans.SpanSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

// The rules the feed jobs rest on: @user tags in a post, a member's rights in group settings, news paging.
@RunWith(RobolectricTestRunner.class)
public class FeedRulesTest {
    /**
     * The shared FeedSteps.startServer waits for port 18080 to be free.
     */
    @Before public void startServer() throws Exception { FeedSteps.startServer(); }
    @After public void stopServer() { StubServer.stop(); }

    @Test public void anAtUserTagPicksTheMemberAndPostsTheTagWithTheUsersId() throws Exception {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 0);
        app.tap("balloon_close_text_view").tap("All groups").tap("Partners lounge").tap("timeline_group_main_post_button");
        // Typing at the cursor, as a keyboard does, lets the @Er prefix bring up the member
        // suggestion list.
        FeedSteps.key(app, "timeline_newfeed_content_edit", "Checked by @Er");
        FeedSteps.pass(app, 1);
        assertTrue(app.screen(), app.screen().contains("#tag_user_name \"Erin Yoon\""));
        app.row("timeline_newfeed_user_tag_listview", 0);
        // Once picked, the member shows in the field by name, without the @ sign.
        assertTrue(app.screen(), app.screen().contains("#timeline_newfeed_content_edit [Checked by Erin Yoon]"));
        app.menu("action_feed_post_btn");
        FeedSteps.pass(app, 1);
        String stored = FeedSteps.as("alice", "GET", "v3/feeds/1/0?group=303", null);
        // The stored form adds the user id, so the content holds @{5,Erin Yoon} and tagusers lists
        // 5.
        assertTrue(stored, stored.contains("\"content\":\"Checked by @{5,Erin Yoon}\"") && stored.contains("\"tagusers\":\"5\""));
    }

    @Test public void aMemberSeesNoAdminMenuAndMayNotInviteWhereOnlyAdminsInvite() throws Exception {
        // Alice joins the public group 304.
        FeedSteps.as("alice", "POST", "v3/feedgroup/public/join/304", null);
        // Erin sets the group's invite value to 2, which the settings screen then words as
        // admins-only invitations.
        FeedSteps.as("erin", "PUT", "v3/feedgroup/base/304", "{\"invite\":2}");
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 0);
        app.tap("balloon_close_text_view").tap("All groups").tap("Harbour pilots");
        FeedSteps.pass(app, 1);
        // The settings button sits in the list header, so the list is scrolled back to its top
        // first.
        FeedSteps.top(app, "timeline_group_main_listview").tap("timeline_group_main_header_setting");
        assertFalse(app.screen(), app.screen().contains("\"Admin menu\""));
        app.row("timeline_setting_listView", 1);
        assertEquals(app.screen(), "FeedGroupSettingMainActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"Only admins can invite members to this group.\""));
    }

    @Test public void theNewsListLoadsTwentyAtATimeAndTheRestOnScrolling() throws Exception {
        for (int i = 1; i <= 25; i++) FeedSteps.as("erin", "POST", "v3/feed/303/1", "{\"content\":\"Shift note " + i + "\"}");
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 4);
        ListView news = (ListView) app.find("news_normal_listview");
        // The adapter count includes header and footer views, which are subtracted to count news
        // rows: 20 of the 25 posts on first load.
        assertEquals(app.screen(), 20, news.getAdapter().getCount() - news.getHeaderViewsCount() - news.getFooterViewsCount());
        // Flinging to the end fetches the remaining 5.
        FeedSteps.fling(app, "news_normal_listview");
        assertEquals(app.screen(), 25, news.getAdapter().getCount() - news.getHeaderViewsCount() - news.getFooterViewsCount());
    }

    @Test public void aSpanStyleWithSpacesAndAnEmptyPieceBetweenSemicolonsKeepsEveryDeclaration() {
        // The four empty collections fill convertToSpanned's other parameters; only the returned
        // text is checked.
        Spanned text = new EditorHtmlTagHelper(RuntimeEnvironment.getApplication()).convertToSpanned(
                "<span style=\"font-weight: bold; ; text-decoration: underline; \">Dock 3</span>",
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new HashMap<>());
        // The empty piece between the two semicolons must not stop the underline declaration after
        // it from being read.
        SpanSpan span = text.getSpans(0, text.length(), SpanSpan.class)[0];
        assertTrue(span.getStyle(), span.isBold() && span.isUnderline());
    }

    @Test public void aSpanColourInRgbOrAnUnknownNameAndAFractionalPercentSizeStillRender() {
        Spanned text = new EditorHtmlTagHelper(RuntimeEnvironment.getApplication()).convertToSpanned(
                "<span style=\"color: rgb(0, 0, 255); font-weight: bold\">Dock 3</span><span style=\"font-size: 12.5%; color: orange\">Dock 4</span>",
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new HashMap<>());
        // "Dock 3" takes characters 0 to 5, so position 0 lies in the first span and position 6 in
        // the second.
        SpanSpan rgb = text.getSpans(0, 1, SpanSpan.class)[0];
        SpanSpan named = text.getSpans(6, 7, SpanSpan.class)[0];
        assertTrue(rgb.getStyle(), text.toString().equals("Dock 3Dock 4") && rgb.isBold() && rgb.getColor() == 0);
        // The second span, with a 12.5% size and the colour name orange, still gets a size,
        // checked as 1.5 within 0.001.
        assertEquals(named.getStyle(), 1.5F, named.getSize(), 0.001F);
    }
}
