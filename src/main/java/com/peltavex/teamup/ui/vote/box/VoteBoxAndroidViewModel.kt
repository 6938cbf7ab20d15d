/*
 * Holds the vote box screen state: the list sort configuration, which starts as CREATED with
 * DESCENDING order, and the vote news badge count. The badge count is requested from
 * getVoteNewsCount for the repository's current teamIndex and written to LiveData when the request
 * succeeds. Between subscribe and unsubscribe, dispatcher events that carry a vote are mapped to
 * VoteEvent, and most of them trigger a badge refresh. Refresh subscriptions are collected in a
 * composite that is cleared with the view model.
 */
package com.peltavex.teamup.ui.vote.box

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.data.model.vote.VoteEvent
import com.peltavex.teamup.data.model.vote.VoteListSortBy
import com.peltavex.teamup.data.model.vote.VoteListSortOrder
import com.peltavex.teamup.data.model.vote.VoteListStatus
import com.peltavex.teamup.domain.GetVoteNewsCount
import com.peltavex.teamup.domain.mapper.VoteEventMapper
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.util.RxUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class VoteBoxAndroidViewModel(
    private val eventMapper: VoteEventMapper,
    private val getVoteNewsCount: GetVoteNewsCount,
    private val teamRepository: TeamRepository,
    private val eventsDispatcher: EventsDispatcher
): ViewModel() {

    /**
     * Kept apart from compositeDisposable so that unsubscribe stops only the event stream and
     * leaves pending badge refreshes running.
     */
    private var catchEventDisposable: Disposable? = null

    private val compositeDisposable = CompositeDisposable()

    private val _config = MutableLiveData<VoteListConfig>(
        VoteListConfig(VoteListSortBy.CREATED, VoteListSortOrder.DESCENDING)
    )

    private val _voteNewsCount = MutableLiveData<Int>()

    val config: LiveData<VoteListConfig>
        get() = _config

    val voteNewsCount: LiveData<Int>
        get() = _voteNewsCount

    val voteTabStatuses: List<VoteListStatus> get() = VOTE_LIST_TAB_STATUSES

    fun updateVoteListConfig(sort: VoteListSortBy, order: VoteListSortOrder) {
        val newConfig = VoteListConfig(sort, order)
        // MutableLiveData notifies observers even when it receives an identical value. Data-class
        // equality therefore returns early here when the sort and order are unchanged.
        if (_config.value == newConfig) return

        _config.value = VoteListConfig(sort, order)
    }

    /** 투표 뉴스 개수 새로고침 **/
    fun refreshVoteBadgeCount() {
        // Each call starts its own request, so overlapping refreshes can both succeed, and the
        // last one to finish sets the count. An error only prints the stack trace and leaves the
        // previous count in place.
        val disposable = getVoteNewsCount
            .execute(GetVoteNewsCount.Param(teamRepository.teamIndex))
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onSuccess = {
                    _voteNewsCount.value = it
                }
            )
        compositeDisposable.add(disposable)
    }

    /** 투표 이벤트 구독 **/
    fun subscribe() {
        // Only events whose vote field is non-null reach the mapper. Results are observed on the
        // main thread before handleEvent runs.
        catchEventDisposable = eventsDispatcher.eventStream.filter { it.vote != null }
            .map { eventMapper.map(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleEvent(it) },
                { it.printStackTrace() }
            )
    }

    /** 투표 이벤트 구독 해지 **/
    fun unsubscribe() {
        catchEventDisposable?.dispose()
    }

    override fun onCleared() {
        // Disposing the pending badge requests stops their onSuccess from writing to LiveData
        // after the view model is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }

    private fun handleEvent(event: VoteEvent) {
        // ItemAdd and RemindVote are ignored, and every other VoteEvent subtype refetches the
        // badge count.
        when (event) {
            is VoteEvent.ItemAdd, is VoteEvent.RemindVote -> { }
            else -> refreshVoteBadgeCount()
        }
    }
}
