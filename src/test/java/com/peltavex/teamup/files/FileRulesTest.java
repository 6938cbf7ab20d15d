/*
 * Robolectric tests of three rules the file screens depend on. Before each test, the server on
 * port 18080 is seeded with a nested folder path Hull/Specs holding spec.txt and with plan.txt at
 * the drive root. The first two tests drive screens through AppDriver. The last calls
 * AppFolderManager directly and makes no server call.
 */
package com.peltavex.teamup.files;

import static com.peltavex.teamup.files.CloudDriveJobsTest.drawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.stub.server.StubServer;
import com.peltavex.teamup.util.file.AppFolderManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The rules the file jobs rest on: a found file's folder path, the ids of copies, the names of downloads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of the short lists is laid out
public class FileRulesTest {
    @Before public void startServer() throws Exception {
        StubServer.start(18080);
        Remote bob = new Remote("bob", "bob1234");
        // An empty parent puts Hull at the root. Each answered id becomes the parent of the next
        // level, and uploadInto targets that folder by its id.
        String hull = bob.folder(1, "", "Hull");
        String specs = bob.folder(1, hull, "Specs");
        bob.uploadInto(1, specs, "spec.txt", "spec".getBytes(StandardCharsets.UTF_8));
        bob.upload(1, "plan.txt", "the plan".getBytes(StandardCharsets.UTF_8), false);
    }

    @After public void stopServer() { StubServer.stop(); }

    /**
     * The search result's move-in action opens spec.txt's own folder. Each back then climbs one
     * level: first to Hull, which lists Specs, then to the root, which lists Hull and plan.txt.
     */
    @Test public void aFoundFileOpensInItsFolderAndBackWalksUpItsPath() {
        AppDriver app = drawer(AppDriver.loginToMain("bob", "bob1234"), "nav_history");
        app.menu("action_search");
        app.tap("poolSelectionLayout").tap("My drive");
        app.search("spec");
        app.menu("action_select");
        app.tap("spec.txt");
        app.tap("search_cloud_more").tap("cloud_bottom_more_movein");
        assertEquals("FileCollectionActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"Specs\"") && app.screen().contains("\"spec.txt\""));
        app.back();
        assertTrue(app.screen(), app.screen().contains("\"Hull\"") && app.screen().contains("\"Specs\"") && !app.screen().contains("spec.txt"));
        app.back();
        assertTrue(app.screen(), app.screen().contains("\"Hull\"") && app.screen().contains("\"plan.txt\""));
    }

    @Test public void aCopyShownInItsFolderCarriesTheIdTheServerGaveIt() {
        AppDriver app = drawer(AppDriver.loginToMain("bob", "bob1234"), "nav_cloud_saas");
        app.menu("action_select");
        app.tap("plan.txt");
        // The folder picker's button is tapped without changing folder, so the copy lands at the
        // root beside Hull and plan.txt, making 3 rows.
        app.tap("cloud_bottom_more").tap("cloud_bottom_more_copy");
        app.tap("cloud_folder_select_bottom_btn");
        assertTrue(app.screen(), app.screen().contains("#history_item_list_view rows: 3"));
        // the copy is put last; renaming it goes to the server under the copy's own id
        app.menu("action_select");
        app.row("history_item_list_view", 2);
        app.tap("cloud_bottom_more").tap("cloud_bottom_more_rename");
        // The typed base name keeps the original extension, so the server lists the file as
        // plan-copy.txt while plan.txt stays.
        app.type("alert_dialog_edt", "plan-copy").tap("alert_dialog_ok");
        assertFalse(app.screen(), app.screen().contains("The request failed"));
        // Switching the pool away and back reloads the drive, so the names checked below are those
        // the list shows after reloading.
        app.tap("history_group_select").tap("Stash");
        app.tap("history_group_select").tap("My drive");
        String screen = app.screen();
        assertTrue(screen, screen.contains("\"plan.txt\"") && screen.contains("\"plan-copy.txt\""));
    }

    /**
     * getSaveFileName compares the size argument with an existing file of the same name. plan.txt
     * is kept when no such file exists, or when the existing file has 8 bytes like the given size.
     * Size 9 differs and gives plan(0).txt.
     */
    @Test public void aDownloadKeepsTheNameOfAnEqualFileAndNumbersADifferentOne() throws Exception {
        AppFolderManager folders = AppFolderManager.getInstance();
        File saved = new File(folders.getFileDir("plan.txt"));
        saved.getParentFile().mkdirs();
        assertEquals("plan.txt", folders.getSaveFileName("normal", "plan.txt", 8));
        Files.write(saved.toPath(), "the plan".getBytes(StandardCharsets.UTF_8));
        assertEquals("plan.txt", folders.getSaveFileName("normal", "plan.txt", 8));
        assertEquals("plan(0).txt", folders.getSaveFileName("normal", "plan.txt", 9));
        // Once plan(0).txt exists with 5 bytes, another 9-byte download moves on to plan(1).txt.
        Files.write(new File(folders.getFileDir("plan(0).txt")).toPath(), "other".getBytes(StandardCharsets.UTF_8));
        assertEquals("plan(1).txt", folders.getSaveFileName("normal", "plan.txt", 9));
        // A name without an extension gets its number at the end: the 1-byte notes file against
        // size 2 gives notes(0).
        Files.write(new File(folders.getFileDir("notes")).toPath(), "x".getBytes(StandardCharsets.UTF_8));
        assertEquals("notes(0)", folders.getSaveFileName("normal", "notes", 2));
    }
}
