/*
 * Drives the app under Robolectric with AppDriver against a StubServer that is started on port
 * 18080 before each test and stopped after it, which is the port that Peer's fixed base address
 * uses. Each test logs Bob in, moves through the screens by tapping ids or visible text, and
 * checks the screen dump. Two of the tests also check, through a separate Peer session as Alice,
 * that the server stored the message. The helper fields collects the vote form's option inputs so
 * the test can fill them in directly.
 */
package com.peltavex.teamup.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

// G9 and B13: sharing text from another app into a room; a vote posted in a room, opened from its card.
@RunWith(RobolectricTestRunner.class)
public class ChatShareTest {
    @Before
    public void startServer() throws Exception {
        // The port has to match the one Peer connects to, or the checks made from Alice's side
        // would reach no server.
        StubServer.start(18080);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void g9_textSharedFromAnotherAppIsPostedInTheChosenRoom() throws Exception {
        AppDriver app = AppDriver.loginToMain("bob", "bob1234");
        // The text is put in the room's input box and is not sent yet, which is why the next
        // assertions look for it inside the edit text before the send tap.
        app.share("Shared note: hull drawing v2").settle(1500);
        assertEquals(app.screen(), "ShareActivity", app.activityName());
        app.tap("share_room_tab").settle(1000);
        app.tap("Engineering chat").settle(1500);
        assertEquals(app.screen(), "ChatActivity", app.activityName());
        // A dump entry has the form #id [text] for an edit text and #id "text" for other views, so
        // this check sees the draft and not a sent message.
        assertTrue(app.screen(), app.screen().contains("#chat_main_bottom_insert_edittext [Shared note: hull drawing v2]"));
        app.tap("chat_main_bottom_send_button");
        app.waitFor("#chat_cell_message_self_content \"Shared note: hull drawing v2\"", 5000);
        assertTrue(app.screen(), app.screen().contains("#chat_cell_message_self_content \"Shared note: hull drawing v2\""));
        // Reading the room back as another user shows the message reached the server and was not
        // only drawn locally.
        assertTrue(Peer.login("alice", "alice1234").get("edge/v3/messages/402/20/0").contains("Shared note: hull drawing v2"));
    }

    @Test
    public void g9_aMessageWithAButtonButNoLinkSharedFromAnotherAppIsPostedInTheChosenRoom() throws Exception {
        AppDriver app = AppDriver.loginToMain("bob", "bob1234");
        // another app hands over a chat message and its button's label; the button's link is left out
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra("chat_content", "Ward round at nine").putExtra("emr_button", "Open chart")
                .setClassName(RuntimeEnvironment.getApplication(), "com.peltavex.teamup.ui.launcher.LaunchActivity");
        // No send tap follows here, so the test expects the message to show as Bob's own as soon
        // as the room is chosen.
        app.start(send).settle(1500);
        assertEquals(app.screen(), "ShareActivity", app.activityName());
        app.tap("share_room_tab").settle(1000);
        app.tap("Engineering chat").settle(1500);
        app.waitFor("#chat_cell_message_self_content \"Ward round at nine\"", 5000);
        assertEquals(app.screen(), "ChatActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#chat_cell_message_self_content \"Ward round at nine\""));
    }

    @Test
    public void b13_aVoteMadeInARoomIsPostedThere() throws Exception {
        // Chatter.tab index 2 is the rooms page of the main pager; tapping the contact then opens
        // the room with Alice.
        AppDriver app = Chatter.tab(AppDriver.loginToMain("bob", "bob1234"), 2).tap("Alice Kim").settle(1500);
        app.tap("chat_main_bottom_attach_button").tap("Vote").settle(1000);
        assertEquals(app.screen(), "PostVoteActivity", app.activityName());
        app.type("voteTitleEdit", "Lunch place");
        List<EditText> items = new ArrayList<>();
        // The inputs are collected depth first, in child order, so get(0) and get(1) are the first
        // two option fields in layout order; with fewer than two, get(1) throws
        // IndexOutOfBoundsException.
        fields(app.find("voteItemListLayout"), items);
        items.get(0).setText("Noodles");
        items.get(1).setText("Rice");
        app.menu("action_post_vote").settle(1500);
        // the row shows as sent once the room's messages are read again: leave the room and come back
        app.back().tap("Alice Kim");
        app.waitFor("\"Vote now\"", 5000);
        assertEquals(app.screen(), "ChatActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#vote_summary_title_text_view \"Lunch place\""));
        assertTrue(app.screen(), app.screen().contains("#chat_cell_navi_vote_self_go_description \"Vote now\""));
        // The stored message's JSON carries the vote's title and first option under
        // firstItemTitle, which ties the server record to what was typed.
        String stored = Peer.login("alice", "alice1234").get("edge/v3/messages/401/20/0");
        assertTrue(stored, stored.contains("\"title\":\"Lunch place\"") && stored.contains("\"firstItemTitle\":\"Noodles\""));
        app.tap("Vote now").settle(1000);
        assertEquals(app.screen(), "VoteDetailActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"Noodles\"") && app.screen().contains("\"Rice\""));
    }

    /**
     * Walks the tree before-children, adding the view itself when it is an EditText and then
     * recursing into every child of a ViewGroup, so nested inputs are found at any depth.
     */
    private static void fields(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fields(((ViewGroup) v).getChildAt(i), out);
    }
}
