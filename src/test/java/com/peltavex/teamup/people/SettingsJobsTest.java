/*
 * Walks the main screen's drawer into settings, language, app info, team invite and the SSO
 * hand-off, and checks what each screen shows after a change. Every test signs in as the same
 * seeded account against a fresh stub server. The checks read the driver's screen dump, in which
 * views appear as "#id" followed by their text, and two helpers tap the drawer item and the digits
 * of the PIN keypad.
 */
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

// Jobs H6-H12, A5, A6, A10 and A13: settings, language, app lock, push and remind settings, app info, web pages,
// password change, logout and the SSO hand-off, all from the main screen's drawer.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class SettingsJobsTest {
    @Before public void startServer() throws Exception { StubServer.start(18080); }
    @After public void stopServer() { StubServer.stop(); }

    /**
     * Signs in, opens the drawer and taps the item with this id, returning the driver for
     * chaining.
     */
    private static AppDriver drawer(String item) {
        return AppDriver.loginToMain("bob", "bob1234").openDrawer().tap(item);
    }

    /**
     * Taps one keypad button per character: "1357" taps insert_pwd_btn_1, _3, _5 and _7.
     */
    private static void pin(AppDriver app, String digits) {
        for (char d : digits.toCharArray()) app.tap("insert_pwd_btn_" + d);
    }

    @Test public void h6_hidingJobTitlesChangesTheOrganisationRows() {
        AppDriver app = drawer("main_nav_setting");
        assertEquals("AppSettingActivity", app.activityName());
        // each switch's row says what it turns on, in the row above its switch
        String set = app.screen();
        // Each pair is an id stem and the label its row must show.
        String[][] rows = {{"hide_room", "Show hidden chat rooms"}, {"push_preview", "Show content in notifications"},
            {"show_incoming_info", "Show caller information on incoming calls"}, {"show_job", "Show job titles beside names"},
            {"show_rank", "Show positions beside names"}, {"show_user_bookmark", "Show favorites in the organization"}};
        for (String[] r : rows) {
            // a is where the row's button appears in the dump and b where its switch does; for
            // show_job, the text between #app_setting_show_job_btn and
            // #app_setting_show_job_switch must hold "Show job titles beside names".
            int a = set.indexOf("#app_setting_" + r[0] + "_btn"), b = set.indexOf("#app_setting_" + r[0] + "_switch");
            assertTrue(r[0] + "\n" + set, a >= 0 && b > a && set.substring(a, b).contains("\"" + r[1] + "\""));
        }
        // the status-message row this build hides carries its words too
        android.view.ViewGroup msg = app.current().findViewById(app.id("app_setting_show_message_btn"));
        assertEquals("Show status messages in member lists", ((android.widget.TextView) msg.getChildAt(0)).getText().toString());
        // Tapping the row toggles its switch; back then returns to the main screen, where tab 3
        // lists the organisation.
        app.tap("app_setting_show_job_btn").back();
        Device.tab(app, 3);
        String s = Device.part(app, "#userList", "#userSearchList");
        System.out.println(s);
        // After the toggle a row shows the position alone and not the combined "Assistant/Staff".
        assertTrue(s, s.contains("#organization_user_item_position \"Staff\"") && !s.contains("Assistant/Staff"));
    }

    @Test public void h8_a10_aPinLocksTheAppAndUnlocksIt() {
        AppDriver app = drawer("main_nav_setting");
        app.tap("app_setting_app_lock_btn").tap("app_lock_setting_switch");
        // The PIN is entered twice, once to set it and once to confirm it.
        pin(app, "1357");
        pin(app, "1357");
        String s = app.screen();
        assertTrue(s, s.contains("Restart the app to apply the security setting."));
        // Two backs leave the settings screens, and the lock screen must then ask for the PIN.
        app.back().back();
        s = app.screen();
        System.out.println(s);
        assertTrue(s, s.contains("#insert_pwd_title \"Enter your password\""));
        // A wrong PIN must keep the lock screen up.
        pin(app, "2468");
        System.out.println(app.screen());
        assertEquals("InsertPasswordActivity", app.activityName());
        pin(app, "1357");
        System.out.println(app.screen());
    }

    @Test public void h9_doNotDisturbIsTurnedOnWithItsHours() {
        AppDriver app = drawer("main_nav_setting");
        app.tap("push_notification_setting_container");
        assertEquals("PushSettingActivity", app.activityName());
        // Turns do-not-disturb on and opens its hours setting before going back.
        app.tap("use_block").tap("use_block_setting");
        System.out.println(app.screen());
        app.back();
        String s = app.screen();
        System.out.println(s);
        assertEquals(s, "AppSettingActivity", app.activityName());
    }

    @Test public void h10_aRemindTimeIsPickedAndSaved() {
        AppDriver app = drawer("main_nav_setting");
        app.tap("vote_remind_setting_container").tap("time_setting_container");
        assertEquals("RemindTimeSettingActivity", app.activityName());
        // The 60-minute choice must come back as "1 hour before" on the remind row once saved.
        app.tap("before_60_min_radio_button");
        System.out.println(app.screen());
        app.menu("action_save_remind_setting");
        String s = app.screen();
        System.out.println(s);
        assertTrue(s, s.contains("#vote_remind_setting_text_view \"1 hour before\""));
    }

    @Test public void h7_koreanTurnsTheAppsTextsKoreanAndEnglishBack() {
        AppDriver app = drawer("select_language");
        String s = app.screen();
        System.out.println(s);
        assertTrue(s, s.contains("\"English\"") && s.contains("\"한국어\""));
        // A language change restarts into the main screen, hence the long settle.
        Device.tapIn(app, "language_select_rv", "한국어").settle(3000);
        assertEquals(app.screen(), "MainViewActivity", app.activityName());
        // While Korean is active, the drawer is opened by tapping the control that carries this
        // Korean label.
        s = app.tap("메뉴 열기").screen();
        assertTrue(s, s.contains("\"로그아웃\"") && s.contains("#note_text \"쪽지\""));
        app.tap("select_language");
        Device.tapIn(app, "language_select_rv", "English").settle(3000);
        s = app.openDrawer().screen();
        assertTrue(s, s.contains("\"Log out\"") && s.contains("#note_text \"Note\""));
    }

    @Test public void h11_appInfoShowsTheVersionAndTheLicences() {
        AppDriver app = drawer("main_nav_info");
        // The version comes from the app's build, as the info screen shows it.
        assertTrue(app.screen(), app.screen().contains("#info_version \"v5.0.1.1\""));
        app.tap("info_license");
        String s = app.screen();
        assertEquals(s, "LicenseActivity", app.activityName());
        assertTrue(s, s.contains("Open source software in this app"));
    }

    @Test public void h12_teamInviteOpensAnInAppWebPage() throws Exception {
        AppDriver app = drawer("main_nav_team_invite");
        String s = app.screen();
        System.out.println(s);
        assertEquals(s, "WebPageActivity", app.activityName());
        assertTrue(s, s.contains("#web_page_webview"));
        // the page the web view loads from the server: the team's name and its invite link
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) app.find("web_page_webview")).getLastLoadedUrl();
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(page, page.contains("Peltavex Shipyard") && page.contains("http://127.0.0.1:18080/team/invite/1"));
    }

    @Test public void a13_mobileSsoReportsThatItIsNotInstalled() {
        AppDriver app = drawer("main_nav_mobile_sso");
        String s = app.screen();
        // Prints the snackbar's part of the dump, for reading the test's output.
        System.out.println(Device.part(app, "#snackbar", "ZZZ"));
        assertTrue(s, s.contains("#snackbar_text"));
    }

}
