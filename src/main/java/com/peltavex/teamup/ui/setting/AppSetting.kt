package com.peltavex.teamup.ui.setting

import com.peltavex.teamup.data.preference.EstSharedPreference

/**
 * App settings read outside the settings screen, kept in EstSharedPreference.
 */
object AppSetting {
    var showUserMessageOnMemberTab: Boolean
        get() = EstSharedPreference.getInstance().isShowUserMessageOnMemberTab
        set(value) = EstSharedPreference.getInstance().setShowUserMessageOnMemberTab(value)
}
