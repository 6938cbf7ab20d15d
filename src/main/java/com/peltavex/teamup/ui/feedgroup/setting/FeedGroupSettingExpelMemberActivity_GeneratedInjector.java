/*
 * Hilt-generated entry point through which the component injects
 * FeedGroupSettingExpelMemberActivity.
 */
package com.peltavex.teamup.ui.feedgroup.setting;

public interface FeedGroupSettingExpelMemberActivity_GeneratedInjector {
  void injectFeedGroupSettingExpelMemberActivity(
      FeedGroupSettingExpelMemberActivity feedGroupSettingExpelMemberActivity);
}
