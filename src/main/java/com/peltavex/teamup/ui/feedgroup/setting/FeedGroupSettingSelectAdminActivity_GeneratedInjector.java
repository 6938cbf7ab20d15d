/*
 * Hilt entry point installed in the activity component; its single method injects
 * FeedGroupSettingSelectAdminActivity's @Inject fields.
 */
package com.peltavex.teamup.ui.feedgroup.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FeedGroupSettingSelectAdminActivity_GeneratedInjector {
  void injectFeedGroupSettingSelectAdminActivity(
      FeedGroupSettingSelectAdminActivity feedGroupSettingSelectAdminActivity);
}
