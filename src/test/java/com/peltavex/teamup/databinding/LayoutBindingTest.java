/*
 * Checks that every generated view binding class and every listed ButterKnife binding can find its
 * views in the layouts the app ships. It first inflates each binding class found beside
 * ActivityMainBinding through its static inflate method, inside an activity set to the app theme.
 * It then inflates each listed layout into a FrameLayout and runs the matching _ViewBinding
 * constructor over it, using a target object allocated without its constructor. Failures are
 * collected rather than thrown, so one run reports every broken binding, and a single assertion at
 * the end lists them all.
 */
package com.peltavex.teamup.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.peltavex.teamup.R;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Every binding class inflates its layout in a themed activity, so its bind() must find each of its
 * views, with the class it declares, in the layout the app ships. The ButterKnife bindings are run
 * over the layouts their screens and holders inflate.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

  /** ButterKnife target (under com.peltavex.teamup) and the layouts its source view holds. */
  private static final String[][] BUTTER_KNIFE = {
      {"ui.PermissionActivity", "activity_permission"},
      {"ui.chat.ChatActivity", "chat_layout"},
      {"ui.chat.ChatBottomController", "chat_layout"},
      {"ui.feed.FeedActivity", "timeline_detail"},
      {"ui.feed.FeedBottomController", "timeline_detail"},
      {"ui.feed.FeedActivity$HeaderView", "timeline_detail_header"},
      {"ui.feed.FeedActivity$FileView", "timeline_detail_file_list_item"},
      {"ui.feed.FeedReplyAdapter$FileView", "timeline_detail_file_list_item"},
      {"ui.feed.LikeRecyclerAdapter$LikeHolder", "feed_detail_like_item"},
      {"ui.feed.reply.EditReplyActivity", "edit_reply"},
      {"ui.main.MainViewActivity", "activity_main"},
      {"ui.main.MainGroupFeedBalloonActivity", "activity_main_groupfeed_balloon"},
      {"ui.login.MakeTeamHomeActivity", "login_make_team"},
      {"ui.push.ShowChatPushActivity", "push_popup_view"},
      {"ui.push.ChatToast", "push_toast_view"},
      {"ui.profile.DatePickerDialog", "profile_edit_insert_birth_layout"},
      {"ui.share.ShareRoomFragment", "share_room_list_view"},
      {"ui.setting.AppSettingActivity", "app_setting_layout"},
      {"ui.setting.lock.InsertPasswordActivity", "app_lock_insert_pwd_layout"},
      {"ui.setting.lock.InsertPasswordActivity", "app_lock_insert_pwd_layout_land"},
      {"ui.search.chat.SearchChatActivity", "search_chat_activity"},
      {"ui.search.message.SearchMessageActivity", "search_message_activity"},
      {"ui.search.message.SearchMessageSelectTeamDialog", "search_select_group_layout"},
      {"ui.image.ImageDetailViewActivity", "image_detail_view"},
      {"ui.image.ImageQualityPopup", "gallery_image_quality_popup"},
      {"ui.filecollection.FileCollectionActivity", "file_collection_activity"},
      {"ui.filecollection.CloudFolderSelectActivity", "cloud_folder_select_layout"},
      {"ui.filecollection.SearchCloudActivity", "search_cloud_layout"},
      {"ui.filecollection.filter.FileCollectionFilterActivity", "history_filter"},
      {"ui.filecollection.adapter.FileCollectionMenuAdapter$HistoryMenuViewHolder", "history_menu_item"},
      {"ui.filecollection.adapter.TeamFileAdapter$HistoryFileViewHolder", "file_item"},
      {"ui.filecollection.adapter.TeamFileAdapter$HistoryFileGridViewHolder", "file_grid_item_new"},
      {"ui.filecollection.adapter.TeamFileAdapter$HistoryGroupViewHolder", "feed_group_item"},
      {"ui.filecollection.adapter.TeamFileAdapter$HistoryRoomViewHolder", "chat_room_history_item"},
      {"ui.filecollection.adapter.SearchCloudAdapter$SearchCloudViewHolder", "file_item"},
      {"ui.filecollection.adapter.CloudAdapter$CloudFileListViewHolder", "file_item"},
      {"ui.filecollection.adapter.CloudAdapter$CloudFileGridViewHolder", "file_grid_item_new"},
      {"ui.filecollection.adapter.CloudFolderSelectAdapter$CloudFolderSelectViewHolder", "file_item"},
      {"ui.feedgroup.reorder.ReorderFeedGroupActivity", "reorder_favorite_groups_layout"},
      {"ui.feedgroup.setting.FeedGroupSettingPushAlertFragment", "timeline_setting_main_layout"},
      {"ui.explorer.LocalFileLinearViewHolder", "file_explorer_item"},
      {"ui.explorer.LocalFileGridViewHolder", "file_grid_item"},
      {"ui.post.tag.TagUserRecyclerAdapter$TagUserHolder", "tag_user_item_layout"},
      {"ui.post.tag.TagFeedRecyclerAdapter$TagFeedHolder", "tag_feed_item_layout"},
      {"ui.holder.SearchGroupViewHolder", "search_group_item"},
      {"ui.holder.FileViewHolder", "file_item"},
      {"ui.holder.FileGridViewHolder", "file_grid_item"},
      {"ui.holder.FileThumbnailViewHolder", "file_thumbnail_item"},
      {"ui.holder.FeedGroupViewHolder", "feed_group_item"},
      {"ui.holder.ChatRoomHistoryViewHolder", "chat_room_history_item"},
      {"ui.holder.PlainViewHolder", "plain_item"},
  };

  @Test
  public void everyBindingFindsItsViews() throws Exception {
    // The theme has to be set before create(), so that theme attributes referenced by the layouts
    // resolve during inflation instead of throwing.
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    controller.get().setTheme(R.style.Theme_TeamUP);
    AppCompatActivity activity = controller.create().get();
    LayoutInflater inflater = activity.getLayoutInflater();
    List<String> failures = new ArrayList<>();

    TreeSet<String> bindings = bindingClasses();
    // A low count means the directory scan looked in the wrong place, which would otherwise let
    // the test pass while checking almost nothing.
    assertTrue("no binding classes found", bindings.size() > 300);
    for (String name : bindings) {
      Class<?> binding = Class.forName("com.peltavex.teamup.databinding." + name);
      try {
        Object bound;
        try {
          // The method is static, hence the null receiver; the FrameLayout parent lets the root's
          // layout params resolve, and false keeps the view unattached.
          bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
              .invoke(null, inflater, new FrameLayout(activity), false);
        } catch (NoSuchMethodException mergeRoot) {
          bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
              .invoke(null, inflater, new FrameLayout(activity));
        }
        // A null return is recorded as a failure; it does not stop the test.
        if (bound == null) failures.add(name + ": inflate returned no binding");
      } catch (InvocationTargetException e) {
        // Reflection wraps whatever inflate or bind throws in InvocationTargetException, so the
        // cause holds the real error, such as a missing view. Other reflective errors are not
        // caught here and end the test at once.
        failures.add(name + ": " + causes(e.getCause()));
      }
    }

    // Unsafe's methods are called reflectively because unsafe() returns it as a plain Object.
    Object unsafe = unsafe();
    Method allocate = unsafe.getClass().getMethod("allocateInstance", Class.class);
    for (String[] entry : BUTTER_KNIFE) {
      String target = "com.peltavex.teamup." + entry[0];
      try {
        FrameLayout source = new FrameLayout(activity);
        // The layout id is looked up by name on R.layout; a name with no such field throws
        // NoSuchFieldException, which is not caught. The layout is attached to source because the
        // binding looks views up under the view it is given.
        inflater.inflate((Integer) R.layout.class.getField(entry[1]).get(null), source, true);
        // Only public constructors are listed; the loop keeps those of the form (target, View), so
        // it skips any constructor with another parameter list.
        for (Constructor<?> c : Class.forName(target + "_ViewBinding").getConstructors()) {
          Class<?>[] params = c.getParameterTypes();
          if (params.length == 2 && params[1] == View.class) {
            // allocateInstance makes the target without running any of its constructors, so no
            // Activity lifecycle or holder setup is needed. The test only needs the binding
            // constructor to find and cast each view in source.
            c.newInstance(allocate.invoke(unsafe, params[0]), source);
          }
        }
      } catch (InvocationTargetException e) {
        // An entry's class name appears together with its layout, because the same class can be
        // listed twice with different layouts, as InsertPasswordActivity is.
        failures.add(entry[0] + " in " + entry[1] + ": " + causes(e.getCause()));
      }
    }
    // AppSettingActivity's @OnClick(2131361997) names this id by its number; public.xml pins it.
    assertEquals(0x7f0a00cd, R.id.app_setting_assistant_btn);
    // The message gives the count and then one line per failure, so the full list shows even when
    // many bindings break.
    assertTrue(failures.size() + " failing:\n" + String.join("\n", failures), failures.isEmpty());
  }

  /** The checked-in binding classes, read from the directory the app's classes were loaded from. */
  private static TreeSet<String> bindingClasses() throws Exception {
    // Any class known to be generated into the databinding package works as an anchor. The
    // directory holding it is then listed, which only works when the classes are loaded from a
    // directory and not from a jar.
    URL dir = LayoutBindingTest.class.getClassLoader()
        .getResource("com/peltavex/teamup/databinding/ActivityMainBinding.class");
    TreeSet<String> names = new TreeSet<>();
    for (String file : new File(dir.toURI()).getParentFile().list()) {
      // Names containing $ are nested or anonymous classes and are left out; for example
      // ActivityMainBinding.class becomes ActivityMainBinding. The TreeSet keeps the order sorted
      // and removes duplicates.
      if (file.endsWith("Binding.class") && !file.contains("$")) {
        names.add(file.substring(0, file.length() - ".class".length()));
      }
    }
    return names;
  }

  private static String causes(Throwable t) {
    StringBuilder text = new StringBuilder(String.valueOf(t));
    // Builds text like "e <- cause <- its cause" and stops at null or at a throwable that is its
    // own cause, the form getCause uses to mark the end of a chain.
    for (Throwable c = t.getCause(); c != null && c != c.getCause(); c = c.getCause()) {
      text.append(" <- ").append(c);
    }
    return text.toString();
  }

  private static Object unsafe() throws Exception {
    // theUnsafe is a private static field, so setAccessible is needed before get(null) can read
    // it.
    Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
    f.setAccessible(true);
    return f.get(null);
  }
}
