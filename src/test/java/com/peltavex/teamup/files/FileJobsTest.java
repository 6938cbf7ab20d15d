/*
 * Robolectric tests that drive the app's file screens through AppDriver against the local server
 * on port 18080. Before each test, a Remote session seeds the server with two drive-root files and
 * with stash uploads attached to room 401 and feed group 302. The app then logs in as the same
 * account and works through its screens by tapping view ids or labels. Each check looks for text
 * in the screen() dump, where a view id shows as #id and a text shows in quotes.
 */
package com.peltavex.teamup.files;

import static com.peltavex.teamup.files.CloudDriveJobsTest.drawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.data.model.ImageInfo;
import com.peltavex.teamup.ui.image.crop.ImageCropActivity;
import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Team file history (G2), the all-files search (G4), copies to the drive (G5), downloads (G6), the image viewer (G8), documents (G10). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of the short lists is laid out
public class FileJobsTest {
    /**
     * The server must be running before the Remote constructor, which fetches its token from it.
     * Uploads whose last argument is true go to the stash and answer the id that postFile and
     * postFeed attach. plan.txt and notes.docx go to the drive root, where g6 and g10 open them.
     */
    @Before public void startServer() throws Exception {
        StubServer.start(18080);
        Remote bob = new Remote("bob", "bob1234");
        bob.upload(1, "plan.txt", "the plan".getBytes(StandardCharsets.UTF_8), false);
        bob.upload(1, "notes.docx", "doc".getBytes(StandardCharsets.UTF_8), false);
        bob.postFile(401, bob.upload(1, "minutes.txt", "minutes".getBytes(StandardCharsets.UTF_8), true));
        // An 8 by 8 RGB image encoded as real PNG bytes, so the g8 viewer gets a picture it can
        // decode. memo.m4a holds only 64 zero bytes, so g6 gives the player its length itself.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        bob.postFile(401, bob.upload(1, "harbour.png", png.toByteArray(), true));
        bob.postFile(401, bob.upload(1, "memo.m4a", new byte[64], true));
        bob.postFeed(302, "Drawings", bob.upload(1, "drawing.txt", "drawing".getBytes(StandardCharsets.UTF_8), true));
    }

    @After public void stopServer() { StubServer.stop(); }

    /** The room bob shares with Alice, in the history's chat list. */
    private static AppDriver openRoomFiles(AppDriver app) {
        // Expects the main screen: it opens the history from the drawer, switches the pool
        // selector to Chat and taps the room by its member's display name. The returned driver
        // lets callers chain the next step.
        drawer(app, "nav_history");
        app.tap("history_group_select");
        app.tap("Chat");
        return app.tap("Alice Kim");
    }

    @Test public void g2_teamFileHistoryOfFeedGroupsAndRooms() {
        AppDriver app = drawer(AppDriver.loginToMain("bob", "bob1234"), "nav_history");
        assertEquals("FileCollectionActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#history_group_label \"Board\"") && app.screen().contains("\"Company notices\""));
        app.tap("Engineering");
        assertTrue(app.screen(), app.screen().contains("\"drawing.txt\"") && app.screen().contains("\"Bob Lee\""));
        app.tap("Up to Board");
        assertTrue(app.screen(), app.screen().contains("\"Engineering\""));

