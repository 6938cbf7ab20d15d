/*
 * Robolectric tests of the note box and of reading a note. Each test starts the server on port
 * 18080 and sends notes from separate OtherDevice logins before the app logs in. It then opens the
 * box with NoteScreens and checks lists, counters, filters and detail screens. Some steps read the
 * server back through an OtherDevice get to confirm what the app changed. The inbox and the sent
 * box share one list id and are told apart by the index passed to NoteScreens.list.
 */
package com.peltavex.teamup.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs E1 (the note box) and E2 (reading a note), from the main screen against the stand-in server. Alice's team here is Harbour Partners (2). */
@RunWith(RobolectricTestRunner.class)
public class NoteBoxTest {
    /**
     * TEAM goes into every sendNote and matches the team=2 query of the direct reads; the other
     * two constants are receiver ids.
     */
    private static final long TEAM = 2, ALICE = 1, ERIN = 5;

    @Before public void startServer() throws Exception { StubServer.start(18080); }
    @After public void stopServer() { StubServer.stop(); }

    private static OtherDevice erin() throws Exception {
        return OtherDevice.login("erin", "erin1234", "246810");
    }

    @Test public void e1_inboxShowsUnreadFilterAndDeletesAll() throws Exception {
        OtherDevice erin = erin();
        erin.sendNote(TEAM, "Dock plan", "<p>See the dock plan</p>", 0, ALICE);
        erin.sendNote(TEAM, "Crane hours", "<p>Crane from 9</p>", 0, ALICE);
        AppDriver app = NoteScreens.openNoteBox(AppDriver.loginToMain("alice", "alice1234"));
        assertEquals(app.screen(), "NoteListActivity", app.activityName());
        RecyclerView inbox = NoteScreens.list(app, "receivedRecyclerView", 0);
        assertEquals(2, inbox.getAdapter().getItemCount());
        // Time stamps (digits and dashes, then digits and colons) are removed, and the text is cut
        // before the row starting with Dock. What remains is the first row: the later note and its
        // sender.
        assertEquals("Crane hours\nErin Yoon", NoteScreens.rows(inbox).replaceAll("\n[0-9-]+ [0-9:]+", "").split("\n(?=Dock)")[0].trim());
        assertEquals("2", ((android.widget.TextView) app.find("twoTabLeftCount")).getText().toString());

        app.row("receivedRecyclerView", 1);                       // reads "Dock plan"
        app.back();
        // Reading one of the two notes drops the unread counter from 2 to 1, and the unread filter
        // then keeps only Crane hours.
        assertEquals("1", ((android.widget.TextView) app.find("twoTabLeftCount")).getText().toString());
        app.menu("action_note_more").tap("Show unread notes");
        inbox = NoteScreens.list(app, "receivedRecyclerView", 0);
        assertEquals(1, inbox.getAdapter().getItemCount());
        assertTrue(NoteScreens.rows(inbox), NoteScreens.rows(inbox).contains("Crane hours"));

        app.menu("action_note_more").tap("Delete all notes").tap("alert_dialog_ok");
        // Switching back to all notes shows the inbox is empty, not just filtered.
        app.menu("action_note_more").tap("Show all notes");
        assertEquals(0, NoteScreens.list(app, "receivedRecyclerView", 0).getAdapter().getItemCount());
        assertTrue(app.screen(), app.screen().contains("No notes."));
    }

    @Test public void e1_sentBoxShowsReservedNotes() throws Exception {
        OtherDevice alice = OtherDevice.login("alice", "alice1234", null);
        alice.sendNote(TEAM, "Quay walk", "<p>Now</p>", 0, ERIN);
        // This note is scheduled one hour ahead (3,600,000 ms), while the first passes 0. Only
        // this one is marked Scheduled and survives the scheduled filter.
        alice.sendNote(TEAM, "Budget review", "<p>Later</p>", System.currentTimeMillis() + 3_600_000L, ERIN);
        AppDriver app = NoteScreens.openNoteBox(AppDriver.loginToMain("alice", "alice1234"));
        // The right tab is the sent box, read from list index 1.
        app.tap("twoTabRightContainer");
        RecyclerView sent = NoteScreens.list(app, "receivedRecyclerView", 1);
        assertEquals(2, sent.getAdapter().getItemCount());
        assertTrue(NoteScreens.rows(sent), NoteScreens.rows(sent).contains("Scheduled"));

        app.menu("action_note_more").tap("Show scheduled notes");
        sent = NoteScreens.list(app, "receivedRecyclerView", 1);
        assertEquals(1, sent.getAdapter().getItemCount());
        assertTrue(NoteScreens.rows(sent), NoteScreens.rows(sent).contains("Budget review"));
        assertFalse(NoteScreens.rows(sent), NoteScreens.rows(sent).contains("Quay walk"));
    }

