/*
 * MVP pair for the feed group FUnit screen: the presenter drives two radio-style buttons, a
 * progress indicator and the subtitle through the view.
 */
package com.peltavex.teamup.ui.feedgroup.setting.funit

interface FeedGroupSettingFUnitContract {
    interface Presenter {
        fun onSubscribe()
        fun onUnsubscribe()
        fun onEnableFUnitButtonClicked()
        fun onDisableFUnitButtonClicked()
    }

    interface View {
        fun showProgress()
        fun hideProgress()
        fun checkEnableFUnitButton()
        fun uncheckEnableFUnitButton()
        fun checkDisableFUnitButton()
        fun uncheckDisableFUnitButton()
        fun setSubtitle(text: String)
    }
}
