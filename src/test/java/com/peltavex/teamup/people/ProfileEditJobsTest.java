package com.peltavex.teamup.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Job H4: editing my profile (status message, birthday on the number pickers, current status), from my own profile.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class ProfileEditJobsTest {
    @Before public void startServer() throws Exception { StubServer.start(18080); }
    @After public void stopServer() { StubServer.stop(); }

    @Test public void h4_myStatusMessageAndBirthdayAreSaved() {
        AppDriver app = Device.tab(AppDriver.loginToMain("bob", "bob1234"), 3);
        Device.tapIn(app, "userList", "Engineering");
        Device.tapInRow(app, "userList", "Bob Lee", "organization_user_item_profile_container");
        app.tap("profileEditLayoutF");
        assertEquals("UserProfileEditActivity", app.activityName());
        app.type("profile_edit_message_edittext", "On the night shift");
        app.tap("profile_edit_birth");
        String s = app.screen();
        System.out.println(s.substring(s.indexOf("-- dialog")));
        assertTrue(s, s.contains("#profile_edit_insert_birth_year_picker"));
        app.tap("profile_edit_insert_confirm");
        String birth = ((android.widget.TextView) app.find("profile_edit_birth")).getText().toString();
        assertTrue(app.screen(), !birth.isEmpty());
        app.menu("action_edit_profile");
        s = app.screen();
        System.out.println(s);
        assertEquals(s, "UserProfileActivity", app.activityName());
        assertTrue(s, s.contains("#statusMessage \"On the night shift\"") && s.contains("#profile_birth \"" + birth + "\""));
    }
}
