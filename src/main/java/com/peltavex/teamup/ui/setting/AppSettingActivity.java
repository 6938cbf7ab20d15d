/*
 * Builds the app settings screen: it shows local preferences as switches and choice dialogs, and
 * loads and saves server-side push, quiet-hours and reminder settings through SettingRepository.
 * onCreate binds the views and sets their visibility from build flags, then starts three remote
 * loads whose Rx results fill the fields that later seed the push and reminder editors. Those
 * editors are started for a result, and onActivityResult sends their returned extras back to the
 * server or into the same fields. onResume re-reads every switch from preferences and system state
 * each time the screen returns. All Rx subscriptions that are kept go into one
 * CompositeDisposable, which is cleared in onDestroy.
 */
package com.peltavex.teamup.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.common.NetworkConnectivityObserver;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.data.model.BlockNoticeSetting;
import com.peltavex.teamup.data.model.remind.RemindPushTime;
import com.peltavex.teamup.data.model.remind.RemindType;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.databinding.AppSettingLayoutBinding;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.SettingRepository;
import com.peltavex.teamup.ui.base.ViewString;
import com.peltavex.teamup.ui.base.ViewTypeDataKt;
import com.peltavex.teamup.ui.select.feedgroup.SelectFeedGroupActivity;
import com.peltavex.teamup.ui.setting.blocknotice.PushSettingActivity;
import com.peltavex.teamup.ui.setting.lock.AppLockSettingActivity;
import com.peltavex.teamup.ui.setting.lock.InsertPasswordActivity;
import com.peltavex.teamup.ui.setting.remind.RemindSettingActivity;
import com.peltavex.teamup.ui.splash.SplashActivity;
import com.peltavex.teamup.ui.widget.TeamUpSwitch;
import com.peltavex.teamup.util.FileLogger;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.PermissionUtils;
import com.peltavex.teamup.util.PositionStringUtil;
import com.peltavex.teamup.util.RxUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hilt-injected activity. Views are bound by ButterKnife, but the layout itself is inflated
 * through AppSettingLayoutBinding so the certification controller can take the same binding.
 */
public class AppSettingActivity extends Hilt_AppSettingActivity {
    private static final String TAG = AppSettingActivity.class.getSimpleName();
    /**
     * Row indexes of the notification_center choice list: row 0 is stored as "show all" true, and
     * any other row as false.
     */
    private static final int SHOW_ALL_CHAT_NOTIFICATION = 0;
    private static final int SHOW_ONLY_ALERT_CHAT_NOTIFICATION = 1;

    /**
     * Row indexes of the popup_notification choice list, mapped to the boolean preference the same
     * way as the notification center rows.
     */
    private static final int SHOW_CHAT_POPUP_ALWAYS = 0;
    private static final int SHOW_CHAT_POPUP_WHEN_SCREEN_ON = 1;

    /**
     * Request codes for startActivityForResult. They must stay distinct because onActivityResult
     * picks its branch by code alone.
     */
    private static final int REQUEST_LOCK = 50;
    private static final int REQUEST_BLOCK_NOTICE = 55;
    private static final int REQUEST_REMIND = 60;

