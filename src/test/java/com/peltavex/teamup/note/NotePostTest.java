/*
 * Drives the app's note screens under Robolectric against a StubServer started on port 18080
 * before each test and stopped after it. Each test logs in through AppDriver and works the screens
 * through NoteScreens helpers. It then checks what the server stored through OtherDevice, which
 * logs in over HTTP and reads the same edge API paths an app would. The tests cover a bold,
 * reserved note; a note carrying a vote; refusal of a past reservation and of a note with no
 * receiver; forwarding a received note; and searching the inbox and sent boxes.
 */
package com.peltavex.teamup.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.stub.server.StubServer;

import net.nightwhistler.htmlspanner.spans.FontFamilySpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs E3 (writing a note) and E4 (searching notes), from the main screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NotePostTest {
    /**
     * Server-side ids: TEAM is the team passed to sendNote and matches the team=2 query in every
     * read path, while ALICE and ERIN are receiver user ids.
     */
    private static final long TEAM = 2, ALICE = 1, ERIN = 5;
    /**
     * Options-menu item ids with no resource name, so they are clicked by number through
     * NoteScreens.menuItem rather than by id name.
     */
    private static final int SEND = 1, FORWARD = 3;

    @Before public void startServer() throws Exception { StubServer.start(18080); }
    @After public void stopServer() { StubServer.stop(); }

    @Test public void e3_writeStyledReservedNoteToErin() throws Exception {
        // Logs in, opens the note box from the drawer and taps add, which lands on the post screen
        // where receivers, title and body are filled.
        AppDriver app = NoteScreens.openNoteBox(AppDriver.loginToMain("alice", "alice1234")).tap("noteListAdd");
        NoteScreens.pickErin(app.tap("addReceiver"));
        assertTrue(app.screen(), app.screen().contains("#receiverNames \"Erin Yoon\""));
        app.type("notePostTitle", "Berth schedule").type("postEditorEdit", "Berth 3 is free");
        EditText body = (EditText) app.find("postEditorEdit");
        // Selecting 0 to 5 covers exactly the five characters of the first word, so only that word
        // turns bold; the stored HTML check later expects the span to close right after it.
        body.setSelection(0, 5);                                   // "Berth"
        app.tap("postEnterStyle").tap("postBottomStyleBoldView");
        // pickLater moves the day up one, or the month or year when the day is at its maximum, so
        // the reservation is later than now and is not refused.
        NoteScreens.pickLater(app.tap("openTimePickerView")).tap("dateTimeConfirm");
        NoteScreens.menuItem(app, SEND);

        assertEquals(app.screen(), "NoteListActivity", app.activityName());
        OtherDevice alice = OtherDevice.login("alice", "alice1234", null);
        // filtertype=reserve lists the sender's reserved notes; the first "note": number in the
        // reply gives the id used to fetch the detail.
        String reserved = alice.get("v3/notes/30/0?box=sent&filtertype=reserve&team=2");
        Matcher id = Pattern.compile("\"note\":(\\d+)").matcher(reserved);
        assertTrue(reserved, reserved.contains("Berth schedule") && id.find());
        String detail = alice.get("v3/note/" + id.group(1));
        assertTrue(detail, detail.contains("font-weight:bold;") && detail.contains(">Berth</span> 3 is free</p>") && detail.contains("\"to\":[{\"user\":5"));
        assertTrue(detail, detail.contains("\"type\":2") && detail.contains("\"status\":1"));
        String erinInbox = OtherDevice.login("erin", "erin1234", "246810").get("v3/notes/30/0?box=inbox&team=2");
        // The note is reserved for later, so the receiver's inbox must not list it yet; passing an
        // OTP sends this login through the /otp token route.
        assertFalse(erinInbox, erinInbox.contains("Berth schedule"));
    }

    @Test public void e3_noteCarriesAnEmbeddedVote() throws Exception {
        AppDriver app = NoteScreens.openNoteBox(AppDriver.loginToMain("alice", "alice1234")).tap("noteListAdd");
        NoteScreens.pickErin(app.tap("addReceiver"));
        app.type("notePostTitle", "Team dinner").type("postEditorEdit", "Pick a day");
        // Opens the vote editor; both option fields share one id, so they are found in layout
        // order through NoteScreens.all and filled with setText directly.
        app.tap("postVote").type("voteTitleEdit", "Which day?");
        ((EditText) NoteScreens.all(app, "voteTextItemTitle").get(0)).setText("Thursday");
        ((EditText) NoteScreens.all(app, "voteTextItemTitle").get(1)).setText("Friday");
        // Posting the vote returns to the post screen, where the vote summary shows its title
        // before the note is sent.
        app.menu("action_post_vote");
        assertEquals(app.screen(), "NotePostActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#vote_summary_title_text_view \"Which day?\""));
        NoteScreens.menuItem(app, SEND);

        assertEquals(app.screen(), "NoteListActivity", app.activityName());
        OtherDevice erin = OtherDevice.login("erin", "erin1234", "246810");
        // Reads the receiver's inbox and takes the first note id in it; the detail must hold the
        // vote title and both options.
        Matcher id = Pattern.compile("\"note\":(\\d+)").matcher(erin.get("v3/notes/30/0?box=inbox&team=2"));
        assertTrue(id.find());
        String detail = erin.get("v3/note/" + id.group(1));
        assertTrue(detail, detail.contains("\"title\":\"Which day?\"") && detail.contains("Thursday") && detail.contains("Friday"));
    }

    @Test public void e3_pastReservationAndNoReceiverAreRefused() throws Exception {
        AppDriver app = NoteScreens.openNoteBox(AppDriver.loginToMain("alice", "alice1234")).tap("noteListAdd");
        // Confirming the sheet unchanged keeps the current minute, which is not later than now, so
        // the app shows its refusal dialog.
        app.tap("openTimePickerView").tap("dateTimeConfirm");       // the sheet opens at the current minute
        assertTrue(app.screen(), app.screen().contains("\"The reservation time has already passed.\""));
        app.tap("alert_dialog_ok");
        // After dismissal the reservation toggle stays unselected, so no reservation time is kept
        // on the note.
        assertFalse(app.find("openTimePickerView").isSelected());

        app.type("notePostTitle", "Lunch").type("postEditorEdit", "At noon");
        // No receiver was picked, so sending keeps the post screen with its message, and the sent
        // box read afterwards must not hold the note.
        NoteScreens.menuItem(app, SEND);
        assertEquals("NotePostActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"Add at least one receiver.\""));
        String sent = OtherDevice.login("alice", "alice1234", null).get("v3/notes/30/0?box=sent&team=2");
        assertFalse(sent, sent.contains("Lunch"));
    }

    @Test public void e3_forwardRestoresTheOriginalNote() throws Exception {
        // sendTime 0 adds no sendtime field, so the note is sent at once to the ALICE id and shows
        // as the first received row.
        OtherDevice.login("erin", "erin1234", "246810").sendNote(TEAM, "Dock plan", "<p>See the <b>dock</b> plan</p>", 0, ALICE);
        AppDriver app = NoteScreens.openNoteBox(AppDriver.loginToMain("alice", "alice1234")).row("receivedRecyclerView", 0);
        NoteScreens.menuItem(app, FORWARD);
        assertEquals(app.screen(), "NotePostActivity", app.activityName());
        assertEquals("Dock plan", ((EditText) app.find("notePostTitle")).getText().toString());
        Spanned body = ((EditText) app.find("postEditorEdit")).getText();
        // The forwarded body quotes the original under a "Title : " line, with the HTML tags
        // turned into plain text.
        assertTrue(body.toString(), body.toString().contains("Title : Dock plan") && body.toString().contains("See the dock plan"));
        // the original's <b>dock</b> comes back bold, read through the HTML spanner
        FontFamilySpan[] bold = body.getSpans(0, body.length(), FontFamilySpan.class);
        // Exactly one FontFamilySpan means only the original <b> run came back styled.
        assertEquals(1, bold.length);
        assertTrue(bold[0].isBold());
        assertEquals("dock", body.subSequence(body.getSpanStart(bold[0]), body.getSpanEnd(bold[0])).toString());
        // Forwarding keeps no receivers, so the receiver field shows its prompt text.
        assertTrue(app.screen(), app.screen().contains("#receiverNames \"Choose recipients\""));
    }

    @Test public void e3_forwardKeepsAStrongNoteEditable() throws Exception {
        // The body is a bare <strong> run with no enclosing <p>.
        OtherDevice.login("erin", "erin1234", "246810").sendNote(TEAM, "Dock plan", "<strong>See</strong> the dock plan", 0, ALICE);
        AppDriver app = NoteScreens.openNoteBox(AppDriver.loginToMain("alice", "alice1234")).row("receivedRecyclerView", 0);
        NoteScreens.menuItem(app, FORWARD);
        assertEquals(app.screen(), "NotePostActivity", app.activityName());
        // <strong> is a supported tag: the note opens in the style editor, not the read-only web view
        assertTrue(app.screen(), app.screen().contains("#postEditorEdit"));
        assertTrue(((EditText) app.find("postEditorEdit")).getText().toString().contains("See the dock plan"));
    }

    @Test public void e4_searchFindsInboxAndSentNotes() throws Exception {
        OtherDevice.login("erin", "erin1234", "246810").sendNote(TEAM, "Dock plan", "<p>See the dock plan</p>", 0, ALICE);
        OtherDevice alice = OtherDevice.login("alice", "alice1234", null);
        alice.sendNote(TEAM, "Crane hours", "<p>Crane at the dock from 9</p>", 0, ERIN);
        alice.sendNote(TEAM, "Lunch", "<p>At noon</p>", 0, ERIN);
        // Three notes exist: one received with "dock" in its title and two sent, of which only
        // "Crane hours" has "dock", in its body.
        AppDriver app = NoteScreens.openNoteBox(AppDriver.loginToMain("alice", "alice1234")).menu("action_search");
        assertEquals("NoteSearchActivity", app.activityName());
        // Enter submits the query, and settle(700) lets the results load before the lists are
        // read.
        app.type("search_src_text", "dock").enter("search_src_text").settle(700);
        // Both pages of the search screen use the id receivedRecyclerView; index 0 is the inbox
        // page and index 1 the sent page.
        RecyclerView inbox = NoteScreens.list(app, "receivedRecyclerView", 0);
        assertEquals(1, inbox.getAdapter().getItemCount());
        assertTrue(NoteScreens.rows(inbox), NoteScreens.rows(inbox).contains("Dock plan"));
        // Switches to the second page; its count of 1 shows "Lunch", which has no "dock", was left
        // out and that body text is searched too.
        app.tap("twoTabRightContainer");
        RecyclerView sent = NoteScreens.list(app, "receivedRecyclerView", 1);
        assertEquals(1, sent.getAdapter().getItemCount());
        assertTrue(NoteScreens.rows(sent), NoteScreens.rows(sent).contains("Crane hours"));
    }
}