        // All three files posted to room 401 in setUp must appear in that room's history.
        app.tap("history_group_select");
        app.tap("Chat");
        app.tap("Alice Kim");
        String screen = app.screen();
        assertTrue(screen, screen.contains("\"minutes.txt\"") && screen.contains("\"harbour.png\"") && screen.contains("\"memo.m4a\""));
    }

    @Test public void g4_searchAllFilesByCategoryWithPagingAndSelection() throws Exception {
        Remote bob = new Remote("bob", "bob1234");
        // 31 files, one more than the 30 rows the first result page shows, so the 31st appears
        // only after scrolling fetches another page.
        for (int i = 0; i < 31; i++) bob.upload(1, "report-" + i + ".txt", new byte[] {1}, false);

        AppDriver app = drawer(AppDriver.loginToMain("bob", "bob1234"), "nav_history");
        app.menu("action_search");
        assertEquals("SearchFileActivity", app.activityName());
        // minutes.txt was only posted to a room, so the default Board pool finds no rows and the
        // Chat pool finds it.
        app.search("minutes");
        assertTrue(app.screen(), app.screen().contains("#poolName \"Board\"") && app.screen().contains("#fileRecyclerView rows: 0"));
        app.tap("poolSelectionLayout").tap("Chat");
        assertTrue(app.screen(), app.screen().contains("#poolName \"Chat\"") && app.screen().contains("\"minutes.txt\""));
        app.menu("action_select");
        app.tap("minutes.txt");
        app.tap("teamfile_bottom_savecloud");
        assertTrue(app.screen(), app.screen().contains("#snackbar_text \"Saved to the drive.\""));

        app.tap("poolSelectionLayout").tap("My drive");
        app.search("report");
        assertTrue(app.screen(), app.screen().contains("#fileRecyclerView rows: 30"));
        ((RecyclerView) app.find("fileRecyclerView")).scrollToPosition(29);
        // Row 29 is the last row of the first page; the pause lets the next page load and lay out,
        // which raises the count to 31.
        app.settle(1500);
        assertTrue(app.screen(), app.screen().contains("#fileRecyclerView rows: 31"));

        // Deleting rows 0 and 1 does not drop them from the results; they stay listed with Trash
        // as their owner.
        app.menu("action_select");
        app.row("fileRecyclerView", 0);
        app.row("fileRecyclerView", 1);
        app.tap("search_cloud_delete");
        assertTrue(app.screen(), app.screen().contains("#snackbar_text \"2 files deleted.\""));
        ((RecyclerView) app.find("fileRecyclerView")).scrollToPosition(0);
        app.settle(500);
        String screen = app.screen();
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one equals the
        // number of markers: two Trash rows give three pieces and a count of 2.
        assertEquals(screen, 2, screen.split("#fileBelongTo \"Trash\"", -1).length - 1);
    }

    /**
     * Copies come from two paths: a room file through its viewer's menu, and two of three
     * feed-group files through selection. sketch.txt is posted but never selected, so the drive
     * must not list it.
     */
    @Test public void g5_copyChatAndFeedFilesToTheDrive() throws Exception {
        Remote bob = new Remote("bob", "bob1234");
        bob.postFeed(302, "Spec", bob.upload(1, "spec.txt", "spec".getBytes(StandardCharsets.UTF_8), true));
        bob.postFeed(302, "Sketch", bob.upload(1, "sketch.txt", "sketch".getBytes(StandardCharsets.UTF_8), true));
        AppDriver app = openRoomFiles(AppDriver.loginToMain("bob", "bob1234"));
        app.tap("minutes.txt");
        assertEquals("ImageDetailViewActivity", app.activityName());
        app.tap("image_detail_more").tap("Save to drive");
        assertTrue(app.screen(), app.screen().contains("#snackbar_text \"Saved to the drive.\""));
        app.back();

        app.tap("history_group_select");
        app.tap("Board");
        app.tap("Engineering");
        app.menu("action_select");
        app.tap("drawing.txt");
        app.tap("spec.txt");
        app.tap("teamfile_bottom_savecloud");
        // Saving a selection from the feed group reports through a toast, while the viewer and the
        // search screen report through a snackbar.
        assertEquals("Saved to the drive.", app.lastToast());
        app.back().back();

        drawer(app, "nav_cloud_saas");
        assertTrue(app.screen(), app.screen().contains("\"minutes.txt\"") && app.screen().contains("\"drawing.txt\"")
                && app.screen().contains("\"spec.txt\"") && !app.screen().contains("\"sketch.txt\""));
    }

    /**
     * The finished download must leave a notification whose android.text extra names the file.
     * anyMatch tolerates other notifications, and String.valueOf turns a missing text into "null"
     * rather than throwing.
     */
    @Test public void g6_downloadWithProgressThenOpen() {
        AppDriver app = drawer(AppDriver.loginToMain("bob", "bob1234"), "nav_cloud_saas");
        app.menu("action_select");
        app.tap("plan.txt");
        app.tap("cloud_bottom_download");
        assertEquals("Download complete.", app.lastToast());
        NotificationManager notifications = (NotificationManager) app.current().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Shadows.shadowOf(notifications).getAllNotifications().stream().anyMatch(n ->
                String.valueOf(n.extras.getCharSequence("android.text")).contains("plan.txt")));
        app.back();

        // Second path for the same account: the m4a from the room opens through the viewer's Open
        // action in VoicePlayerActivity.
        openRoomFiles(app);
        app.tap("memo.m4a");
        app.tap("image_detail_item_open");
        app.settle(1500);
        assertEquals("VoicePlayerActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#btnPlay"));
    }

    @Test public void g6_aVoiceMemoPlayedToItsEndCanBePlayedAgain() {
        AppDriver app = openRoomFiles(AppDriver.loginToMain("bob", "bob1234"));
        app.tap("memo.m4a");
        app.tap("image_detail_item_open");
        app.settle(1500);
        assertEquals("VoicePlayerActivity", app.activityName());
        // the device's player reads the saved memo as five seconds of sound
        Activity player = app.current();
        // Robolectric's media player knows only the durations registered for a data source. This
        // registers 5000 ms with no preparation delay for the uri the player activity received,
        // before the tap that starts playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(player, Uri.parse(player.getIntent().getStringExtra("uri"))),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        app.tap("btnPlay");
        assertTrue(app.screen(), app.screen().contains("#btnPlay \"Stop\""));
        // 6000 ms runs one second past the 5000 ms length, so playback completes and the button
        // must read Play again rather than stay on Stop.
        app.settle(6000);
        // played to its end: one tap plays it again
        assertTrue(app.screen(), app.screen().contains("#btnPlay \"Play\""));
    }

    /**
     * Opened from a chat room, the viewer offers Go to chat but not Go to post, its more menu
     * offers saving and forwarding, and closing returns to the room history.
     */
    @Test public void g8_imageViewer() {
        AppDriver app = openRoomFiles(AppDriver.loginToMain("bob", "bob1234"));
        app.tap("harbour.png");
        app.settle(1500);
        assertEquals("ImageDetailViewActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#image_detail_file_name_text_view \"harbour.png\"")
                && app.screen().contains("TouchImageView #image_detail_item_touch_image_view"));
        assertTrue(app.screen(), app.screen().contains("\"Go to chat\"") && !app.screen().contains("\"Go to post\""));
        app.tap("image_detail_more");
        assertTrue(app.screen(), app.screen().contains("\"Save to drive\"") && app.screen().contains("\"Forward\""));
        // This back closes the more menu, so the close button below is tapped while the viewer is
        // still showing.
        app.back();
        app.tap("image_detail_close_image_view");
        assertEquals("FileCollectionActivity", app.activityName());
    }

    @Test public void g8_cropAPickedImage() throws Exception {
        // A 40 by 30 PNG in the app cache; app.photo turns it into the file passed as an ImageInfo
        // under the Photo extra.
        File face = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", face);

        AppDriver app = AppDriver.loginToMain("bob", "bob1234");
        File photo = app.photo(face);
        app.start(new Intent(RuntimeEnvironment.getApplication(), ImageCropActivity.class)
                .putExtra("Photo", ImageInfo.fromFile(photo)));
        Activity crop = app.current();
        assertEquals("ImageCropActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#crop_image_imageview"));
        // clickMenuItem takes a menu item id; choosing id 1 must finish the activity with
        // RESULT_OK.
        Shadows.shadowOf(crop).clickMenuItem(1);
        app.settle(1000);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(crop).getResultCode());
        ArrayList<ImageInfo> cropped = Shadows.shadowOf(crop).getResultIntent().getParcelableArrayListExtra("SelectedImages");
        // The first returned image's originPath must name a non-empty file, so bytes were written
        // and not only a path returned.
        assertTrue(new File(cropped.get(0).originPath).length() > 0);
    }

    @Test public void g10_openOfficeDocumentThroughTheConverter() {
        AppDriver app = drawer(AppDriver.loginToMain("bob", "bob1234"), "nav_cloud_saas");
        app.tap("notes.docx");
        app.tap("image_detail_item_open");
        app.settle(1500);
        // A docx opened from the drive goes to DocWebViewer, whose WebView must have loaded a page
        // under the server's /doc/ path.
        assertEquals("DocWebViewer", app.activityName());
        assertTrue(app.screen(), app.screen().contains("\"notes.docx\""));
        String url = Shadows.shadowOf((WebView) app.find("hshi_file_web_view")).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/doc/"));
    }
}
