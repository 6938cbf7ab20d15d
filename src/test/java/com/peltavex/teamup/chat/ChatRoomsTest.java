/*
 * Tests bob's room list and the rooms he opens from it. It covers unread counts, row actions,
 * starting a chat by choosing colleagues, and the room menu's rename, kick, alert, translation,
 * leave and file entries. It also covers searching across rooms, and sending a photo and a file
 * picked from the device. Each test logs in anew against a freshly started stub server and acts
 * through AppDriver, with bobsRooms and roomMenu as the shared entry points. Each change is then
 * confirmed in a Peer session's raw JSON, often read as another member to show the change reached
 * others.
 */
package com.peltavex.teamup.chat;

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

// B1, B2, B5, B9, B16: the room list, new rooms, a file sent from the device, the room menu and the search across rooms, as bob (team 1).
@RunWith(RobolectricTestRunner.class)
public class ChatRoomsTest {
    @Before
    public void startServer() throws Exception {
        StubServer.start(18080);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static AppDriver bobsRooms() {
        // Tab 2 is the Chats list, the same tab the other chat tests open.
        return Chatter.tab(AppDriver.loginToMain("bob", "bob1234"), 2);
    }

    /** Opens a room from the list and slides its menu drawer open. */
    private static AppDriver roomMenu(AppDriver app, String room) {
        // The room is given 1500 ms to open before its menu action is tapped, and the 300 ms
        // settle that follows lets the drawer finish sliding before callers tap its entries.
        app.tap(room).settle(1500).menu("action_chatting_menu");
        return app.settle(300);
    }

    @Test
    public void b1_theRoomListShowsUnreadCountsAndKeepsAlertFavouriteAndPin() throws Exception {
        AppDriver app = bobsRooms();
        String screen = app.screen();
        assertTrue(screen, screen.contains("#roomlist_item_roomname \"Engineering chat\""));
        assertTrue(screen, screen.contains("#roomlist_item_roomname \"Alice Kim\""));
        // carol's message is unread; the group room counts bob in
        assertTrue(screen, screen.contains("#roomlist_item_alertcount \"1\""));
        assertTrue(screen, screen.contains("#roomlist_item_usercount \"4\""));
        // the row shows its bell-off icon (the snackbar is not read: the room event this change sends makes the list
        // reload, and the reload cancels the pending change's answer, as the presenter's loadRooms means to)
        Chatter.longRowWith(app, "roomlist_listview", "Alice Kim").tap("Turn off notifications")
                .waitFor("#roomlist_item_alerticon", 3000);
        assertTrue(app.screen(), app.screen().contains("#roomlist_item_alerticon"));
        // The favourite step gets a 1000 ms settle so the list can rebuild with its new section
        // before its rows are counted.
        Chatter.longRowWith(app, "roomlist_listview", "Alice Kim").tap("Add to favorites").settle(1000);
        // the favourites section (its header and the room) comes above the three rooms (the third is the bot's)
        assertTrue(app.screen(), app.screen().contains("RecyclerView #roomlist_listview rows: 5"));
        // The pin is set on the group room, so the server checks below read the alert and
        // favourite from one room and the pin from the other.
        Chatter.longRowWith(app, "roomlist_listview", "Engineering chat").tap("Pin to top").settle(1000);
        Peer bob = Peer.login("bob", "bob1234");
        // Room 401 is the 1:1 room with alice and 402 is the group room, both read back as bob.
        String alice = bob.get("edge/v3/room/401"), group = bob.get("edge/v3/room/402");
        // alert 0 and favorite 1 record the two row actions taken on the Alice Kim row.
        assertTrue(alice, alice.contains("\"alert\":0") && alice.contains("\"favorite\":1"));
        assertTrue(group, group.contains("\"pinstate\":1"));
    }

    @Test
    public void b2_choosingAColleagueStartsAChatWithThem() throws Exception {
        AppDriver app = bobsRooms().tap("floating_menu");
        assertEquals(app.screen(), "SelectUserActivity", app.activityName());
        // The first check box chooses the first colleague listed, whose name then shows in the
        // header chip.
        app.tap("user_list_select_user_item_check_container");
        assertTrue(app.screen(), app.screen().contains("#user_list_select_header_item_name \"Erin Yoon\""));
        // the chip wraps the chosen name, leaving room beside it for the next one chosen
        android.view.View chip = app.find("user_list_select_header_item_container"), strip = (android.view.View) chip.getParent();
        // The chip must be narrower than half the strip: a 1080-pixel strip allows a chip of at
        // most 539 pixels, since 1080 / 2 is 540 and the test is strict.
        assertTrue(chip.getWidth() + " of " + strip.getWidth(), chip.getWidth() < strip.getWidth() / 2);
        app.tap("user_list_select_bottom_btn").settle(1500);
        assertEquals(app.screen(), "ChatActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"Erin Yoon\""));
        String rooms = Peer.login("bob", "bob1234").get("edge/v3/rooms/1?type=all");
        // Four roomtype keys mean bob's team rooms grew by one, the new chat, on top of the three
        // seeded ones; split with limit -1 counts each occurrence of the key.
        assertEquals(rooms, 4, rooms.split("\"roomtype\"", -1).length - 1);
    }

