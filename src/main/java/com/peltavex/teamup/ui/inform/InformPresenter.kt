/*
 * Runs the inform screen's two tabs, normal and watch, each backed by its own mutable list of
 * NewsItem that currentTabPos selects. Items are loaded in pages through GetRecentNewsItems and
 * GetNewsItems, and deletions, read resets and counts go through RestApi; every result is pushed
 * back with changeNormalNews or changeWatchNews. Events from EventsDispatcher, bus events and
 * team-index changes edit the lists in place or start a reload. Requests are collected in
 * compositeDisposable, apart from the single top-load subscription. subscribe/unsubscribe and
 * subscribeEvent/unsubscribeEvent bracket the screen's lifetime in pairs.
 */
package com.peltavex.teamup.ui.inform

import androidx.fragment.app.Fragment
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.common.NetworkConnectivityObserver
import com.peltavex.teamup.common.TeamUPAnalytics
import com.peltavex.teamup.data.model.BusInfo
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.data.model.InitNewsCountInfo
import com.peltavex.teamup.data.model.NewsInfo
import com.peltavex.teamup.domain.inform.GetNewsItems
import com.peltavex.teamup.domain.inform.GetRecentNewsItems
import com.peltavex.teamup.domain.model.inform.NewsItem
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.ui.main.MainViewActivity
import com.peltavex.teamup.util.RxUtil
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The fragment must implement InformContract.View, because the view field casts it and
 * construction fails with a ClassCastException if it does not.
 */
