/*
 * Connects the settings screen's layout to an AppSettingActivity. The constructor looks up each
 * required view under a root view and stores it in the activity's fields. It also attaches click
 * listeners that call the matching activity method, and unbind undoes all of it. Views that only
 * need a click handler are kept in this class's own View fields so their listeners can be detached
 * later. The constructor must run once the layout is in the view hierarchy, and unbind may run
 * only once after it.
 */
package com.peltavex.teamup.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.widget.TeamUpSwitch;

public class AppSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and click callbacks; unbind sets it to null, and that null is
   * what rejects a second unbind.
   */
  private AppSettingActivity target;

  /**
   * These View fields, from this one down to view7f0a06d4, hold every view that received a click
   * listener, whether or not the activity also has a field for it. Their only role is to let
   * unbind detach each listener.
   */
  private View view7f0a00d7;

  private View view7f0a00e9;

  private View view7f0a00e7;

  private View view7f0a00eb;

  private View view7f0a00ed;

  private View view7f0a00df;

  private View view7f0a00d6;

  private View view7f0a00cc;

  private View view7f0a00e0;

  private View view7f0a00d8;

  private View view7f0a00e5;

  private View view7f0a00e2;

  private View view7f0a00cd;

  private View view7f0a00dc;

  private View view7f0a00de;

  private View view7f0a00d5;

  private View view7f0a00ef;

  private View view7f0a065d;

  private View view7f0a094c;

  private View view7f0a0892;

  private View view7f0a06d4;

  /**
   * Binds against the window's decor view, so lookups cover the whole window. The content view
   * must already be set, or the required-view lookups throw.
   */
  public AppSettingActivity_ViewBinding(AppSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views under source rather than the activity itself, so any root that contains these
   * ids works. Utils.findRequiredView throws an IllegalStateException naming the given field or
   * method text when an id is missing. castView and findRequiredViewAsType throw when the view is
   * not of the requested class. A layout change that drops or retypes a view therefore fails here
   * at bind time, not later as a null.
   */
  public AppSettingActivity_ViewBinding(final AppSettingActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same instance is cast
    // into the activity field and kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.app_setting_group_alert_btn, "field 'groupAlert' and method 'showGroupFeedAlertSetting'");
    target.groupAlert = Utils.castView(view, R.id.app_setting_group_alert_btn, "field 'groupAlert'", LinearLayout.class);
    view7f0a00d7 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier debounced click is
    // still pending on the main thread, so a rapid double tap calls showGroupFeedAlertSetting
    // once. Every listener below follows the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showGroupFeedAlertSetting();
      }
    });
    // Switches bound here get no listener from this class; any click handling for their rows is
    // wired through separate ids further down.
    target.roomHideSwitch = Utils.findRequiredViewAsType(source, R.id.app_setting_hide_room_switch, "field 'roomHideSwitch'", TeamUpSwitch.class);
    target.previewPushSwitch = Utils.findRequiredViewAsType(source, R.id.app_setting_push_preview_switch, "field 'previewPushSwitch'", TeamUpSwitch.class);
    view = Utils.findRequiredView(source, R.id.app_setting_show_message_btn, "field 'msgSwitchContainer' and method 'onClickShowMessageBtn'");
    target.msgSwitchContainer = Utils.castView(view, R.id.app_setting_show_message_btn, "field 'msgSwitchContainer'", LinearLayout.class);
    view7f0a00e9 = view;
    // msgSwitchContainer is both an activity field and a click target, while msgSwitch is bound on
    // its own without a listener. The job, rank and user bookmark rows use the same
    // container-plus-switch split.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickShowMessageBtn();
      }
    });
    target.msgSwitch = Utils.findRequiredViewAsType(source, R.id.app_setting_show_message_switch, "field 'msgSwitch'", TeamUpSwitch.class);
    view = Utils.findRequiredView(source, R.id.app_setting_show_job_btn, "field 'jobSwitchContainer' and method 'onClickShowJobBtn'");
    target.jobSwitchContainer = Utils.castView(view, R.id.app_setting_show_job_btn, "field 'jobSwitchContainer'", LinearLayout.class);
    view7f0a00e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickShowJobBtn();
      }
    });
    target.jobSwitch = Utils.findRequiredViewAsType(source, R.id.app_setting_show_job_switch, "field 'jobSwitch'", TeamUpSwitch.class);
    target.rankSwitch = Utils.findRequiredViewAsType(source, R.id.app_setting_show_rank_switch, "field 'rankSwitch'", TeamUpSwitch.class);
    target.userBookmarkSwitch = Utils.findRequiredViewAsType(source, R.id.app_setting_show_user_bookmark_switch, "field 'userBookmarkSwitch'", TeamUpSwitch.class);
    view = Utils.findRequiredView(source, R.id.app_setting_show_rank_btn, "field 'rankSwitchContainer' and method 'onClickShowRankBtn'");
    target.rankSwitchContainer = Utils.castView(view, R.id.app_setting_show_rank_btn, "field 'rankSwitchContainer'", LinearLayout.class);
    view7f0a00eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickShowRankBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_setting_show_user_bookmark_btn, "field 'showUserBookmarkContainer' and method 'onClickShowUserBookmarkBtn'");
    target.showUserBookmarkContainer = Utils.castView(view, R.id.app_setting_show_user_bookmark_btn, "field 'showUserBookmarkContainer'", LinearLayout.class);
    view7f0a00ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickShowUserBookmarkBtn();
      }
    });
    target.incomingInfoSwitch = Utils.findRequiredViewAsType(source, R.id.app_setting_show_incoming_info_switch, "field 'incomingInfoSwitch'", TeamUpSwitch.class);
    target.assistantSwitch = Utils.findRequiredViewAsType(source, R.id.app_setting_assistant_switch, "field 'assistantSwitch'", TeamUpSwitch.class);
    target.assistantLayout = Utils.findRequiredViewAsType(source, R.id.app_setting_assistant_layout, "field 'assistantLayout'", LinearLayout.class);
    target.assistantDescription = Utils.findRequiredViewAsType(source, R.id.app_setting_assistant_guide, "field 'assistantDescription'", TextView.class);
    target.languageLayout = Utils.findRequiredViewAsType(source, R.id.app_setting_language_layout, "field 'languageLayout'", LinearLayout.class);
    target.languageTextView = Utils.findRequiredViewAsType(source, R.id.app_setting_language, "field 'languageTextView'", TextView.class);
    target.incomingCallLayout = Utils.findRequiredViewAsType(source, R.id.incoming_call_layout, "field 'incomingCallLayout'", LinearLayout.class);
    target.hideRoomLayout = Utils.findRequiredViewAsType(source, R.id.app_setting_hide_room_layout, "field 'hideRoomLayout'", LinearLayout.class);
    target.orientationSwitch = Utils.findRequiredViewAsType(source, R.id.app_setting_screen_orientation_switch, "field 'orientationSwitch'", TeamUpSwitch.class);
    view = Utils.findRequiredView(source, R.id.app_setting_notification_popup, "field 'notificationPopup' and method 'onClickNotificationPopup'");
    target.notificationPopup = Utils.castView(view, R.id.app_setting_notification_popup, "field 'notificationPopup'", LinearLayout.class);
    view7f0a00df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNotificationPopup();
      }
    });
    target.pushNotificationStatusView = Utils.findRequiredViewAsType(source, R.id.push_notification_setting_text_view, "field 'pushNotificationStatusView'", TextView.class);
    target.voteRemindNotificationSettingTextView = Utils.findRequiredViewAsType(source, R.id.vote_remind_setting_text_view, "field 'voteRemindNotificationSettingTextView'", TextView.class);
    target.todoRemindNotificationSettingTextView = Utils.findRequiredViewAsType(source, R.id.todo_remind_setting_text_view, "field 'todoRemindNotificationSettingTextView'", TextView.class);
    target.scheduleRemindNotificationSettingTextView = Utils.findRequiredViewAsType(source, R.id.schedule_remind_setting_text_view, "field 'scheduleRemindNotificationSettingTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_setting_get_file_log, "field 'getFileLogButton' and method 'onClickGetFileLog'");
    // Stored as a plain View with no cast, so any view type at this id satisfies the binding.
    target.getFileLogButton = view;
    view7f0a00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickGetFileLog();
      }
    });
    target.themeName = Utils.findRequiredViewAsType(source, R.id.theme_name, "field 'themeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_setting_app_lock_btn, "field 'appLockLayout' and method 'onClickAppLockBtn'");
    // Like getFileLogButton, stored uncast as a View.
    target.appLockLayout = view;
    view7f0a00cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAppLockBtn();
      }
    });
    target.bluetoothChatOption = Utils.findRequiredViewAsType(source, R.id.app_setting_bluetooth_chat_option, "field 'bluetoothChatOption'", TextView.class);
    target.blueToothLayout = Utils.findRequiredViewAsType(source, R.id.bluetooth_layout, "field 'blueToothLayout'", LinearLayout.class);
    // From here on the views have no activity field. The binding's own field is the only
    // reference, and unbind needs it to clear the listener.
    view = Utils.findRequiredView(source, R.id.app_setting_push_preview_btn, "method 'onClickPushPreviewBtn'");
    view7f0a00e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPushPreviewBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_setting_hide_room_btn, "method 'onClickHideRoomBtn'");
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHideRoomBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_setting_show_incoming_info_btn, "method 'onClickIncomingInfoBtn'");
    view7f0a00e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickIncomingInfoBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_setting_screen_orientation_btn, "method 'onClickScreenOrientationBtn'");
    view7f0a00e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickScreenOrientationBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_setting_assistant_btn, "method 'onClickAssistantBtn'");
    view7f0a00cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAssistantBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_setting_language_btn, "method 'onClickLanguageBtn'");
    view7f0a00dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLanguageBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_setting_notification_center, "method 'onClickNotificationCenter'");
    view7f0a00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNotificationCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_setting_bluetooth_keyboard, "method 'onClickBluetoothKeyboard'");
    view7f0a00d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBluetoothKeyboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_setting_theme, "method 'onClickTheme'");
    view7f0a00ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTheme();
      }
    });
    // The four notification and reminder containers get listeners here. Their status TextViews
    // were bound earlier as fields so the activity can update the shown state.
    view = Utils.findRequiredView(source, R.id.push_notification_setting_container, "method 'onPushNotificationSettingClicked'");
    view7f0a065d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPushNotificationSettingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vote_remind_setting_container, "method 'onVoteRemindNotificationSettingClicked'");
    view7f0a094c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVoteRemindNotificationSettingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.todo_remind_setting_container, "method 'onTodoRemindNotificationSettingClicked'");
    view7f0a0892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTodoRemindNotificationSettingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_remind_setting_container, "method 'onScheduleRemindNotificationSettingClicked'");
    view7f0a06d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onScheduleRemindNotificationSettingClicked();
      }
    });
  }

  /**
   * Clears the activity's view fields so it no longer holds these views, then removes each click
   * listener. Those anonymous listeners capture target and would otherwise keep it reachable
   * through the views. A second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    AppSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the guard above trips on any later call even if a later
    // step throws.
    this.target = null;

    target.groupAlert = null;
    target.roomHideSwitch = null;
    target.previewPushSwitch = null;
    target.msgSwitchContainer = null;
    target.msgSwitch = null;
    target.jobSwitchContainer = null;
    target.jobSwitch = null;
    target.rankSwitch = null;
    target.userBookmarkSwitch = null;
    target.rankSwitchContainer = null;
    target.showUserBookmarkContainer = null;
    target.incomingInfoSwitch = null;
    target.assistantSwitch = null;
    target.assistantLayout = null;
    target.assistantDescription = null;
    target.languageLayout = null;
    target.languageTextView = null;
    target.incomingCallLayout = null;
    target.hideRoomLayout = null;
    target.orientationSwitch = null;
    target.notificationPopup = null;
    target.pushNotificationStatusView = null;
    target.voteRemindNotificationSettingTextView = null;
    target.todoRemindNotificationSettingTextView = null;
    target.scheduleRemindNotificationSettingTextView = null;
    target.getFileLogButton = null;
    target.themeName = null;
    target.appLockLayout = null;
    target.bluetoothChatOption = null;
    target.blueToothLayout = null;

    // Each field is the only reference this class keeps to its view, so the listener must be
    // removed before the field is nulled.
    view7f0a00d7.setOnClickListener(null);
    view7f0a00d7 = null;
    view7f0a00e9.setOnClickListener(null);
    view7f0a00e9 = null;
    view7f0a00e7.setOnClickListener(null);
    view7f0a00e7 = null;
    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a00df.setOnClickListener(null);
    view7f0a00df = null;
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
    view7f0a00cc.setOnClickListener(null);
    view7f0a00cc = null;
    view7f0a00e0.setOnClickListener(null);
    view7f0a00e0 = null;
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
    view7f0a00e5.setOnClickListener(null);
    view7f0a00e5 = null;
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a00cd.setOnClickListener(null);
    view7f0a00cd = null;
    view7f0a00dc.setOnClickListener(null);
    view7f0a00dc = null;
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
    view7f0a00ef.setOnClickListener(null);
    view7f0a00ef = null;
    view7f0a065d.setOnClickListener(null);
    view7f0a065d = null;
    view7f0a094c.setOnClickListener(null);
    view7f0a094c = null;
    view7f0a0892.setOnClickListener(null);
    view7f0a0892 = null;
    view7f0a06d4.setOnClickListener(null);
    view7f0a06d4 = null;
  }
}
