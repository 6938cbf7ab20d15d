/*
 * Robolectric tests of the vote screens, run through AppDriver against a StubServer that is
 * started on port 18080 before each test and stopped after it. Most tests log in and open the vote
 * box from the drawer. From there they search, vote, add an option, end and delete a vote, or
 * create one inside a note. Some rebuild an activity with recreate or hand a live detail screen a
 * new intent, and one stops the server before voting. Checks read the activity name and the
 * screen() text dump.
 */
package com.peltavex.teamup.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltavex.teamup.AppDriver;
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

/** Jobs F10-F13: the vote box, search, detail and a new vote, from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class VoteJobsTest {
    @Before public void startServer() throws Exception {
        // other runs on this machine may hold the port for a while
        for (int i = 0; ; i++) {
            // This is the same retry as in the task tests: up to 902 bind attempts 200 ms apart,
            // about 180 s, before the BindException is rethrown.
            try { StubServer.start(18080); return; } catch (java.net.BindException e) { if (i > 900) throw e; Thread.sleep(200); }
        }
    }

    @After public void stopServer() { StubServer.stop(); }

    /** Alice opens Votes from the drawer: Erin's dinner vote and her own dock party vote wait for her (the seed). */
    private static AppDriver openVoteBox() {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        app.openDrawer();
        return app.tap("main_nav_vote").settle(800);
    }

    @Test public void f10_voteBoxTabsAndBadge() {
        AppDriver app = openVoteBox();
        String s = app.screen();
        assertTrue(s, s.contains("#badge_tab_title \"Not voted\""));
        // The Not voted tab's count of 2 matches the two rows listed under it.
        assertTrue(s, s.contains("#badge_tab_count \"2\""));
        assertEquals(2, Person.rows(app, "votRecyclerView"));
        assertTrue(s, s.contains("#vote_list_item_title \"Dock party day\""));
        app.tap("Voted").settle(800);
        // No vote has been cast yet, so the Voted tab is expected to show its empty-list text.
        assertTrue(app.screen(), app.screen().contains("\"No votes you took part in.\""));
    }

    @Test public void f11_voteSearch() {
        AppDriver app = openVoteBox();
        app.menu("avote_box_action_search");
        app.search("dinner");
        // This prints the dump to the test output only, and no assertion depends on it.
        System.out.println(app.screen());
        assertTrue(app.screen(), app.screen().contains("\"Where shall we hold the launch dinner?\""));
        assertFalse(app.screen(), app.screen().contains("\"Dock party day\""));
    }

    @Test public void f12_voteDetailPickAddItemParticipants() {
        AppDriver app = openVoteBox();
        app.tap("Where shall we hold the launch dinner?");
        // The test relies on this setting, since it picks two options next and adds an option
        // after voting.
        assertTrue(app.screen(), app.screen().contains("#option_type \"Multiple choice, Allow adding options\""));
        app.tap("Harbour Grill").tap("Noodle Bar").tap("vote_btn").settle(800);
        assertTrue(app.screen(), app.screen().contains("\"Your vote has been cast.\""));
        app.tap("alert_dialog_ok");
        // One voter picked two options and the count reads 1, so people are counted rather than
        // picks.
        assertTrue(app.screen(), app.screen().contains("#participation_user_count \"1 people voted\""));
        app.tap("start_add_item_btn").type("voteTextItemTitle", "Fish Market").tap("add_item_confirm_btn").settle(800);
        assertTrue(app.screen(), app.screen().contains("#vote_detail_item_title \"Fish Market\""));
        app.tap("participation_user_layout");
        assertEquals("PeopleTabActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"Voters\""));
        System.out.println(app.screen());
    }

    @Test public void f12_voteDetailEndAndDeleteByItsMaker() {
        AppDriver app = openVoteBox();
        // The dock party vote is the logged-in account's own, so its end button and delete menu
        // are expected to be offered.
        app.tap("Dock party day");
        app.tap("Friday").tap("vote_btn").tap("alert_dialog_ok").settle(800);
        assertTrue(app.screen(), app.screen().contains("#vote_detail_item_count \"1\""));
        app.tap("vote_finish_btn");
        assertTrue(app.screen(), app.screen().contains("\"End this vote now?\""));
        app.tap("alert_dialog_ok").settle(800);
        assertTrue(app.screen(), app.screen().contains("#vote_title \"Dock party day (ended)\""));
        // Only one vote was cast, on Friday, so Friday is the most voted option once the vote
        // ends.
        assertTrue(app.screen(), app.screen().contains("#most_voted_item_title \"Friday\""));
        app.menu("action_delete_vote");
        assertTrue(app.screen(), app.screen().contains("\"Delete this vote for everyone?\""));
        app.tap("alert_dialog_ok").settle(800);
        assertTrue(app.screen(), app.screen().contains("\"This vote has been deleted.\""));
        // This second OK dismisses the deleted message and is expected to return to the box.
        app.tap("alert_dialog_ok").settle(800);
        assertEquals("VoteBoxActivity", app.activityName());
        System.out.println(app.screen());
    }

    @Test public void f13_createVoteInANote() {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        app.openDrawer();
        app.tap("main_nav_note").tap("noteListAdd").tap("postVote");
        assertEquals("PostVoteActivity", app.activityName());
        app.type("voteTitleEdit", "Lunch order");
        app.type("voteTextItemTitle #1", "Sandwiches");
        app.type("voteTextItemTitle #2", "Soup");
        app.menu("action_post_vote").settle(500);
        // Posting a vote made from a note returns to the note editor, which shows the vote's title
        // in a summary.
        assertEquals("NotePostActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#vote_summary_title_text_view \"Lunch order\""));
    }

    /** Alice picks a photo for a date option of a new vote while the vote screen is made anew (the phone turned): it stays open. */
    @Test public void f13_aPhotoPickedForAnOptionAfterTheVoteScreenIsMadeAnew() throws Exception {
        File cake = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cake.png");
        // A new TYPE_INT_RGB image has all pixels zero, so this writes a plain black 64 by 48 PNG
        // into the app's cache directory.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", cake);
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        app.photo(cake);
        app.openDrawer();
        app.tap("main_nav_note").tap("noteListAdd").tap("postVote").tap("voteDateRadioButton");
        app.tap("voteItemImageChooseBtn #1");
        // The image picker must now be on top, so the vote screen sits behind it when it is
        // rebuilt.
        assertFalse(app.screen(), app.activityName().equals("PostVoteActivity"));
        app.recreate("PostVoteActivity");
        // The album label carries a count of one, matching the single file given. Picking it and
        // pressing OK must deliver the result to the rebuilt vote screen.
        app.tap("Camera (1)").tap("cake.png").tap("OK");
        assertEquals(app.screen(), "PostVoteActivity", app.activityName());
    }

    /** The vote box and its search screen are made anew (the phone turned): their pages come back. */
    @Test public void f10_voteBoxAndSearchMadeAnew() {
        AppDriver app = openVoteBox();
        // After the rebuild, the list must show its rows again without any further tap.
        app.recreate("VoteBoxActivity");
        assertTrue(app.screen(), app.screen().contains("#vote_list_item_title \"Dock party day\""));
        app.menu("avote_box_action_search");
        // The search screen is rebuilt before the query is typed, so the search must work on the
        // new instance.
        app.recreate("VoteBoxSearchActivity").search("dinner");
        assertTrue(app.screen(), app.screen().contains("\"Where shall we hold the launch dinner?\""));
    }

    /** The vote screen on top is handed another vote (as the device does for its open-vote intent): that vote shows. */
    @Test public void f12_anotherVoteOpenedOverAVoteScreenShows() {
        AppDriver app = openVoteBox();
        app.tap("Where shall we hold the launch dinner?");
        // The dinner vote's id is read from the extra its detail screen was opened with; 0 would
        // mean that the extra was absent.
        long dinner = app.current().getIntent().getLongExtra("vote_seq", 0);
        app.back().tap("Dock party day");
        android.app.Activity detail = app.current();
        // callActivityOnNewIntent delivers the intent to the running dock party detail through
        // onNewIntent, without starting another activity.
        new android.app.Instrumentation().callActivityOnNewIntent(detail,
                com.peltavex.teamup.ui.vote.detail.VoteDetailActivity.Companion.newIntent(detail, dinner));
        app.settle(800);
        assertTrue(app.screen(), app.screen().contains("Where shall we hold the launch dinner?"));
    }

    /** Alice votes while the server cannot be reached: she is told that it failed. */
    @Test public void f12_aVoteThatCannotBeSentIsReported() {
        AppDriver app = openVoteBox();
        app.tap("Where shall we hold the launch dinner?");
        // The server goes down after the detail has loaded, so only the vote request itself fails.
        StubServer.stop();
        app.tap("Harbour Grill").tap("vote_btn").waitFor("An error occurred.", 5000);
        assertTrue(app.screen(), app.screen().contains("\"An error occurred.\""));
    }
}
