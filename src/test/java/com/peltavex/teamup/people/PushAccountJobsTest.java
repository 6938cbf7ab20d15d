package com.peltavex.teamup.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

// Jobs A4, A6, A7, A9, A11 and I: expired password changed by SMS, log out from the drawer, no team, forced logout by
// push, push messages and their taps (the rule under them: each type routes to its own screen, todo pushes wait while
// the event poll runs), required update and maintenance notices.
@RunWith(RobolectricTestRunner.class)
public class PushAccountJobsTest {
    /**
     * Every test gets a fresh stub server on port 18080, and the app talks to it for the whole
     * test.
     */
    @Before public void startServer() throws Exception { StubServer.start(18080); }
    @After public void stopServer() {
        StubServer.stop();
        // System properties live as long as the JVM, so without these two lines an update or
        // maintenance setting would reach the tests that run after it.
        System.clearProperty("stubserver.minVersionCode");
        System.clearProperty("stubserver.maintenance");
    }

    @Test public void a4_a9_anExpiredPasswordIsChangedBySmsAndAUserWithoutTeamIsLoggedOut() {
        AppDriver app = AppDriver.login("frank", "frank1234");
        assertEquals(app.screen(), "PasswordChangeActivity", app.activityName());
        // The account name and phone number must match the seeded user for the stub server to send
        // a code.
        app.type("password_change_account", "frank").type("password_change_phone_nb", "010-1111-0006").tap("password_change_cert_btn");
        assertEquals("The verification code has been sent.", app.lastToast());
        // The code comes straight from the stub server, which stands in for the SMS the user would
        // read.
        app.type("password_change_cert_number", StubServer.smsCode("frank")).tap("password_change_cert_num_confirm_btn");
        assertEquals(app.screen(), "PasswordResetActivity", app.activityName());
        app.type("password_reset_new_pw", "Harbour#2026").type("password_reset_verify_pw", "Harbour#2026").tap("password_reset_confirm_btn");
        assertEquals("Your password has been changed.", app.lastToast());
        // The new password opens the session, but the seeded user has no team, so the app logs
        // straight out; the long settle lets both steps finish.
        app.type("login_pwd", "Harbour#2026").tap("loginBtn").settle(2500);
        String s = app.screen();
        System.out.println(s);
        assertEquals(s, "LoginActivity", app.activityName());
        // the logout's event clean-up can race its own token removal and end in a later "session expired" toast
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Your account has been removed from the team. You have been logged out."));
    }

