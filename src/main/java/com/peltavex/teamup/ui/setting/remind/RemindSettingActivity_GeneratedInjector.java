/*
 * The activity component implements this to inject RemindSettingActivity's fields.
 */
package com.peltavex.teamup.ui.setting.remind;

public interface RemindSettingActivity_GeneratedInjector {
  void injectRemindSettingActivity(RemindSettingActivity remindSettingActivity);
}
