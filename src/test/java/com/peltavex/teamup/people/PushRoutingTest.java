package com.peltavex.teamup.people;

import static org.junit.Assert.assertEquals;

import android.app.Notification;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

// Job I, the rule the pushes rest on: a type is notified with a tap that routes to its own screen, and todo
// pushes wait while the live event poll runs (the poll delivers them).
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {
    @Before public void startServer() throws Exception { StubServer.start(18080); }
    @After public void stopServer() { StubServer.stop(); }

    private static String tapType(Notification n) {
        return Shadows.shadowOf(n.contentIntent).getSavedIntent().getType();
    }

    @Test public void i_aNotePushRoutesToTheNoteAndATodoPushWaitsForThePoll() throws Exception {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        Device.push(app, "type=todo.assign", "todo=888", "content=Check the welds", "title=Welds", "teamName=Peltavex Shipyard");
        assertEquals(0, Device.notifications().size());
        Device.push(app, "type=note.note", "note=555", "content=Minutes attached", "username=Bob Lee", "teamname=Peltavex Shipyard", "noteinform=1");
        List<Notification> posted = Device.notifications();
        assertEquals(1, posted.size());
        assertEquals("Note", tapType(posted.get(0)));
        Device.tapNotification(app, posted.get(0));
        System.out.println(app.screen());
        assertEquals(app.screen(), "NoteDetailActivity", app.activityName());
    }
}
