/*
 * MVP pair for the admin setting screen: the presenter loads or submits settings, and the view
 * binds state, loading and errors.
 */
package com.peltavex.teamup.ui.feedgroup.setting.common

interface FeedGroupAdminSettingContract {
    interface Presenter {
        fun onLoading()
        fun onRequest(setting: FeedAdminSettings)
        fun onUnsubscribe()
    }

    interface View {
        fun bindSetting(state: SettingState)
        fun showLoading()
        fun hideLoading()
        fun showError(error: ErrorType)
    }

    enum class ErrorType {
        NETWORK, UNKNOWN
    }
}
