/*
 * Loads one feed group's freeze setting, shows it as two opposite enable/disable buttons, and
 * saves changes to it. onSubscribe fetches the setting and sets the buttons. Each click handler
 * first sets the buttons and the isFUnitEnabled flag, then builds the request from that flag and
 * sends it, and switches the buttons back on failure. Every subscription goes into one
 * CompositeDisposable, which onUnsubscribe clears.
 */
package com.peltavex.teamup.ui.feedgroup.setting.funit

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.request.UpdateFeedGroupSettingRequest
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.util.RxUtil

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class FeedGroupSettingFUnitPresenter(
    private val view: FeedGroupSettingFUnitContract.View,
    private val api: RestApi,
    private val feedGroup: FeedGroupInfo
) : FeedGroupSettingFUnitContract.Presenter {

    /**
     * 0 and 1 are the values sent and read in the freeze field; replyRemoveAdminOnly holds the
     * same value 2 as removeAdminOnly.
     */
    companion object {
        const val fUnitDisabled = 0
        const val fUnitEnabled = 1

        const val removeAdminOnly = 2
        const val replyRemoveAdminOnly = removeAdminOnly
    }

    private var isFUnitEnabled: Boolean = false
    private val compositeDisposable = CompositeDisposable()

    /**
     * Keeps the two buttons opposite each other and keeps the flag in step with them; mapToRequest
     * reads only the flag.
     */
    private fun setFUnitEnabled(value: Boolean) {
        if (value) {
            view.checkEnableFUnitButton()
            view.uncheckDisableFUnitButton()
        } else {
            view.checkDisableFUnitButton()
            view.uncheckEnableFUnitButton()
        }

        isFUnitEnabled = value
    }

    override fun onEnableFUnitButtonClicked() {
        view.showProgress()
        setFUnitEnabled(true)

        // Single.just evaluates mapToRequest immediately, so setFUnitEnabled(true) has to run
        // first or the request would carry the previous value.
        val disposable = Single.just(mapToRequest())
            .flatMapCompletable { api.updateFeedGroupSetting(feedGroup.feedgroup, it) }
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribe({
                view.hideProgress()
            }, {
                it.printStackTrace()

                view.hideProgress()
                // Undoes the earlier button change so the buttons show disabled again.
                setFUnitEnabled(false)
            })

        composite(disposable)
    }

    /**
     * With the flag true the request carries freeze 1 and 2 in both remove fields; with it false
     * it carries freeze 0 and null in those two fields. These are the only three of the fifteen
     * arguments that vary.
     */
    private fun mapToRequest(): UpdateFeedGroupSettingRequest {
        val fUnitValue = if (isFUnitEnabled) fUnitEnabled else fUnitDisabled
        val removeAdminValue = if (isFUnitEnabled) removeAdminOnly else null
        val replyRemoveAdminValue = if (isFUnitEnabled) replyRemoveAdminOnly else null

        return UpdateFeedGroupSettingRequest(null,
            null,
            null,
            null,
            null,
            null,
            null,
            removeAdminValue,
            null,
            null,
            replyRemoveAdminValue,
            null,
            fUnitValue,
            null,
            null)
    }

    override fun onDisableFUnitButtonClicked() {
        view.showProgress()
        setFUnitEnabled(false)

        val disposable = Single.just(mapToRequest())
            .flatMapCompletable { api.updateFeedGroupSetting(feedGroup.feedgroup, it) }
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribe({
                view.hideProgress()
            }, {
                it.printStackTrace()

                view.hideProgress()
                setFUnitEnabled(true)
            })

        composite(disposable)
    }

    override fun onUnsubscribe() {
        // clear() disposes pending calls but leaves the container usable, so onSubscribe can add
        // to it again.
        compositeDisposable.clear()
    }

    override fun onSubscribe() {
        view.showProgress()
        // The !! throws if the group has no name.
        view.setSubtitle(feedGroup.groupname!!)
        val disposable = api.getFeedGroupSetting(feedGroup.feedgroup)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({
                // Any freeze value other than 1, such as 0 or 2, is shown as disabled.
                setFUnitEnabled(it.freeze == fUnitEnabled)
                view.hideProgress()
            }, {
                it.printStackTrace()
                view.hideProgress()
            })

        composite(disposable)
    }

    private fun composite(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }
}
