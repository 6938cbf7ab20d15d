/*
 * Covers two paths against a freshly started stub server. The first is a launcher login that
 * passes the first-login permission step and reaches the main screen. The second is a view link
 * sent back through the launcher activity once the user is already on the main screen. Each test
 * drives the app through AppDriver and reads the activity name and the screen text.
 */
package com.peltavex.teamup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A1: the start from the launcher through splash to login, and a login against the stand-in server.
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void startServer() throws Exception {
        StubServer.start(18080);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theRightPasswordLogsInThroughTheFirstLoginPermissionStepToTheMainScreen() {
        AppDriver app = AppDriver.login("alice", "alice1234");
        assertEquals(app.screen(), "PermissionActivity", app.activityName());
        app.tap("btn_permission_ok");
        assertTrue(app.screen(), app.onStack("MainViewActivity"));
        // No toast may be left over from the login or from the permission step.
        assertNull(app.screen(), app.lastToast());
    }

    @Test
    public void aLinkToAColleagueOpensTheChatWithHimThroughTheLauncher() {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        // The intent names LaunchActivity explicitly, so the launcher itself has to route the link
        // to the chat; the 2000 ms settle gives it time to reach ChatActivity.
        app.start(new Intent(Intent.ACTION_VIEW, Uri.parse("teamup-cmc://chat?account=bob&team=1"))
                .setClassName(RuntimeEnvironment.getApplication(), "com.peltavex.teamup.ui.launcher.LaunchActivity")).settle(2000);
        assertEquals(app.screen(), "ChatActivity", app.activityName());
    }
}
