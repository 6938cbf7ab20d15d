/*
 * Snapshot of the admin settings that the view binds.
 */
package com.peltavex.teamup.ui.feedgroup.setting.common

data class SettingState(val invite: FeedAdminInvite)
