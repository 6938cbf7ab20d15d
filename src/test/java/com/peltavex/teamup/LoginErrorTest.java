package com.peltavex.teamup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A1: a wrong password keeps the login screen and shows the error the server gives.
@RunWith(RobolectricTestRunner.class)
public class LoginErrorTest {
    @Before
    public void startServer() throws Exception {
        StubServer.start(18080);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aWrongPasswordStaysOnLoginWithTheServersError() {
        // the error shows in a snackbar for its few seconds, as on a device, so it is read as soon as the answer is in
        AppDriver app = new AppDriver().launch().type("login_id", "alice").type("login_pwd", "wrong").tap("loginBtn")
                .waitFor("#snackbar_text", 2000);
        String screen = app.screen();
        assertEquals(screen, "LoginActivity", app.activityName());
        assertTrue(screen, screen.contains("#snackbar_text \"The ID or password is incorrect.\""));
    }
}