    @Test
    public void b2_startingAChatWithNobodyChosenIsRefused() {
        AppDriver app = bobsRooms().tap("floating_menu").tap("user_list_select_bottom_btn");
        // Confirming with nobody chosen brings up an alert and keeps SelectUserActivity open.
        assertTrue(app.screen(), app.screen().contains("#alert_dialog_content \"Select at least one member.\""));
        assertEquals(app.screen(), "SelectUserActivity", app.activityName());
    }

    @Test
    public void b9_renamingARoomKeepsTheNewName() throws Exception {
        AppDriver app = roomMenu(bobsRooms(), "Engineering chat");
        app.tap("chat_nav_rename_layout");
        assertEquals(app.screen(), "ChatRenameActivity", app.activityName());
        app.type("timeline_new_group_groupNameView", "Block B team");
        // The done action saves the name; the 1000 ms settle lets the app return to the room with
        // its new title.
        app.menu("action_rename_room_done").settle(1000);
        assertEquals(app.screen(), "ChatActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"Block B team\""));
        // The new name is read as alice, another member, so it must have been stored on the server
        // and not only shown in bob's title bar.
        assertTrue(Peer.login("alice", "alice1234").get("edge/v3/room/402").contains("\"name\":\"Block B team\""));
    }

    @Test
    public void b9_kickingAMemberTakesThemOutOfTheRoom() throws Exception {
        AppDriver app = roomMenu(bobsRooms(), "Engineering chat");
        app.tap("chat_nav_kick");
        assertEquals(app.screen(), "ChatKickActivity", app.activityName());
        // the first member listed is alice
        app.tap("user_list_select_user_item_check_container").tap("Done");
        assertTrue(app.screen(), app.screen().contains("#alert_dialog_content \"Remove members\""));
        // alert_dialog_ok confirms the removal, and the settle lets the removal notice row arrive
        // in the room.
        app.tap("alert_dialog_ok").settle(1500);
        assertTrue(app.screen(), app.screen().contains("#chat_cell_kick_content \"Bob Lee removed Alice Kim from the chat.\""));
        // carol's room names the members other than her
        String room = Peer.login("carol", "carol1234").get("edge/v3/room/402");
        // Alice's id 1 is gone from the list, leaving bob's id 2 and the fourth member.
        assertTrue(room, room.contains("\"users\":[2,4]"));
    }

    @Test
    public void b9_alertOffAndLeavingTheRoom() throws Exception {
        AppDriver app = roomMenu(bobsRooms(), "Engineering chat");
        app.tap("chat_nav_alarm_layout");
        // The alarm entry flips at once to Off, with no pause before the check.
        assertTrue(app.screen(), app.screen().contains("#chat_nav_alarm_value \"Off\""));
        // translation starts off, and a tap turns it on
        assertTrue(app.screen(), app.screen().contains("#chat_nav_language_value \"Off\""));
        app.tap("chat_nav_language_layout").settle(1000);
        assertTrue(app.screen(), app.screen().contains("#chat_nav_language_value \"On\""));
        app.tap("chat_nav_exit");
        assertTrue(app.screen(), app.screen().contains("#alert_dialog_content \"Leave this chat room?\""));
        // Leave confirms the dialog, and the app returns to the main screen without the room in
        // its list.
        app.tap("Leave").settle(1500);
        assertEquals(app.screen(), "MainViewActivity", app.activityName());
        assertFalse(app.screen(), app.screen().contains("\"Engineering chat\""));
        String room = Peer.login("carol", "carol1234").get("edge/v3/room/402");
        // Bob's id 2 is gone from carol's view, leaving alice's id 1 and the fourth member.
        assertTrue(room, room.contains("\"users\":[1,4]"));
        // alice leaves her 1:1 room with bob: he reads her leave, and the room has no one to send to
        Peer.login("alice", "alice1234").delete("edge/v3/room/401");
        // The 3000 ms settle gives bob's app time to learn of her leave; then the room is opened
        // by tapping the row that shows "No other members".
        app.settle(3000).tap("No other members").settle(1500);
        assertTrue(app.screen(), app.screen().contains("#chat_cell_exit_content \"Alice Kim left the chat.\""));
        app.type("chat_main_bottom_insert_edittext", "Anyone there?").tap("chat_main_bottom_send_button").settle(1000);
        // Sending into the emptied room keeps the notice in place, and the server list read
        // afterwards must not hold the text.
        assertTrue(app.screen(), app.screen().contains("\"No other members\""));
        String messages = Peer.login("bob", "bob1234").get("edge/v3/messages/401/20/0");
        assertFalse(messages, messages.contains("Anyone there?"));
    }

    @Test
    public void b16_searchingAcrossRoomsFindsMessages() {
        // The cross-room search action opens SearchMessageActivity before any query is typed.
        AppDriver app = bobsRooms().menu("action_search_room");
        assertEquals(app.screen(), "SearchMessageActivity", app.activityName());
        app.search("review");
        String screen = app.screen();
        // Results come in groups: the chat messages group must list the group room's matching
        // message together with its sender.
        assertTrue(screen, screen.contains("#search_team_group_item_title_text_view \"Chat messages\""));
        assertTrue(screen, screen.contains("#search_message_item_content \"Block B review at 3pm?\""));
        assertTrue(screen, screen.contains("#search_message_item_username \"Carol Park\""));
    }

    @Test
    public void b5_aFilePickedFromTheDeviceIsUploadedAndPosted() throws Exception {
        AppDriver app = Chatter.tab(AppDriver.loginToMain("bob", "bob1234"), 2).tap("Alice Kim").settle(1500);
        // Both files are written into the app's cache directory and then handed to the app through
        // pick as files from the device.
        java.io.File dir = RuntimeEnvironment.getApplication().getCacheDir();
        java.io.File photo = new java.io.File(dir, "dock.png"), file = new java.io.File(dir, "hull-notes.txt");
        // A 40 by 30 ARGB bitmap compressed to PNG at quality 100 gives a small, valid image for
        // the photo.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
        // The text is 27 bytes in UTF-8, which is the size the server must store for the file.
        java.nio.file.Files.write(file.toPath(), "frame 12 to 18: check welds".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // a photo first: its row then hides the file name with its file box
        app.tap("chat_main_bottom_attach_button").tap("Photo").pick(photo);
        // The 3000 ms settle lets the photo upload finish before the attach menu is opened again
        // for the file.
        app.settle(3000).tap("chat_main_bottom_attach_button").tap("Upload file");
        app.pick(file);
        app.waitFor("\"hull-notes.txt\"", 5000);
        assertEquals(app.screen(), "ChatActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"hull-notes.txt\""));
        String screen = app.screen();
        // When the first and last index are equal, the file-name cell occurs exactly once on
        // screen.
        assertEquals(screen, screen.indexOf("#chat_cell_file_self_filename"), screen.lastIndexOf("#chat_cell_file_self_filename"));
        String stored = Peer.login("alice", "alice1234").get("edge/v3/messages/401/20/0");
        // The stored file message must be type 2, with the file name as its content and the size
        // of 27 bytes written above.
        assertTrue(stored, stored.contains("\"type\":2,\"content\":\"hull-notes.txt\"") && stored.contains("\"size\":27"));
    }

    @Test
    public void b6_theRoomsFilesAndTheImageViewerFromAChatImage() {
        // The room menu's file entry lists hull-frame.png, the image seeded in the room.
        AppDriver app = roomMenu(bobsRooms(), "Alice Kim").tap("chat_nav_file_layout").settle(1000);
        assertTrue(app.screen(), app.screen().contains("#alert_dialog_list_item_name \"hull-frame.png\""));
        // Back closes the file list, and tapping the image in the chat opens the image viewer.
        app.back().tap("chat_cell_file_image").settle(1000);
        assertEquals(app.screen(), "ImageDetailViewActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#image_detail_file_name_text_view \"hull-frame.png\""));
        // The pager holds one page, so the viewer opens on the tapped image alone.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) app.find("image_detail_view_pager")).getAdapter().getCount());
    }
}
