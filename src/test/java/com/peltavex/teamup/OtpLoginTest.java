/*
 * Drives a login that the server answers with a verification-code step instead of a next screen,
 * and checks that the prompt says where the code was sent. It then types a code the server
 * refuses, and after that the code it accepts. The server is started before the test and stopped
 * after it, and AppDriver carries the app through the typing, the taps and the pauses.
 */
package com.peltavex.teamup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A2: a login that the server answers with the OTP step; a wrong code is refused, the right one logs in.
@RunWith(RobolectricTestRunner.class)
public class OtpLoginTest {
    @Before
    public void startServer() throws Exception {
        StubServer.start(18080);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theOtpStepRefusesAWrongCodeAndLogsInWithTheRightOne() {
        // The login stops on the code prompt, so the screen is read here, before any code is
        // typed.
        AppDriver app = AppDriver.login("erin", "erin1234");
        assertTrue(app.screen(), app.screen().contains("A verification code was sent to erin@example.com."));
        app.type("login_otp_edit", "111111").tap("login_otp_submit").settle(1500);
        assertTrue(app.screen(), app.screen().contains("The verification code does not match."));
        // This pause is longer than the one after the refused code, giving the accepted login time
        // to move on to PermissionActivity.
        app.type("login_otp_edit", "246810").tap("login_otp_submit").settle(2500);
        assertEquals(app.screen(), "PermissionActivity", app.activityName());
    }
}
