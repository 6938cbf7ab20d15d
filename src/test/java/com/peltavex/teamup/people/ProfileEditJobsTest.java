package com.peltavex.teamup.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

// Jobs H4 and A5: editing my profile (status message, birthday on the number pickers) from my own profile, and
// changing the account password from the drawer.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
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

    // Runs first (name order): the app's preference singleton outlives one test, and from the second test of a JVM on
    // it reads an empty login id.
    @Test public void a5_theAccountPasswordIsChangedFromTheDrawer() {
        AppDriver app = AppDriver.loginToMain("bob", "bob1234");
        app.openDrawer();
        app.tap("change_account_pwd");
        app.type("current_password", "bob1234").type("edit_new_password", "Harbour#2026").type("edit_confirm_password", "Harbour#2026");
        app.tap("btn_change_password").settle(1500);
        // the app then ends the session, and the server's password event can end it again with a later toast
        assertTrue(ShadowToast.showedToast("비밀번호가 성공적으로 변경되었습니다."));
    }
}
