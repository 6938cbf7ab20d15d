/*
 * Runs organisation, profile, bookmark, people-list, team-switch, permission and incoming-call
 * jobs in the app under Robolectric, against a StubServer started on port 18080 before each test
 * and stopped after it. Most tests log in through AppDriver, move to a main tab with Device.tab,
 * then tap views by id or by shown text through the Device helpers. They assert on
 * AppDriver.screen() dumps, which list views as #id followed by their quoted text, along with
 * dialogs and overlays. A few tests work below the UI: the department repository and database,
 * JSON parsing into model classes, and a Parcel round trip. The println calls only print screen
 * text and never affect a result.
 */
package com.peltavex.teamup.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.data.model.DepartmentInfo;
import com.peltavex.teamup.data.model.UserInfo;
import com.peltavex.teamup.stub.server.StubServer;
import com.peltavex.teamup.util.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

// Jobs H1-H3, H5, H13, H14 and A12: the organisation tab, bookmarks, profiles, people lists, team switch, a permission
// prompt and the caller-ID overlay.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class OrgProfileJobsTest {
    @Before public void startServer() throws Exception { StubServer.start(18080); }
    @After public void stopServer() { StubServer.stop(); }

    /**
     * The main screen holds every tab's views at once, so this keeps only the slice from #userList
     * up to #userSearchList, plus the dump's first line and any dialog or toast tail, through
     * Device.part.
     */
    private static String org(AppDriver app) { return Device.part(app, "#userList", "#userSearchList"); }

    @Test public void h1_orgTreeOpensADepartmentAndSearchesTheTeam() throws Exception {
        // Pager index 3 is the tab that holds userList, and tapIn looks for the exact text only
        // among the shown views inside it, because other tabs can show the same names.
        AppDriver app = Device.tab(AppDriver.loginToMain("bob", "bob1234"), 3);
        System.out.println(org(app));
        Device.tapIn(app, "userList", "Engineering");
        String s = org(app);
        System.out.println(s);
        assertTrue(s, s.contains("\"Hull Design\"") && s.contains("\"Outfitting\"") && s.contains("\"Bob Lee\""));
        app.tap("action_search_user");
        app.search("Park");
        s = app.screen();
        System.out.println(Device.part(app, "#userSearchList", "#news"));
        // Searching only the text after #userSearchList keeps a match in the organisation tree
        // above from passing the test.
        assertTrue(s, s.substring(s.indexOf("#userSearchList")).contains("\"Carol Park\""));
    }

    @Test public void h1_aOneLetterSearchIsRefusedWithTheAppsMessage() {
        AppDriver app = Device.tab(AppDriver.loginToMain("bob", "bob1234"), 3);
        app.tap("action_search_user");
        // A one-character query must raise the app's alert dialog instead of running a search.
        app.search("a");
        String s = app.screen();
        System.out.println(s.substring(s.indexOf("-- dialog")));
        assertTrue(s, s.contains("#alert_dialog_title \"Enter at least 2 characters.\""));
    }

    @Test public void h1_departmentChatOpensARoomWithTheDepartment() {
        AppDriver app = Device.tab(AppDriver.loginToMain("bob", "bob1234"), 3);
        // Taps the department row's chat view, not the row itself, which would open the
        // department.
        Device.tapInRow(app, "userList", "Engineering", "organization_department_item_chat");
        // Waits up to 5000 ms for the room title, since the chat room opens only after the server
        // replies.
        String s = app.waitFor("\"Carol Park,Dave Choi\"", 5000).screen();
        // Math.min keeps the printed slice within the dump's length when the screen text is
        // shorter than 400 characters.
        System.out.println(s.substring(0, Math.min(s.length(), 400)));
        assertEquals(s, "ChatActivity", app.activityName());
        // the title names the department's other members
        assertTrue(s, s.contains("\"Carol Park,Dave Choi\""));
    }

    @Test public void h1_theChatInvitePickerListsADepartmentsSubDepartments() {
        AppDriver app = Device.tab(AppDriver.loginToMain("bob", "bob1234"), 2);
        // Tab 2 lists chats: this opens a room, then its menu, then the invite picker, and opens a
        // department there to list its sub-departments.
        app.tap("Engineering chat").settle(1500).menu("action_chatting_menu");
        app.settle(300).tap("chat_nav_invite_layout").settle(1500).tap("Engineering").settle(1500);
        String s = app.screen();
        assertTrue(s, s.contains("#user_list_select_group_item_name \"Hull Design\"") && s.contains("#user_list_select_group_item_name \"Outfitting\""));
    }

    @Test public void h1_thePickersSearchIsStillShownBackFromAProfileFoundThere() {
        // floating_menu on tab 2 opens the people picker, whose group search is then used.
        AppDriver app = Device.tab(AppDriver.loginToMain("bob", "bob1234"), 2).tap("floating_menu");
        app.tap("Engineering").settle(1500).tap("action_search_group_member");
        app.search("Park");
        // Taps the profile view inside the found row rather than its check view, so the profile
        // opens instead of selecting the person.
        Device.tapInRow(app, "user_list_select_search_listview", "Carol Park", "user_list_select_user_item_profile_container");
        assertEquals(app.screen(), "UserProfileActivity", app.activityName());
        // Going back must return to the picker with its search results list still shown.
        app.back().settle(1500);
        String s = app.screen();
        assertEquals(s, "SelectUserActivity", app.activityName());
        assertTrue(s, s.contains("#user_list_select_search_listview") && s.contains("\"Carol Park\""));
    }

    @Test public void h3_aProfileNamesTheHshiAlternate() {
        AppDriver app = Device.tab(AppDriver.loginToMain("bob", "bob1234"), 3);
        Device.tapIn(app, "userList", "Engineering");
        // Opens the sub-department inside the first one, so the profile below is reached through
        // two levels of the tree.
        Device.tapIn(app, "userList", "Hull Design");
        Device.tapInRow(app, "userList", "Carol Park", "organization_user_item_profile_container");
        // carol's stand-in while away is dave, whose department (Outfitting) has not been opened
        assertTrue(app.screen(), app.screen().contains("#profile_takeover \"Dave Choi\""));
    }

    @Test public void h2_aColleagueAddedToFavouritesIsListedThere() {
        AppDriver app = Device.tab(AppDriver.loginToMain("bob", "bob1234"), 3);
        // Long-presses the row and runs the main looper for 1000 ms so the row's animation
        // finishes before its gotoorg view is tapped.
        Device.longTapRow(app, "userList", "Erin Yoon");
        Device.tapInRow(app, "userList", "Erin Yoon", "organization_user_item_gotoorg");
        System.out.println(app.screen());
        assertEquals("BookmarkPathFinderActivity", app.activityName());
        // This menu action leaves the path screen and returns to MainViewActivity, where the
        // bookmark edit view is tapped next.
        app.menu("action_feed_post_btn");
        String s = org(app);
        System.out.println(s);
        assertEquals(s, "MainViewActivity", app.activityName());
        app.tap("organization_team_item_expandable_edit_bookmark");
        s = app.screen();
        System.out.println(s);
        assertTrue(s, s.contains("Erin Yoon"));
        // two folders, then the first one deleted: the screen stays and shows the second only
        app.tap("addBookmarkGroup").type("alert_dialog_edt", "Alpha").tap("alert_dialog_ok");
        app.tap("addBookmarkGroup").type("alert_dialog_edt", "Beta").tap("alert_dialog_ok");
        Device.tapInRow(app, "reorderListView", "Alpha", "checkBox");
        app.tap("multiDeleteBtn").tap("alert_dialog_ok");
        s = app.screen();
        // After the delete the edit screen must stay open, showing Beta and no longer Alpha.
        assertEquals(s, "BookmarkEditActivity", app.activityName());
        assertTrue(s, s.contains("\"Beta\"") && !s.contains("\"Alpha\""));
    }

    @Test public void h3_aColleaguesProfileShowsTheirDetailsAndStartsAChat() {
        AppDriver app = Device.tab(AppDriver.loginToMain("bob", "bob1234"), 3);
        Device.tapInRow(app, "userList", "Erin Yoon", "organization_user_item_profile_container");
        String s = app.screen();
        System.out.println(s);
        assertEquals("UserProfileActivity", app.activityName());
        assertTrue(s, s.contains("#name \"Erin Yoon\"") && s.contains("#profile_email \"erin@example.com\"")
            && s.contains("#profile_mobile \"010-1111-0005\""));
        app.tap("profileChatLayoutF");
        s = app.screen();
        System.out.println(s.substring(0, Math.min(s.length(), 400)));
        assertEquals(s, "ChatActivity", app.activityName());
    }

    @Test public void h3_aColleaguesMailIconAsksForTheMailScreen() {
        AppDriver app = Device.tab(AppDriver.loginToMain("bob", "bob1234"), 3);
        Device.tapInRow(app, "userList", "Erin Yoon", "organization_user_item_profile_container");
        // clicked here rather than through app.tap, which would hand the started intent on before it is read
        app.find("profile_email_icon").performClick();
        // The click starts a chooser; its EXTRA_INTENT holds the ACTION_SEND mail intent, whose
        // first EXTRA_EMAIL entry must be the profile's address.
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("the app asked for " + chooser, chooser != null && Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("erin@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test public void a12_teamSwitchShowsTheOtherTeam() {
        // This account belongs to more than one team, so the switch dialog lists another team to
        // choose.
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        app.tap("action_team_switch");
        String s = app.screen();
        System.out.println(s);
        assertEquals("TeamSwitchDialogActivity", app.activityName());
        Device.tapIn(app, "teamListView", "Peltavex Shipyard");
        // Slices the dump from the drawer controller up to the tabs, since the main screen shows
        // every tab's views at once.
        s = Device.part(app, "#main_drawer_controller", "#tabs");
        System.out.println(s);
        assertEquals(s, "MainViewActivity", app.activityName());
        app.openDrawer();
        assertTrue(app.screen(), app.screen().contains("#teamName \"Peltavex Shipyard\""));
    }


    /**
     * Walks a view tree depth-first and appends each shown TextView's text in brackets; views
     * showing "A" then "B" give " [A] [B]", and a shown empty text still adds " []".
     */
    private static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && v.isShown()) b.append(" [").append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test public void h14_aRingingColleagueIsNamedOverTheCallScreen() {
        AppDriver app = AppDriver.loginToMain("bob", "bob1234");
        // the person has allowed the app to draw over other apps in the system settings
        ShadowSettings.setCanDrawOverlays(true);
        app.openDrawer();
        // Opens settings from the drawer and turns on showing caller info for incoming calls.
        app.tap("main_nav_setting").tap("app_setting_show_incoming_info_btn");
        // the phone rings: the system broadcasts the state with the caller's number
        app.ring("010-1111-0005");
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        String overlay = "";
        // Each window overwrites overlay, so only the text of the last window the window manager
        // holds is checked.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) overlay = texts(v);
        System.out.println("overlay:" + overlay);
        assertTrue(overlay, overlay.contains("[Erin Yoon]"));
        // a number nobody in the organisation has: the service stops itself, and its overlay goes while the phone rings
        app.hangUp("010-1111-0005").ring("010-9876-5432");
        // The dump marks overlays with "-- overlay", so its absence shows none is left while the
        // unknown number rings.
        assertFalse(app.screen(), app.screen().contains("-- overlay"));
    }

    @Test public void h5_aFeedGroupsMembersAreListed() {
        // Tab 1 holds the feed groups; "All groups" lists them on tabPager.
        AppDriver app = Device.tab(AppDriver.loginToMain("bob", "bob1234"), 1);
        Device.tapIn(app, "tab", "All groups");
        System.out.println(Device.part(app, "#tabPager", "#searchPublicGroupButton"));
        Device.tapIn(app, "tabPager", "Company notices");
        System.out.println(app.screen());
        // The group header's colleague view opens the group's member list in PeopleActivity.
        app.tap("timeline_group_main_header_colleague");
        String s = app.screen();
        System.out.println(s);
        assertEquals(s, "PeopleActivity", app.activityName());
        assertTrue(s, s.contains("Alice Kim") && s.contains("Erin Yoon"));
    }

    @Test public void h13_downloadsAskForTheStoragePermissionFirst() {
        AppDriver app = AppDriver.loginToMain("bob", "bob1234");
        String perm = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // the first login's permission step was allowed; the person has taken storage back in the device's settings
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(perm);
        // -1 is PackageManager.PERMISSION_DENIED, confirming the permission is withdrawn before
        // the drawer is used.
        assertEquals(-1, RuntimeEnvironment.getApplication().checkSelfPermission(perm));
        app.openDrawer();
        // the driver answers the system's permission prompt with "Allow"; the app then opens the device's downloads
        app.tap("nav_download_filelist_saas");
        // 0 is PackageManager.PERMISSION_GRANTED, so tapping the downloads entry went through the
        // permission prompt first.
        assertEquals(0, RuntimeEnvironment.getApplication().checkSelfPermission(perm));
    }

    @Test public void h1_aDepartmentDeletedInAnUpdateIsNoLongerFound() {
        // Opening the organisation tab fills the local database with departments 101 and 102.
        Device.tab(AppDriver.loginToMain("bob", "bob1234"), 3);
        // the organisation tab has loaded Engineering (102, team 1)
        com.peltavex.teamup.repository.DepartmentRepository repo =
            new com.peltavex.teamup.repository.DepartmentRepository(com.peltavex.teamup.data.EstDatabase.getDatabase());
        assertTrue(repo.getLocalDepartment(101) != null && repo.getLocalDepartment(102) != null);
        com.peltavex.teamup.data.model.DepartmentInfo management = new com.peltavex.teamup.data.model.DepartmentInfo(101, "Management", 0);
        management.is_delete = true;
        // A department marked is_delete, written straight through the database, must remove the
        // stored row rather than update it.
        com.peltavex.teamup.data.EstDatabase.getDatabase().insertOrUpdateDepartment(1, management);
        assertTrue(repo.getLocalDepartment(101) == null);
        com.peltavex.teamup.data.model.DepartmentInfo gone = new com.peltavex.teamup.data.model.DepartmentInfo(102, "Engineering", 0);
        gone.is_delete = true;
        // The same rule is checked through the repository's updateDepartments path, this time for
        // 102.
        repo.updateDepartments(1, java.util.Collections.singletonList(gone));
        assertTrue(repo.getLocalDepartment(102) == null);
    }

    /** A department from the team's JSON goes through a parcel after another copy of it did: it keeps its own members and extra. */
    @Test public void h1_aParceledDepartmentKeepsItsMembersAndExtra() throws Exception {
        // JsonParser reads "nm" into each user's name and the nested "extra" object into the
        // department's extras.
        DepartmentInfo hull = JsonParser.parse("{\"index\":5,\"name\":\"Hull Design\","
            + "\"users\":[{\"id\":7,\"nm\":\"Bob Lee\"}],\"extra\":{\"nh\":{\"contractor\":1}}}", DepartmentInfo.class);
        Parcel p = Parcel.obtain(), q = Parcel.obtain();
        hull.writeToParcel(p, 0);
        // A second, plain department with the same index is written to its own parcel q before p
        // is read, and p must be unaffected by that write.
        new DepartmentInfo(5, "Hull Design", 0).writeToParcel(q, 0);
        // Rewinds p to its start, since reading begins at the current data position, which the
        // write left at the end.
        p.setDataPosition(0);
        DepartmentInfo back = DepartmentInfo.CREATOR.createFromParcel(p);
        assertEquals("Bob Lee", back.users.get(0).name);
        assertEquals(1, back.getExtras().getNhDepartmentExtra().getContractor());
    }

    /** A person's company extra holding JSON null for its text keys reads, with those keys left empty. */
    @Test public void h1_aUsersCompanyExtraWithNullTextsReads() throws Exception {
        // Several text keys in the company extras are JSON null; the getters must hand back "" for
        // them rather than null.
        UserInfo u = JsonParser.parse("{\"id\":7,\"nm\":\"Bob Lee\",\"extra\":{"
            + "\"hanmi\":{\"user_id\":\"bob\",\"company_cd\":null,\"user_status\":null},\"nh\":{\"company_cd\":\"NH\",\"dept_cd\":null,\"photo\":null},"
            + "\"cmc\":{\"company_id\":null}}}",
            UserInfo.class);
        assertEquals("bob", u.getExtras().getHanmiUserExtra().getUserId());
        assertEquals("", u.getExtras().getHanmiUserExtra().getCompanyCode());
        assertEquals("NH", u.getExtras().getNhUserExtra().getCompanyCd());
        assertEquals("", u.getExtras().getNhUserExtra().getDeptCd());
        // The photo entry, null in the JSON, must still read as a non-null object.
        assertTrue(u.getExtras().getNhUserExtra().getPhoto() != null);
        assertEquals("", u.getExtras().getCmcUserExtra().getCompanyId());
    }
}
