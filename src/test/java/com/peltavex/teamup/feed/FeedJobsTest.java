/*
 * Drives the app through Robolectric as Alice. The tests cover team and group timelines, post
 * detail actions, replies, markup posts, the popup notice and the news tab. Other members act on
 * the server through direct HTTP calls made by FeedSteps.as. Each test logs in afresh, swipes to a
 * main-screen tab with FeedSteps.page, and moves the main looper on one second at a time with
 * FeedSteps.pass so that polls and answers come due. After the screen checks, server-side effects
 * are confirmed with further FeedSteps.as reads. The server on port 18080 is started before every
 * test and stopped after it.
 */
package com.peltavex.teamup.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.api.retrofit.response.PopupNotice;
import com.peltavex.teamup.ui.popupnotice.PopupNoticeActivity;
import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

// Jobs C1, C2, C4-C6, C15, D1 and D4: timelines, reading and writing feeds (with a photo from the album), news. Alice's
// current team is Harbour Partners, whose group "Partners lounge" (303) holds Erin's post.
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    /**
     * FeedSteps.startServer retries the bind on port 18080 every half second while another run
     * holds it, and gives up with the BindException after about five minutes.
     */
    @Before public void startServer() throws Exception { FeedSteps.startServer(); }
    @After public void stopServer() { StubServer.stop(); }

    /** Alice on the group tab, past the first-use balloon, opens the group from "All groups". */
    private static AppDriver openLounge() {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 0);
        // The first-use balloon is closed first so that the taps after it reach the "All groups"
        // list beneath it.
        app.tap("balloon_close_text_view").tap("All groups").tap("Partners lounge");
        // One second of device time lets the group timeline fetch its posts before the caller
        // reads the screen.
        return FeedSteps.pass(app, 1);
    }

    @Test public void c1_theTeamTimelineShowsANewPostAsItArrivesAndSwitchesToBookmarkedPosts() throws Exception {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        // Tab 1 is the team timeline, where the berth plan post is already listed.
        FeedSteps.page(app, 1);
        assertTrue(app.screen(), app.screen().contains("Harbour berth plan for next week is ready."));
        // Erin posts to group 303 from her own session; the trailing path segment is 1 here, while
        // the markup posts in these tests use 2.
        FeedSteps.as("erin", "POST", "v3/feed/303/1", "{\"content\":\"Crane 2 is back in service.\"}");
        // Five seconds, rather than one or two, let the next event poll come due and bring in the
        // new post without any refresh by Alice.
        FeedSteps.pass(app, 5);
        assertTrue(app.screen(), app.screen().contains("Crane 2 is back in service."));
        // Row 2 of the feed choice list switches the timeline to bookmarked posts, as the action
        // bar title then shows.
        app.tap("openFeedChoiceBtn").row("selectListView", 2);
        FeedSteps.pass(app, 2);
        String screen = app.screen();
        assertTrue(screen, screen.contains("#actionbarTitle \"Bookmarked posts\""));
        // The closing quote makes the check match the new post as a whole text field, so it fails
        // only if that row is still listed.
        assertTrue(screen, !screen.contains("Crane 2 is back in service.\""));
    }

    @Test public void c4_readingAPostRepliesLikesAndBookmarksIt() throws Exception {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 1);
        // Row 0 is the newest post, the berth plan, and tapping it opens its detail screen.
        app.row("timeLineListView", 0);
        FeedSteps.pass(app, 1);
        assertTrue(app.screen(), app.screen().contains("#feed_detail_header_read_count \"Read 2\""));
        app.type("feed_reply_insert_edt", "Thanks, looks good").tap("feed_reply_postBtn");
        FeedSteps.pass(app, 2);
        // Posting the reply scrolls the reply list, so the list is brought back to the top, where
        // the header's like and bookmark buttons are laid out.
        FeedSteps.top(app, "feed_detail_reply_listview");
        app.tap("feed_detail_header_likeImageView").tap("feed_detail_header_bookmark_btn");
        String screen = app.screen();
        assertTrue(screen, screen.contains("#feed_detail_header_reply_count \"1\""));
        assertTrue(screen, screen.contains("#feed_detail_header_like_count \"1\""));
        // A server search for the reply's words must find the berth plan post, which shows that
        // the reply was stored and not only drawn.
        assertTrue(FeedSteps.as("alice", "GET", "v3/feed/search/2/10/0?query=looks%20good", null).contains("Harbour berth plan"));
        // The bookmark list for team 2 must hold the post, so the bookmark tap reached the server.
        assertTrue(FeedSteps.as("alice", "GET", "v3/feeds/bookmark/10/0?team=2", null).contains("Harbour berth plan"));
    }

    @Test public void c4_anAdminPinsThenDeletesAPost() {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 1);
        app.row("timeLineListView", 0);
        // The detail screen's options menu offers pinning to Alice here.
        FeedSteps.pass(app, 1).menu("action_feed_detail_pin_on");
        assertTrue(app.screen(), app.screen().contains("\"Pin this post to the top of the group?\""));
        app.tap("alert_dialog_ok");
        assertTrue(app.screen(), app.screen().contains("\"The post has been pinned.\""));
        // The first OK confirms the pin and the second closes the "pinned" notice, so the delete
        // item can then be chosen.
        app.tap("alert_dialog_ok").menu("action_feed_detail_deletefeed");
        assertTrue(app.screen(), app.screen().contains("\"Delete this post?\""));
        app.tap("alert_dialog_ok");
        FeedSteps.pass(app, 1);
        // Deleting closes the detail screen and returns to the main screen, whose timeline no
        // longer lists the post.
        assertEquals(app.screen(), "MainViewActivity", app.activityName());
        assertTrue(app.screen(), !app.screen().contains("Harbour berth plan for next week is ready."));
    }

    @Test public void c2_c5_aGroupsTimelineShowsItsPostsAndAnEmptyPostIsRefusedBeforeAWrittenOneIsPostedWithAPhotoFromTheAlbum() throws Exception {
        // A blank 64 by 48 PNG in the app's cache directory serves as the album photo; its pixels
        // are never checked.
        File dock = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dock.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", dock);
        AppDriver app = openLounge();
        // The file is handed to the driver as a photo, and the album later lists it as "dock.png"
        // under "Camera (1)".
        app.photo(dock);
        assertEquals(app.screen(), "TimeLineGroupMainActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("Harbour berth plan for next week is ready."));
        // Posting with nothing typed must be refused by a dialog that asks for content.
        app.tap("timeline_group_main_post_button").menu("action_feed_post_btn");
        assertTrue(app.screen(), app.screen().contains("#alert_dialog_title \"Enter the content of the post.\""));
        app.tap("alert_dialog_ok").type("timeline_newfeed_content_edit", "Quay 3 inspection done");
        // The photo is picked from the album and confirmed with OK, and then the post is sent from
        // the options menu.
        app.tap("timeline_newfeed_attach_image_btn").tap("Camera (1)").tap("dock.png").tap("OK").menu("action_feed_post_btn");
        FeedSteps.pass(app, 2);
        assertEquals(app.screen(), "TimeLineGroupMainActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#timeline_item_content \"Quay 3 inspection done\""));
        // the photo shows without the deleted-file icon
        assertTrue(app.screen(), app.screen().contains("#feed_pagerImageView") && !app.screen().contains("#feed_pagerNoneIcon"));
        // The group's file list on the server must name dock.png, so the photo was uploaded and
        // not only shown.
        assertTrue(FeedSteps.as("alice", "GET", "v3/feedgroup/files/303/10/0", null).contains("\"dock.png\""));
    }

    @Test public void c2_aGroupsTimelineLoadsOlderPostsAfterAPostWasOpenedWhileTheyCameIn() throws Exception {
        // Eleven newer posts from Erin push the berth plan post down the group timeline, so it is
        // checked only after the list has been flung to its end.
        for (int i = 1; i <= 11; i++) FeedSteps.as("erin", "POST", "v3/feed/303/1", "{\"content\":\"Yard note " + i + "\"}");
        AppDriver app = openLounge();
        assertEquals(app.screen(), "TimeLineGroupMainActivity", app.activityName());
        // The helper opens a post while older posts are on their way, goes back, and flings the
        // list to its end twice.
        FeedSteps.openAPostWhileOlderPostsComeIn(app, "timeline_group_main_listview");
        assertTrue(app.screen(), app.screen().contains("Harbour berth plan for next week is ready."));
    }

    @Test public void c6_editingMyReply() throws Exception {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 1);
        app.row("timeLineListView", 0);
        // Alice replies from the detail screen so that there is a reply of her own to edit.
        app.type("feed_reply_insert_edt", "Thanks, looks good").tap("feed_reply_postBtn");
        FeedSteps.pass(app, 2);
        app.tap("reply_menuBtn").tap("Edit reply");
        assertEquals(app.screen(), "EditReplyActivity", app.activityName());
        app.type("edit_reply_content", "Thanks, the plan looks good").menu("action_feed_post_btn");
        FeedSteps.pass(app, 2);
        assertEquals(app.screen(), "FeedActivity", app.activityName());
        // Back on the detail screen, the reply shows the edited text.
        assertTrue(app.screen(), app.screen().contains("#reply_contentTextView \"Thanks, the plan looks good\""));
    }

    @Test public void c6_editingMyReplyKeepsItsPostTagWithItsMark() throws Exception {
        // One post of group 303 is read from the server to learn its id.
        String feeds = FeedSteps.as("alice", "GET", "v3/feeds/1/0?group=303", null);
        // The lazy match keeps the digits after the first "feed": key; for a body holding
        // {"feed":42, … the result is "42".
        String feed = feeds.replaceAll("(?s).*?\"feed\":(\\d+).*", "$1");
        // The reply carries a post tag in its stored form, #{id}, pointing at that same post.
        FeedSteps.as("alice", "POST", "v3/feed/reply/" + feed, "{\"content\":\"See #{" + feed + "}\"}");
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 1);
        app.row("timeLineListView", 0);
        // Two seconds let the replies load, and the list is scrolled to row 1 so that the reply's
        // menu button is laid out.
        FeedSteps.pass(app, 2).scroll("feed_detail_reply_listview", 1);
        app.tap("reply_menuBtn").tap("Edit reply");
        assertEquals(app.screen(), "EditReplyActivity", app.activityName());
        // The editor shows the tag without braces but keeps its # mark: stored "See #{42}" appears
        // as "See #42".
        assertTrue(app.screen(), app.screen().contains("#edit_reply_content [See #" + feed + "]"));
    }

    @Test public void c15_aMarkupPostOpensFullScreen() throws Exception {
        // Erin posts with path segment 2 and paragraph and bold tags as the content.
        FeedSteps.as("erin", "POST", "v3/feed/303/2", "{\"content\":\"<p><b>Berth plan</b> for the week</p>\"}");
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 1);
        // the timeline row shows the post's text, without its tags
        assertTrue(app.screen(), app.screen().contains("Berth plan for the week\"") && !app.screen().contains("<b>"));
        app.row("timeLineListView", 0);
        // The detail screen's fullscreen item opens the post in a WebView screen.
        FeedSteps.pass(app, 1).menu("action_feed_detail_fullscreen");
        assertEquals(app.screen(), "FullScreenWebViewActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("HtmlWebView #fullscreen_webview"));
        org.robolectric.shadows.ShadowWebView web = org.robolectric.Shadows.shadowOf((android.webkit.WebView) app.find("fullscreen_webview"));
        // Either load call may have been used, so the data comes from loadDataWithBaseURL when
        // that was called and from loadData otherwise.
        String page = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data : web.getLastLoadData().data;
        // The fullscreen page keeps the markup that the timeline row dropped.
        assertTrue(page, page.contains("<b>Berth plan</b>"));
    }

    @Test public void c15_aTagPickedWhileEditingAParagraphOfMyMarkupPostIsPostedAsItsTag() throws Exception {
        // Alice writes this markup post herself, so it is hers to edit.
        FeedSteps.as("alice", "POST", "v3/feed/303/2", "{\"content\":\"<p>Berth plan for the week</p>\"}");
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 1);
        app.row("timeLineListView", 0);
        FeedSteps.pass(app, 1).menu("action_feed_detail_editfeed");
        // Editing a post opens the same PostFeedActivity that is used for writing one.
        assertEquals(app.screen(), "PostFeedActivity", app.activityName());
        // a tap on the paragraph in the preview: the page calls the app's "teamup" bridge
        Object page = org.robolectric.Shadows.shadowOf((android.webkit.WebView) app.find("timeline_newfeed_html_content")).getJavascriptInterface("teamup");
        // Through reflection, onClickText is called with paragraph index 0, as the page's script
        // would call it, before text is typed into the content field.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(page, "onClickText", org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 0));
        // The text goes in at the cursor as keystrokes would, so the @Er prefix starts a member
        // search.
        FeedSteps.key(FeedSteps.pass(app, 1), "timeline_newfeed_content_edit", " by @Er");
        FeedSteps.pass(app, 1).row("timeline_newfeed_user_tag_listview", 0);
        app.menu("action_feed_post_btn");
        FeedSteps.pass(app, 1);
        String stored = FeedSteps.as("alice", "GET", "v3/feeds/1/0?group=303", null);
        // The stored content carries the picked member in id form, @{5,Erin Yoon}, after the
        // paragraph's text.
        assertTrue(stored, stored.contains("Berth plan for the week by @{5,Erin Yoon}"));
    }

    @Test public void d4_thePopupNoticeShowsTheServersNotice() {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        // These are seconds since the epoch, the unit used for the notice's times here.
        long now = System.currentTimeMillis() / 1000;
        // The notice is started directly rather than fetched; its times now−60 and now+86400 place
        // the present between one minute ago and a day ahead.
        PopupNoticeActivity.Companion.startPopupActivity(app.current(),
                new PopupNotice(true, now - 60, now + 86400, "Yard closed Friday", "The yard is closed for the holiday.", now, 1));
        // Half a second lets the popup activity come up before the screen is read.
        app.settle(500);
        assertEquals(app.screen(), "PopupNoticeActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"Yard closed Friday\""));
        assertTrue(app.screen(), app.screen().contains("\"The yard is closed for the holiday.\""));
    }

    @Test public void d1_theNewsListShowsAPostInMyGroupAndDeletesAll() throws Exception {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.as("erin", "POST", "v3/feed/303/1", "{\"content\":\"Crane 2 is back in service.\"}");
        // Tab 4 is the news list, which picks up Erin's post in Alice's group.
        FeedSteps.page(app, 4);
        String screen = app.screen();
        assertTrue(screen, screen.contains("#news_cell_title \"Erin Yoon posted in Partners lounge.\""));
        assertTrue(screen, screen.contains("Crane 2 is back in service."));
        app.menu("action_news_menu").tap("Delete all");
        assertTrue(app.screen(), app.screen().contains("\"Delete all notifications?\""));
        app.tap("alert_dialog_ok");
        assertTrue(app.screen(), app.screen().contains("#news_normal_empty_layout"));
        // The server's news list for team 2 must be empty too, not only the screen.
        assertEquals("{\"news\":[]}", FeedSteps.as("alice", "GET", "v3/inform/feeds/0/20?team=2", null));
    }

    @Test public void d1_theNewsListWordsAReplyToMyPostAndOpensThePost() throws Exception {
        // Every non-digit is stripped from Bob's answer, so a body such as {"feed":57} yields
        // "57"; this relies on the id being the answer's only digits.
        String feed = FeedSteps.as("bob", "POST", "v3/feed/302/1", "{\"content\":\"Dry dock slot moved to Tuesday.\"}").replaceAll("\\D", "");
        FeedSteps.as("alice", "POST", "v3/feed/reply/" + feed, "{\"content\":\"Noted, thanks\"}");
        AppDriver app = AppDriver.loginToMain("bob", "bob1234");
        FeedSteps.page(app, 4);
        assertTrue(app.screen(), app.screen().contains("#news_cell_title \"Alice Kim replied to your post.\""));
        // Opening the first news row leads to the detail screen of the post that was replied to,
        // showing Alice's reply.
        FeedSteps.pass(app.row("news_normal_listview", 0), 1);
        assertEquals(app.screen(), "FeedActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#reply_contentTextView \"Noted, thanks\""));
    }

    @Test public void d1_theNewsListGivesAMarkupPostAsText() throws Exception {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.as("erin", "POST", "v3/feed/303/2", "{\"content\":\"<p>Tide table <i>updated</i></p>\"}");
        FeedSteps.page(app, 4);
        // The news row drops the italic tags and keeps only their text.
        assertTrue(app.screen(), app.screen().contains("Tide table updated\"") && !app.screen().contains("<i>"));
    }
}
