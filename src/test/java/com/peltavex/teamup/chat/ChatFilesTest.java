package com.peltavex.teamup.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// B5: a file from the device sent into a room (its own JVM: the server's ids restart with each test, the app's caches do not).
@RunWith(RobolectricTestRunner.class)
public class ChatFilesTest {
    @Before
    public void startServer() throws Exception {
        StubServer.start(18080);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void b5_aFilePickedFromTheDeviceIsUploadedAndPosted() throws Exception {
        AppDriver app = Chatter.tab(AppDriver.loginToMain("bob", "bob1234"), 2).tap("Alice Kim").settle(1500);
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "hull-notes.txt");
        java.nio.file.Files.write(file.toPath(), "frame 12 to 18: check welds".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        app.tap("chat_main_bottom_attach_button").tap("Upload file");
        Chatter.pickDocument(app, file, "txt", "text/plain");
        Chatter.waitFor(app, "\"hull-notes.txt\"", 5000);
        assertEquals(app.screen(), "ChatActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"hull-notes.txt\""));
        String stored = Peer.login("alice", "alice1234").get("edge/v3/messages/401/20/0");
        assertTrue(stored, stored.contains("\"type\":2,\"content\":\"hull-notes.txt\"") && stored.contains("\"size\":27"));
    }
}
