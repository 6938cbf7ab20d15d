/*
 * Tests feed groups, group settings, public groups, post search, a user's timeline, tab badges and
 * the notice board, mostly logged in as Alice. Each test logs in through AppDriver, moves to a
 * page with FeedSteps.page, and waits with FeedSteps.pass after actions that reach the server. It
 * then checks the screen dump and often reads the same record back through FeedSteps.as. Some
 * tests first change server state through FeedSteps.as under Erin's name, before or during the
 * test, so Alice's app has posts or membership changes to show. The server is started through
 * FeedSteps and stopped directly through StubServer around every test.
 */
package com.peltavex.teamup.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.R;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.stub.server.StubServer;
import com.peltavex.teamup.ui.search.feed.SearchFeedActivity;
import com.peltavex.teamup.util.eventbus.TeamUpEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Jobs C3, C7, C8, C10-C14, C16, D3 and D5: feed groups, their settings, public groups, search, a user's posts, badges and
// the notice board, as Alice in Harbour Partners.
@RunWith(RobolectricTestRunner.class)
public class FeedGroupJobsTest {
    @Before public void startServer() throws Exception { FeedSteps.startServer(); }
    @After public void stopServer() { StubServer.stop(); }

    /** Alice on the group tab, past the first-use balloon. */
    private static AppDriver groupTab() {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 0);
        return app.tap("balloon_close_text_view");
    }

    /** Alice opens the lounge's group timeline and scrolls to its header. */
    private static AppDriver loungeHeader() {
        return loungeHeader(groupTab());
    }

    /** From the group tab, the lounge's group timeline scrolled to its header. */
    private static AppDriver loungeHeader(AppDriver app) {
        // The lounge is reached through the All groups page, which lists groups the user has not
        // starred.
        app.tap("All groups").tap("Partners lounge");
        FeedSteps.pass(app, 1);
        // The group list is scrolled back to its top so that header buttons such as setting or
        // bookmark can be tapped.
        return FeedSteps.top(app, "timeline_group_main_listview");
    }

    @Test public void c3_aUsersTimelineListsTheirPosts() {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 1);
        app.tap("timeline_item_username");
        FeedSteps.pass(app, 1);
        app.tap("profilePostLayoutF");
        FeedSteps.pass(app, 2);
        assertEquals(app.screen(), "TimeLineUserMainActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("Harbour berth plan for next week is ready."));
    }

    @Test public void c3_aUsersTimelineLoadsOlderPostsAfterAPostWasOpenedWhileTheyCameIn() throws Exception {
        // Eleven posts, numbered Yard note 1 to Yard note 11, are made in group 303 as Erin before
        // Alice logs in, so they are already on the server when her timeline loads.
        for (int i = 1; i <= 11; i++) FeedSteps.as("erin", "POST", "v3/feed/303/1", "{\"content\":\"Yard note " + i + "\"}");
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 1);
        app.tap("timeline_item_username");
        // Tapping a username opens the profile, and from there profilePostLayoutF opens that
        // user's post timeline.
        FeedSteps.pass(app, 1).tap("profilePostLayoutF");
        FeedSteps.pass(app, 2);
        assertEquals(app.screen(), "TimeLineUserMainActivity", app.activityName());
        FeedSteps.openAPostWhileOlderPostsComeIn(app, "timeline_user_main_listview");
        assertTrue(app.screen(), app.screen().contains("Harbour berth plan for next week is ready."));
    }

    @Test public void c7_c8_aGroupStarredIntoTheFavouritesFolderShowsUnderFavorites() throws Exception {
        // with no favourite the Favorites page says so under Edit bookmark, with no list over the words
        AppDriver app = groupTab();
        // The view two levels above the empty-text label is kept so that the same page object can
        // be checked again after the star is added.
        View page = (View) app.find("No groups.").getParent().getParent();
        // With no favourite, the list under the label is not shown, leaving only the empty text.
        assertFalse(app.screen(), page.findViewById(R.id.groupListView).isShown());
        loungeHeader(app).tap("timeline_group_main_header_bookmark");
        assertEquals(app.screen(), "FeedGroupBookmarkPathFinderActivity", app.activityName());
        app.menu("action_feed_post_btn");
        FeedSteps.pass(app, 1);
        // The server's record for group 303 is read back to show that the star was saved, not only
        // drawn on screen.
        assertTrue(FeedSteps.as("alice", "GET", "v3/feedgroup/303", null).contains("\"star\":1"));
        app.back().tap("Favorites");
        FeedSteps.pass(app, 1);
        assertTrue(app.screen(), app.screen().contains("#organization_feedgroup_name \"Partners lounge\""));
        // the Favorites page (the first list) draws its row, not only the All groups page
        assertEquals(app.screen(), 1, ((ViewGroup) app.find("groupListView")).getChildCount());
        // the list's page hides the words once it has a row
        assertFalse(app.screen(), app.screen().contains("No groups."));
        // The kept page's empty-state root is checked directly, since the screen dump only shows
        // the label's text.
        assertFalse(app.screen(), page.findViewById(R.id.feedgroup_bookmark_empty_root).isShown());
        app.tap("editBookmark");
        FeedSteps.pass(app, 1);
        assertEquals(app.screen(), "FeedGroupBookmarkEditActivity", app.activityName());
    }

    @Test public void c10_c16_pastTheFirstUseBalloonCreatingAPublicGroupOpensItsEmptyTimeline() throws Exception {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 0);
        // A fresh login lands on the balloon first, which is why the test asserts it before
        // closing it.
        assertEquals(app.screen(), "MainGroupFeedBalloonActivity", app.activityName());
        app.tap("balloon_close_text_view");
        assertEquals(app.screen(), "MainViewActivity", app.activityName());
        app.tap("createGroupButton");
        app.type("timeline_new_group_groupNameView", "Dock crew").tap("public_btn").menu("action_feed_post_btn");
        FeedSteps.pass(app, 2);
        assertEquals(app.screen(), "TimeLineGroupMainActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"Dock crew\""));
        // The new group must show in the server's public list as well as in the opened timeline.
        assertTrue(FeedSteps.as("alice", "GET", "v3/feedgroups/public/2", null).contains("\"groupname\":\"Dock crew\""));
    }

    @Test public void c11_anAdminLetsOnlyAdminsWriteInTheGroup() throws Exception {
        AppDriver app = loungeHeader().tap("timeline_group_main_header_setting");
        assertTrue(app.screen(), app.screen().contains("\"Permission settings\""));
        // The setting list rows are chosen by position, so a change to the row order changes which
        // setting is opened and picked.
        app.row("timeline_setting_listView", 5).row("timeline_setting_listView", 2);
        assertTrue(app.screen(), app.screen().contains("\"Only admins can write\""));
        app.row("timeline_setting_listView", 2);
        FeedSteps.pass(app, 1);
        // The group record is read again so that the stored write setting, not only the label on
        // screen, is checked.
        assertTrue(FeedSteps.as("alice", "GET", "v3/feedgroup/303", null).contains("\"write\":2"));
    }

    @Test public void c11_changingCoverAndNameShowsNoPrivacyChoice() {
        AppDriver app = loungeHeader().tap("timeline_group_main_header_setting").tap("Change cover and name");
        assertEquals(app.screen(), "CreateFeedGroupActivity", app.activityName());
        // Only the private button's id is searched for, so its absence from the dump means the
        // privacy choice is not drawn on this screen.
        assertFalse(app.screen(), app.screen().contains("#private_btn"));
    }

    @Test public void c12_subscribingToAPublicGroup() throws Exception {
        AppDriver app = groupTab().tap("searchPublicGroupButton");
        FeedSteps.pass(app, 1);
        assertTrue(app.screen(), app.screen().contains("#public_group_name_text_view \"Harbour pilots\""));
        app.tap("toggle_subscribe_public_group_button");
        assertTrue(app.screen(), app.screen().contains("\"Subscribe to Harbour pilots?\""));
        app.tap("alert_dialog_ok");
        FeedSteps.pass(app, 1);
        assertTrue(FeedSteps.as("alice", "GET", "v3/feedgroups/2", null).contains("\"groupname\":\"Harbour pilots\""));
    }

    @Test public void c12_mostSubscribedPutsTheGroupWithMoreMembersFirst() throws Exception {
        // Erin leaves group 303 and joins 304 through requests sent under her name, which changes
        // the member counts that the sort orders by.
        FeedSteps.as("erin", "DELETE", "v3/feedgroup/user/303", null);
        FeedSteps.as("erin", "POST", "v3/feedgroup/join/304", "{\"users\":[1]}");
        AppDriver app = groupTab().tap("searchPublicGroupButton");
        FeedSteps.pass(app, 1).tap("sort_public_group_by_subscribe_button");
        String s = FeedSteps.pass(app, 1).screen();
        // the first row is the group with more members: Harbour pilots (2) above Partners lounge (1)
        assertTrue(s, s.substring(s.indexOf("#public_group_name_text_view")).startsWith("#public_group_name_text_view \"Harbour pilots\""));
    }

    @Test public void c13_searchingPostsFindsTheMatchingPost() {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 1);
        app.menu("action_search_feed");
        FeedSteps.search(app, "action_search_all", "berth");
        // The result text begins with U+FFFC, the object replacement character that marks an
        // embedded object in a span, followed by a space and the post text.
        assertTrue(app.screen(), app.screen().contains("#search_result_item_content \"\uFFFC Harbour berth plan for next week is ready.\""));
    }

    @Test public void c14_theWriteButtonAsksForTheGroupToPostIn() {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.page(app, 1);
        // With the floating menu the user picks the group first; the post editor then opens
        // already bound to that group.
        app.tap("floating_menu").tap("All groups");
        FeedSteps.pass(app, 1).tap("Partners lounge");
        assertEquals(app.screen(), "PostFeedActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"Partners lounge\""));
    }

    @Test public void d3_aNewPostShowsOnTheNewsTabBadge() throws Exception {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        FeedSteps.as("erin", "POST", "v3/feed/303/1", "{\"content\":\"Crane 2 is back in service.\"}");
        FeedSteps.pass(app, 4);
        // The first child of the tabs view is taken as the strip of tab views, and index 4 is the
        // news tab, matching the page order in Chatter.tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) app.find("tabs")).getChildAt(0);
        TextView newsBadge = strip.getChildAt(4).findViewById(R.id.main_tab_alert_count);
        // A single post made as Erin after login has to raise the news badge to exactly 1.
        assertEquals(app.screen(), "1", newsBadge.getText().toString());
    }

    @Test public void d3_afterAVotePushANewPostStillBadgesItsGroupOnTheOpenGroupTab() throws Exception {
        AppDriver app = groupTab().tap("All groups").tap("Partners lounge");
        FeedSteps.pass(app, 1);
        // Opening the lounge and leaving it again clears any new badge, so the following
        // assertFalse starts from a clean state.
        app.back();
        FeedSteps.pass(app, 1);
        assertFalse(app.screen(), app.screen().contains("#organization_feedgroup_new_badge"));
        // endTime is one hour ahead, 3,600,000 ms after the current time, so the vote reminder is
        // still open when the push arrives.
        app.push("type=vote.remind", "vote=777", "content=Lunch vote", "title=Lunch", "teamName=Harbour Partners",
                "endTime=" + (System.currentTimeMillis() + 3_600_000L));
        FeedSteps.as("erin", "POST", "v3/feed/303/1", "{\"content\":\"Crane 2 is back in service.\"}");
        FeedSteps.pass(app, 4);
        // The post made after the push has to put the new badge back on the group row.
        assertTrue(app.screen(), app.screen().contains("#organization_feedgroup_new_badge"));
    }

    @Test public void d5_theNoticeBoardOpensFromTheDrawer() {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        app.openDrawer().tap("main_nav_notice");
        assertEquals(app.screen(), "WebPageActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"Notice\""));
        // The shadow records the last URL loaded into the WebView; a null check comes first, so a
        // page that never loaded fails the assertion instead of throwing.
        String url = shadowOf((WebView) app.find("web_page_webview")).getLastLoadedUrl();
        assertTrue(url, url != null && url.startsWith("http://127.0.0.1:18080/"));
    }

    @Test public void c13_aTeamChosenInTheGroupPostSearchSearchesAllOfThatTeam() {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        // A group object is built by hand with only the fields the search intent reads, so the
        // search screen opens without going through the group timeline.
        FeedGroupInfo lounge = new FeedGroupInfo();
        lounge.feedgroup = 303;
        lounge.team = 2;
        lounge.groupname = "Partners lounge";
        app.start(SearchFeedActivity.getSearchGroupFeedIntent(app.current(), lounge));
        FeedSteps.search(app, "action_search_all", "hull");
        TeamInfo shipyard = new TeamInfo();
        shipyard.index = 1;
        shipyard.name = "Peltavex Shipyard";
        // Posting a TeamInfo on the click event bus plays the part of choosing a team in the
        // picker; the matching post is expected to appear after that.
        TeamUpEventBus.clickEventBus.post(shipyard);
        FeedSteps.pass(app, 1);
        assertTrue(app.screen(), app.screen().contains("Hull block B drawings are in the cloud folder."));
    }
}
