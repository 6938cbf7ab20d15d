package com.peltavex.teamup.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

// Jobs H4 and A5: editing my profile (status message, birthday on the number pickers, a photo from the album) from my
// own profile, and changing the account password from the drawer.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "h1400dp")
public class ProfileEditJobsTest {
    @Before public void startServer() throws Exception { StubServer.start(18080); }
    @After public void stopServer() { StubServer.stop(); }

    @Test public void h4_myStatusMessageAndBirthdayAreSaved() {
        AppDriver app = editMyProfile(AppDriver.loginToMain("bob", "bob1234"), "Bob Lee", "Engineering");
        assertTrue(app.screen(), app.screen().contains("#job_title \"Job title\""));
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
        assertTrue(s, s.contains("#job_title \"Job title\""));
    }

    @Test public void h4_aPhotoChosenFromTheAlbumIsMyNewProfilePhoto() throws Exception {
        BufferedImage red = new BufferedImage(48, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics paint = red.getGraphics();
        paint.setColor(java.awt.Color.RED);
        paint.fillRect(0, 0, 48, 64);
        File crane = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crane.png");
        ImageIO.write(red, "png", crane);
        // a company member's photo is the company's (HSHI extra): dave, a contractor, chooses his own
        AppDriver app = editMyProfile(AppDriver.loginToMain("dave", "dave1234"), "Dave Choi", "Engineering", "Outfitting");
        app.photo(crane);
        app.tap("profile_edit_image").tap("Choose from album").tap("Camera (1)").tap("crane.png").tap("OK");
        app.menu("action_edit_profile").settle(1500);
        assertEquals(app.screen(), "UserProfileActivity", app.activityName());
        Bitmap shown = ((RoundedBitmapDrawable) ((ImageView) app.find("profileImage")).getDrawable()).getBitmap();
        int middle = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 240 && Color.green(middle) + Color.blue(middle) < 16);
    }

    private static AppDriver editMyProfile(AppDriver app, String me, String... departments) {
        Device.tab(app, 3);
        for (String department : departments) Device.tapIn(app, "userList", department);
        Device.tapInRow(app, "userList", me, "organization_user_item_profile_container");
        app.tap("profileEditLayoutF");
        assertEquals("UserProfileEditActivity", app.activityName());
        return app;
    }

    // Runs first (name order): the app's preference singleton outlives one test, and from the second test of a JVM on
    // it reads an empty login id.
    @Test public void a5_theAccountPasswordIsChangedFromTheDrawer() {
        AppDriver app = AppDriver.loginToMain("bob", "bob1234");
        app.openDrawer();
        app.tap("change_account_pwd");
        // without the current password the button stays disabled: a tap on it sends nothing
        app.type("edit_new_password", "Harbour#2026").type("edit_confirm_password", "Harbour#2026");
        int toasts = ShadowToast.shownToastCount();
        app.tap("btn_change_password").settle(1500);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(app.screen(), app.screen().contains("#btn_change_password \"Change password\" (disabled)"));
        app.type("current_password", "bob1234").type("edit_new_password", "Harbour#2026").type("edit_confirm_password", "Harbour#2026");
        app.tap("btn_change_password").settle(1500);
        // the app then ends the session, and the server's password event can end it again with a later toast
        assertTrue(ShadowToast.showedToast("비밀번호가 성공적으로 변경되었습니다."));
    }
}
