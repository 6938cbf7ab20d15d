/*
 * Drives the cloud drive screens as Bob: folder creation, grid view, rename, move and copy, the
 * trash and stash views, paging after a delete, search, and both ways of picking a local file to
 * upload. Before each test, three files are uploaded through a Remote session for Bob, the last
 * one with its flag set. Tests open the drive from the main drawer and act on selected rows
 * through the bottom bar. After each step they read the screen dump for the expected snackbar or
 * dialog text, and the server is stopped after every test.
 */
package com.peltavex.teamup.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;


import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.ui.explorer.LocalFileExplorerActivity;
import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The cloud drive (G1), its search (G3) and picking a local file to upload (G7), as bob of Peltavex Shipyard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of the short lists is laid out
public class CloudDriveJobsTest {
    @Before public void startServer() throws Exception {
        // Unlike in the feed tests, the server is started here without waiting for port 18080 to
        // be free.
        StubServer.start(18080);
        Remote bob = new Remote("bob", "bob1234");
        // plan.txt and notes.docx are uploaded with the flag false and make up My drive.
        bob.upload(1, "plan.txt", "the plan".getBytes(StandardCharsets.UTF_8), false);
        bob.upload(1, "notes.docx", "doc".getBytes(StandardCharsets.UTF_8), false);
        // With the flag true, minutes.txt stays out of My drive and is later found under Stash.
        bob.upload(1, "minutes.txt", "minutes".getBytes(StandardCharsets.UTF_8), true);
    }

    @After public void stopServer() { StubServer.stop(); }

    /** Opens the main screen's drawer and taps one of its entries. */
    static AppDriver drawer(AppDriver app, String entry) {
        return app.openDrawer().tap(entry);
    }

    /** Types the query into the toolbar's search field and submits it, as the keyboard's search key does. */
    /** Long-press-free selection: the toolbar's select item, then a tap on the named row. */
    private static void select(AppDriver app, String name) {
        // Choosing the select action first lets a plain tap pick the row instead of opening the
        // file.
        app.menu("action_select");
        app.tap(name);
    }

    private static void showType(AppDriver app, String type) {
        // The history_group_select control switches the list between My drive, Trash and Stash.
        app.tap("history_group_select");
        app.tap(type);
    }

    @Test public void g1_foldersRenameGridMoveAndCopy() {
        AppDriver app = drawer(AppDriver.loginToMain("bob", "bob1234"), "nav_cloud_saas");
        assertEquals("FileCollectionActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"plan.txt\"") && app.screen().contains("\"notes.docx\""));

        app.menu("action_create_folder");
        app.tap("alert_dialog_ok");
        // An empty folder name is refused with a snackbar while the dialog stays open for a name
        // to be typed.
        assertTrue(app.screen(), app.screen().contains("#snackbar_text \"Enter a folder name.\""));
        app.type("alert_dialog_edt", "Plans").tap("alert_dialog_ok");
        assertTrue(app.screen(), app.screen().contains("#snackbar_text \"Folder created.\""));
        assertTrue(app.screen(), app.screen().contains("#file_item_file_name_text_view \"Plans\""));

        app.menu("action_grid");
        assertTrue(app.screen(), app.screen().contains("#file_grid_item_file_name_text_view \"Plans\""));
        // Switching back to the list view keeps valid the later checks, which look for list row
        // ids.
        app.menu("action_list");

        select(app, "notes.docx");
        app.tap("cloud_bottom_more").tap("cloud_bottom_more_rename");
        // The rename field is prefilled with the name without its extension, so typing agenda
        // gives agenda.docx.
        assertTrue(app.screen(), app.screen().contains("#alert_dialog_edt [notes]"));
        app.type("alert_dialog_edt", "agenda").tap("alert_dialog_ok");
        assertTrue(app.screen(), app.screen().contains("\"agenda.docx\"") && !app.screen().contains("notes.docx"));

        select(app, "agenda.docx");
        app.tap("cloud_bottom_more").tap("cloud_bottom_more_move");
        assertEquals("CloudFolderSelectActivity", app.activityName());
        app.tap("Plans");
        // Tapping Plans in the folder picker moves into it, as the path shows.
        assertTrue(app.screen(), app.screen().contains("#cloud_folder_select_path \"My drive/Plans\""));
        app.tap("cloud_folder_select_bottom_btn");
        assertTrue(app.screen(), app.screen().contains("#snackbar_text \"1 files moved to Plans.\""));
        // The moved file leaves the current list and is found after opening Plans.
        assertFalse(app.screen(), app.screen().contains("agenda.docx"));
        app.tap("Plans");
        assertTrue(app.screen(), app.screen().contains("\"agenda.docx\""));
        app.back();