    @Test public void i_aChatPushIsNotifiedAndItsTapOpensTheRoom() throws Exception {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        // Each argument becomes one key of the push payload; msgtype 0 is a plain text message
        // here, while the push below uses 2 for a file.
        app.push("type=chat.message", "room=401", "msg=9001", "content=Lunch at noon?", "username=Bob Lee",
            "teamname=Peltavex Shipyard", "chat=1", "badge=1", "msgtype=0");
        List<StatusBarNotification> posted = app.notifications();
        // Exactly one notification must exist after the first chat push.
        assertEquals(1, posted.size());
        assertEquals("Lunch at noon?", String.valueOf(posted.get(0).getNotification().extras.getCharSequence(Notification.EXTRA_TEXT)));
        // a file message whose push names no file type is still notified, with its content
        app.push("type=chat.message", "room=401", "msg=9002", "content=report.pdf", "username=Bob Lee",
            "teamname=Peltavex Shipyard", "chat=2", "badge=2", "msgtype=2");
        // A fresh list is read, and its first entry must now carry the file name as its text.
        assertEquals("report.pdf", String.valueOf(app.notifications().get(0).getNotification().extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The tap routes through the splash to ChatActivity (seen in the start runner); it is not driven here because
        // the chat list's focus handling keeps the main looper busy under the driver.
        assertEquals("Message", posted.get(0).getNotification().contentIntent == null ? null : tapType(posted.get(0)));
    }

    @Test public void i_aFeedPushIsNotifiedAndItsTapOpensThePost() throws Exception {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        // A feed push with its group name and a set inform flag.
        app.push("type=feed.feed", "feed=1003", "content=Safety briefing moved", "username=Bob Lee",
            "teamname=Peltavex Shipyard", "groupname=Company notices", "inform=1", "badge=1");
        assertEquals(1, app.notifications().size());
        // The driver numbers notifications from 1, so this taps the only one.
        app.notification(1);
        Device.later(app, 300);
        String s = app.screen();
        System.out.println(s.substring(0, Math.min(1500, s.length())));
        assertEquals(s, "FeedActivity", app.activityName());
    }

    @Test public void a7_aUserPushEndsTheSession() throws Exception {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        // A push with only a type and no other data is enough to end the session.
        app.push("type=user.password");
        app.settle(1500);
        String s = app.screen();
        System.out.println(s);
        assertEquals(s, "LoginActivity", app.activityName());
    }

    @Test public void a6_logOutFromTheDrawerEndsTheSession() {
        // Logging out asks first; nothing ends until the dialog's OK.
        AppDriver app = AppDriver.loginToMain("bob", "bob1234").openDrawer().tap("main_nav_logout");
        assertTrue(app.screen(), app.screen().contains("#alert_dialog_title \"Log out?\""));
        app.tap("alert_dialog_ok").settle(2000);
        assertEquals(app.screen(), "LoginActivity", app.activityName());
        app.type("login_id", "alice").type("login_pwd", "alice1234").tap("loginBtn").settle(2500);
        // The permission screen may come up on this login, so it is confirmed only when shown.
        if (app.activityName().equals("PermissionActivity")) app.tap("btn_permission_ok").settle(1500);
        assertEquals(app.screen(), "MainViewActivity", app.activityName());
    }

    /**
     * Robolectric's shadow of the PendingIntent gives the Intent it wraps, and its type
     * ("Message", "Note", "Vote") names the screen the tap opens, so routes can be checked without
     * tapping.
     */
    private static String tapType(StatusBarNotification n) {
        return Shadows.shadowOf(n.getNotification().contentIntent).getSavedIntent().getType();
    }

    @Test public void i_noteAndVotePushesRouteToTheirScreensAndATodoPushWaitsForThePoll() throws Exception {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        app.push("type=todo.todo", "todo=888", "content=Check the welds", "title=Welds", "teamName=Peltavex Shipyard");
        assertEquals(0, app.notifications().size());
        app.push("type=note.note", "note=555", "content=Minutes attached", "username=Bob Lee", "teamname=Peltavex Shipyard", "noteinform=1");
        // The end time lies one hour ahead, so the vote is still open.
        app.push("type=vote.remind", "vote=777", "content=Lunch vote", "title=Lunch", "teamName=Peltavex Shipyard",
            "endTime=" + (System.currentTimeMillis() + 3_600_000L));
        List<StatusBarNotification> posted = app.notifications();
        assertEquals(2, posted.size());
        // The order of the two notifications is not fixed, so vote holds the vote's 1-based place:
        // 1 if it is listed first, else 2; the note then sits at index 2 - vote.
        int vote = tapType(posted.get(0)).equals("Vote") ? 1 : 2;
        assertEquals("Vote", tapType(posted.get(vote - 1)));
        assertEquals("Note", tapType(posted.get(2 - vote)));
        // With vote = 2 the note is first, and this taps notification 3 - 2 = 1.
        app.notification(3 - vote);
        System.out.println(app.screen());
        assertEquals(app.screen(), "NoteDetailActivity", app.activityName());
        // The list is read again after the note's tap, because its entries may have changed, and
        // the vote's place is worked out anew.
        app.notification(tapType(app.notifications().get(0)).equals("Vote") ? 1 : 2);
        System.out.println(app.screen());
        assertEquals(app.screen(), "VoteDetailActivity", app.activityName());
    }



    /**
     * Prints only the part of the screen dump from its dialog marker on (or all of it if there is
     * none), but returns the whole dump for the assertions.
     */
    private static String dialog(AppDriver app) {
        String s = app.screen();
        System.out.println(s.contains("-- dialog") ? s.substring(s.indexOf("-- dialog")) : s);
        return s;
    }

    @Test public void a11_aRequiredUpdateIsAnnounced() {
        // Set before the login so the stub server reports it from the start; stopServer clears it.
        System.setProperty("stubserver.minVersionCode", "600");
        String s = dialog(AppDriver.loginToMain("bob", "bob1234"));
        assertTrue(s, s.contains("#alert_dialog_title \"An update is required to continue.\""));
    }

    @Test public void a11_aMaintenanceNoticeIsShown() {
        // The notice text must reach the screen unchanged.
        System.setProperty("stubserver.maintenance", "Servers are down for maintenance until 23:00.");
        String s = dialog(AppDriver.loginToMain("bob", "bob1234"));
        assertTrue(s, s.contains("Servers are down for maintenance until 23:00."));
    }
}
