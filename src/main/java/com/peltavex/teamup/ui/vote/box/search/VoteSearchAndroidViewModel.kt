/*
 * Drives a paged vote search for one fragment position of a team. A keyword change, or this
 * fragment becoming the current position, makes a MediatorLiveData publish a one-shot
 * VoteSearchParam; scrolling near the end publishes an After request keyed by the last result's
 * seq. Publishing fetches nothing: requestVoteSearch starts the load, which runs GetVoteList on an
 * IO thread and maps each vote into an item model. The results are replaced or appended on the
 * main thread, where state and isEnd are updated. Only one load runs at a time.
 */
package com.peltavex.teamup.ui.vote.box.search

import androidx.hilt.Assisted
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.peltavex.teamup.common.NonNullMutableLiveData
import com.peltavex.teamup.data.model.vote.VoteListStatus
import com.peltavex.teamup.data.model.vote.VoteStatusType
import com.peltavex.teamup.domain.CheckSearchKeywordLength
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.vote.GetVoteList
import com.peltavex.teamup.ui.vote.box.VOTE_LOAD_COUNT
import com.peltavex.teamup.ui.vote.box.VOTE_LOAD_POSITION_FROM_BOTTOM
import com.peltavex.teamup.util.OneTimeEvent
import com.peltavex.teamup.util.RxUtil

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class VoteSearchAndroidViewModel(
    private val getVoteList: GetVoteList,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _searchResult: NonNullMutableLiveData<List<VoteSearchItemViewModel>> =
        NonNullMutableLiveData(listOf())
    val searchResult: LiveData<List<VoteSearchItemViewModel>> get() = _searchResult

    private val _error = MutableLiveData<VoteSearchError>()
    val error: LiveData<VoteSearchError> get() = _error

    private val _state = MutableLiveData<VoteSearchState>()
    val state: LiveData<VoteSearchState> get() = _state

    /**
     * Set when a page comes back empty, so further paging is skipped until a refresh resets it.
     */
    private var isEnd = false
    /**
     * Non-null and not disposed means a load is in flight.
     */
    private var loadingDisposable: Disposable? = null

    private val _isCurrentFragment: MutableLiveData<Boolean> = MutableLiveData()

    private val _keyword: MutableLiveData<String> = MutableLiveData()

    private val _searchRequest: MediatorLiveData<OneTimeEvent<VoteSearchParam>> =
        MediatorLiveData()
    val searchRequest: LiveData<OneTimeEvent<VoteSearchParam>> get() = _searchRequest

    /**
     * Throws if the team index key is absent from the saved state.
     */
    private val teamIndex: Long =
        savedStateHandle.get<Long>(VoteBoxSearchActivity.ARG_TEAM_INDEX)!!

    /**
     * If this is null, onCurrentPositionChange always yields false, because null never equals an
     * Int.
     */
    private var fragmentPosition: Int? =
        savedStateHandle.get<Int>("arg_vote_search_fragment_position")

    init {
        _state.value = VoteSearchState.BEFORE_SEARCH

        // Becoming current again re-runs a refresh for the stored keyword. A false value is
        // ignored. Sources only dispatch while searchRequest is observed.
        _searchRequest.addSource(_isCurrentFragment) { isVisible ->
            if (isVisible) {
                _keyword.value?.let { keyword ->
                    refreshVoteSearch(keyword)
                }
            }
        }

        // A new keyword refreshes only while this fragment is current; otherwise it waits for the
        // visibility source above.
        _searchRequest.addSource(_keyword) { keyword ->
            if (_isCurrentFragment.value == true) {
                refreshVoteSearch(keyword)
            }
        }
    }

    fun submitSearch(text: String) {
        val trimText = text.trim()
        // A rejected query sets an error and leaves the previous keyword in place.
        if (!CheckSearchKeywordLength.check(trimText)) {
            _error.value = VoteSearchError.QueryTooShort
        } else {
            _keyword.value = trimText
        }
    }

    fun onScrolled(latPosition: Int) {
        if (isReachToLastBottom(latPosition)) {
            requestVoteSearchAfter()
        }
    }

    // Only a full page (20 items) can have more results; load when near the end
    private fun isReachToLastBottom(latPosition: Int): Boolean {
        // itemCount counts all loaded items, not the last page. For example, if the offset
        // constant were 5 and 40 items were loaded, positions 35 and above would trigger a load.
        return _searchResult.value.size.let { itemCount ->
            itemCount >= VOTE_LOAD_COUNT && latPosition >= itemCount - VOTE_LOAD_POSITION_FROM_BOTTOM
        }
    }

    private fun refreshVoteSearch(keyword: String) {
        // A new OneTimeEvent on each call lets the observer consume it once; Recent with isRefresh
        // makes the result replace the list.
        _searchRequest.value = OneTimeEvent<VoteSearchParam>().apply {
            value = VoteSearchParam(
                keyword = keyword,
                way = Way.Recent,
                isRefresh = true
            )
        }
    }

    private fun requestVoteSearchAfter() {
        // Does nothing before any keyword is set or while the list is empty.
        _keyword.value?.let { keyword ->
            _searchResult.value.lastOrNull()?.let { lastItem ->
                val lastPostSeq = lastItem.seq
                _searchRequest.value = OneTimeEvent<VoteSearchParam>().apply {
                    value = VoteSearchParam(
                        keyword = keyword,
                        way = Way.After(lastPostSeq),
                        isRefresh = false
                    )
                }
            }
        }
    }

    fun requestVoteSearch(
        query: String,
        way: Way,
        isRefresh: Boolean
    ) {
        // A refresh clears isEnd before the check, so a new search always gets past it.
        if (isRefresh) {
            isEnd = false
        }

        if (isEnd) {
            return
        }

        _state.value = VoteSearchState.IN_PROGRESS
        voteSearch(teamIndex, query, way, isRefresh)
    }

    private fun voteSearch(
        teamIndex: Long,
        query: String,
        way: Way,
        isRefresh: Boolean,
    ) {
        // A request made while a load runs is ignored, not queued, and this applies to refreshes
        // as well.
        if (loadingDisposable != null && loadingDisposable?.isDisposed == false) {
            return
        }

        _state.value = VoteSearchState.IN_PROGRESS

        loadingDisposable = getVoteList
            .execute(
                GetVoteList.Param(
                    teamIndex = teamIndex,
                    count = VOTE_LOAD_COUNT,
                    status = VoteListStatus.ALL,
                    way = way,
                    search = query
                )
            )
            .map { newVoteList ->
                newVoteList.map { voteTeamPair ->
                    with(voteTeamPair) {
                        // VoteStatusType.valueOf throws for a status string that is not an enum
                        // name, and the error reaches onError below.
                        VoteSearchItemViewModel(
                            seq = vote.voteSeq,
                            title = vote.title,
                            search = query,
                            created = vote.created,
                            endTime = vote.endTime,
                            isParticipate = isParticipationYes(),
                            status = VoteStatusType.valueOf(vote.status),
                        )
                    }
                }
            }
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    _state.value = if (_searchResult.value.isEmpty()) {
                        // On failure, loaded results are kept, and state reflects whether any
                        // exist.
                        VoteSearchState.BEFORE_SEARCH
                    } else {
                        VoteSearchState.ON_SEARCHED
                    }
                },
                onSuccess = { newResult ->
                    _searchResult.value =
                        if (isRefresh) {
                            // Paging appends after the existing items; distinctBy keeps the first
                            // occurrence, so a seq repeated by an overlapping page is dropped.
                            newResult
                        } else {
                            (_searchResult.value + newResult).distinctBy { it.seq }
                        }

                    _state.value = if (_searchResult.value.isEmpty()) {
                        // EMPTY means the whole list is empty; isEnd, set just after this, depends
                        // only on the latest page.
                        VoteSearchState.EMPTY
                    } else {
                        VoteSearchState.ON_SEARCHED
                    }

                    isEnd = newResult.isEmpty()
                }
            )
    }

    fun onCurrentPositionChange(position: Int) {
        // For example, fragmentPosition 0 and position 0 give true, and position 1 gives false.
        _isCurrentFragment.value = fragmentPosition == position
    }

    override fun onCleared() {
        // Disposing stops callbacks from writing LiveData after the view model is cleared.
        loadingDisposable?.dispose()
        super.onCleared()
    }
}