    /**
     * Opening the note must set a read time in the sender's box, a readtime other than -1. Reply
     * then opens the post screen with the sender already filled in as the receiver.
     */
    @Test public void e2_readNoteShowsHtmlAndTellsTheSender() throws Exception {
        OtherDevice erin = erin();
        erin.sendNote(TEAM, "Dock plan", "<p>See the <b>dock</b> plan</p>", 0, ALICE);
        AppDriver app = NoteScreens.openNoteBox(AppDriver.loginToMain("alice", "alice1234"));
        app.row("receivedRecyclerView", 0);
        assertEquals(app.screen(), "NoteDetailActivity", app.activityName());
        String screen = app.screen();
        assertTrue(screen, screen.contains("#noteDetailTitle \"Dock plan\""));
        assertTrue(screen, screen.contains("#noteDetailSenderName \"Erin Yoon\""));
        assertTrue(screen, screen.contains("#noteDetailReceivers \"Alice Kim\""));
        assertTrue(NoteScreens.page(app, "noteDetailMarkupContent"), NoteScreens.page(app, "noteDetailMarkupContent").contains("<p>See the <b>dock</b> plan</p>"));
        // the sender's box now holds Alice's read time
        assertFalse(erin.get("v3/notes/30/0?box=sent&team=2"), erin.get("v3/notes/30/0?box=sent&team=2").contains("\"readtime\":-1"));

        NoteScreens.menuItem(app, 1);                              // Reply
        assertEquals(app.screen(), "NotePostActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#receiverNames \"Erin Yoon\""));
    }

    @Test public void e2_senderSeesReadStatusThenRecallsAndDeletes() throws Exception {
        OtherDevice alice = OtherDevice.login("alice", "alice1234", null);
        // Only the digits of sendNote's answer are kept; they form the note id that the receiving
        // account then fetches.
        String read = alice.sendNote(TEAM, "Crane hours", "<p>Crane from 9</p>", 0, ERIN).replaceAll("\\D", "");
        alice.sendNote(TEAM, "Lunch", "<p>At noon</p>", 0, ERIN);
        erin().get("v3/note/" + read);                           // Erin opens the first one
        AppDriver app = NoteScreens.openNoteBox(AppDriver.loginToMain("alice", "alice1234")).tap("twoTabRightContainer");
        // Row 1 is the older Crane hours note, since the later Lunch note sits at row 0.
        openSent(app, 1);
        assertTrue(app.screen(), app.screen().contains("#noteDetailReadCount \"Read 1\""));
        app.tap("noteDetailReadCount");
        assertEquals("PeopleTabActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"Read (1)\"") && app.screen().contains("#peopleUserName \"Erin Yoon\""));
        app.back();
        // For a note every receiver has read, menu item 5 only shows a dialog. The unread Lunch
        // note below is retrieved and disappears from the receiver's inbox.
        NoteScreens.menuItem(app, 5);                              // Retrieve: everyone has read it
        assertTrue(app.screen(), app.screen().contains("\"Every receiver has already read this note.\""));
        app.tap("alert_dialog_ok").back();

        openSent(app, 0);                                          // "Lunch", unread
        assertTrue(app.screen(), app.screen().contains("#noteDetailReadCount \"Read 0\""));
        NoteScreens.menuItem(app, 5).tap("alert_dialog_ok");      // Retrieve, confirmed
        assertEquals("The note was retrieved.", app.lastToast());
        assertFalse(erin().get("v3/notes/30/0?box=inbox&team=2"), erin().get("v3/notes/30/0?box=inbox&team=2").contains("Lunch"));

        // Deleting after retrieval returns to NoteListActivity and removes the note from the
        // sender's own box.
        NoteScreens.menuItem(app, 7).tap("alert_dialog_ok");      // Delete, confirmed
        assertEquals("NoteListActivity", app.activityName());
        assertFalse(alice.get("v3/notes/30/0?box=sent&team=2"), alice.get("v3/notes/30/0?box=sent&team=2").contains("Lunch"));
    }

    private static void openSent(AppDriver app, int row) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // must be on screen. The pause lets the detail screen load.
        NoteScreens.list(app, "receivedRecyclerView", 1).findViewHolderForAdapterPosition(row).itemView.performClick();
        app.settle(1500);
    }

    @Test public void e2_savesAttachedFileToCloud() throws Exception {
        OtherDevice erin = erin();
        // The attachment is uploaded first and its id passed to sendNote. The check reads the
        // receiver's drive listing for team 2 through a fresh login.
        erin.sendNote(TEAM, "Hull drawing", "<p>Attached</p>", 0, erin.upload(TEAM, "hull.txt", "frame 12 to 30"), ALICE);
        AppDriver app = NoteScreens.openNoteBox(AppDriver.loginToMain("alice", "alice1234")).row("receivedRecyclerView", 0);
        assertTrue(app.screen(), app.screen().contains("#fileName \"hull.txt\""));
        app.tap("fileMore").tap("Save to drive");
        assertEquals("Saved to the drive.", app.lastToast());
        String cloud = OtherDevice.login("alice", "alice1234", null).get("v3/storage/files/2/30/0");
        assertTrue(cloud, cloud.contains("hull.txt"));
    }
}
