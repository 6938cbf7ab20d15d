/*
 * Declares the single method that injects an AppSettingActivity's dependencies.
 */
package com.peltavex.teamup.ui.setting;

public interface AppSettingActivity_GeneratedInjector {
  void injectAppSettingActivity(AppSettingActivity appSettingActivity);
}
