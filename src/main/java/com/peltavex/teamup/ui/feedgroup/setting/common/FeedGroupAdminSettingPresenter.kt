/*
 * Loads and saves a feed group's admin settings through FeedGroupSettingRepository and maps the
 * last known FeedGroupInfo, held in feedGroup, to a SettingState for the view. onLoading replaces
 * feedGroup with the server's copy on success. onRequest shows the requested value at once but
 * commits it to feedGroup only after the PUT completes, and rebinds the old state on failure. Both
 * calls run on IO, deliver on the main thread and are held in one CompositeDisposable, which
 * onUnsubscribe clears.
 */
package com.peltavex.teamup.ui.feedgroup.setting.common

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.repository.FeedGroupSettingRepository
import com.peltavex.teamup.util.RxUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException

class FeedGroupAdminSettingPresenter(
    private val view: FeedGroupAdminSettingContract.View,
    api: RestApi,
    private var feedGroup: FeedGroupInfo
) : FeedGroupAdminSettingContract.Presenter {
    private val settingRepository = FeedGroupSettingRepository(api)
    private val compositeDisposable = CompositeDisposable()

    override fun onLoading() {
        // Captured so that a failed load rebinds the settings that were current when the request
        // started.
        val currentFeed = feedGroup
        val disposable = settingRepository.getFeedGroupAdminSetting(currentFeed)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .doFinally { view.hideLoading() }
            .doOnSubscribe { view.showLoading() }
            .subscribeBy(
                onSuccess = {
                    feedGroup = it
                    view.bindSetting(it.map())
                },
                onError = {
                    view.bindSetting(currentFeed.map())
                    handleError(it)
                }
            )
        compositeDisposable.add(disposable)
    }

    override fun onRequest(setting: FeedAdminSettings) {
        val copied = feedGroup.convert(setting)
        val disposable = settingRepository.putFeedGroupAdminSetting(copied)
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .doFinally { view.hideLoading() }
            .doOnSubscribe {
                view.showLoading()
                // Shows the requested value before the server answers; onError rebinds the
                // unchanged feedGroup, which rolls the screen back.
                view.bindSetting(copied.map())
            }
            .subscribeBy(
                onComplete = {
                    feedGroup = copied
                    view.bindSetting(feedGroup.map())
                },
                onError = {
                    view.bindSetting(feedGroup.map())
                    handleError(it)
                }
            )
        compositeDisposable.add(disposable)
    }

    override fun onUnsubscribe() {
        // clear rather than dispose, so later onLoading or onRequest calls can still add
        // subscriptions.
        compositeDisposable.clear()
    }

    private fun handleError(t: Throwable) {
        if (t is IOException) {
            view.showError(FeedGroupAdminSettingContract.ErrorType.NETWORK)
        } else {
            view.showError(FeedGroupAdminSettingContract.ErrorType.UNKNOWN)
        }
    }

    /**
     * Writes the setting into the invite field: ONLY_ADMIN stores 2 and ALL_MEMBER stores 1.
     * Setting types other than FeedAdminInvite leave the result of copy() unchanged.
     */
    private fun FeedGroupInfo.convert(setting: FeedAdminSettings): FeedGroupInfo {
        val newOne = this.copy()
        when (setting) {
            is FeedAdminInvite -> {
                if (setting.permission == FeedAdminInvite.Permission.ONLY_ADMIN) {
                    newOne.invite = 2
                } else {
                    newOne.invite = 1
                }
            }
        }

        return newOne
    }

    /**
     * Reverse of convert: only invite 2 reads as ONLY_ADMIN, so 1 or any other value reads as
     * ALL_MEMBER.
     */
    private fun FeedGroupInfo.map(): SettingState {
        return SettingState(
            FeedAdminInvite(
                if (invite == 2) {
                    FeedAdminInvite.Permission.ONLY_ADMIN
                } else {
                    FeedAdminInvite.Permission.ALL_MEMBER
                }
            )
        )
    }
}
