/*
 * Stores app settings in the private SharedPreferences file named "setting", with one getter and
 * setter pair per key and a default chosen at read time. Every read goes through the setting
 * field, and every write goes through one shared Editor that each setter finishes with apply().
 * Some defaults change when BuildConfigUtil.Company.isNH() is true or with the Android version.
 * Login IDs are kept AES-encrypted with a key from SecurityHelper, the app lock PIN is kept as a
 * SHA-256 hash, and enum choices are stored as ordinals.
 */
package com.peltavex.teamup.data.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.data.todo.TodoOrderBy;
import com.peltavex.teamup.data.todo.TodoSort;
import com.peltavex.teamup.util.LocaleExtensionKt;
import com.peltavex.teamup.util.PositionStringUtil;
import com.peltavex.teamup.util.SecurityHelper;
import com.scottyab.aescrypt.AESCrypt;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EstSharedPreference {

    /**
     * The file opened once in the constructor; every getter reads from it.
     */
    private SharedPreferences setting;
    /**
     * One editor shared by every setter. Edits pile up on it until an apply(), so any put or
     * remove left pending is written by whichever method applies next.
     */
    private SharedPreferences.Editor editor;
    /**
     * AES key from SecurityHelper, used by the ID and certificate ID methods to encrypt and
     * decrypt.
     */
    private String key;

    /**
     * The last instance built. getInstance returns null until the constructor has run once.
     */
    private static EstSharedPreference instance;

    /**
     * Opens the file with mode 0, which is Context.MODE_PRIVATE. It deletes any value under "PW"
     * before it publishes itself to getInstance.
     */
    @Inject
    EstSharedPreference(final Context context) {
        setting = context.getSharedPreferences(GCM_PREFERENCE_NAME, 0);
        editor = setting.edit();
        key = SecurityHelper.getKey(context);
        // Runs on every construction, so nothing stays stored under "PW" once an instance exists.
        removePWD();

        // Set after the fields are ready. Each later construction replaces the reference that
        // getInstance returns.
        instance = this;
    }

    public static EstSharedPreference getInstance() {
        return instance;
    }

    private static final String ROOM_LIST_TYPE = "RoomListType";
    public String getRoomListType() {
        // When isNH() is true, the stored value is ignored and "all" is returned. Otherwise an
        // unset value reads as "active".
        if (BuildConfigUtil.Company.isNH()) return "all";
        return setting.getString(ROOM_LIST_TYPE, "active");
    }
    public void setRoomListType(String roomListType) {
        editor.putString(ROOM_LIST_TYPE, roomListType).apply();
    }
    private static final String PUSH_PREVIEW = "PushPreview";
    public boolean isPushPreview() {
        return setting.getBoolean(PUSH_PREVIEW, true);
    }
    public void setPushPreview(boolean value) {
        editor.putBoolean(PUSH_PREVIEW, value).apply();
    }
    private static final String SHOW_BOOKMARK = "ShowBookmark";
    public boolean isShowBookmark() {
        return setting.getBoolean(SHOW_BOOKMARK, true);
    }
    public void setShowBookmark(boolean value) {
        editor.putBoolean(SHOW_BOOKMARK, value).apply();
    }
    private static final String SHOW_JOB = "ShowJob";
    public boolean isShowJob() {
        return setting.getBoolean(SHOW_JOB, true);
    }
    public void setShowJob(boolean value) {
        editor.putBoolean(SHOW_JOB, value).apply();
        // Copies the new value into PositionStringUtil so its flag matches the stored one.
        // isShowJob reads only the preference and does not touch that flag.
        PositionStringUtil.INSTANCE.setSIsShowJob(value);
    }
    private static final String SHOW_RANK = "ShowRank";
    public boolean isShowRank() {
        return setting.getBoolean(SHOW_RANK, true);
    }
    public void setShowRank(boolean value) {
        editor.putBoolean(SHOW_RANK, value).apply();
        // Keeps PositionStringUtil's rank flag in step with the stored value, as setShowJob does
        // for the job flag.
        PositionStringUtil.INSTANCE.setSIsShowRank(value);
    }
    private static final String SHOW_USER_BOOKMARK = "ShowUserBookmark";
    public boolean isShowUserBookmark() {
        return setting.getBoolean(SHOW_USER_BOOKMARK, true);
    }
    public void setShowUserBookmark(boolean value) {
        editor.putBoolean(SHOW_USER_BOOKMARK, value).apply();
    }

    private static final String SHOW_MEMBER_TAB_USER_MESSAGE = "show_user_message";
    public boolean isShowUserMessageOnMemberTab() {
        return setting.getBoolean(SHOW_MEMBER_TAB_USER_MESSAGE, true);
    }

    public void setShowUserMessageOnMemberTab(boolean value) {
        editor.putBoolean(SHOW_MEMBER_TAB_USER_MESSAGE, value).apply();
    }

    private static final String INCOMING_INFO = "IncomingINFO";
    public boolean isIncomingInfoAllowed() {
        return setting.getBoolean(INCOMING_INFO, false);
    }
    public void setIncomingInfo(boolean value) {
        editor.putBoolean(INCOMING_INFO, value).apply();
    }

    private static final String PASSWORD_CHANGED = "isPasswordChanged";

    private static final String SCREEN_ORIENTATION = "setting_screen_orientation";
    public Orientation getSettingScreenOrientation() {
        // The enum ordinal is what gets saved, so the order of the Orientation constants is part
        // of the stored format. For example, PORTRAIT saves 1 and reads back as values()[1]. A
        // stored int outside 0..2 throws ArrayIndexOutOfBoundsException here.
        int savedValue = setting.getInt(SCREEN_ORIENTATION, Orientation.AUTOMATIC.ordinal());
        return Orientation.values()[savedValue];
    }

    public boolean isPasswordChanged() {
        return setting.getBoolean(PASSWORD_CHANGED, false);
    }

    public void setSettingScreenOrientation(Orientation orientation) {
        editor.putInt(SCREEN_ORIENTATION, orientation.ordinal()).apply();
    }

    public void setPasswordChanged(boolean isPasswordChanged) {
        editor.putBoolean(PASSWORD_CHANGED, isPasswordChanged).apply();
    }

    private static final String SESSION = "session";

    public void removeSession() {
        editor.remove(SESSION).apply();
    }

    // for cert login
    private static final String SAVE_ID = "saveId";
    public boolean isEnabledSaveCertId() { return setting.getBoolean(SAVE_ID, false); }
    public void enableSaveId(boolean enable) {
        editor.putBoolean(SAVE_ID, enable).apply();
    }

    private static final String ID_ENCRYPTED = "ID_ENCRYPTED";
    private static final String ID = "ID";
    /**
     * Returns the saved login ID. If a plaintext value is still found under "ID", it is moved to
     * the encrypted key along the way.
     */
    public String getID() {
        String ret;

        // Plain branch: the plaintext is returned as it is. If encryption throws, the remove is
        // skipped, so "ID" stays in plain form and this branch runs again on the next call.
        if (setting.contains(ID)) {
            ret = setting.getString(ID, "");
            try {
                editor.putString(ID_ENCRYPTED, AESCrypt.encrypt(key, ret));
                editor.remove(ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.apply();
        } else {
            try {
                // Encrypted branch: a missing entry is read as "", and any exception thrown by
                // decryption makes the result "".
                String encrypted = setting.getString(ID_ENCRYPTED, "");
                ret = AESCrypt.decrypt(key, encrypted);
            } catch (Exception e) {
                ret = "";
                e.printStackTrace();
            }
        }

        return ret;
    }
    /**
     * Encrypts and stores the ID and drops any plaintext copy in the same apply. If encryption
     * throws, neither edit is queued and an existing plaintext "ID" entry stays.
     */
    public void setID(String id) {
        try {
            editor.putString(ID_ENCRYPTED, AESCrypt.encrypt(key, id));
            if (setting.contains(ID)) editor.remove(ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    private static final String ID_CERT_ENCRYPTED = "ID_CERT_ENCRYPTED";
    /**
     * While certificate ID saving is off, any stored certificate ID is deleted on read and "" is
     * returned. Turning the option off and then reading once erases it.
     */
    public String getCertID() {
        if (!isEnabledSaveCertId()) {
            if (setting.contains(ID_CERT_ENCRYPTED)) editor.remove(ID_CERT_ENCRYPTED).apply();
            return "";
        }

        String id;
        try {
            // Any exception thrown by decryption makes the result "".
            String encrypted = setting.getString(ID_CERT_ENCRYPTED, "");
            id = AESCrypt.decrypt(key, encrypted);
        } catch (Exception e) {
            id = "";
            e.printStackTrace();
        }

        return id;
    }
    /**
     * Stores the ID whatever isEnabledSaveCertId says; the option is enforced only when getCertID
     * reads it back.
     */
    public void setCertID(String id) {
        try {
            editor.putString(ID_CERT_ENCRYPTED, AESCrypt.encrypt(key, id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    private static final String PASSWORD = "PW";
    public void removePWD() {
        editor.remove(PASSWORD).apply();
    }

    private static final String AUTO_LOGIN = "Auto_Login_enabled";
    public boolean getAutoLogin() {
        return setting.getBoolean(AUTO_LOGIN, false);
    }
    public void setAutoLogin(boolean isAutoLogin) {
        editor.putBoolean(AUTO_LOGIN, isAutoLogin).apply();
    }
    public void removeAutoLogin() {
        editor.remove(AUTO_LOGIN).apply();
    }

    private static final String DELETE_BOARD_SEQ = "deletedBoardSeq";
    public long getDeleteBoardSeq() {
        return setting.getLong(DELETE_BOARD_SEQ, 0);
    }
    public void setDeleteBoardSeq(long boardSeq) {
        editor.putLong(DELETE_BOARD_SEQ, boardSeq).apply();
    }
    public void removeDeleteBoardSeq() {
        editor.remove(DELETE_BOARD_SEQ).apply();
    }

    private static final String APP_LOCK_VALUE = "App_Lock";
    public boolean isAppLock() { return setting.getBoolean(APP_LOCK_VALUE, false); }
    public void setAppLock(boolean value) {
        editor.putBoolean(APP_LOCK_VALUE, value).apply();
    }

    private static final String PASSWORD_CONFIRMED = "Password_Confirmed";
    /**
     * An unset value reads as confirmed (true).
     */
    public boolean isPasswordConfirmed() { return setting.getBoolean(PASSWORD_CONFIRMED, true); }
    public void setPasswordConfirmed(boolean value) {
        editor.putBoolean(PASSWORD_CONFIRMED, value).apply();
    }

    private static final String APP_LOCK_PASSWORD = "App_Lock_Password";
    public void removeAppLockPassword() {
        editor.remove(APP_LOCK_PASSWORD).apply();
    }

    public String getAppLockPassword() {
        return setting.getString(APP_LOCK_PASSWORD, "");
    }

    /**
     * The PIN is hashed from its decimal text. An int carries no leading zeros, so 0123 and 123
     * both hash the string "123".
     */
    public void setAppLockPassword(int password) {
        String hashPassword = SecurityHelper.getSHA256(String.valueOf(password));
        editor.putString(APP_LOCK_PASSWORD, hashPassword).apply();
    }

    /**
     * Hashes the candidate the same way and compares it with the stored hash. With nothing stored,
     * the stored side is "".
     */
    public boolean isCorrectPassword(int password) {
        String correctPassword = getAppLockPassword();
        String hashPassword = SecurityHelper.getSHA256(String.valueOf(password));
        return correctPassword.equals(hashPassword);
    }

    private static final String APP_LOCK_TYPE = "LOCK_TYPE";
    public void removeAppLockType() {
        editor.remove(APP_LOCK_TYPE).apply();
    }

    public int getAppLockType() {
        return setting.getInt(APP_LOCK_TYPE, 0);
    }

    public void setAppLockType(int time) {
        editor.putInt(APP_LOCK_TYPE, time).apply();
    }

    private static final String APP_LOCK_LAST_BACKGROUND_TIME = "Lock_Last_Background_Time";
    public void removeLastBackgroundTime() {
        editor.remove(APP_LOCK_LAST_BACKGROUND_TIME).apply();
    }

    public long getLastBackgroundTime() {
        return setting.getLong(APP_LOCK_LAST_BACKGROUND_TIME, 0);
    }

    public void setLastBackgroundTime(long time) {
        editor.putLong(APP_LOCK_LAST_BACKGROUND_TIME, time).apply();
    }

    private static final String RUNNING_OTHER_APP_ON_TOP = "Running_Other_App_On_Top";
    public boolean isRunningOtherAppOnTop() {
        return setting.getBoolean(RUNNING_OTHER_APP_ON_TOP, false);
    }

    public void setRunningOtherAppOnTop(boolean isRunning) {
        editor.putBoolean(RUNNING_OTHER_APP_ON_TOP, isRunning).apply();
    }

    private static final String RESHOW_DISABLE_WATCH_ALERT = "reshow_disable_watch_alert";
    public boolean isReshowDisableWatchAlert() {
        return setting.getBoolean(RESHOW_DISABLE_WATCH_ALERT, true);
    }
    public void setReshowDisableWatchAlert(boolean value) {
        editor.putBoolean(RESHOW_DISABLE_WATCH_ALERT, value).apply();
    }


    private static final String LAST_NOTI_TIMESTAMP = "LastNotiTimeStamp";

    public String getLastNoticeTimeStamp() {
        return setting.getString(LAST_NOTI_TIMESTAMP, "");
    }

    public void setLastNoticeTimeStamp(String iso8601) {
        editor.putString(LAST_NOTI_TIMESTAMP, iso8601).apply();
    }

    private static final String LAST_CLOUD_LOAD_TEAM = "lclteam";
    private static final String LAST_CLOUD_LOAD_TYPE = "lcltype";
    /**
     * Team and type are put on the shared editor and written by one apply, so they are saved
     * together.
     */
    public void setLastCloudLoadValue(long teamIdx, int type) {
        editor.putLong(LAST_CLOUD_LOAD_TEAM, teamIdx);
        editor.putInt(LAST_CLOUD_LOAD_TYPE, type);
        editor.apply();
    }

    public long getLastCloudLoadTeam() {
        return setting.getLong(LAST_CLOUD_LOAD_TEAM, 0);
    }

    public int getLastCloudLoadType() {
        return setting.getInt(LAST_CLOUD_LOAD_TYPE, 0);
    }

    private static final String LAST_TEAMFILE_LOAD_TEAM = "ltflteam";
    private static final String LAST_TEAMFILE_LOAD_TYPE = "ltfltype";
    /**
     * Team file loads use the same paired write: both keys go out in one apply.
     */
    public void setLastTeamFileLoadValue(long teamIdx, int type) {
        editor.putLong(LAST_TEAMFILE_LOAD_TEAM, teamIdx);
        editor.putInt(LAST_TEAMFILE_LOAD_TYPE, type);
        editor.apply();
    }

    public long getLastTeamFileLoadTeam() {
        return setting.getLong(LAST_TEAMFILE_LOAD_TEAM, 0);
    }

    public int getLastTeamFileLoadType() {
        return setting.getInt(LAST_TEAMFILE_LOAD_TYPE, 0);
    }

    private static final String LAST_LAUNCH_DUMMY_ACTIVITY_TIME = "lldat";
    public void setLastLaunchDummyActivityTime(long launchTimeMs) {
        editor.putLong(LAST_LAUNCH_DUMMY_ACTIVITY_TIME, launchTimeMs).apply();
    }

    public long getLastLaunchDummyActivityTime() {
        // With no saved time, the default is the current clock. Time elapsed since that value
        // therefore comes out near 0 instead of spanning the whole epoch.
        return setting.getLong(LAST_LAUNCH_DUMMY_ACTIVITY_TIME, System.currentTimeMillis());
    }

    private static final String KEYBOARD_HEIGHT = "keyboardHeight";
    public void setKeyboardHeight(int height) {
        editor.putInt(KEYBOARD_HEIGHT, height).apply();
    }

    public int getKeyboardHeight() {
        return setting.getInt(KEYBOARD_HEIGHT, 0);
    }

    private static final String FIRST_LOGIN = "firstLogin";
    public void setFirstLogin(boolean flag) {
        editor.putBoolean(FIRST_LOGIN, flag).apply();
    }
    public boolean isFirstLogin() {
        // An unset value reads as a first login (true).
        return setting.getBoolean(FIRST_LOGIN, true);
    }

    // language setting
    private static final String LANGUAGE = "language";

    public void setLanguageTag(String language) {
        editor.putString(LANGUAGE, language).apply();
    }

    public String getLanguageTag() {
        // The default is computed on each call from the device's current default Locale. It
        // follows locale changes until a tag is saved.
        return setting.getString(LANGUAGE, LocaleExtensionKt.toTag(Locale.getDefault()));
    }

    private static final String SHOW_ALL_NOTIFICATION = "show_all_chat_notification";

    public void setShowAllNotification(boolean showAllNotification) {
        editor.putBoolean(SHOW_ALL_NOTIFICATION, showAllNotification).apply();
    }

    public Boolean getShowAllNotification() {
        // When unset, the default is true on Android 8.0 (API 26) and later and false below that.
        boolean def = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O;
        return setting.getBoolean(SHOW_ALL_NOTIFICATION, def);
    }

    private static final String BLUETOOTH_KEYBOARD_OPTION = "bluetooth_keyboard_option";

    public void setBluetoothKeyboardOption(int option) {
        editor.putInt(BLUETOOTH_KEYBOARD_OPTION, option).apply();
    }

    public int getBluetoothKeyboardOption() {
        int def = 1;
        // The default option is 1, or 0 when isNH() is true. A saved value wins in both cases.
        if (BuildConfigUtil.Company.isNH()) def = 0;
        return setting.getInt(BLUETOOTH_KEYBOARD_OPTION, def);
    }

    private static final String SHOW_ALL_POPUP = "show_all_chat_popup";

    public Boolean getShowPopupAlways() {
        // Only the default differs: false when isNH() is true and true otherwise.
        if (BuildConfigUtil.Company.isNH()) return setting.getBoolean(SHOW_ALL_POPUP, false);
        return setting.getBoolean(SHOW_ALL_POPUP, true);
    }

    public void setShowPopupAlways(boolean showPopupAlways) {
        editor.putBoolean(SHOW_ALL_POPUP, showPopupAlways).apply();
    }

    private static final String FINGERPRINT = "fingerprint";
    public Boolean isUsingFingerprint() {
        return setting.getBoolean(FINGERPRINT, false);
    }
    public void setFingerprintAuthentication(boolean turnOn) {
        editor.putBoolean(FINGERPRINT, turnOn).apply();
    }
    /**
     * Removes the fingerprint flag and the lock type in one apply. The App_Lock flag, the lock
     * password and the background time are left as they are.
     */
    public void clearLockSettings() {
        editor.remove(FINGERPRINT);
        editor.remove(APP_LOCK_TYPE);
        editor.apply();
    }

    private static final String FILE_SORT_CRITERIA = "sortCriteria";
    public void setFileSortCriteria(String criteria) {
        editor.putString(FILE_SORT_CRITERIA, criteria).apply();
    }
    public String getFileSortCriteria() {
        return setting.getString(FILE_SORT_CRITERIA, "created");
    }

    private static final String FILE_SORT_REVERSE = "sortReverse";
    public void setFileSortReverse(int reverse) {
        // Stored as a boolean, so only 1 means reversed. For example, setFileSortReverse(2) reads
        // back as 0.
        editor.putBoolean(FILE_SORT_REVERSE, reverse == 1).apply();
    }
    public int getFileSortReverse() {
        // An unset value means reversed and is returned as 1.
        return setting.getBoolean(FILE_SORT_REVERSE, true) ? 1 : 0;
    }

    private static final String NOTE_PUSH_SETTING = "note_alert";
    public boolean getNoteAlertSetting() {
        return setting.getBoolean(NOTE_PUSH_SETTING, true);
    }
    public void setNoteAlertSetting(boolean on) {
        editor.putBoolean(NOTE_PUSH_SETTING, on).apply();
    }

    private static final String THEME_NUMBER = "theme_number";
    private static final String THEME_COLOR = "theme_color";
    public void setThemeNumber(int theme) {
        editor.putInt(THEME_NUMBER, theme).apply();
    }
    public int getThemeNumber() {
        return setting.getInt(THEME_NUMBER, 0);
    }
    /**
     * Copies the resource ids out of the customizable_themes typed array, using 0 for any entry
     * that is not a resource. It recycles the array, then picks an id by the saved theme number.
     */
    public int getThemeResId(Resources resources) {
        TypedArray ar = resources.obtainTypedArray(R.array.customizable_themes);
        int len = ar.length();
        int[] resIds = new int[len];
        for (int i = 0; i < len; i++)
            resIds[i] = ar.getResourceId(i, 0);
        ar.recycle();

        // The saved number must be below the array length, or this throws
        // ArrayIndexOutOfBoundsException. The default 0 picks the first entry.
        return resIds[getThemeNumber()];
    }

    private static final String CURRENT_TEAM_INDEX = "current_team_index";
    public Long getCurrentTeamIndex() {
        // Returns -1 when nothing is saved. The result is boxed but is never null.
        Long teamIdx = setting.getLong(CURRENT_TEAM_INDEX, -1);
        return teamIdx;
    }
    public void setCurrentTeamIndex(long teamIdx) {
        editor.putLong(CURRENT_TEAM_INDEX, teamIdx).apply();
    }
    public void removeCurrentTeamIndex() {
        editor.remove(CURRENT_TEAM_INDEX).apply();
    }

    private static final String CERT_LOGIN = "cert_login";
    public void enableCertLogin(boolean enable) {
        editor.putBoolean(CERT_LOGIN, enable).apply();
    }
    public boolean isEnableCertLogin() {
        return setting.getBoolean(CERT_LOGIN, true);
    }

    private static final String TASK_SORT = "taskSortBy";
    private static final String TASK_SORT_WAY = "taskSortWay";

    public void setTodoSort(TodoSort sort) {
        editor.putInt(TASK_SORT, sort.ordinal()).apply();
    }

    public TodoSort getTodoSort() {
        return TodoSort.values()[setting.getInt(TASK_SORT, 2)];
    }

    public void setTodoOrderBy(TodoOrderBy todoOrderBy) {
        editor.putInt(TASK_SORT_WAY, todoOrderBy.ordinal()).apply();
    }

    public TodoOrderBy getTodoOrderBy() {
        return TodoOrderBy.values()[setting.getInt(TASK_SORT_WAY, 1)];
    }

    private static final String CMC_CONTACT_TRACING_AGREED = "cmc_contact_tracing_agreed";
    public boolean getContactTracingAgreed() {
        return setting.getBoolean(CMC_CONTACT_TRACING_AGREED, false);
    }
    public void setContactTracingAgreed(boolean agreed) {
        editor.putBoolean(CMC_CONTACT_TRACING_AGREED, agreed).apply();
    }

    private static final String SHOW_CMC_CONTACT_TRACING_DIALOG = "show_cmc_contact_tracing_dialog";
    public boolean getShowContactTracingDialog() {
        return setting.getBoolean(SHOW_CMC_CONTACT_TRACING_DIALOG, false);
    }
    public void setShowContactTracingDialog(boolean agreed) {
        editor.putBoolean(SHOW_CMC_CONTACT_TRACING_DIALOG, agreed).apply();
    }

    private static final String LOGIN_CONTACT_TRACING_REQUIRED = "login_contact_tracing_required";
    public boolean getLoginContactTracingRequired() {
        return setting.getBoolean(LOGIN_CONTACT_TRACING_REQUIRED, false);
    }
    public void setLoginContactTracingRequired(boolean loginContactTracingRequired) {
        editor.putBoolean(LOGIN_CONTACT_TRACING_REQUIRED, loginContactTracingRequired).apply();
    }

    private static final String LAST_RTLS_EXECUTED_TIME = "last_rtls_executed_time";
    public long getLastRTLSExecutedTime() {
        // -1 means no time has been saved.
        return setting.getLong(LAST_RTLS_EXECUTED_TIME, -1L);
    }

    public void setLastRtlsExecutedTime(long lastTime) {
        editor.putLong(LAST_RTLS_EXECUTED_TIME, lastTime).apply();
    }

    private static final String SHOW_BOOKMARK_TURN_ALERT = "showBookmarTurnkAlert";
    public void setShowBookmarkTurnAlert(boolean isShowAlert) {
        editor.putBoolean(SHOW_BOOKMARK_TURN_ALERT, isShowAlert).apply();
    }
    public boolean getShowBookmarkTurnAlert() {
        return setting.getBoolean(SHOW_BOOKMARK_TURN_ALERT, true);
    }


    private static final String SHOW_BOOKMARK_TURNOFF_ALERT = "showBookmarkTurnoffAlert";
    public void setShowBookmarkTurnoffAlert(boolean isShowAlert) {
        editor.putBoolean(SHOW_BOOKMARK_TURNOFF_ALERT, isShowAlert).apply();
    }
    public boolean getShowBookmarkTurnoffAlert() {
        return setting.getBoolean(SHOW_BOOKMARK_TURNOFF_ALERT, true);
    }

    private static final String GCM_PREFERENCE_NAME = "setting";

    /**
     * Screen orientation choices, saved by ordinal. Each one carries its ActivityInfo constant in
     * androidValue; for example, AUTOMATIC maps to SCREEN_ORIENTATION_UNSPECIFIED.
     */
    public enum Orientation {
        AUTOMATIC(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED),
        PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
        LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        public int androidValue;

        Orientation(int orientation) {
            androidValue = orientation;
        }
    }
}
