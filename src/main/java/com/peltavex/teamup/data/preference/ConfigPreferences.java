/*
 * Stores app configuration in the private SharedPreferences file named "config" for
 * Dagger-injected callers. Typed getters fall back to fixed defaults while a key is unwritten.
 * Each setter writes through the one editor created in the constructor and commits before
 * returning, so later getters see the new value.
 */
package com.peltavex.teamup.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltavex.teamup.common.TeamUPApplication;

import javax.inject.Inject;

public class ConfigPreferences {
  /**
   * Every key below lives in this one file, so renaming it sends each getter back to its default.
   */
  private static final String CONFIG_PREFERENCE_NAME = "config";
  private static final String CHAT_HINT_KEY = "CHAT_HINT";

  public static final String IMAGE_URL = "IMAGE_URL";
  public static final String VIDEO_URL = "VIDEO_URL";
  public static final String LP_URL = "LP_URL";
  public static final String LP_WAIT_TIMEOUT = "LP_WAIT_TIMEOUT";
  public static final String LP_IDLE_TIME = "LP_IDLE_TIME";

  public static final String ROOM_MAX_USERCOUNT = "ROOM_MAX_USERCOUNT";
  public static final String ROOM_NAME_USERCOUNT = "ROOM_NAME_USERCOUNT";

  /**
   * The stored strings differ from the constant names, with no underscore between USER and COUNT,
   * so other code writing these values must use the string values.
   */
  public static final String NOTE_MAX_USER_COUNT = "NOTE_MAX_USERCOUNT";
  public static final String TODO_MAX_USER_COUNT = "TODO_MAX_USERCOUNT";
  public static final String SCHEDULE_MAX_USER_COUNT = "SCHEDULE_MAX_USERCOUNT";

  private static final String TUTORIAL_AVAILABLE = "TUTORIAL_AVAILABLE";
  private static final String TUTORIAL_TEAM_SWITCH_AVAILABLE = "TUTORIAL_TEAM_SWITCH_AVAILABLE";

  private SharedPreferences mPrefs;
  /**
   * One editor is shared by all setters, and each put is committed right away so no change waits
   * on another setter.
   */
  private SharedPreferences.Editor mEditor;

  @Inject
  ConfigPreferences() {
    // TeamUPApplication must already hold its context here, because the file is opened during
    // construction.
    mPrefs = TeamUPApplication.getContext().getSharedPreferences(
        CONFIG_PREFERENCE_NAME,
        Context.MODE_PRIVATE
    );

    mEditor = mPrefs.edit();
  }

  public int getLP_IDLE_TIME() {
    return mPrefs.getInt(LP_IDLE_TIME, 1);
  }

  public void setLP_IDLE_TIME(int lp_idle_time) {
    mEditor.putInt(LP_IDLE_TIME, lp_idle_time);
    // commit writes synchronously on the calling thread, and its boolean result is not checked
    // here.
    mEditor.commit();
  }

  public int getLP_WAIT_TIMEOUT() {
    // Defaults to 30 until a value is stored, while getLP_IDLE_TIME defaults to 1.
    return mPrefs.getInt(LP_WAIT_TIMEOUT, 30);
  }

  public void setLP_WAIT_TIMEOUT(int lp_wait_timeout) {
    mEditor.putInt(LP_WAIT_TIMEOUT, lp_wait_timeout);
    mEditor.commit();
  }

  public boolean isTutorialGroupFeedAvailable() {
    // Both tutorial flags read true until a setter stores false.
    return mPrefs.getBoolean(TUTORIAL_AVAILABLE, true);
  }

  public boolean isTutorialTeamSwitchAvailable() {
    return mPrefs.getBoolean(TUTORIAL_TEAM_SWITCH_AVAILABLE, true);
  }

  public void setTutorialGroupFeedAvailable(boolean tutorialAvailable) {
    mEditor.putBoolean(TUTORIAL_AVAILABLE, tutorialAvailable);
    mEditor.commit();
  }

  public void setTutorialTeamSwitchAvailable(boolean tutorialAvailable) {
    mEditor.putBoolean(TUTORIAL_TEAM_SWITCH_AVAILABLE, tutorialAvailable);
    mEditor.commit();
  }

  @Deprecated
  public int getROOM_MAX_USERCOUNT() {
    return mPrefs.getInt(ROOM_MAX_USERCOUNT, 100);
  }

  @Deprecated
  public void setROOM_MAX_USERCOUNT(int room_max_usercount) {
    mEditor.putInt(ROOM_MAX_USERCOUNT, room_max_usercount);
    mEditor.commit();
  }

  public int getROOM_NAME_USERCOUNT() {
    return mPrefs.getInt(ROOM_NAME_USERCOUNT, 5);
  }

  public void setROOM_NAME_USERCOUNT(int room_name_usercount) {
    mEditor.putInt(ROOM_NAME_USERCOUNT, room_name_usercount);
    mEditor.commit();
  }

  public void setNoteMaxUserCount(int noteMaxUserCount) {
    mEditor.putInt(NOTE_MAX_USER_COUNT, noteMaxUserCount);
    mEditor.commit();
  }

  public int getNoteMaxUserCount() {
    return mPrefs.getInt(NOTE_MAX_USER_COUNT, 100);
  }

  public void setTodoMaxUserCount(int todoMaxUserCount) {
    mEditor.putInt(TODO_MAX_USER_COUNT, todoMaxUserCount);
    mEditor.commit();
  }

  public int getTodoMaxUserCount() {
    return mPrefs.getInt(TODO_MAX_USER_COUNT, 300);
  }

  public void setScheduleMaxUserCount(int scheduleMaxUserCount) {
    mEditor.putInt(SCHEDULE_MAX_USER_COUNT, scheduleMaxUserCount);
    mEditor.commit();
  }

  public int getScheduleMaxUserCount() {
    return mPrefs.getInt(SCHEDULE_MAX_USER_COUNT, 300);
  }

  public String getChatHint() {
    // Returns an empty string rather than null when no hint was saved.
    return mPrefs.getString(CHAT_HINT_KEY, "");
  }

  public void setChatHint(String hint) {
    mEditor.putString(CHAT_HINT_KEY, hint);
    mEditor.commit();
  }
}
