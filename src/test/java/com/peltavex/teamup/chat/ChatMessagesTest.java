/*
 * Exercises one chat room as the bob account: opening it, sending, replying, recall, delete,
 * reactions, long text, search and paging inside the room, a message arriving from another
 * session, and a bot's buttons. Most tests reach the 1:1 room with alice through
 * bobInRoomWithAlice, act through AppDriver, and then check two things: the rendered screen text,
 * and the server's stored copy fetched by a separate Peer login. Peer also posts messages as
 * another user, either before the room is opened or while it is open. Screen checks look for a
 * view id followed by its quoted text.
 */
package com.peltavex.teamup.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// B3, B4, B7, B8, B10, B12 and the event poll: inside one room, as bob (room 401 is bob and alice's 1:1 room, 403 his with the bot).
@RunWith(RobolectricTestRunner.class)
public class ChatMessagesTest {
    @Before
    public void startServer() throws Exception {
        // The server is started before and stopped after every test, so each test logs in and
        // opens its room anew.
        StubServer.start(18080);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** Bob's main screen, rooms tab, then the 1:1 room with alice. */
    private static AppDriver bobInRoomWithAlice() {
        // The 1500 ms settle gives the room time to open and list its messages before any caller
        // reads the screen.
        return Chatter.tab(AppDriver.loginToMain("bob", "bob1234"), 2).tap("Alice Kim").settle(1500);
    }

    @Test
    public void b3_openingARoomShowsItsMessagesWithTheUnreadCount() {
        AppDriver app = bobInRoomWithAlice();
        String screen = app.screen();
        assertEquals(screen, "ChatActivity", app.activityName());
        // the title names the other member only, as bob's row does
        assertEquals("Alice Kim", ((AppCompatActivity) app.current()).getSupportActionBar().getTitle());
        assertTrue(screen, screen.contains("#chat_cell_message_self_content \"Morning Alice, the report is ready.\""));
        // alice has not read it yet: one member still to read
        assertTrue(screen, screen.contains("#chat_cell_message_self_count \"1\""));
    }

    @Test
    public void b4_aSentMessageIsStoredAndListed() throws Exception {
        AppDriver app = bobInRoomWithAlice();
        app.type("chat_main_bottom_insert_edittext", "Thanks, I will read it tonight");
        app.tap("chat_main_bottom_send_button");
        // The test waits for the sent text to appear on screen before asking the server, so the
        // stored check follows the app's own round trip.
        app.waitFor("#chat_cell_message_self_content \"Thanks, I will read it tonight\"", 5000);
        assertTrue(app.screen(), app.screen().contains("#chat_cell_message_self_content \"Thanks, I will read it tonight\""));
        // Reading the room as alice shows the message reached the server for the other member, not
        // only the sender's screen.
        assertTrue(Peer.login("alice", "alice1234").get("edge/v3/messages/401/20/0").contains("Thanks, I will read it tonight"));
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        AppDriver app = bobInRoomWithAlice();
        app.type("chat_main_bottom_insert_edittext", "   ");
        // Whitespace-only text is typed above; after the tap the app must stay in the room and add
        // nothing.
        app.tap("chat_main_bottom_send_button").settle(1000);
        assertEquals(app.screen(), "ChatActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("NonFocusRecyclerView #message_list rows: 3"));
        // split with limit -1 keeps the trailing empty parts, so the number of parts minus one is
        // exactly how many times the key occurs: a reply holding the key twice splits into 3
        // parts, giving 2.
        String stored = Peer.login("alice", "alice1234").get("edge/v3/messages/401/20/0");
        // the seeded image and bob's message (each message has one reactions list)
        assertEquals(stored, 2, stored.split("\"reactions\"", -1).length - 1);
    }

    @Test
    public void aMessageFromAnotherSessionArrivesThroughTheEventPoll() throws Exception {
        AppDriver app = bobInRoomWithAlice();
        // Alice posts from her own session while bob's room is open, so the message can only come
        // in through the app's event poll; the longer 8000 ms wait leaves room for the poll to
        // run.
        Peer.login("alice", "alice1234").say(401, "Bob, are you free at four?");
        app.waitFor("\"Bob, are you free at four?\"", 8000);
        // the room's image fills the screen, so the new message is announced in a banner that scrolls to it
        app.tap("message_popup");
        assertTrue(app.screen(), app.screen().contains("#chat_cell_message_content \"Bob, are you free at four?\""));
    }

    @Test
    public void b7_aRecalledMessageShowsAsRecalledForEveryone() throws Exception {
        AppDriver app = bobInRoomWithAlice();
        // Holding the message by its text opens the message menu, and its Recall entry is tapped
        // next.
        app.hold("Morning Alice, the report is ready.");
        app.tap("Recall");
        app.waitFor("\"This message was recalled.\"", 5000);
        assertTrue(app.screen(), app.screen().contains("\"This message was recalled.\""));
        assertFalse(app.screen(), app.screen().contains("Morning Alice"));
        String stored = Peer.login("alice", "alice1234").get("edge/v3/messages/401/20/0");
        // As seen by alice, the stored message must now carry type 5 and no longer hold the
        // original text.
        assertTrue(stored, stored.contains("\"type\":5") && !stored.contains("Morning Alice"));
    }

    @Test
    public void b7_deleteTakesTheMessageFromTheCallersOwnListOnly() throws Exception {
        AppDriver app = bobInRoomWithAlice();
        app.hold("Morning Alice, the report is ready.");
        // After Delete, the settle lets the change reach the server before the Chats list is read.
        app.tap("Delete").settle(1000);
        // back on the Chats list, bob's row for the room shows the message before it (alice's photo)
        String rooms = app.back().waitFor("#roomlist_item_message \"Photo\"", 5000).screen();
        assertTrue(rooms, rooms.contains("#roomlist_item_message \"Photo\"") && !rooms.contains("#roomlist_item_message \"Morning Alice"));
        app.tap("Alice Kim").settle(1500);
        // Reopening the room must show neither the text nor a recalled marker, so the delete does
        // not fall back to a recall.
        assertFalse(app.screen(), app.screen().contains("Morning Alice") || app.screen().contains("recalled"));
        String stored = Peer.login("alice", "alice1234").get("edge/v3/messages/401/20/0");
        // Alice's copy still holds the original content, which is what keeps the delete to the
        // caller's own list.
        assertTrue(stored, stored.contains("\"content\":\"Morning Alice, the report is ready.\""));
    }

    @Test
    public void b7_aReactionIsStoredAndCounted() throws Exception {
        AppDriver app = bobInRoomWithAlice();
        app.hold("Morning Alice, the report is ready.");
        // the menu stays open after a reaction; the person closes it, leaves the room and comes back
        app.tap("alert_dialog_emoji_heart").back().back();
        app.tap("Alice Kim");
        // The count is read after the room is reopened, so it reflects the reaction as stored
        // rather than the state of the open menu.
        app.waitFor("#chat_emoji_count_text \"1\"", 5000);
        assertTrue(app.screen(), app.screen().contains("#chat_emoji_count_text \"1\""));
        String stored = Peer.login("alice", "alice1234").get("edge/v3/messages/401/20/0");
        // The single reacting user is id 2, the same id the room member lists in ChatRoomsTest
        // lose when bob leaves.
        assertTrue(stored, stored.contains("\"count\":1,\"users\":[2]"));
    }

    @Test
    public void b4_aReplyCarriesTheMessageItAnswers() throws Exception {
        AppDriver app = bobInRoomWithAlice();
        app.hold("Morning Alice, the report is ready.");
        // Write a reply shows the held message in a preview above the input; the 500 ms settle
        // lets the preview appear before it is checked.
        app.tap("Write a reply").settle(500);
        assertTrue(app.screen(), app.screen().contains("#reply_chat_content_text_view \"Morning Alice, the report is ready.\""));
        app.type("chat_main_bottom_insert_edittext", "Page 3 has the totals");
        app.tap("chat_main_bottom_send_button");
        app.waitFor("#chat_cell_parent_message_self_content", 5000);
        String screen = app.screen();
        assertTrue(screen, screen.contains("#chat_cell_message_self_content \"Page 3 has the totals\""));
        assertTrue(screen, screen.contains("#chat_cell_parent_message_self_content \"Morning Alice, the report is ready.\""));
        // The preview layout must be gone once the reply is sent.
        assertFalse(screen, screen.contains("#reply_chat_preview_layout"));
        String stored = Peer.login("alice", "alice1234").get("edge/v3/messages/401/20/0");
        assertTrue(stored, stored.contains("\"content\":\"Page 3 has the totals\""));
        // The stored reply carries a parentMsg object with a nested msg, which holds the message
        // it answers.
        assertTrue(stored, stored.contains("\"parentMsg\":{\"msg\":"));
    }

    @Test
    public void b8_aLongMessageIsCutInTheListAndOpensInFull() throws Exception {
        // The loop appends " item " and then the current length until there are at least 700
        // characters. The receiver is evaluated before the argument, so the first step turns
        // "Minutes:" (8 characters) into "Minutes: item 14".
        StringBuilder text = new StringBuilder("Minutes:");
        while (text.length() < 700) text.append(" item ").append(text.length());
        // " END" marks the tail, and the message is posted before bob opens the room, so it is
        // part of the first load.
        Peer.login("alice", "alice1234").say(401, text + " END");
        AppDriver app = bobInRoomWithAlice();
        // No shown text may end with the END tail, which proves the list cuts the message short.
        assertFalse(app.screen(), app.screen().contains(" END\""));
        app.tap("chat_cell_message_more").settle(1500);
        assertEquals(app.screen(), "ChatVeryLongTextPreviewActivity", app.activityName());
        // The full-text preview must show the whole builder text plus its END tail.
        assertTrue(app.screen(), app.screen().contains("#preview_textView \"" + text + " END\""));
    }

    @Test
    public void b10_searchingInARoomListsTheMatches() {
        AppDriver app = bobInRoomWithAlice();
        app.menu("action_chatting_search");
        app.search("report");
        String screen = app.screen();
        assertEquals(screen, "SearchChatActivity", app.activityName());
        assertTrue(screen, screen.contains("#search_message_item_content \"Morning Alice, the report is ready.\""));
        // Exactly one row means only the seeded message matches "report" in this room.
        assertTrue(screen, screen.contains("ListView #search_chat_list_view rows: 1"));
        // no match: the list's empty view says so
        screen = app.search("tugboat").screen();
        assertTrue(screen, screen.contains("#search_chat_empty_text_view \"No messages found.\""));
    }

    @Test
    public void b10_theMatchOpensInItsPlaceAndEachScrollToTheEndLoadsTheNextPage() throws Exception {
        Peer alice = Peer.login("alice", "alice1234");
        alice.say(401, "Crane inspection notes");
        for (int i = 1; i <= 45; i++) alice.say(401, "Line " + i);
        AppDriver app = bobInRoomWithAlice();
        app.menu("action_chatting_search");
        // Row 0 is the only match, and opening it shows the room from that message onward.
        app.search("inspection").row("search_chat_list_view", 0).settle(1500);
        assertEquals(app.screen(), "ChatSearchPreviewActivity", app.activityName());
        // the match and the 19 after it; each scroll to the end by a finger brings the next 20
        android.widget.ListView list = (android.widget.ListView) app.find("message_search_view_list");
        for (int page = 0; page < 2; page++) {
            ((android.widget.AbsListView.OnScrollListener) app.current()).onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            app.scroll("message_search_view_list", list.getCount() - 1).settle(1500);
        }
        app.scroll("message_search_view_list", list.getCount() - 1);
        assertTrue(app.screen(), app.screen().contains("\"Line 45\""));
    }

    @Test
    public void b12_aBotOpensItsRoomWithButtonsAndATextButtonPostsItsResponse() throws Exception {
        // as a person reaches a bot: its picture in the room list (its room has no message yet, so it comes last) opens
        // its profile, whose 1:1 chat opens the room as a new one
        AppDriver app = Chatter.tab(AppDriver.loginToMain("bob", "bob1234"), 2);
        RecyclerView rooms = (RecyclerView) app.find("roomlist_listview");
        // The bot's room is at adapter position 2, the last of bob's rooms; scrolling there and
        // settling lets the row be laid out, so findViewHolderForAdapterPosition returns it rather
        // than null.
        rooms.scrollToPosition(2);
        app.settle(200);
        // The click goes to the row's image container rather than the row, and it opens the bot's
        // profile instead of the room.
        rooms.findViewHolderForAdapterPosition(2).itemView.findViewById(app.id("roomlist_item_image_container")).performClick();
        app.settle(1500).tap("profileChatLayoutF").settle(1500);
        // The bot's greeting comes with its buttons, which are waited for up to 5000 ms before any
        // button is read.
        app.waitFor("#chat_cell_message_button_text \"Book a meeting room\"", 5000);
        String screen = app.screen();
        assertTrue(screen, screen.contains("#chat_cell_message_content \"Hello, I am the yard assistant. What can I do for you?\""));
        assertTrue(screen, screen.contains("#chat_cell_message_button_text \"Safety handbook\"") && screen.contains("#calendarView"));
        app.tap("Book a meeting room");
        app.waitFor("#chat_cell_message_self_content \"Please book a meeting room for me.\"", 5000);
        assertTrue(app.screen(), app.screen().contains("#chat_cell_message_self_content \"Please book a meeting room for me.\""));
        // Bot room 403 is read as bob, its member, and the posted text must carry the tapped
        // button's response id.
        String stored = Peer.login("bob", "bob1234").get("edge/v3/messages/403/20/0");
        assertTrue(stored, stored.contains("\"response_id\":\"book-room\""));
    }
}
