/*
 * Keeps typed references to the views of the app_setting_layout resource, so callers can reach
 * them without looking them up again. Either inflate method builds the view tree and hands its
 * root to bind. bind looks up every required id under that root in a fixed order, and only when
 * all are found does it call the private constructor, which stores them in final fields. If any
 * lookup fails, bind throws with the resource name of the first missing id, so no instance exists
 * with a null field. getRoot returns the root that was bound, which is the view a caller attaches
 * or sets as content.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.widget.TeamUpSwitch;

/**
 * ViewBinding asks only for getRoot. Everything else here is static factories plus final fields
 * filled once, so an instance never changes after bind returns it.
 */
public final class AppSettingLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. This is the exact View passed to bind, cast to LinearLayout at
   * the end of bind, so it is the root of whatever tree the lookups searched.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is final and assigned once in the constructor. The
   * constructor is reached only from bind, after a non-null check on each view, so none of these
   * fields can hold null in a built instance.
   */
  @NonNull
  public final LinearLayout appSettingAppLockBtn;

  /**
   * Declared as RelativeLayout, while every other field ending in Btn is a LinearLayout. bind
   * assigns this lookup to a RelativeLayout variable, so the view with this id must be a
   * RelativeLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout appSettingAssistantBtn;

  @NonNull
  public final TextView appSettingAssistantGuide;

  @NonNull
  public final LinearLayout appSettingAssistantLayout;

  /**
   * Each TeamUpSwitch field needs the view under its id to be a TeamUpSwitch or a subclass. The
   * rule applies to all eight switch fields here: assistant, hide-room, push-preview,
   * incoming-info, job, message, rank and bookmark.
   */
  @NonNull
  public final TeamUpSwitch appSettingAssistantSwitch;

  @NonNull
  public final ImageView appSettingBlockNoticeImageView;

  @NonNull
  public final TextView appSettingBluetoothChat;

  @NonNull
  public final TextView appSettingBluetoothChatNotice;

  @NonNull
  public final TextView appSettingBluetoothChatOption;

  /**
   * The only ConstraintLayout among the appSetting fields. The other ConstraintLayout fields are
   * the four reminder containers further down, and the same type rule holds for each of them.
   */
  @NonNull
  public final ConstraintLayout appSettingBluetoothKeyboard;

  @NonNull
  public final TextView appSettingGetFileLog;

  @NonNull
  public final LinearLayout appSettingGroupAlertBtn;

  @NonNull
  public final LinearLayout appSettingHideRoomBtn;

  @NonNull
  public final LinearLayout appSettingHideRoomLayout;

  @NonNull
  public final TeamUpSwitch appSettingHideRoomSwitch;

  @NonNull
  public final TextView appSettingLanguage;

  @NonNull
  public final LinearLayout appSettingLanguageBtn;

  @NonNull
  public final LinearLayout appSettingLanguageLayout;

  @NonNull
  public final LinearLayout appSettingNotificationCenter;

  @NonNull
  public final LinearLayout appSettingNotificationPopup;

  @NonNull
  public final LinearLayout appSettingPushPreviewBtn;

  @NonNull
  public final TeamUpSwitch appSettingPushPreviewSwitch;

  @NonNull
  public final LinearLayout appSettingShowIncomingInfoBtn;

  @NonNull
  public final TeamUpSwitch appSettingShowIncomingInfoSwitch;

  @NonNull
  public final LinearLayout appSettingShowJobBtn;

  @NonNull
  public final TeamUpSwitch appSettingShowJobSwitch;

  @NonNull
  public final LinearLayout appSettingShowMessageBtn;

  @NonNull
  public final TeamUpSwitch appSettingShowMessageSwitch;

  @NonNull
  public final LinearLayout appSettingShowRankBtn;

  @NonNull
  public final TeamUpSwitch appSettingShowRankSwitch;

  @NonNull
  public final LinearLayout appSettingShowUserBookmarkBtn;

  @NonNull
  public final TeamUpSwitch appSettingShowUserBookmarkSwitch;

  @NonNull
  public final LinearLayout appSettingTheme;

  @NonNull
  public final LinearLayout bluetoothLayout;

  /**
   * Unlike every other field, this holds a nested binding rather than a View. bind finds the view
   * with id certificationLayout, passes it to ViewCertificationContainerBinding.bind and stores
   * the object that call returns.
   */
  @NonNull
  public final ViewCertificationContainerBinding certificationLayout;

  @NonNull
  public final LinearLayout incomingCallLayout;

  @NonNull
  public final ConstraintLayout pushNotificationSettingContainer;

  @NonNull
  public final TextView pushNotificationSettingDesc;

  @NonNull
  public final TextView pushNotificationSettingTextView;

  @NonNull
  public final TextView pushNotificationSettingTitle;

  @NonNull
  public final TextView scheduleRemindNotificationSettingDesc;

  @NonNull
  public final ImageView scheduleRemindNotificationSettingImageView;

  @NonNull
  public final ConstraintLayout scheduleRemindSettingContainer;

  @NonNull
  public final TextView scheduleRemindSettingTextView;

  @NonNull
  public final TextView scheduleRemindSettingTitle;

  @NonNull
  public final TextView themeName;

  @NonNull
  public final TextView todoRemindNotificationSettingDesc;

  @NonNull
  public final ImageView todoRemindNotificationSettingImageView;

  @NonNull
  public final ConstraintLayout todoRemindSettingContainer;

  @NonNull
  public final TextView todoRemindSettingTextView;

  @NonNull
  public final TextView todoRemindSettingTitle;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view found for it
   * must be of that class or a subclass. Its id comes from a different R class, as noted in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView voteRemindNotificationSettingDesc;

  @NonNull
  public final ImageView voteRemindNotificationSettingImageView;

  @NonNull
  public final ConstraintLayout voteRemindSettingContainer;

  @NonNull
  public final TextView voteRemindSettingTextView;

  @NonNull
  public final TextView voteRemindSettingTitle;

  /**
   * Private, so bind is the only way to create an instance. It copies each already-checked
   * argument into the matching field. The argument list in bind must follow this parameter order
   * exactly, because many neighbouring parameters share a type and a swap would still compile.
   */
  private AppSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appSettingAppLockBtn, @NonNull RelativeLayout appSettingAssistantBtn,
      @NonNull TextView appSettingAssistantGuide, @NonNull LinearLayout appSettingAssistantLayout,
      @NonNull TeamUpSwitch appSettingAssistantSwitch,
      @NonNull ImageView appSettingBlockNoticeImageView,
      @NonNull TextView appSettingBluetoothChat, @NonNull TextView appSettingBluetoothChatNotice,
      @NonNull TextView appSettingBluetoothChatOption,
      @NonNull ConstraintLayout appSettingBluetoothKeyboard,
      @NonNull TextView appSettingGetFileLog, @NonNull LinearLayout appSettingGroupAlertBtn,
      @NonNull LinearLayout appSettingHideRoomBtn, @NonNull LinearLayout appSettingHideRoomLayout,
      @NonNull TeamUpSwitch appSettingHideRoomSwitch, @NonNull TextView appSettingLanguage,
      @NonNull LinearLayout appSettingLanguageBtn, @NonNull LinearLayout appSettingLanguageLayout,
      @NonNull LinearLayout appSettingNotificationCenter,
      @NonNull LinearLayout appSettingNotificationPopup,
      @NonNull LinearLayout appSettingPushPreviewBtn,
      @NonNull TeamUpSwitch appSettingPushPreviewSwitch,
      @NonNull LinearLayout appSettingShowIncomingInfoBtn,
      @NonNull TeamUpSwitch appSettingShowIncomingInfoSwitch,
      @NonNull LinearLayout appSettingShowJobBtn, @NonNull TeamUpSwitch appSettingShowJobSwitch,
      @NonNull LinearLayout appSettingShowMessageBtn,
      @NonNull TeamUpSwitch appSettingShowMessageSwitch,
      @NonNull LinearLayout appSettingShowRankBtn, @NonNull TeamUpSwitch appSettingShowRankSwitch,
      @NonNull LinearLayout appSettingShowUserBookmarkBtn,
      @NonNull TeamUpSwitch appSettingShowUserBookmarkSwitch,
      @NonNull LinearLayout appSettingTheme, @NonNull LinearLayout bluetoothLayout,
      @NonNull ViewCertificationContainerBinding certificationLayout,
      @NonNull LinearLayout incomingCallLayout,
      @NonNull ConstraintLayout pushNotificationSettingContainer,
      @NonNull TextView pushNotificationSettingDesc,
      @NonNull TextView pushNotificationSettingTextView,
      @NonNull TextView pushNotificationSettingTitle,
      @NonNull TextView scheduleRemindNotificationSettingDesc,
      @NonNull ImageView scheduleRemindNotificationSettingImageView,
      @NonNull ConstraintLayout scheduleRemindSettingContainer,
      @NonNull TextView scheduleRemindSettingTextView, @NonNull TextView scheduleRemindSettingTitle,
      @NonNull TextView themeName, @NonNull TextView todoRemindNotificationSettingDesc,
      @NonNull ImageView todoRemindNotificationSettingImageView,
      @NonNull ConstraintLayout todoRemindSettingContainer,
      @NonNull TextView todoRemindSettingTextView, @NonNull TextView todoRemindSettingTitle,
      @NonNull Toolbar toolbar, @NonNull TextView voteRemindNotificationSettingDesc,
      @NonNull ImageView voteRemindNotificationSettingImageView,
      @NonNull ConstraintLayout voteRemindSettingContainer,
      @NonNull TextView voteRemindSettingTextView, @NonNull TextView voteRemindSettingTitle) {
    this.rootView = rootView;
    this.appSettingAppLockBtn = appSettingAppLockBtn;
    this.appSettingAssistantBtn = appSettingAssistantBtn;
    this.appSettingAssistantGuide = appSettingAssistantGuide;
    this.appSettingAssistantLayout = appSettingAssistantLayout;
    this.appSettingAssistantSwitch = appSettingAssistantSwitch;
    this.appSettingBlockNoticeImageView = appSettingBlockNoticeImageView;
    this.appSettingBluetoothChat = appSettingBluetoothChat;
    this.appSettingBluetoothChatNotice = appSettingBluetoothChatNotice;
    this.appSettingBluetoothChatOption = appSettingBluetoothChatOption;
    this.appSettingBluetoothKeyboard = appSettingBluetoothKeyboard;
    this.appSettingGetFileLog = appSettingGetFileLog;
    this.appSettingGroupAlertBtn = appSettingGroupAlertBtn;
    this.appSettingHideRoomBtn = appSettingHideRoomBtn;
    this.appSettingHideRoomLayout = appSettingHideRoomLayout;
    this.appSettingHideRoomSwitch = appSettingHideRoomSwitch;
    this.appSettingLanguage = appSettingLanguage;
    this.appSettingLanguageBtn = appSettingLanguageBtn;
    this.appSettingLanguageLayout = appSettingLanguageLayout;
    this.appSettingNotificationCenter = appSettingNotificationCenter;
    this.appSettingNotificationPopup = appSettingNotificationPopup;
    this.appSettingPushPreviewBtn = appSettingPushPreviewBtn;
    this.appSettingPushPreviewSwitch = appSettingPushPreviewSwitch;
    this.appSettingShowIncomingInfoBtn = appSettingShowIncomingInfoBtn;
    this.appSettingShowIncomingInfoSwitch = appSettingShowIncomingInfoSwitch;
    this.appSettingShowJobBtn = appSettingShowJobBtn;
    this.appSettingShowJobSwitch = appSettingShowJobSwitch;
    this.appSettingShowMessageBtn = appSettingShowMessageBtn;
    this.appSettingShowMessageSwitch = appSettingShowMessageSwitch;
    this.appSettingShowRankBtn = appSettingShowRankBtn;
    this.appSettingShowRankSwitch = appSettingShowRankSwitch;
    this.appSettingShowUserBookmarkBtn = appSettingShowUserBookmarkBtn;
    this.appSettingShowUserBookmarkSwitch = appSettingShowUserBookmarkSwitch;
    this.appSettingTheme = appSettingTheme;
    this.bluetoothLayout = bluetoothLayout;
    this.certificationLayout = certificationLayout;
    this.incomingCallLayout = incomingCallLayout;
    this.pushNotificationSettingContainer = pushNotificationSettingContainer;
    this.pushNotificationSettingDesc = pushNotificationSettingDesc;
    this.pushNotificationSettingTextView = pushNotificationSettingTextView;
    this.pushNotificationSettingTitle = pushNotificationSettingTitle;
    this.scheduleRemindNotificationSettingDesc = scheduleRemindNotificationSettingDesc;
    this.scheduleRemindNotificationSettingImageView = scheduleRemindNotificationSettingImageView;
    this.scheduleRemindSettingContainer = scheduleRemindSettingContainer;
    this.scheduleRemindSettingTextView = scheduleRemindSettingTextView;
    this.scheduleRemindSettingTitle = scheduleRemindSettingTitle;
    this.themeName = themeName;
    this.todoRemindNotificationSettingDesc = todoRemindNotificationSettingDesc;
    this.todoRemindNotificationSettingImageView = todoRemindNotificationSettingImageView;
    this.todoRemindSettingContainer = todoRemindSettingContainer;
    this.todoRemindSettingTextView = todoRemindSettingTextView;
    this.todoRemindSettingTitle = todoRemindSettingTitle;
    this.toolbar = toolbar;
    this.voteRemindNotificationSettingDesc = voteRemindNotificationSettingDesc;
    this.voteRemindNotificationSettingImageView = voteRemindNotificationSettingImageView;
    this.voteRemindSettingContainer = voteRemindSettingContainer;
    this.voteRemindSettingTextView = voteRemindSettingTextView;
    this.voteRemindSettingTitle = voteRemindSettingTitle;
  }

  /**
   * Returns the same root object on every call. The return type is narrowed from View to
   * LinearLayout, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. With a null parent, LayoutInflater creates no LayoutParams for
   * the root, so the root's XML layout size attributes are dropped and the container it is later
   * added to supplies its own defaults.
   */
  @NonNull
  public static AppSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent serves two jobs: LayoutInflater uses it to build LayoutParams for the root
   * from its XML attributes, and it is the target of addView when attachToParent is true. A null
   * parent is fine only with attachToParent false.
   */
  @NonNull
  public static AppSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. bind needs that root: given parent instead, it would cast parent to LinearLayout and
    // search parent's whole subtree.
    View root = inflater.inflate(R.layout.app_setting_layout, parent, false);
    // Attaching is done here by hand after inflation. parent must be non-null when attachToParent
    // is true, because addView is called on it directly. The view is added before bind runs, so if
    // bind throws, the inflated tree stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from the layout root, so only views inflated from this layout are considered,
    // even when parent already has other children with the same ids.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every required id, whether it came from inflate or was
   * inflated elsewhere, for example by an activity's setContentView. findViewById checks the view
   * itself and then its descendants and returns the first match. If an id occurs twice under the
   * root, the first one met in traversal order is bound.
   */
  @NonNull
  public static AppSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run in the alphabetical order of the field names. With both theme_name and toolbar
    // missing, for example, only theme_name is reported, because the break at its check skips
    // everything after it. Each found view lives in a local variable scoped to this block, so none
    // of them reaches the code after it.
    missingId: {
      id = R.id.app_setting_app_lock_btn;
      // findViewById is generic, so its result is cast to the declared local type on assignment. A
      // view that has this id but another class makes bind throw ClassCastException right here,
      // not the missing-view NullPointerException. The same holds for every lookup below.
      LinearLayout appSettingAppLockBtn = rootView.findViewById(id);
      if (appSettingAppLockBtn == null) {
        break missingId;
      }

      id = R.id.app_setting_assistant_btn;
      RelativeLayout appSettingAssistantBtn = rootView.findViewById(id);
      if (appSettingAssistantBtn == null) {
        break missingId;
      }

      id = R.id.app_setting_assistant_guide;
      TextView appSettingAssistantGuide = rootView.findViewById(id);
      if (appSettingAssistantGuide == null) {
        break missingId;
      }

      id = R.id.app_setting_assistant_layout;
      LinearLayout appSettingAssistantLayout = rootView.findViewById(id);
      if (appSettingAssistantLayout == null) {
        break missingId;
      }

      id = R.id.app_setting_assistant_switch;
      TeamUpSwitch appSettingAssistantSwitch = rootView.findViewById(id);
      if (appSettingAssistantSwitch == null) {
        break missingId;
      }

      id = R.id.app_setting_block_notice_image_view;
      ImageView appSettingBlockNoticeImageView = rootView.findViewById(id);
      if (appSettingBlockNoticeImageView == null) {
        break missingId;
      }

      id = R.id.app_setting_bluetooth_chat;
      TextView appSettingBluetoothChat = rootView.findViewById(id);
      if (appSettingBluetoothChat == null) {
        break missingId;
      }

      id = R.id.app_setting_bluetooth_chat_notice;
      TextView appSettingBluetoothChatNotice = rootView.findViewById(id);
      if (appSettingBluetoothChatNotice == null) {
        break missingId;
      }

      id = R.id.app_setting_bluetooth_chat_option;
      TextView appSettingBluetoothChatOption = rootView.findViewById(id);
      if (appSettingBluetoothChatOption == null) {
        break missingId;
      }

      id = R.id.app_setting_bluetooth_keyboard;
      ConstraintLayout appSettingBluetoothKeyboard = rootView.findViewById(id);
      if (appSettingBluetoothKeyboard == null) {
        break missingId;
      }

      id = R.id.app_setting_get_file_log;
      TextView appSettingGetFileLog = rootView.findViewById(id);
      if (appSettingGetFileLog == null) {
        break missingId;
      }

      id = R.id.app_setting_group_alert_btn;
      LinearLayout appSettingGroupAlertBtn = rootView.findViewById(id);
      if (appSettingGroupAlertBtn == null) {
        break missingId;
      }

      id = R.id.app_setting_hide_room_btn;
      LinearLayout appSettingHideRoomBtn = rootView.findViewById(id);
      if (appSettingHideRoomBtn == null) {
        break missingId;
      }

      id = R.id.app_setting_hide_room_layout;
      LinearLayout appSettingHideRoomLayout = rootView.findViewById(id);
      if (appSettingHideRoomLayout == null) {
        break missingId;
      }

      id = R.id.app_setting_hide_room_switch;
      TeamUpSwitch appSettingHideRoomSwitch = rootView.findViewById(id);
      if (appSettingHideRoomSwitch == null) {
        break missingId;
      }

      id = R.id.app_setting_language;
      TextView appSettingLanguage = rootView.findViewById(id);
      if (appSettingLanguage == null) {
        break missingId;
      }

      id = R.id.app_setting_language_btn;
      LinearLayout appSettingLanguageBtn = rootView.findViewById(id);
      if (appSettingLanguageBtn == null) {
        break missingId;
      }

      id = R.id.app_setting_language_layout;
      LinearLayout appSettingLanguageLayout = rootView.findViewById(id);
      if (appSettingLanguageLayout == null) {
        break missingId;
      }

      id = R.id.app_setting_notification_center;
      LinearLayout appSettingNotificationCenter = rootView.findViewById(id);
      if (appSettingNotificationCenter == null) {
        break missingId;
      }

      id = R.id.app_setting_notification_popup;
      LinearLayout appSettingNotificationPopup = rootView.findViewById(id);
      if (appSettingNotificationPopup == null) {
        break missingId;
      }

      id = R.id.app_setting_push_preview_btn;
      LinearLayout appSettingPushPreviewBtn = rootView.findViewById(id);
      if (appSettingPushPreviewBtn == null) {
        break missingId;
      }

      id = R.id.app_setting_push_preview_switch;
      TeamUpSwitch appSettingPushPreviewSwitch = rootView.findViewById(id);
      if (appSettingPushPreviewSwitch == null) {
        break missingId;
      }

      id = R.id.app_setting_show_incoming_info_btn;
      LinearLayout appSettingShowIncomingInfoBtn = rootView.findViewById(id);
      if (appSettingShowIncomingInfoBtn == null) {
        break missingId;
      }

      id = R.id.app_setting_show_incoming_info_switch;
      TeamUpSwitch appSettingShowIncomingInfoSwitch = rootView.findViewById(id);
      if (appSettingShowIncomingInfoSwitch == null) {
        break missingId;
      }

      id = R.id.app_setting_show_job_btn;
      LinearLayout appSettingShowJobBtn = rootView.findViewById(id);
      if (appSettingShowJobBtn == null) {
        break missingId;
      }

      id = R.id.app_setting_show_job_switch;
      TeamUpSwitch appSettingShowJobSwitch = rootView.findViewById(id);
      if (appSettingShowJobSwitch == null) {
        break missingId;
      }

      id = R.id.app_setting_show_message_btn;
      LinearLayout appSettingShowMessageBtn = rootView.findViewById(id);
      if (appSettingShowMessageBtn == null) {
        break missingId;
      }

      id = R.id.app_setting_show_message_switch;
      TeamUpSwitch appSettingShowMessageSwitch = rootView.findViewById(id);
      if (appSettingShowMessageSwitch == null) {
        break missingId;
      }

      id = R.id.app_setting_show_rank_btn;
      LinearLayout appSettingShowRankBtn = rootView.findViewById(id);
      if (appSettingShowRankBtn == null) {
        break missingId;
      }

      id = R.id.app_setting_show_rank_switch;
      TeamUpSwitch appSettingShowRankSwitch = rootView.findViewById(id);
      if (appSettingShowRankSwitch == null) {
        break missingId;
      }

      id = R.id.app_setting_show_user_bookmark_btn;
      LinearLayout appSettingShowUserBookmarkBtn = rootView.findViewById(id);
      if (appSettingShowUserBookmarkBtn == null) {
        break missingId;
      }

      id = R.id.app_setting_show_user_bookmark_switch;
      TeamUpSwitch appSettingShowUserBookmarkSwitch = rootView.findViewById(id);
      if (appSettingShowUserBookmarkSwitch == null) {
        break missingId;
      }

      id = R.id.app_setting_theme;
      LinearLayout appSettingTheme = rootView.findViewById(id);
      if (appSettingTheme == null) {
        break missingId;
      }

      id = R.id.bluetooth_layout;
      LinearLayout bluetoothLayout = rootView.findViewById(id);
      if (bluetoothLayout == null) {
        break missingId;
      }

      id = R.id.certificationLayout;
      // Fetched as a plain View, because the field stores the nested binding, not this view. The
      // id name here is certificationLayout in camel case, unlike the snake_case names of the
      // other ids, and must be written exactly so.
      View certificationLayout = rootView.findViewById(id);
      if (certificationLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Any
      // exception it throws leaves this bind at once, before the remaining ids below are checked,
      // and so takes the place of the missing-view message for any of them.
      ViewCertificationContainerBinding binding_certificationLayout = ViewCertificationContainerBinding.bind(certificationLayout);

      id = R.id.incoming_call_layout;
      LinearLayout incomingCallLayout = rootView.findViewById(id);
      if (incomingCallLayout == null) {
        break missingId;
      }

      id = R.id.push_notification_setting_container;
      ConstraintLayout pushNotificationSettingContainer = rootView.findViewById(id);
      if (pushNotificationSettingContainer == null) {
        break missingId;
      }

      // This id comes from com.peltavex.teamup.hshi.R, not from the R class imported above. The lookup
      // succeeds only if the inflated layout holds a view whose id has exactly that integer value.
      id = com.peltavex.teamup.hshi.R.id.push_notification_setting_desc;
      // A failure here is still reported through the same break and the throw at the end. The name
      // shown comes from rootView's Resources looking up this integer, not from the field name.
      TextView pushNotificationSettingDesc = rootView.findViewById(id);
      if (pushNotificationSettingDesc == null) {
        break missingId;
      }

      id = R.id.push_notification_setting_text_view;
      TextView pushNotificationSettingTextView = rootView.findViewById(id);
      if (pushNotificationSettingTextView == null) {
        break missingId;
      }

      id = R.id.push_notification_setting_title;
      TextView pushNotificationSettingTitle = rootView.findViewById(id);
      if (pushNotificationSettingTitle == null) {
        break missingId;
      }

      id = R.id.schedule_remind_notification_setting_desc;
      TextView scheduleRemindNotificationSettingDesc = rootView.findViewById(id);
      if (scheduleRemindNotificationSettingDesc == null) {
        break missingId;
      }

      id = R.id.schedule_remind_notification_setting_image_view;
      ImageView scheduleRemindNotificationSettingImageView = rootView.findViewById(id);
      if (scheduleRemindNotificationSettingImageView == null) {
        break missingId;
      }

      id = R.id.schedule_remind_setting_container;
      ConstraintLayout scheduleRemindSettingContainer = rootView.findViewById(id);
      if (scheduleRemindSettingContainer == null) {
        break missingId;
      }

      id = R.id.schedule_remind_setting_text_view;
      TextView scheduleRemindSettingTextView = rootView.findViewById(id);
      if (scheduleRemindSettingTextView == null) {
        break missingId;
      }

      id = R.id.schedule_remind_setting_title;
      TextView scheduleRemindSettingTitle = rootView.findViewById(id);
      if (scheduleRemindSettingTitle == null) {
        break missingId;
      }

      id = R.id.theme_name;
      TextView themeName = rootView.findViewById(id);
      if (themeName == null) {
        break missingId;
      }

      id = R.id.todo_remind_notification_setting_desc;
      TextView todoRemindNotificationSettingDesc = rootView.findViewById(id);
      if (todoRemindNotificationSettingDesc == null) {
        break missingId;
      }

      id = R.id.todo_remind_notification_setting_image_view;
      ImageView todoRemindNotificationSettingImageView = rootView.findViewById(id);
      if (todoRemindNotificationSettingImageView == null) {
        break missingId;
      }

      id = R.id.todo_remind_setting_container;
      ConstraintLayout todoRemindSettingContainer = rootView.findViewById(id);
      if (todoRemindSettingContainer == null) {
        break missingId;
      }

      id = R.id.todo_remind_setting_text_view;
      TextView todoRemindSettingTextView = rootView.findViewById(id);
      if (todoRemindSettingTextView == null) {
        break missingId;
      }

      id = R.id.todo_remind_setting_title;
      TextView todoRemindSettingTitle = rootView.findViewById(id);
      if (todoRemindSettingTitle == null) {
        break missingId;
      }

      // The toolbar id is also taken from com.peltavex.teamup.hshi.R rather than the imported R. The
      // same rule applies: the integer must match an id present under the root.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vote_remind_notification_setting_desc;
      TextView voteRemindNotificationSettingDesc = rootView.findViewById(id);
      if (voteRemindNotificationSettingDesc == null) {
        break missingId;
      }

      id = R.id.vote_remind_notification_setting_image_view;
      ImageView voteRemindNotificationSettingImageView = rootView.findViewById(id);
      if (voteRemindNotificationSettingImageView == null) {
        break missingId;
      }

      id = R.id.vote_remind_setting_container;
      ConstraintLayout voteRemindSettingContainer = rootView.findViewById(id);
      if (voteRemindSettingContainer == null) {
        break missingId;
      }

      id = R.id.vote_remind_setting_text_view;
      TextView voteRemindSettingTextView = rootView.findViewById(id);
      if (voteRemindSettingTextView == null) {
        break missingId;
      }

      id = R.id.vote_remind_setting_title;
      TextView voteRemindSettingTitle = rootView.findViewById(id);
      if (voteRemindSettingTitle == null) {
        break missingId;
      }

      // The cast of rootView is the last check made. Because it runs only after every lookup
      // succeeds, a layout whose root is not a LinearLayout fails here with ClassCastException,
      // never with the missing-view message.
      return new AppSettingLayoutBinding((LinearLayout) rootView, appSettingAppLockBtn,
          appSettingAssistantBtn, appSettingAssistantGuide, appSettingAssistantLayout,
          appSettingAssistantSwitch, appSettingBlockNoticeImageView, appSettingBluetoothChat,
          appSettingBluetoothChatNotice, appSettingBluetoothChatOption, appSettingBluetoothKeyboard,
          appSettingGetFileLog, appSettingGroupAlertBtn, appSettingHideRoomBtn,
          appSettingHideRoomLayout, appSettingHideRoomSwitch, appSettingLanguage,
          appSettingLanguageBtn, appSettingLanguageLayout, appSettingNotificationCenter,
          appSettingNotificationPopup, appSettingPushPreviewBtn, appSettingPushPreviewSwitch,
          appSettingShowIncomingInfoBtn, appSettingShowIncomingInfoSwitch, appSettingShowJobBtn,
          appSettingShowJobSwitch, appSettingShowMessageBtn, appSettingShowMessageSwitch,
          appSettingShowRankBtn, appSettingShowRankSwitch, appSettingShowUserBookmarkBtn,
          appSettingShowUserBookmarkSwitch, appSettingTheme, bluetoothLayout,
          binding_certificationLayout, incomingCallLayout, pushNotificationSettingContainer,
          pushNotificationSettingDesc, pushNotificationSettingTextView, pushNotificationSettingTitle,
          scheduleRemindNotificationSettingDesc, scheduleRemindNotificationSettingImageView,
          scheduleRemindSettingContainer, scheduleRemindSettingTextView, scheduleRemindSettingTitle,
          themeName, todoRemindNotificationSettingDesc, todoRemindNotificationSettingImageView,
          todoRemindSettingContainer, todoRemindSettingTextView, todoRemindSettingTitle, toolbar,
          voteRemindNotificationSettingDesc, voteRemindNotificationSettingImageView,
          voteRemindSettingContainer, voteRemindSettingTextView, voteRemindSettingTitle);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    // getResourceName turns that integer into a package:type/entry string ending in, for example,
    // id/theme_name, so the message names the missing view. If rootView's Resources do not know
    // the id, getResourceName itself throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller either gets a binding with every field
    // filled or gets nothing. Catching this exception leaves no partial binding to fall back on,
    // so a mismatch between the layout and these lookups has to be resolved in the layout or the
    // ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
