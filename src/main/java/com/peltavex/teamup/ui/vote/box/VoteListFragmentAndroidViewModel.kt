/*
 * Holds the vote list for one page of a set of pages, filtered by a status and team index read
 * from saved state. Selecting the page or setting a new sort config emits a one-shot
 * VoteListLoadParam through loadRequest. requestLoadData then runs the fetch, and its results
 * replace voteItems on refresh or are appended when scrolling pages forward. isEnd stops further
 * paging once a page comes back empty, and loadingDisposable allows one fetch at a time.
 */
package com.peltavex.teamup.ui.vote.box

import androidx.hilt.Assisted
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.common.NonNullMutableLiveData
import com.peltavex.teamup.data.model.vote.VoteListSortBy
import com.peltavex.teamup.data.model.vote.VoteListSortOrder
import com.peltavex.teamup.data.model.vote.VoteListStatus
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.vote.GetVoteList
import com.peltavex.teamup.util.OneTimeEvent
import com.peltavex.teamup.util.RxUtil
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class VoteListFragmentAndroidViewModel(
    private val getVoteList: GetVoteList,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    // 더 이상 가져 올 아이템이 없는 경우 End 상태
    private var isEnd = false

    /**
     * This is the fetch in progress. While it is not disposed, getVoteList starts no other fetch.
     * Page and config changes dispose it, so its onSuccess never writes stale items.
     */
    private var loadingDisposable: Disposable? = null

    /**
     * The list starts empty, so the size and lastOrNull checks never see null.
     */
    val voteItems = NonNullMutableLiveData<List<VoteListItemViewModel>>(listOf())

    /**
     * This is null when the argument is absent, and valueOf throws if the stored name matches no
     * VoteListStatus.
     */
    private var status = savedStateHandle.get<String>("arg_vote_list_status")?.let {
        VoteListStatus.valueOf(it)
    }

    /**
     * This value is compared with the selected position to decide whether this page is current.
     */
    private var fragmentPosition = savedStateHandle.get<Int>("arg_vote_list_fragment_position")

    /**
     * The team index must be present in saved state; the !! throws at construction otherwise.
     */
    private val teamIndex = savedStateHandle.get<Long>("ARG_TEAM_INDEX")!!

    // order by, 최신순, 정렬순
    private val _config = MutableLiveData<VoteListConfig>()

    private val _isCurrentFragment = MutableLiveData<Boolean>()

    // Data Load 요청
    private val _loadRequest = MediatorLiveData<OneTimeEvent<VoteListLoadParam>>()
    val loadRequest: LiveData<OneTimeEvent<VoteListLoadParam>> get() = _loadRequest

    // 투표할 것이 없을 때
    private val _isEmpty = MutableLiveData<Pair<VoteListStatus, Boolean>>()
    val isEmpty: LiveData<Pair<VoteListStatus, Boolean>> get() = _isEmpty

    init {
        // Becoming the current page always triggers a load from the newest items.
        _loadRequest.addSource(_isCurrentFragment) { isSelected ->
            if (isSelected) {
                requestRefresh()
            }
        }

        // A config change reloads only while this page is current, so hidden pages reload when
        // they are next selected.
        _loadRequest.addSource(_config) {
            if (_isCurrentFragment.value == true) {
                requestRefresh()
            }
        }
    }

    /**
     * Disposing before clearing stops an in-flight response for the old config from refilling the
     * list. Setting _config then refreshes through the mediator.
     */
    fun onConfigChanged(config: VoteListConfig) {
        loadingDisposable?.dispose()
        clearItems()
        _config.value = config
    }

    /**
     * Leaving the page cancels loading and empties the list, so returning shows a fresh load.
     */
    fun onCurrentPositionChange(position: Int) {
        _isCurrentFragment.value = (fragmentPosition == position)

        if (_isCurrentFragment.value == false) {
            loadingDisposable?.dispose()
            clearItems()
        }
    }

    fun onScrolled(lastPosition: Int) {
        if (isReachToLastBottom(lastPosition)) {
            requestLoadAfter()
        }
    }

    fun onVisitedVoteDetail() {
        requestRefresh()
    }

    /**
     * Paging starts only once at least VOTE_LOAD_COUNT items are held. It fires when the position
     * comes within VOTE_LOAD_POSITION_FROM_BOTTOM of the end.
     */
    private fun isReachToLastBottom(position: Int): Boolean {
        val itemCount = voteItems.value.size
        return itemCount >= VOTE_LOAD_COUNT && position >= itemCount - VOTE_LOAD_POSITION_FROM_BOTTOM
    }

    private fun clearItems() {
        voteItems.value = listOf()
    }

    /**
     * Status and config must already be set; the !! throws otherwise.
     */
    private fun requestRefresh() {
        _loadRequest.value = OneTimeEvent<VoteListLoadParam>().apply { value =
            VoteListLoadParam(
                status!!,
                _config.value!!,
                Way.Recent,
                true
            )
        }
    }

    private fun requestLoadAfter() {
        // The seq of the last item is the paging cursor; with an empty list nothing is requested.
        val lastVoteSeq = voteItems.value.lastOrNull()?.seq ?: return
        _loadRequest.value = OneTimeEvent<VoteListLoadParam>().apply { value =
            VoteListLoadParam(
                status!!,
                _config.value!!,
                Way.After(lastVoteSeq),
                false
            )
        }
    }

    /**
     * A refresh resets isEnd so paging can run again. A non-refresh load after an empty page is
     * dropped.
     */
    fun requestLoadData(way: Way, status: VoteListStatus, config: VoteListConfig, isRefresh: Boolean) {
        if (isRefresh) {
            isEnd = false
        }

        // 여전히 아이템이 없으면 요청 X
        if (isEnd) {
            return
        }

        getVoteList(teamIndex, status, way, isRefresh, config.sort, config.order)
    }

    private fun getVoteList(
        teamIndex: Long,
        status: VoteListStatus,
        way: Way,
        isRefresh: Boolean,
        sort: VoteListSortBy? = null,
        order: VoteListSortOrder? = null
    ) {
        // The request is ignored while an earlier fetch has not finished or been disposed.
        if (loadingDisposable != null) {
            if (!loadingDisposable!!.isDisposed) {
                return
            }
        }

        loadingDisposable = getVoteList.execute(
            GetVoteList.Param(
                teamIndex,
                VOTE_LOAD_COUNT,
                status = status,
                way = way,
                sort = sort,
                order = order
            )
        ).map {
            // Each result becomes a row model carrying its seq, title, times and participation
            // flag.
            it.map { result ->
                VoteListItemViewModel(
                    result.vote.voteSeq,
                    result.vote.title,
                    result.vote.created,
                    result.vote.endTime,
                    result.isParticipationYes()
                )
            }
        }.compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onSuccess = { newVoteItemList ->

                    val newVoteItems = if (isRefresh) {
                        // A refresh replaces the whole list.
                        newVoteItemList
                    } else {
                        // For example, old seqs [5,4,3] plus new [3,2] give [5,4,3,2], because
                        // distinctBy keeps the first item with each seq.
                        val oldVoteItems = voteItems.value
                        // oldVoteItems 뒤에 newVoteItemList 추가
                        oldVoteItems.plus(newVoteItemList).distinctBy {
                            it.seq
                        }
                    }

                    voteItems.value = newVoteItems

                    _isEmpty.value = status to voteItems.value.isEmpty()

                    isEnd = newVoteItemList.isEmpty()
                }
            )
    }
}