class InformPresenter @Inject constructor(
    val fragment: Fragment,
    private val restApi: RestApi,
    private val getNewsItems: GetNewsItems,
    private val getRecentNewsItems: GetRecentNewsItems,
    private val teamRepository: TeamRepository,
    myProfileRepository: MyProfileRepository,
    private val eventsDispatcher: EventsDispatcher,
) : InformContract.Presenter {

    companion object {
        /**
         * Page size used for every GetNewsItems request, and the threshold that decides whether
         * scrolling to the bottom may load another page.
         */
        private const val LOAD_COUNT = 20
        private const val ALL = 0
        private const val NORMAL = 0
        private const val WATCH = 1
        private const val READ = 1
        private const val LOAD_COUNT_LIMIT = 20
        /**
         * NORMAL_COUNT lives in the companion object, so every presenter instance shares it.
         * onUpdateNewsCount and requestInitNewsCount write it, and updateCount reads it.
         */
        @JvmStatic
        var NORMAL_COUNT = 0
    }

    /**
     * Read once at construction and used only to check whether a user.exit or user.block event
     * names this user.
     */
    private val myIndex = myProfileRepository.getMyIndexSync()
    private val view: InformContract.View = fragment as InformContract.View

    /**
     * Nothing shown here sets this to true, so the checks that depend on it take their false
     * branch.
     */
    private var isShowing = false
    private var catchEventDisposable: Disposable? = null


    /**
     * This holds every RestApi and GetNewsItems request. stopRunningTasks and unsubscribe clear
     * it, which cancels those requests, and because it is only cleared it can still be reused
     * afterwards.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * A long press does nothing while the current tab is in multi-select, which stops the item
     * animation from running again over checked rows.
     */
    override fun onItemLongClicked() {
        if (currentTabPos == WATCH) {
            if (isWatchMultiSelectEnabled) {
                return
            }
            view.animateWatchItem()
        } else {
            if (isNormalMultiSelectEnabled) {
                return
            }
            view.animateNormalItem()
        }
    }

    override fun onActivityCreated() {
        updateCount()
    }


    override fun onUncheckAllItems() {
        if (currentTabPos == NORMAL) {
            view.clearNormalCheck()
        } else {
            view.clearWatchCheck()
        }
    }

    /**
     * The static count is stored before updateCount runs, so the in-screen counter and the tab
     * badge both show the new value.
     */
    override fun onUpdateNewsCount(newsCountInfo: InitNewsCountInfo) {
        NORMAL_COUNT = newsCountInfo.informfeed
        updateCount()
        // The tab badge is zeroed when the normal tab is current and isShowing is set. Otherwise
        // it shows the server count, so an informfeed of 4 shows "4" and 0 hides the badge.
        val count = if (currentTabPos == NORMAL && isShowing) {
            0
        } else {
            newsCountInfo.informfeed
        }
        if (count > 0) {
            view.setTabAlertViewText(MainViewActivity.TAB_INFORM, count.toString())
            view.setTabAlertViewVisible(MainViewActivity.TAB_INFORM)
        } else {
            view.setTabAlertViewGone(MainViewActivity.TAB_INFORM)
        }
    }

    /**
     * The watch counter is always hidden, and only the normal counter is shown, and only when
     * NORMAL_COUNT is positive.
     */
    private fun updateCount() {
        view.setWatchCountGone()
        if (NORMAL_COUNT > 0) {
            // The empty branch leaves the normal counter untouched while the normal tab is current
            // and isShowing is set.
            if (currentTabPos == NORMAL && isShowing) {
            } else {
                view.setNormalCountText(NORMAL_COUNT.toString())
                view.setNormalCountVisible()
            }
        } else {
            view.setNormalCountGone()
        }
    }


    override fun onDeleteAllNoticeClicked() {
        when (currentTabPos) {
            NORMAL -> view.showDeleteAllNormalDialog()
            WATCH -> view.showDeleteAllWatchDialog()
        }
    }

    override fun onDeleteAllNoticePossitiveClicked() {
        view.showProgressDialog()
        // The tab position is passed as the first argument, with no item list and 0 as the third
        // argument, where the read-only delete passes 1.
        val d = restApi.deleteNews(currentTabPos, null, 0, teamRepository.teamIndex)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(Action {
                    view.hideProgressDialog()
                    when (currentTabPos) {
                        NORMAL -> {
                            // On success the local list is emptied directly rather than reloaded,
                            // because everything in this tab has been deleted on the server.
                            normalItems.clear()
                            view.changeNormalNews(normalItems)
                        }
                        WATCH -> {
                            // Watch notifications are removed before the list is cleared, so the
                            // pushes for the deleted feeds go away as well.
                            view.removeAllWatchNotification()
                            watchItems.clear()
                            view.changeWatchNews(watchItems)
                        }
                    }
                    // The badges are refreshed from the server because the delete changes the
                    // unread totals.
                    requestInitNewsCount()
                }, Consumer<Throwable> {
                    view.hideProgressDialog()
                    view.showOccurError()
                    it.printStackTrace()
                })
        composite(d)
    }

    private fun composite(d: Disposable) {
        compositeDisposable.add(d)
    }

    override fun onDeleteOnlyReadNoticeClicked() {
        when (currentTabPos) {
            NORMAL -> view.showDeleteOnlyReadNormalDialog()
            WATCH -> view.showDeleteOnlyReadWatchDialog()
        }
    }

    override fun onDeleteOnlyReadNoticePossitiveClicked() {
        view.showProgressDialog()
        // The only difference from the delete-all call is the third argument, 1. The list is
        // reloaded with getNewsTop because the code cannot tell locally which items are left.
        val d = restApi.deleteNews(currentTabPos, null, 1, teamRepository.teamIndex)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(Action {
                    view.hideProgressDialog()
                    getNewsTop()
                }, Consumer<Throwable> {
                    view.hideProgressDialog()
                    view.showOccurError()
                    it.printStackTrace()
                })
        composite(d)
    }

    /**
     * Each call replaces catchEventDisposable, so it must alternate with unsubscribeEvent for the
     * earlier subscription to be disposed.
     */
    override fun subscribeEvent() {
        catchEventDisposable = eventsDispatcher.eventStream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<EventInfo> {
                    view.catchEvent(it)
                }, Consumer<Throwable> { it.printStackTrace() })
    }

    /**
     * This is a no-op if subscribeEvent never ran.
     */
    override fun unsubscribeEvent() {
        if (catchEventDisposable != null) catchEventDisposable!!.dispose()
    }

    /**
     * Multi-select is not entered on an empty list, and in that case the action mode is not
     * started either.
     */
    override fun onDeleteSelectedNotiClicked() {
        when (currentTabPos) {
            NORMAL -> {
                if (normalItems.isEmpty()) {
                    return
                }
                isNormalMultiSelectEnabled = true
                view.setNormalMultiSelectEnabled()
            }
            WATCH -> {
                if (watchItems.isEmpty()) {
                    return
                }
                isWatchMultiSelectEnabled = true
                view.setWatchMultiSelectEnabled()
            }
        }
        // The action mode starts for either tab once its multi-select flag is set.
        view.startSupportActionMode()
    }

    override fun onScrollReachedBottom() {
        getNewsBefore()
    }

    /**
     * The one-second timer delays the reload. mNowRefreshing is set on subscription so that
     * disableNotRefreshing, which runs in every getNewsTop callback, knows to stop the refresh
     * indicator.
     */
    override fun onRefresh() {
        val d = Single.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    mNowRefreshing = true
                }.subscribeBy(
                        onSuccess = { getNewsTop() },
                        onError = { it.printStackTrace() }
                )
        composite(d)
    }


    /**
     * Every event is ignored while the current tab is in multi-select, so the checked positions
     * keep pointing at the same rows.
     */
    override fun onCatchEvent(eventInfo: EventInfo) {
        val type = eventInfo.type
        when (currentTabPos) {
            NORMAL -> if (isNormalMultiSelectEnabled) return
            WATCH -> if (isWatchMultiSelectEnabled) return
        }
        when (type) {
            "feed.feed", "feed.tagfeed", "feed.changefeed", "feed.changereply", "feed.read", "feed.reply", "feed.removereply", "feed.tagreply",
            "feed.like", "feed.removelike", "feed.likereply" -> refreshCurrentTabAll()
            "feed.removefeed" -> {
                // The loop removes by index and steps i back after each removal so that the
                // element shifted into slot i is checked. For example, with [feed 5, feed 5, feed
                // 7], removing slot 0 sets i to -1, then to 0, and the second feed 5 is still
                // found.
                val tagItems = getCurrentTagItems()
                var i = 0
                while (i < tagItems.size) {
                    val newsItem = tagItems[i]
                    if (newsItem.newsInfo.feed == eventInfo.feed.feed) {
                        tagItems.removeAt(i)
                        i--
                    }
                    i++
                }
                // After the removal, refreshNews either reloads the top page or fetches the items
                // newer than index 0.
                refreshNews()
            }
            "feed.bookmark" -> {
                val feedInfo = eventInfo.feed
                // An un-bookmark removes at most one matching item and stops at once, so the
                // iterator is never advanced after the list changes. A new bookmark makes the code
                // reload instead.
                if (!feedInfo.isBookmarking) {
                    val tagItems = getCurrentTagItems()
                    val iterator = tagItems.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.newsInfo.feed == eventInfo.feed.feed) {
                            tagItems.remove(next)
                            notifyCurrentTagAdapter()
                            break
                        }
                    }
                } else {
                    refreshInforms()
                }
            }
            "feedgroup.detach" -> {
                // This uses the same step-back removal as feed.removefeed, but matches on the
                // feedgroup of each item.
                val tagItems = getCurrentTagItems()
                var i = 0
                while (i < tagItems.size) {
                    val newsItem = tagItems[i]
                    if (newsItem.newsInfo.feedgroup == eventInfo.feedgroup.feedgroup) {
                        tagItems.removeAt(i)
                        i--
                    }
                    i++
                }
                refreshNews()
            }
            else -> {
                // Any other feedgroup event that the branches above did not handle reloads every
                // loaded item in the current tab.
                if (type.startsWith("feedgroup")) {
                    refreshCurrentTabAll()
                } else if (type == "user.exit" || type == "user.block") {
                    // Items are removed only when this user is among the users who left or were
                    // blocked. In that case both tabs lose every item from that team, not just the
                    // current tab.
                    if (eventInfo.user.users.contains(myIndex)) {
                        var i = 0
                        while (i < normalItems.size) {
                            val newsItem = normalItems[i]
                            if (newsItem.newsInfo.team == eventInfo.user.team_index) {
                                normalItems.removeAt(i)
                                i--
                            }
                            i++
                        }
                        i = 0
                        while (i < watchItems.size) {
                            val newsItem = watchItems[i]
                            if (newsItem.newsInfo.team == eventInfo.user.team_index) {
                                watchItems.removeAt(i)
                                i--
                            }
                            i++
                        }
                        view.changeNormalNews(normalItems)
                        view.changeWatchNews(watchItems)
                    }
                } else if (eventInfo.type == "organization.update") {
                    refreshCurrentTabAll()
                } else if (type == "feed.removelikereply") {
                    // Only items of type likereply whose replyIndex equals the event's reply are
                    // removed, and other types are skipped even if their indices match.
                    val tagItems = getCurrentTagItems()
                    var i = 0
                    while (i < tagItems.size) {
                        val newsItem = tagItems[i]
                        if (newsItem.newsInfo.type == "likereply") {
                            if (newsItem.newsInfo.replyIndex == eventInfo.feed.reply) {
                                tagItems.removeAt(i)
                                i--
                            }
                        }
                        i++
                    }
                    refreshNews()
                }
            }
        }
    }

    override fun onUpdate() {
        getNewsTop()
        updateCount()
    }

    /**
     * Only the current tab's list is updated. The matching feed or feedgroup notices are marked
     * read in place, and the adapter is then told about the change.
     */
    override fun onEvent(busInfo: BusInfo) {
        when (busInfo.type) {
            BusInfo.READ_FEED -> {
                for (newsItem in if (currentTabPos == NORMAL) normalItems else watchItems) {
                    if (newsItem.newsInfo.isFeedNotice) {
                        if (newsItem.newsInfo.feed == busInfo.feed) {
                            newsItem.newsInfo.status = NewsInfo.READ
                        }
                    }
                }
                notifyCurrentTagAdapter()
            }
            BusInfo.READ_FEEDGROUP -> {
                for (newsItem in if (currentTabPos == NORMAL) normalItems else watchItems) {
                    if (newsItem.newsInfo.isFeedGroupNotice) {
                        if (newsItem.newsInfo.feedgroup == busInfo.feedgroup) {
                            newsItem.newsInfo.status = NewsInfo.READ
                        }
                    }
                }
                notifyCurrentTagAdapter()
            }
        }
    }

    private fun notifyCurrentTagAdapter() {
        when (currentTabPos) {
            NORMAL -> view.changeNormalNews(normalItems)
            WATCH -> view.changeWatchNews(watchItems)
        }
    }

    /**
     * Any tab value other than NORMAL maps to the watch list.
     */
    private fun getCurrentTagItems(): MutableList<NewsItem> {
        return when (currentTabPos) {
            NORMAL -> normalItems
            else -> watchItems
        }
    }

    /**
     * This is kept apart from compositeDisposable, so unsubscribe does not cancel a running top
     * load, while stopRunningTasks and getNewsTop do.
     */
    private var newsTopDisposable: Disposable? = null


    /**
     * All pending requests are stopped first, so that no stale page can be merged into the list
     * that is about to be rebuilt.
     */
    private fun refreshCurrentTabAll() {
        stopRunningTasks()
        val result = ArrayList<NewsItem>()
        val lastPos = getCurrentTagItems().size - 1
        if (lastPos >= 0) {
            // The After bound is the last loaded item's noti minus one, so noti 1200 gives 1199
            // and the reload starts from the end of the current list.
            val startTimeStamp = (getCurrentTagItems().get(lastPos)).newsInfo.noti - 1
            getInformsAfter(result, startTimeStamp)
        } else {
            getNewsTop()
        }
    }

    /**
     * Pages accumulate in result, each new page inserted at the front. The tab's list is replaced
     * only once a page shorter than LOAD_COUNT_LIMIT arrives.
     */
    private fun getInformsAfter(result: ArrayList<NewsItem>, startTimeStamp: Long) {
        val d = getNewsItems.execute(GetNewsItems.Param(teamRepository.teamIndex, currentTabPos == WATCH, LOAD_COUNT, GetNewsItems.Way.After(startTimeStamp)))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(Consumer<List<NewsItem>> {
                    result.addAll(0, it)
                    // A full page means more may follow, so the code requests again from
                    // result[0]. For example, 45 items arrive as pages of 20, 20 and 5, which
                    // takes three calls and leaves 45 items.
                    if (it.size == LOAD_COUNT_LIMIT) {
                        getInformsAfter(result, result[0].newsInfo.noti)
                    } else {
                        // The list is chosen by currentTabPos at delivery time. stopRunningTasks
                        // runs on every tab switch and cancels this chain.
                        when (currentTabPos) {
                            NORMAL -> {
                                normalItems.clear()
                                normalItems.addAll(result)
                                view.changeNormalNews(normalItems)
                            }
                            WATCH -> {
                                watchItems.clear()
                                watchItems.addAll(result)
                                view.changeWatchNews(watchItems)
                            }
                        }
                    }
                }, Consumer<Throwable> { it.printStackTrace() })
        composite(d)
    }

    /**
     * When the action mode ends, only the current tab's multi-select is turned off, and then its
     * data is refreshed.
     */
    override fun onDestroyActionMode() {
        when (currentTabPos) {
            NORMAL -> if (isNormalMultiSelectEnabled) {
                isNormalMultiSelectEnabled = false
                view.setNormalMultiSelectDisabled()
            }
            WATCH -> if (isWatchMultiSelectEnabled) {
                isWatchMultiSelectEnabled = false
                view.setWatchMultiSelectDisabled()
            }
        }
        refreshInforms()
    }


    /**
     * The composite is cleared rather than disposed, so it accepts new requests after subscribe.
     * subscribe recreates teamDisposable if it was disposed.
     */
    override fun unsubscribe() {
        if (!compositeDisposable.isDisposed) compositeDisposable.clear()
        teamDisposable.dispose()
        // The dialog is hidden here because clearing the composite cancels requests whose
        // callbacks would otherwise have hidden it.
        view.hideProgressDialog()
    }

    override fun subscribe() {
        // The team subscription is recreated only if unsubscribe disposed it, so the first call
        // after construction keeps the subscription made in init.
        if (teamDisposable.isDisposed) teamDisposable = subscribeTeamChanges()
        refreshInforms()
    }

    /**
     * An empty list shows the loader and loads the first page. Otherwise the cached list is shown
     * at once and a count request decides whether anything newer needs fetching.
     */
    private fun refreshInforms() {
        when (currentTabPos) {
            NORMAL -> {
                if (normalItems.isEmpty()) {
                    view.showLoading()
                    getNewsTop()
                } else {
                    notifyCurrentTagAdapter()
                    getNewsAfterCount()
                }
            }
            WATCH -> {
                if (watchItems.isEmpty()) {
                    view.showLoading()
                    getNewsTop()
                } else {
                    notifyCurrentTagAdapter()
                    getNewsAfterCount()
                }
            }
        }
    }

    /**
     * Both kinds of request are cancelled: those in the composite and the separate top load.
     */
    private fun stopRunningTasks() {
        if (!compositeDisposable.isDisposed) compositeDisposable.clear()
        if (newsTopDisposable != null && !newsTopDisposable!!.isDisposed) newsTopDisposable!!.dispose()
    }

    /**
     * Tapping the tab that is already active only scrolls to the top. Switching from watch cancels
     * watch requests and drops the watch multi-select state, but does not load anything here.
     */
    override fun onNormalTabBtnClicked() {
        view.setNormalTabSelected()
        when (currentTabPos) {
            NORMAL -> view.scrollNormalListToTop()
            WATCH -> {
                stopRunningTasks()
                currentTabPos = NORMAL
                isWatchMultiSelectEnabled = false
                view.hideWatchLayer()
            }
        }
    }

    /**
     * This mirrors onNormalTabBtnClicked for the watch tab.
     */
    override fun onWatchTabBtnClicked() {
        view.setWatchTabSelected()
        when (currentTabPos) {
            WATCH -> view.scrollWatchListToTop()
            NORMAL -> {
                stopRunningTasks()
                currentTabPos = WATCH
                isNormalMultiSelectEnabled = false
                view.hideNormalLayer()
            }
        }
    }

    override fun onWatchListCheckCleared() {
        if (normalItems.isEmpty()) {
            view.showLoading()
        }
        getNewsTop()
    }

    override fun onNormalListCheckCleared() {
        if (watchItems.isEmpty()) {
            view.showLoading()
        }
        getNewsTop()
    }

    override fun onActionItemClicked() {
        when (currentTabPos) {
            NORMAL -> view.showDeleteNormalItemsDialog()
            WATCH -> view.showDeleteWatchItemsDialog()
        }
    }

    /**
     * Both swipe-back actions run only when the network is available; otherwise the view shows the
     * unavailable error.
     */
    override fun onNewsCellBackNoreadClicked(selectedPos: Int) {
        executeIfOnline { resetInformRead(selectedPos) }
    }

    override fun onNewsCellBackDeleteClicked(selectedPos: Int) {
        executeIfOnline { deleteInform(selectedPos) }
    }

    /**
     * In multi-select a tap toggles the row's check. Outside multi-select, a row that the view
     * reports as checked ignores the tap.
     */
    override fun onItemClicked(position: Int) {
        when (currentTabPos) {
            NORMAL -> {
                if (isNormalMultiSelectEnabled) {
                    view.setNormalItemChecked(position)
                    return
                } else {
                    if (view.isNormalItemChecked(position)) return
                }
            }
            WATCH -> {
                if (isWatchMultiSelectEnabled) {
                    view.setWatchItemChecked(position)
                    return
                } else {
                    if (view.isWatchItemCheck(position)) return
                }
            }
        }
        executeIfOnline {
            val newsItem = when (currentTabPos) {
                NORMAL -> normalItems[position]
                WATCH -> watchItems[position]
                else -> return@executeIfOnline
            }

            // The analytics hit depends on which tab was tapped, and is sent only after the
            // network check has passed.
            if (currentTabPos == NORMAL) TeamUPAnalytics.sendGeneralNotificationEventHit() else TeamUPAnalytics.sendWatchNotificationEventHit()

            view.showItemDetail(newsItem.newsInfo)
        }
    }

    override fun onActionNewsMenuClicked() {
        executeIfOnline { view.showMenuDialog() }
    }

    private fun executeIfOnline(executable: () -> Unit) {
        if (NetworkConnectivityObserver.isNetworkAvailable()) {
            executable()
        } else {
            view.showNetworkUnavailableError()
        }
    }

    /**
     * selectedItems holds noti values, and the request sends them together with the current tab.
     */
    override fun onDeleteNoticeItemsPositiveClicked(selectedItems: List<Long>) {
        view.showProgressDialog()
        val d = restApi.deleteNews(currentTabPos, selectedItems, teamRepository.teamIndex)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(Action {
                    when (currentTabPos) {
                        NORMAL -> {
                            isNormalMultiSelectEnabled = false
                            view.setNormalMultiSelectDisabled()
                        }
                        WATCH -> {
                            // Collect the feeds of the deleted watch notices to clear their pushes
                            val removeWatchPush: ArrayList<Long> = ArrayList()
                            for (newsIndex in selectedItems) {
                                // Each selected noti is matched against the watch list, which
                                // still holds the deleted items at this point. Noti values with no
                                // match, or with a null feed, add nothing.
                                val feedId = watchItems.firstOrNull {
                                    newsIndex == it.newsInfo.noti
                                }?.newsInfo?.feed
                                if (feedId != null) {
                                    removeWatchPush.add(feedId)
                                }
                            }
                            for (removeWatch in removeWatchPush) {
                                view.removeWatchNotification(removeWatch)
                            }
                            isWatchMultiSelectEnabled = false
                            view.setWatchMultiSelectDisabled()
                        }
                    }
                    // The action mode is finished and the list reloaded for both tabs, after the
                    // tab-specific state has been reset.
                    view.finishActionMode()
                    view.hideProgressDialog()
                    getNewsTop()
                }, Consumer<Throwable> {
                    view.hideProgressDialog()
                    view.showOccurError()
                    it.printStackTrace()
                })
        composite(d)
    }


    /**
     * The item is resolved by position before the request, and the same NewsInfo object is marked
     * NOT_READ once the call succeeds.
     */
    private fun resetInformRead(position: Int) {
        val currentListItem = when (currentTabPos) {
            NORMAL -> normalItems[position]
            WATCH -> watchItems[position]
            else -> return
        }

        val informItem = currentListItem.newsInfo
        view.showProgressDialog()
        val d = restApi.resetInformRead(informItem.noti)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(Action {
                    informItem.status = NewsInfo.NOT_READ
                    when (currentTabPos) {
                        NORMAL -> {
                            view.resetNormalItem(informItem.noti)
                            view.changeNormalNews(normalItems)
                        }
                        WATCH -> {
                            view.resetWatchItem(informItem.noti)
                            view.changeWatchNews(watchItems)
                        }
                    }
                    view.hideProgressDialog()
                    requestInitNewsCount()
                }, Consumer<Throwable> {
                    view.hideProgressDialog()
                    view.showOccurError()
                    it.printStackTrace()
                })
        composite(d)
    }

    private fun deleteInform(position: Int) {
        // The tab is captured here, so the success handler updates the tab that made the request
        // even if the user has switched tabs meanwhile.
        val currentTab = currentTabPos
        val currentListItem = when (currentTab) {
            NORMAL -> normalItems[position]
            WATCH -> watchItems[position]
            else -> return
        }

        val informItem = currentListItem.newsInfo
        view.showProgressDialog()
        val d = restApi.deleteNews(currentTab, informItem.noti, null, teamRepository.teamIndex)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(Action {
                    when (currentTab) {
                        NORMAL -> {
                            view.removeNormalItem(position, informItem.noti)
                            view.changeNormalNews(normalItems)
                        }
                        WATCH -> {
                            // For the watch tab, the push for the deleted item's feed is removed
                            // before the row itself.
                            view.removeWatchNotification(informItem.feed)
                            view.removeWatchItem(position, informItem.noti)
                            view.changeWatchNews(watchItems)
                        }
                    }
                    view.hideProgressDialog()
                    requestInitNewsCount()
                }, Consumer<Throwable> {
                    view.hideProgressDialog()
                    it.printStackTrace()
                })
        composite(d)
    }

    /**
     * Fewer than 20 items, which is one page, means a full top reload; otherwise the code fetches
     * only the items newer than index 0.
     */
    private fun refreshNews() {
        val tagItems = getCurrentTagItems()
        if (tagItems.size < 20) {
            getNewsTop()
        } else {
            notifyCurrentTagAdapter()
            getNewsAfter()
        }
    }

    /**
     * Index 0's noti is the After bound, and the returned items are inserted at the front. An
     * empty list falls back to getNewsTop.
     */
    private fun getNewsAfter() {
        var startTimeStamp: Long = 0
        when (currentTabPos) {
            NORMAL -> {
                if (normalItems.isEmpty()) {
                    getNewsTop()
                    return
                } else {
                    startTimeStamp = normalItems[0].newsInfo.noti
                }
            }
            WATCH -> {
                if (watchItems.isEmpty()) {
                    getNewsTop()
                    return
                } else {
                    startTimeStamp = watchItems[0].newsInfo.noti
                }
            }
        }
        val d = getNewsItems.execute(GetNewsItems.Param(teamRepository.teamIndex, currentTabPos == WATCH, LOAD_COUNT, GetNewsItems.Way.After(startTimeStamp)))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(Consumer<List<NewsItem>> {
                    when (currentTabPos) {
                        NORMAL -> {
                            normalItems.addAll(0, it)
                            view.changeNormalNews(normalItems)
                            // A successful fetch of newer items clears the scroll lock but not the
                            // loading flag, so getNewsBefore still stays blocked if the loading
                            // flag is set.
                            mNormalScrollLock = false
                        }
                        WATCH -> {
                            watchItems.addAll(0, it)
                            view.changeWatchNews(watchItems)
                            mWatchScrollLock = false
                        }
                    }
                    requestInitNewsCount()
                }, Consumer<Throwable> { it.printStackTrace() })
        composite(d)
    }

    /**
     * Nothing happens on an empty list. Otherwise the server is asked how many items are newer
     * than index 0.
     */
    private fun getNewsAfterCount() {
        var startTimeStamp: Long = 0
        when (currentTabPos) {
            NORMAL -> {
                if (normalItems.isEmpty()) {
                    return
                } else {
                    startTimeStamp = normalItems[0].newsInfo.noti
                }
            }
            WATCH -> {
                if (watchItems.isEmpty()) {
                    return
                } else {
                    startTimeStamp = watchItems[0].newsInfo.noti
                }
            }
        }
        val d = restApi.getInformFeedsCount(currentTabPos, startTimeStamp, teamRepository.teamIndex)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(Consumer<Int> {
                    if (it > 0) {
                        // A count above LOAD_COUNT_LIMIT triggers a full reload, and any other
                        // positive count prepends the newer items. So 25 calls getNewsTop, 7 calls
                        // getNewsAfter, and 0 does nothing.
                        if (LOAD_COUNT_LIMIT < it) {
                            getNewsTop()
                        } else {
                            getNewsAfter()
                        }
                    }
                }, Consumer<Throwable> { it.printStackTrace() })
        composite(d)
    }

    /**
     * This has no initializer, so the init block below must assign it.
     */
    private var teamDisposable: Disposable

    /**
     * The last item's noti is the Before bound. Each tab's lock and loading flags are set before
     * the request, so further bottom-scroll calls return early until they are cleared.
     */
    private fun getNewsBefore() {
        var startTimeStamp: Long = 0
        when (currentTabPos) {
            NORMAL -> {
                if (normalItems.isEmpty() || mNormalScrollLock || mNormalLoading) return
                startTimeStamp = normalItems[normalItems.size - 1].newsInfo.noti
                mNormalLoading = true
                mNormalScrollLock = true
            }
            WATCH -> {
                if (watchItems.isEmpty() || mWatchScrollLock || mWatchLoading) return
                startTimeStamp = watchItems[watchItems.size - 1].newsInfo.noti
                mWatchLoading = true
                mWatchScrollLock = true
            }

        }
        val d = getNewsItems.execute(GetNewsItems.Param(teamRepository.teamIndex, currentTabPos == WATCH, LOAD_COUNT, GetNewsItems.Way.Before(startTimeStamp)))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(Consumer<List<NewsItem>> {
                    when (currentTabPos) {
                        NORMAL -> {
                            if (it != null && it.isNotEmpty()) {
                                normalItems.addAll(it)
                                view.changeNormalNews(normalItems)
                                // The flags are cleared only after a full page. A page of 12, or
                                // an empty one, leaves them set, so scrolling stops loading until
                                // initializeNewsList receives at least LOAD_COUNT items.
                                if (it.size == LOAD_COUNT) {
                                    mNormalScrollLock = false
                                    mNormalLoading = false
                                }
                            }
                        }
                        WATCH -> {
                            if (it != null && it.isNotEmpty()) {
                                watchItems.addAll(it)
                                view.changeWatchNews(watchItems)
                                if (it.size == LOAD_COUNT) {
                                    mWatchScrollLock = false
                                    mWatchLoading = false
                                }
                            }
                        }
                    }
                }, Consumer<Throwable> {
                    // Only an IOException releases the flags and shows a toast; other errors show
                    // the generic error and leave the flags set.
                    if (it is IOException) {
                        view.showNetworkUnavailableToast()
                        when (currentTabPos) {
                            NORMAL -> {
                                mNormalScrollLock = false
                                mNormalLoading = false
                            }
                            WATCH -> {
                                mWatchScrollLock = false
                                mWatchLoading = false
                            }
                        }
                    } else {
                        view.showOccurError()
                    }
                    it.printStackTrace()
                })
        composite(d)
    }

    /**
     * One response sets the chat badge, the inform badge, the shared NORMAL_COUNT and the app
     * badge. For example, chat 3 and informfeed 5 show 3 and 5 on the tabs and 8 on the app badge.
     */
    private fun requestInitNewsCount() {
        val d = restApi.getTeamNewsCount(teamRepository.teamIndex, true, true, true, false, false, false, false)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(Consumer<InitNewsCountInfo> {
                    if (it.chat > 0) {
                        view.setTabAlertViewText(MainViewActivity.TAB_ROOMLIST, it.chat.toString())
                        view.setTabAlertViewVisible(MainViewActivity.TAB_ROOMLIST)
                    } else {
                        view.setTabAlertViewGone(MainViewActivity.TAB_ROOMLIST)
                    }
                    if (it.informfeed > 0) {
                        view.setTabAlertViewText(MainViewActivity.TAB_INFORM, it.informfeed.toString())
                        view.setTabAlertViewVisible(MainViewActivity.TAB_INFORM)
                    } else {
                        view.setTabAlertViewGone(MainViewActivity.TAB_INFORM)
                    }
                    NORMAL_COUNT = it.informfeed
                    updateCount()
                    view.setAppBadgeCount(it.chat + it.informfeed)
                }, Consumer<Throwable> {
                    it.printStackTrace()
                })
        composite(d)
    }

    /**
     * This is set by onRefresh and cleared by disableNotRefreshing.
     */
    private var mNowRefreshing = false
    private var mNormalLoading = false
    private var mNormalScrollLock = false
    private var mWatchLoading = false
    private var mWatchScrollLock = false
    /**
     * Every branch on this value compares it with NORMAL (0) or WATCH (1).
     */
    private var currentTabPos: Int = NORMAL
    private var isNormalMultiSelectEnabled = false
    private var isWatchMultiSelectEnabled = false
    /**
     * Index 0 is the After bound and the last item is the Before bound, so new pages are prepended
     * and older pages appended.
     */
    private val normalItems = mutableListOf<NewsItem>()
    private val watchItems = mutableListOf<NewsItem>()


    /**
     * Any earlier top load is disposed, so at most one is running. The tab is read at call time to
     * choose watch or normal, and the page size is 20, the same as LOAD_COUNT.
     */
    private fun getNewsTop() {
        if (newsTopDisposable != null && !newsTopDisposable!!.isDisposed) newsTopDisposable!!.dispose()
        newsTopDisposable = Observable.just(currentTabPos)
                .flatMap { getRecentNewsItems.execute(GetRecentNewsItems.Params(teamRepository.teamIndex, it == WATCH, 20)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe({
                    // Success replaces the list, refreshes every count and ends the refresh state.
                    // The error and completion callbacks also end the refresh, so the loader never
                    // stays visible.
                    view.hideLoading()
                    initializeNewsList(it)
                    requestInitNewsCount()
                    disableNotRefreshing()
                }, {
                    disableNotRefreshing()
                    it.printStackTrace()
                }, {
                    disableNotRefreshing()
                })
    }

    /**
     * The refresh indicator is stopped only when onRefresh started it, while the loader is hidden
     * on every call.
     */
    private fun disableNotRefreshing() {
        if (mNowRefreshing) {
            mNowRefreshing = false
            view.setRefreshingDisabled()
        }
        view.hideLoading()
    }

    /**
     * The current tab's list is replaced even when the result is null or empty, which leaves it
     * empty. The paging flags are reset only when at least LOAD_COUNT items arrived.
     */
    private fun initializeNewsList(it: List<NewsItem>?) {
        when (currentTabPos) {
            NORMAL -> {
                normalItems.clear()
                if (it != null && it.isNotEmpty()) normalItems.addAll(it)
                view.changeNormalNews(normalItems)
                view.initializeNormalList()
                if (normalItems.size >= LOAD_COUNT) {
                    mNormalScrollLock = false
                    mNormalLoading = false
                }
            }
            WATCH -> {
                watchItems.clear()
                if (it != null && it.isNotEmpty()) watchItems.addAll(it)
                view.changeWatchNews(watchItems)
                view.initializeWatchList()
                if (watchItems.size >= LOAD_COUNT) {
                    mWatchScrollLock = false
                    mWatchLoading = false
                }
            }
        }
    }

    /**
     * The view is asked to click the normal tab only when the watch tab is current; on the normal
     * tab this does nothing.
     */
    override fun onChangeTab() {
        when (currentTabPos) {
            WATCH -> {
                view.setNormalTabClicked()
            }
        }
    }

    /**
     * skip(1) drops the first emission, so only later team changes clear the lists. Both tabs'
     * items are cleared.
     */
    init {
        // Clear both lists whenever the selected team changes
        teamDisposable = subscribeTeamChanges()
    }

    /**
     * Errors from the team stream are swallowed, which ends the subscription without clearing the
     * lists.
     */
    private fun subscribeTeamChanges(): Disposable {
        return teamRepository.teamIndexStream
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            normalItems.clear()
                            watchItems.clear()
                            notifyCurrentTagAdapter()
                        },
                        onError = {}
                )
    }
}