        select(app, "plan.txt");
        app.tap("cloud_bottom_more").tap("cloud_bottom_more_copy");
        // Copying with no folder picked targets the current folder, My drive.
        app.tap("cloud_folder_select_bottom_btn");
        assertTrue(app.screen(), app.screen().contains("#snackbar_text \"1 files copied to My drive.\""));
        // Splitting with limit -1 keeps trailing empty pieces, so n matches give n+1 pieces; two
        // plan.txt rows mean the copy sits beside the original.
        assertEquals(app.screen(), 2, app.screen().split("\"plan.txt\"", -1).length - 1);
    }

    @Test public void g1_trashRestoreDeleteForGoodEmptyTrashAndStash() {
        AppDriver app = drawer(AppDriver.loginToMain("bob", "bob1234"), "nav_cloud_saas");
        select(app, "plan.txt");
        app.tap("cloud_bottom_delete");
        assertTrue(app.screen(), app.screen().contains("#snackbar_text \"1 files deleted.\""));
        assertFalse(app.screen(), app.screen().contains("\"plan.txt\""));

        // A deleted file is listed in the Trash view, from which it can be restored.
        showType(app, "Trash");
        select(app, "plan.txt");
        app.tap("trash_bottom_restore");
        assertTrue(app.screen(), app.screen().contains("#snackbar_text \"1 files restored.\""));
        showType(app, "My drive");
        assertTrue(app.screen(), app.screen().contains("\"plan.txt\""));

        select(app, "notes.docx");
        app.tap("cloud_bottom_delete");
        showType(app, "Trash");
        select(app, "notes.docx");
        app.tap("trash_bottom_delete");
        // Deleting from the trash asks for confirmation first.
        assertTrue(app.screen(), app.screen().contains("\"Permanently delete 1 files? They cannot be restored.\""));
        app.tap("alert_dialog_ok");
        assertTrue(app.screen(), app.screen().contains("#snackbar_text \"1 files deleted permanently.\""));
        assertFalse(app.screen(), app.screen().contains("\"notes.docx\""));

        showType(app, "My drive");
        select(app, "plan.txt");
        app.tap("cloud_bottom_delete");
        showType(app, "Trash");
        assertTrue(app.screen(), app.screen().contains("\"plan.txt\""));
        app.menu("action_clear_trash");
        // The empty-trash question names how many files the trash holds, here 1.
        assertTrue(app.screen(), app.screen().contains("\"Empty the trash (1 files)?\""));
        app.tap("alert_dialog_ok");
        assertFalse(app.screen(), app.screen().contains("\"plan.txt\""));
        showType(app, "My drive");
        // Both My drive files are now gone: notes.docx was deleted for good and plan.txt went with
        // the emptied trash.
        assertTrue(app.screen(), app.screen().contains("#history_item_list_empty \"The drive is empty.\""));

        showType(app, "Stash");
        // Stash still holds minutes.txt, which was uploaded with the flag set.
        assertTrue(app.screen(), app.screen().contains("\"minutes.txt\""));
    }

    @Test public void g1_deleteThenNextPageBringsEveryRemainingFile() throws Exception {
        Remote bob = new Remote("bob", "bob1234");
        // The 100 logs join plan.txt and notes.docx, giving 102 files in My drive.
        for (int i = 0; i < 100; i++) bob.upload(1, "log" + i + ".txt", "log".getBytes(StandardCharsets.UTF_8), false);
        AppDriver app = drawer(AppDriver.loginToMain("bob", "bob1234"), "nav_cloud_saas");
        // The first page shows 100 of those 102 files.
        assertTrue(app.screen(), app.screen().contains("#history_item_list_view rows: 100"));
        // The first file name row on the screen is the one that gets deleted.
        Matcher top = Pattern.compile("#file_item_file_name_text_view \"([^\"]+)\"").matcher(app.screen());
        assertTrue(app.screen(), top.find());
        select(app, top.group(1));
        app.tap("cloud_bottom_delete");
        assertTrue(app.screen(), app.screen().contains("#snackbar_text \"1 files deleted.\""));
        // 101 files remain on the server: the next page starts after the 99 still shown
        app.scroll("history_item_list_view", 98).settle(500);
        // 99 rows kept plus the 2 files beyond them make 101.
        assertTrue(app.screen(), app.screen().contains("#history_item_list_view rows: 101"));
    }

    @Test public void g3_searchTheDrive() {
        AppDriver app = drawer(AppDriver.loginToMain("bob", "bob1234"), "nav_cloud_saas");
        app.menu("action_search");
        assertEquals("SearchCloudActivity", app.activityName());
        // A single character is refused with a dialog asking for at least two.
        app.search("p");
        assertTrue(app.screen(), app.screen().contains("#alert_dialog_title \"Enter at least 2 characters.\""));
        // Back closes the dialog so that a second search can be typed.
        app.back();
        app.search("plan");
        assertTrue(app.screen(), app.screen().contains("#search_cloud_list rows: 1") && app.screen().contains("\"plan.txt\""));
        app.row("search_cloud_list", 0);
        // The text file opens in the same detail screen that is used for images.
        assertEquals("ImageDetailViewActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#image_detail_file_name_text_view \"plan.txt\""));
    }

    @Test public void g7_pickLocalFileAndUploadIt() throws Exception {
        // The file lives in the public Downloads folder, from which the picker hands it back.
        File local = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "budget.txt");
        local.getParentFile().mkdirs();
        Files.write(local.toPath(), "budget 2027".getBytes(StandardCharsets.UTF_8));

        StubServer.start(18080); // a fresh server without the files above: the first upload goes into an empty drive
        AppDriver app = drawer(AppDriver.loginToMain("bob", "bob1234"), "nav_cloud_saas");
        // The fresh server starts with an empty drive, so the only rows later are the two uploads.
        assertTrue(app.screen(), app.screen().contains("#history_item_list_empty \"The drive is empty.\""));
        app.menu("action_upload_file");
        assertEquals("FileExploreLauncherActivity", app.activityName());
        pickInSystemPicker(app, local);
        assertEquals("FileCollectionActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#snackbar_text \"Upload started.\""));
        // "budget 2027" is 11 bytes, shown as 11.0Byte.
        assertTrue(app.screen(), app.screen().contains("\"budget.txt\"") && app.screen().contains("11.0Byte"));
        // a second upload in the same session: the upload service stopped itself after the first, and starts again
        File second = new File(local.getParentFile(), "crane.txt");
        Files.write(second.toPath(), "crane hours".getBytes(StandardCharsets.UTF_8));
        app.menu("action_upload_file");
        pickInSystemPicker(app, second);
        assertTrue(app.screen(), app.screen().contains("\"crane.txt\"") && app.screen().contains("\"budget.txt\""));
        // two files, two rows: the next page starts after both, so the first is not fetched again
        assertTrue(app.screen(), app.screen().contains("#history_item_list_view rows: 2"));
        // A single budget.txt row confirms the first file was not fetched twice.
        assertEquals(app.screen(), 1, app.screen().split("\"budget.txt\"", -1).length - 1);
    }

    @Test public void g7_localFileExplorerPicksFilesForUpload() throws Exception {
        // Here the file sits in Download under external storage, which the app's own explorer
        // browses.
        File local = new File(Environment.getExternalStorageDirectory(), "Download/budget.txt");
        local.getParentFile().mkdirs();
        Files.write(local.toPath(), "budget 2027".getBytes(StandardCharsets.UTF_8));

        // the app's own explorer, which devices before Android 11 get instead of the system picker
        AppDriver app = AppDriver.loginToMain("bob", "bob1234")
                .start(new Intent(RuntimeEnvironment.getApplication(), LocalFileExplorerActivity.class)
                .putExtra("Mode", 2));
        // The explorer activity is kept so that its result can be read after it finishes.
        Activity explorer = app.current();
        // The explorer starts in a TeamUP folder, so "Up one level" leads to Download.
        assertTrue(app.screen(), app.screen().contains("/TeamUP/\""));
        app.tap("Up one level").tap(Environment.DIRECTORY_DOWNLOADS);
        assertTrue(app.screen(), app.screen().contains("/Download/\""));
        app.tap("budget.txt");
        assertTrue(app.screen(), app.screen().contains("#file_explorer_upload"));
        // The upload button finishes the explorer and returns the picked paths.
        app.tap("file_explorer_upload");
        assertTrue(explorer.isFinishing());
        Intent result = Shadows.shadowOf(explorer).getResultIntent();
        // The result's "data" list holds the absolute path of each picked file, here just one.
        assertEquals(local.getAbsolutePath(), result.getStringArrayListExtra("data").get(0));
    }

    /** The person picks the file in the system's document picker the app opened (the device's part). */
    private static void pickInSystemPicker(AppDriver app, File file) {
        // Before the file is handed back, the app must have asked for a document with
        // ACTION_OPEN_DOCUMENT, for a result.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, Shadows.shadowOf(app.current()).peekNextStartedActivityForResult().intent.getAction());
        // Half a second lets the upload start and the list refresh.
        app.pick(file).settle(500);
    }
}