    @BindView(R.id.app_setting_assistant_layout)
    LinearLayout assistantLayout;
    @BindView(R.id.app_setting_assistant_guide)
    TextView assistantDescription;
    @BindView(R.id.app_setting_assistant_switch)
    TeamUpSwitch assistantSwitch;
    @BindView(R.id.bluetooth_layout)
    LinearLayout blueToothLayout;
    @BindView(R.id.incoming_call_layout)
    LinearLayout incomingCallLayout;
    @BindView(R.id.app_setting_language_layout)
    LinearLayout languageLayout;
    @BindView(R.id.app_setting_get_file_log)
    View getFileLogButton;
    @BindView(R.id.app_setting_hide_room_switch)
    TeamUpSwitch roomHideSwitch;
    @BindView(R.id.app_setting_push_preview_switch)
    TeamUpSwitch previewPushSwitch;
    @BindView(R.id.app_setting_show_job_switch)
    TeamUpSwitch jobSwitch;
    @BindView(R.id.app_setting_show_rank_switch)
    TeamUpSwitch rankSwitch;
    @BindView(R.id.app_setting_show_user_bookmark_switch)
    TeamUpSwitch userBookmarkSwitch;
    @BindView(R.id.app_setting_show_message_switch)
    TeamUpSwitch msgSwitch;
    @BindView(R.id.app_setting_show_incoming_info_switch)
    TeamUpSwitch incomingInfoSwitch;
    @BindView(R.id.app_setting_screen_orientation_switch)
    TeamUpSwitch orientationSwitch;
    @BindView(R.id.app_setting_app_lock_btn)
    View appLockLayout;
    @BindView(R.id.app_setting_language)
    TextView languageTextView;
    @BindView(R.id.app_setting_bluetooth_chat_option)
    TextView bluetoothChatOption;
    @BindView(R.id.theme_name)
    TextView themeName;
    @BindView(R.id.app_setting_show_job_btn)
    LinearLayout jobSwitchContainer;
    @BindView(R.id.app_setting_show_rank_btn)
    LinearLayout rankSwitchContainer;
    @BindView(R.id.app_setting_hide_room_layout)
    LinearLayout hideRoomLayout;
    @BindView(R.id.app_setting_show_message_btn)
    LinearLayout msgSwitchContainer;
    @BindView(R.id.app_setting_group_alert_btn)
    LinearLayout groupAlert;
    @BindView(R.id.app_setting_show_user_bookmark_btn)
    LinearLayout showUserBookmarkContainer;
    @BindView(R.id.app_setting_notification_popup)
    LinearLayout notificationPopup;
    @BindView(R.id.push_notification_setting_text_view)
    TextView pushNotificationStatusView;
    @BindView(R.id.vote_remind_setting_text_view)
    TextView voteRemindNotificationSettingTextView;
    @BindView(R.id.todo_remind_setting_text_view)
    TextView todoRemindNotificationSettingTextView;
    @BindView(R.id.schedule_remind_setting_text_view)
    TextView scheduleRemindNotificationSettingTextView;
    @Inject
    SettingRepository settingRepository;
    @Inject
    EstSharedPreference sharedPref;
    private LanguageSetting languageSetting;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private RxPermissions rxPermissions;
    @Inject
    CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission;
    /**
     * Gets the inflated binding, onResume and loadRemoteSetting calls, and the first chance at
     * every activity result.
     */
    @Inject
    CertSettingViewController certificationContainerViewModel;

    /**
     * Copies of the server push and quiet-hours settings. They are filled by savePushSetting and
     * passed to PushSettingActivity when its row is tapped; they keep these defaults until the
     * remote load succeeds.
     */
    private boolean usePush = false;
    private boolean useNotePush = false;
    private boolean useBlock = false;
    private boolean useBlockInHoliday = false;
    /**
     * Nullable so that "not loaded yet" can be told apart from a real time; otherwise it holds the
     * millisecond value from parsing an HH:mm string.
     */
    private Long blockStartTime = null;
    private Long blockEndTime = null;

    /**
     * Reminder values per reminder type. These defaults are used until
     * loadRemoteRemindNotificationSetting returns, and the same numbers are the fallbacks in
     * onActivityResult when an extra is absent.
     */
    private int voteRemindPushTime = 10;
    private boolean voteRemindShowContent = true;

    private int todoRemindPushTime = 30;
    private boolean todoRemindShowContent = true;

