package com.peltavex.teamup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A2: with a saved login the launcher goes through splash straight to the main screen.
@RunWith(RobolectricTestRunner.class)
public class SavedLoginTest {
    @Before
    public void startServer() throws Exception {
        StubServer.start(18080);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aSavedLoginGoesStraightToTheMainScreen() {
        AppDriver.login("bob", "bob1234");
        AppDriver again = new AppDriver().launch();
        // the first visit shows the team-switch tutorial balloon over the main screen
        assertEquals(again.screen(), "MainTeamSwitchBalloonActivity", again.activityName());
        assertTrue(again.screen(), again.onStack("MainViewActivity"));
    }
}