    private int scheduleRemindPushTime = 10;
    private boolean scheduleRemindShowContent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set as the content view before ButterKnife.bind below, because
        // ButterKnife looks the @BindView ids up in the current content view.
        final AppSettingLayoutBinding bind = AppSettingLayoutBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        certificationContainerViewModel.onCreate(bind);
        // The toolbar id comes from a different R class than the rest of the views, so it is
        // looked up by hand and not bound.
        Toolbar toolbar = (Toolbar) findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.setting_environment));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        ButterKnife.bind(this);

        // The assistant row relies on Settings.Secure and voice input APIs that the code only uses
        // from API 23 (M) on, so it is hidden on older releases.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            assistantLayout.setVisibility(View.GONE);
        }

        assistantDescription.setText(getString(R.string.assistant_description, getString(R.string.app_name)));

        languageSetting = new LanguageSetting();
        languageTextView.setText(languageSetting.getCurrentLanguageName());

        // The file log button only appears in builds where BuildConfig.FILE_LOG is true.
        getFileLogButton.setVisibility(BuildConfig.FILE_LOG ? View.VISIBLE : View.GONE);

        int bluetoothOption = sharedPref.getBluetoothKeyboardOption();
        setBluetoothChatKeyboardOptionLabel(bluetoothOption);
        // Created here so that onClickIncomingInfoBtn can request READ_PHONE_STATE later.
        rxPermissions = new RxPermissions(this);
        // When the phone permission is not required, the incoming call info preference is forced
        // off and its row hidden, so the switch can never show a state with no row.
        if (!PermissionUtils.phonePermissionRequired(this)) {
            sharedPref.setIncomingInfo(false);
            incomingCallLayout.setVisibility(View.GONE);
        }
        // initUi runs after the SDK check above and can change the assistant row's visibility
        // again. The three loads after it are asynchronous, so their results can arrive in any
        // order.
        initUi();
        loadRemoteSetting();
        initBlockNoticeSetting();
        loadRemoteRemindNotificationSetting();
    }

    /**
     * Shows or hides rows from build-time flags only. Most flags show a row when true, but
     * ENABLE_CHAT_ROOM_DELETE_MESSAGE and DISABLE_APP_LOCK hide their rows when true.
     */
    private void initUi() {
        if (BuildConfig.SHOW_SETTING_RANK_AND_POSITION) {
            jobSwitchContainer.setVisibility(View.VISIBLE);
            rankSwitchContainer.setVisibility(View.VISIBLE);
        } else {
            jobSwitchContainer.setVisibility(View.GONE);
            rankSwitchContainer.setVisibility(View.GONE);
        }

        if (BuildConfig.SHOW_SETTING_PROFILE_MESSAGE) {
            msgSwitchContainer.setVisibility(View.VISIBLE);
        } else {
            msgSwitchContainer.setVisibility(View.GONE);
        }

        if (BuildConfig.ENABLE_CHAT_ROOM_DELETE_MESSAGE) {
            hideRoomLayout.setVisibility(View.GONE);
        } else {
            hideRoomLayout.setVisibility(View.VISIBLE);
        }

        if (BuildConfig.DISABLE_APP_LOCK) {
            appLockLayout.setVisibility(View.GONE);
        } else {
            appLockLayout.setVisibility(View.VISIBLE);
        }

        // initUi runs after the SDK check in onCreate, so the SDK level is checked again here
        // before assistantLayout is shown.
        if (BuildConfigUtil.Company.isNH()) {
            languageLayout.setVisibility(View.GONE);
            assistantLayout.setVisibility(View.GONE);
        } else {
            languageLayout.setVisibility(View.VISIBLE);
            assistantLayout.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? View.VISIBLE : View.GONE);
        }

        if (BuildConfig.DISABLE_USER_BOOKMARK) {
            showUserBookmarkContainer.setVisibility(View.GONE);
        } else {
            showUserBookmarkContainer.setVisibility(View.VISIBLE);
        }

        if (BuildConfig.ENABLE_BLUETOOTH_OPTION) {
            blueToothLayout.setVisibility(View.VISIBLE);
        } else {
            blueToothLayout.setVisibility(View.GONE);
        }
    }

    private void loadRemoteSetting() {
        // Only the note push flag is taken from this response. The full push state comes from the
        // block notice load. Errors are only logged, so useNotePush stays false.
        final Disposable disposable = settingRepository.getPushSetting()
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(pushSetting -> {
                    useNotePush = pushSetting.isNotePushEnabled();
                }, Logger::d);
        compositeDisposable.add(disposable);
        certificationContainerViewModel.loadRemoteSetting();
    }

    private void initBlockNoticeSetting() {
        loadRemoteBlockNoticeSetting();
    }

    private void loadRemoteBlockNoticeSetting() {
        // Stores the whole block notice response in the fields and shows On or Off for the overall
        // push switch. A null useAllNotice counts as 0, which shows Off.
        final Disposable disposable = settingRepository.getBlockNoticeSetting(null)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(blockNoticeSetting -> {
                    savePushSetting(blockNoticeSetting);

                    int useAllNotice = 0;
                    if (blockNoticeSetting.getUseAllNotice() != null) {
                        useAllNotice = blockNoticeSetting.getUseAllNotice();
                    }
                    setPushNotificationStatusText(useAllNotice);
                }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    /**
     * Only the value 1 shows On; 0, 2 or any other value shows Off.
     */
    private void setPushNotificationStatusText(int useAllNotice) {
        pushNotificationStatusView.setText(getString((useAllNotice == 1) ? R.string.on : R.string.off));
    }

    private void loadRemoteRemindNotificationSetting() {
        final Disposable disposable = settingRepository.getRemindSetting()
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(remindSettingResponse -> {
                    //Remind for Vote
                    voteRemindPushTime = remindSettingResponse.getVoteSettingTime();
                    voteRemindShowContent = remindSettingResponse.getVoteShowContent();
                    setVoteRemindNotificationSettingTextView(voteRemindPushTime);
                    //Remind for Todo
                    todoRemindPushTime = remindSettingResponse.getTodoSettingTime();
                    todoRemindShowContent = remindSettingResponse.getTodoShowContent();
                    setTodoRemindNotificationSettingTextView(todoRemindPushTime);
                    //Remind for Schedule
                    scheduleRemindPushTime = remindSettingResponse.getScheduleSettingTime();
                    scheduleRemindShowContent = remindSettingResponse.getScheduleShowContent();
                    setScheduleRemindNotificationSettingTextView(scheduleRemindPushTime);
                }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);

    }

    /**
     * The label is set as a ViewString.Generate, so the text is built by the lambda with a Context
     * given by setViewString, not fixed now. The push time is mapped through RemindPushTime.find
     * to a string resource that fills the template's placeholder.
     */
    private void setVoteRemindNotificationSettingTextView(int remindPushTime) {
        Function1<Context, CharSequence> function = context -> {
            String pushTimeViewString = context
                    .getString(RemindPushTime.Companion.find(remindPushTime).getStringId());

            return String.format(getString(R.string.vote_notification_time_before), pushTimeViewString);
        };
        ViewTypeDataKt.setViewString(voteRemindNotificationSettingTextView, new ViewString.Generate((receiver, context) -> function.invoke(context)));
    }

    private void setTodoRemindNotificationSettingTextView(int remindPushTime) {
        Function1<Context, CharSequence> function = context -> {
            String pushTimeViewString = context
                    .getString(RemindPushTime.Companion.find(remindPushTime).getStringId());

            return String.format(getString(R.string.todo_notification_time_before), pushTimeViewString);
        };
        ViewTypeDataKt.setViewString(todoRemindNotificationSettingTextView, new ViewString.Generate((receiver, context) -> function.invoke(context)));
    }

    /**
     * Builds the same kind of label for schedule reminders, but ignores the supplied Context and
     * resolves both strings from the activity itself.
     */
    private void setScheduleRemindNotificationSettingTextView(int remindPushTime) {
        Function0<CharSequence> function = () -> {
            String pushTimeViewString = getString(RemindPushTime.Companion.find(remindPushTime).getStringId());

            return String.format(getString(R.string.schedule_remind_time_before), pushTimeViewString);
        };
        ViewTypeDataKt.setViewString(scheduleRemindNotificationSettingTextView,
                new ViewString.Generate((receiver, context) -> function.invoke()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns, for example from the overlay settings screen, incoming
        // call info is forced off if overlay drawing or READ_PHONE_STATE is missing. This keeps
        // the switch below from showing on without the needed grants.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)
                    || PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE) == false) {
                sharedPref.setIncomingInfo(false);
            }
        }

        // Switches are set from stored state on every resume, not only once, so changes made in
        // other screens or in system settings are shown. The room switch is on only when the list
        // type is "all", ignoring case.
        roomHideSwitch.setChecked(sharedPref.getRoomListType().equalsIgnoreCase("all"));
        previewPushSwitch.setChecked(sharedPref.isPushPreview());
        jobSwitch.setChecked(PositionStringUtil.INSTANCE.getSIsShowJob());
        rankSwitch.setChecked(PositionStringUtil.INSTANCE.getSIsShowRank());
        userBookmarkSwitch.setChecked(sharedPref.isShowUserBookmark());
        msgSwitch.setChecked(AppSetting.INSTANCE.getShowUserMessageOnMemberTab());
        incomingInfoSwitch.setChecked(sharedPref.isIncomingInfoAllowed());
        // Checked when this app's package is the system's current assistant, as read by
        // getCurrentAssistPackage.
        assistantSwitch.setChecked(isHomeKeyRunningEnabled());
        orientationSwitch.setChecked(sharedPref.getSettingScreenOrientation() == EstSharedPreference.Orientation.AUTOMATIC);
        certificationContainerViewModel.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The certification controller handles its own request codes; when it returns true the
        // result belongs to it and the codes below are not checked.
        if (certificationContainerViewModel.onActivityResult(requestCode, resultCode, data)) return;

        if (resultCode == Activity.RESULT_OK) {
            // After a successful unlock in InsertPasswordActivity, the lock settings screen opens.
            // A cancelled unlock (not RESULT_OK) opens nothing.
            if (requestCode == REQUEST_LOCK) {
                Intent intent = new Intent(getApplicationContext(), AppLockSettingActivity.class);
                startActivity(intent);
            } else if (requestCode == REQUEST_BLOCK_NOTICE && data != null) {
                // The extras are saved to the server as sent. A missing int extra counts as 0
                // (off) and a missing time as -1; the note push flag is saved separately and only
                // the value 1 means on.
                updateBlockNoticeSetting(data.getIntExtra("arg_use_push", 0),
                        data.getIntExtra("arg_use_block", 0),
                        data.getIntExtra("arg_use_block_in_holiday", 0),
                        data.getLongExtra("arg_block_start", -1),
                        data.getLongExtra("arg_block_end", -1));
                updateNotePushSetting(data.getIntExtra("arg_use_note_push", 0) == 1);
            } else if (requestCode == REQUEST_REMIND && data != null) {
                // The RemindType extra chooses which reminder's fields to update; a code that
                // matches none of the three is ignored.
                if (data.getIntExtra("RemindType", 0) == RemindType.VOTE.getCode()) {
                    voteRemindPushTime = data.getIntExtra("pushTimeIndex", 10);
                    voteRemindShowContent = data.getBooleanExtra("remindShowContent", true);
                    setVoteRemindNotificationSettingTextView(voteRemindPushTime);
                } else if (data.getIntExtra("RemindType", 0) == RemindType.TO_DO.getCode()) {
                    todoRemindPushTime = data.getIntExtra("pushTimeIndex", 30);
                    todoRemindShowContent = data.getBooleanExtra("remindShowContent", true);
                    setTodoRemindNotificationSettingTextView(todoRemindPushTime);
                } else if (data.getIntExtra("RemindType", 0) == RemindType.SCHEDULE.getCode()) {
                    scheduleRemindPushTime = data.getIntExtra("pushTimeIndex", 10);
                    scheduleRemindShowContent = data.getBooleanExtra("remindShowContent", true);
                    setScheduleRemindNotificationSettingTextView(scheduleRemindPushTime);
                }
            }
        }
    }


    private void updateBlockNoticeSetting(int usePush, int useBlock, int useBlockInHoliday, long blockStart, long blockEnd) {
        // Fields and the status label change only after the server accepts the write. On failure
        // doOnError shows a save error dialog and the error is logged, so the old values stay.
        final Disposable disposable = settingRepository.putBlockNoticeSetting(usePush,
                useBlock, useBlockInHoliday, blockStart, blockEnd)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .doOnError(throwable -> AlertDialogManager.with(this).setContent(R.string.setting_save_error).show())
                .subscribe(() -> {
                    savePushSetting(usePush, useBlock, useBlockInHoliday, blockStart, blockEnd);
                    setPushNotificationStatusText(usePush);
                }, Logger::d);
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every subscription kept in compositeDisposable, so callbacks that finish after
        // the screen is gone do not touch its views or fields.
        compositeDisposable.clear();
    }

    private void updateNotePushSetting(boolean usePush) {
        // The network is checked before the request; when offline, a dialog is shown and
        // useNotePush keeps its old value.
        if (NetworkConnectivityObserver.INSTANCE.isNetworkAvailable()) {
            final Disposable disposable = settingRepository.putNotePushSetting(usePush)
                    .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                    .subscribe(() -> {
                        AppSettingActivity.this.useNotePush = usePush;
                    }, Logger::d);
            compositeDisposable.add(disposable);
        } else {
            AlertDialogManager.with(this)
                    .setTitle(R.string.network_no_connected_error)
                    .show();
        }
    }

    @OnClick(R.id.app_setting_group_alert_btn)
    public void showGroupFeedAlertSetting() {
        // The group alert picker only opens when the network is available. NEW_TASK is added
        // because the intent is started with the application context as its component context.
        if (NetworkConnectivityObserver.INSTANCE.isNetworkAvailable()) {
            Intent in = new Intent(getApplicationContext(), SelectFeedGroupActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            in.putExtra("hasAnim", false);
            in.putExtra("Type", SelectFeedGroupActivity.TYPE_GROUP_ALERT);
            startActivity(in);
        } else {
            AlertDialogManager.with(this)
                    .setTitle(R.string.network_no_connected_error)
                    .show();
        }
    }


    @OnClick(R.id.app_setting_app_lock_btn)
    public void onClickAppLockBtn() {
        // When an app lock is set, the password must be entered first. The lock settings open only
        // from onActivityResult with REQUEST_LOCK and RESULT_OK.
        if (sharedPref.isAppLock()) {
            Intent intent = new Intent(getApplicationContext(), InsertPasswordActivity.class);
            intent.putExtra("LaunchType", InsertPasswordActivity.LaunchType.LAUNCH_UNLOCK);
            intent.putExtra("BackToHome", false);
            startActivityForResult(intent, REQUEST_LOCK);
        } else {
            Intent intent = new Intent(getApplicationContext(), AppLockSettingActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.app_setting_push_preview_btn)
    public void onClickPushPreviewBtn() {
        // Reads the stored flag, then writes its inverse to both the switch and the preference so
        // the two match.
        boolean isPushPreview = sharedPref.isPushPreview();
        previewPushSwitch.setChecked(!isPushPreview);

        sharedPref.setPushPreview(!isPushPreview);
    }

    @OnClick(R.id.app_setting_hide_room_btn)
    public void onClickHideRoomBtn() {
        // Switches between "all", shown as checked, and "active", shown as unchecked.
        if (sharedPref.getRoomListType().equalsIgnoreCase("all")) {
            roomHideSwitch.setChecked(false);
            sharedPref.setRoomListType("active");
        } else {
            roomHideSwitch.setChecked(true);
            sharedPref.setRoomListType("all");
        }
    }

    @OnClick(R.id.app_setting_show_job_btn)
    public void onClickShowJobBtn() {
        // The current state is read from PositionStringUtil, but the new value is written through
        // sharedPref; the switch follows the value written.
        if (PositionStringUtil.INSTANCE.getSIsShowJob()) {
            jobSwitch.setChecked(false);
            sharedPref.setShowJob(false);
        } else {
            jobSwitch.setChecked(true);
            sharedPref.setShowJob(true);
        }
    }

    @OnClick(R.id.app_setting_show_rank_btn)
    public void onClickShowRankBtn() {
        // Same pattern as the job row: state read from PositionStringUtil, new value written to
        // sharedPref.
        if (PositionStringUtil.INSTANCE.getSIsShowRank()) {
            rankSwitch.setChecked(false);
            sharedPref.setShowRank(false);
        } else {
            rankSwitch.setChecked(true);
            sharedPref.setShowRank(true);
        }
    }

    @OnClick(R.id.app_setting_show_message_btn)
    public void onClickShowMessageBtn() {
        // This setting is read and written through AppSetting, not sharedPref.
        if (AppSetting.INSTANCE.getShowUserMessageOnMemberTab()) {
            msgSwitch.setChecked(false);
            AppSetting.INSTANCE.setShowUserMessageOnMemberTab(false);
        } else {
            msgSwitch.setChecked(true);
            AppSetting.INSTANCE.setShowUserMessageOnMemberTab(true);
        }
    }

    @OnClick(R.id.app_setting_show_user_bookmark_btn)
    public void onClickShowUserBookmarkBtn() {
        if (sharedPref.isShowUserBookmark()) {
            userBookmarkSwitch.setChecked(false);
            sharedPref.setShowUserBookmark(false);
        } else {
            userBookmarkSwitch.setChecked(true);
            sharedPref.setShowUserBookmark(true);
        }
    }

    @OnClick(R.id.app_setting_show_incoming_info_btn)
    public void onClickIncomingInfoBtn() {
        // Turning the setting off needs no permission. Turning it on from M on first asks for
        // READ_PHONE_STATE, then checks overlay drawing. A denial opens the permission dialog and
        // leaves the setting off.
        if (sharedPref.isIncomingInfoAllowed()) {
            toggleIncomingInfoSetting();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                        .subscribe(granted -> {
                            if (granted)
                                checkOverlaySetting();
                            else
                                PermissionUtils.showPermissionDialog(AppSettingActivity.this);
                        }, Throwable::printStackTrace);
            } else {
                toggleIncomingInfoSetting();
            }
        }
    }

    private void toggleIncomingInfoSetting() {
        // Reads the stored flag once and writes its inverse to both the switch and the preference.
        final boolean isIncomingInfoAllowed = sharedPref.isIncomingInfoAllowed();
        incomingInfoSwitch.setChecked(!isIncomingInfoAllowed);
        sharedPref.setIncomingInfo(!isIncomingInfoAllowed);
    }

    @OnClick(R.id.app_setting_screen_orientation_btn)
    public void onClickScreenOrientationBtn() {
        // Switches between AUTOMATIC, shown as checked, and PORTRAIT. The new orientation is
        // applied to this activity at once through its androidValue.
        boolean isOrientationUndefined = sharedPref.getSettingScreenOrientation() == EstSharedPreference.Orientation.AUTOMATIC;
        if (isOrientationUndefined) {
            sharedPref.setSettingScreenOrientation(EstSharedPreference.Orientation.PORTRAIT);
            orientationSwitch.setChecked(false);
        } else {
            sharedPref.setSettingScreenOrientation(EstSharedPreference.Orientation.AUTOMATIC);
            orientationSwitch.setChecked(true);
        }

        setRequestedOrientation(sharedPref.getSettingScreenOrientation().androidValue);
    }

    /**
     * Opens a dialog whose guide text depends on whether this app is already the assistant; OK
     * opens the system voice input settings. Below M the tap does nothing.
     */
    @OnClick(2131361997)
    public void onClickAssistantBtn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Intent intent = new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS);
            int guideTextId;

            if (isHomeKeyRunningEnabled()) {
                guideTextId = R.string.active_assistant_cancel_guide;
            } else {
                guideTextId = R.string.active_assistant_guide;
            }

            AlertDialogManager.with(this)
                    .setTitle(R.string.active_assistant)
                    .setContent(getString(guideTextId, getString(R.string.app_name)))
                    .setPositive(android.R.string.ok, v -> startActivity(intent))
                    .setNegative(android.R.string.cancel, null)
                    .show();
        }
    }

    /**
     * False when getCurrentAssistPackage returns null, because String.equals(null) is false.
     */
    private boolean isHomeKeyRunningEnabled() {
        final String currentAssistPackage = getCurrentAssistPackage(this);
        return getPackageName().equals(currentAssistPackage);
    }

    @Nullable
    private String getCurrentAssistPackage(Context context) {
        // The secure "assistant" setting holds a flattened ComponentName in the form
        // "package/class". The result is null below M, when the setting is empty, or when
        // unflattenFromString cannot parse it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String asString = Settings.Secure.getString(context.getContentResolver(), "assistant");
            if (!TextUtils.isEmpty(asString)) {
                final ComponentName componentName = ComponentName.unflattenFromString(asString);
                if (componentName != null) {
                    return componentName.getPackageName();
                }
            }
        }

        return null;
    }

    private void checkOverlaySetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If overlays are already allowed, the setting turns on at once. Otherwise, confirming
            // opens this package's overlay permission page and toggles the setting right away. The
            // next onResume turns it back off if the permission was not granted.
            if (Settings.canDrawOverlays(this)) {
                toggleIncomingInfoSetting();
            } else {
                AlertDialogManager.with(this)
                        .setTitle(R.string.permission_message_overlay)
                        .setNegative(R.string.dialog_cancel, null)
                        .setPositive(R.string.dialog_confirm, v -> {
                            Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                            startActivity(myIntent);
                            toggleIncomingInfoSetting();
                        })
                        .show();
            }
        }
    }

    /**
     * Selection shared by all the single-choice dialogs below. Each dialog resets it to its
     * starting row before showing, so a choice left over from an earlier dialog is never saved.
     */
    int selectedPosition = 0;

    @OnClick(R.id.app_setting_language_layout)
    void onClickLanguageBtn() {
        // Example: the current language is at row 2, the user taps row 0, then OK. Row 0 is saved
        // and the restart dialog opens. Tapping row 2 again, or Cancel, changes nothing.
        final int position = languageSetting.getCurrentLanguagePosition();
        selectedPosition = position;
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(languageSetting.getDisplayLanguages(), position, (dialog, which) -> {
                    selectedPosition = which;
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (position != selectedPosition) {
                        languageSetting.updateLanguage(selectedPosition);
                        showRestartForLanguageDialog();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void showRestartForLanguageDialog() {
        AlertDialogManager.with(this)
                .setTitle(R.string.restart_app_for_language)
                .setPositive(R.string.dialog_confirm, v -> {
                    // On confirm, every running activity is finished and the splash screen starts
                    // in a new task from the application context. Dismissing the dialog also
                    // finishes all activities.
                    TeamUPApplication.getInstance().finishAllRunningActivity();
                    Intent loginIntent = new Intent(getApplicationContext(), SplashActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(loginIntent);

                })
                .setDismissListener(v -> TeamUPApplication.getInstance().finishAllRunningActivity())
                .setCanceledOnTouchOutside(false)
                .show();
    }

    @OnClick(R.id.app_setting_get_file_log)
    void onClickGetFileLog() {
        // The log file is only extracted once external storage permission is granted; otherwise
        // the permission dialog is shown.
        final Disposable disposable = checkAndRequestExternalStoragePermission.execute(this)
                .subscribe(granted -> {
                    if (granted)
                        FileLogger.extractToExternalFile(this);
                    else
                        PermissionUtils.showPermissionDialog(this);
                }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    @OnClick(R.id.app_setting_notification_center)
    void onClickNotificationCenter() {
        // The stored boolean picks the starting row: true is row 0 (all), false is row 1. OK
        // stores true only if row 0 is selected.
        Boolean showAll = sharedPref.getShowAllNotification();
        int position = showAll ? SHOW_ALL_CHAT_NOTIFICATION : SHOW_ONLY_ALERT_CHAT_NOTIFICATION;
        selectedPosition = position;
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(R.array.notification_center, position, (dialog, which) -> {
                    selectedPosition = which;
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    sharedPref.setShowAllNotification(selectedPosition == SHOW_ALL_CHAT_NOTIFICATION);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @OnClick(R.id.app_setting_bluetooth_keyboard)
    void onClickBluetoothKeyboard() {
        // The stored option is used as the row index directly. On OK, the label and the preference
        // both take the selected row.
        int position = sharedPref.getBluetoothKeyboardOption();
        selectedPosition = position;
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(R.array.bluetooth_keyboard_option, position, (dialog, which) -> {
                    selectedPosition = which;
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    setBluetoothChatKeyboardOptionLabel(selectedPosition);
                    sharedPref.setBluetoothKeyboardOption(selectedPosition);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Only options 0 and 1 have labels; any other value leaves the text as it was.
     */
    private void setBluetoothChatKeyboardOptionLabel(int option) {
        if (option == 0) {
            bluetoothChatOption.setText(getString(R.string.setting_bluetooth_chat_option1));
        } else if (option == 1) {
            bluetoothChatOption.setText(getString(R.string.setting_bluetooth_chat_option2));
        }
    }

    @OnClick(R.id.app_setting_notification_popup)
    void onClickNotificationPopup() {
        // Maps the stored boolean to row 0 (always) or 1 (only when the screen is on). OK stores
        // true only for row 0.
        Boolean showAlways = sharedPref.getShowPopupAlways();
        int position = showAlways ? SHOW_CHAT_POPUP_ALWAYS : SHOW_CHAT_POPUP_WHEN_SCREEN_ON;
        selectedPosition = position;
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(R.array.popup_notification, position, (dialog, which) -> {
                    selectedPosition = which;
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    sharedPref.setShowPopupAlways(selectedPosition == SHOW_CHAT_POPUP_ALWAYS);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @OnClick(R.id.app_setting_theme)
    void onClickTheme() {
        // The theme array is read once so the OK handler can show the chosen name. The stored
        // theme number is used as the row index and as the index into this array.
        final String[] themeArray = getResources().getStringArray(R.array.popup_theme);
        selectedPosition = sharedPref.getThemeNumber();
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(R.array.popup_theme, sharedPref.getThemeNumber(), (dialog, which) -> {
                    selectedPosition = which;
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    sharedPref.setThemeNumber(selectedPosition);
                    themeName.setText(themeArray[selectedPosition]);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @OnClick(R.id.push_notification_setting_btn)
    void onPushNotificationSettingClicked() {
        // Hands the copied push and quiet-hours state to the editor; the result comes back under
        // REQUEST_BLOCK_NOTICE.
        Intent intent = PushSettingActivity.Companion.createIntent(this,
                usePush, useNotePush, useBlock, useBlockInHoliday, blockStartTime, blockEndTime);
        startActivityForResult(intent, REQUEST_BLOCK_NOTICE);
    }

    @OnClick(R.id.vote_remind_setting_btn)
    void onVoteRemindNotificationSettingClicked() {
        // The reminder editor gets the current value, show-content flag and type code;
        // onActivityResult reads the same three keys back.
        Intent intent = RemindSettingActivity.Companion.createVoteIntent(this);
        intent.putExtra("pushTimeIndex", voteRemindPushTime);
        intent.putExtra("remindShowContent", voteRemindShowContent);
        intent.putExtra("RemindType", RemindType.VOTE.getCode());
        startActivityForResult(intent, REQUEST_REMIND);
    }

    @OnClick(R.id.todo_remind_setting_btn)
    void onTodoRemindNotificationSettingClicked() {
        Intent intent = RemindSettingActivity.Companion.createTodoIntent(this);
        intent.putExtra("pushTimeIndex", todoRemindPushTime);
        intent.putExtra("remindShowContent", todoRemindShowContent);
        intent.putExtra("RemindType", RemindType.TO_DO.getCode());
        startActivityForResult(intent, REQUEST_REMIND);
    }

    @OnClick(R.id.schedule_remind_setting_btn)
    void onScheduleRemindNotificationSettingClicked() {
        Intent intent = RemindSettingActivity.Companion.createScheduleIntent(this);
        intent.putExtra("pushTimeIndex", scheduleRemindPushTime);
        intent.putExtra("remindShowContent", scheduleRemindShowContent);
        intent.putExtra("RemindType", RemindType.SCHEDULE.getCode());
        startActivityForResult(intent, REQUEST_REMIND);
    }

    /**
     * Turns the server response into fields: each Integer flag is true only when it is non-null
     * and equal to 1.
     */
    private void savePushSetting(BlockNoticeSetting setting) {
        this.usePush = setting.getUseAllNotice() != null && setting.getUseAllNotice() == 1;
        this.useBlock = setting.getUseBlockNotice() != null && setting.getUseBlockNotice() == 1;
        this.useBlockInHoliday = setting.getUseBlockNoticeHoliday() != null && setting.getUseBlockNoticeHoliday() == 1;

        try {
            // The times are parsed as HH:mm in the default locale and zone, so the date part is
            // 1970-01-01. With a UTC default zone, for example, "09:30" becomes 34,200,000 ms.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String startTIme = "";
            String endTIme = "";

            // A missing time falls back to an empty string, which parse rejects with
            // ParseException. The catch then leaves that field, and for a missing start also the
            // end, at its earlier value.
            if (setting.getBlockNoticeStart() != null) {
                startTIme = setting.getBlockNoticeStart();
            }

            if (setting.getBlockNoticeEnd() != null) {
                endTIme = setting.getBlockNoticeEnd();
            }

            this.blockStartTime = sdf.parse(startTIme).getTime();
            this.blockEndTime = sdf.parse(endTIme).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used after a successful server write, with the values from the editor. Flags are true only
     * for 1, and the times are stored as given, including -1 when the extra was missing.
     */
    private void savePushSetting(int usePush, int useBlock, int useBlockInHoliday, long blockStart, long blockEnd) {
        this.usePush = usePush == 1;
        this.useBlock = useBlock == 1;
        this.useBlockInHoliday = useBlockInHoliday == 1;
        this.blockStartTime = blockStart;
        this.blockEndTime = blockEnd;
    }

}
