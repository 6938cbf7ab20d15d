/*
 * Holds the state of a team's public feed group screen in LiveData and fills it from repository
 * Singles, whose results are handled through RxUtil's IO-to-main-thread composition. Every reload
 * goes through loadFirstPage: a submitted or cleared search, a new sort order, or a join or detach
 * event from the dispatcher. loadPublicGroupAfter appends later pages while no request is in
 * flight. Joining updates a row at once, but leaving first fetches an exit condition that the view
 * shows before it calls unsubscribePublicFeedGroup. Failures are posted as one-time error events,
 * and onCleared releases the event stream and every pending request.
 */
package com.peltavex.teamup.ui.publicfeedgroup

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.PublicFeedGroupInfo
import com.peltavex.teamup.domain.CheckSearchKeywordLength
import com.peltavex.teamup.util.OneTimeEvent
import com.peltavex.teamup.util.RxUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Public feed groups of a team: paged list, search, sort order and subscribing.
 */
class PublicFeedGroupViewModel @ViewModelInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val repository: PublicFeedGroupRepositoryImpl,
    private val eventsDispatcher: EventsDispatcher
) : ViewModel() {

    /**
     * loadPage passes the constant itself to the repository. NAME is requested with reverse 0, and
     * CREATED and SUBSCRIBE with reverse 1.
     */
    enum class SortOrder(val orderString: String, val comparator: Comparator<PublicFeedGroupInfo>) {
        NAME("name", GroupNameComparator()),
        CREATED("created", CreatedComparator()),
        SUBSCRIBE("usercount", UserCountComparator())
    }

    /**
     * on is true when the loaded list is empty. searching is true when a search text was set at
     * the moment the page was requested.
     */
    data class EmptyViewState(val on: Boolean, val searching: Boolean)

    /**
     * The !! requires the screen to be opened with TEAM_INDEX_EXTRA set; without it, building this
     * view model throws.
     */
    private val teamIndex: Long = savedStateHandle.get<Long>(PublicFeedGroupActivity.TEAM_INDEX_EXTRA)!!

    val publicFeedGroupList = MutableLiveData<List<PublicFeedGroupInfo>>()
    val publicFeedGroupCount = MutableLiveData<Int>()
    val sortOrder = MutableLiveData(SortOrder.NAME)
    /**
     * Null means no search. A query is stored only after it passes the keyword length check.
     */
    val searchText = MutableLiveData<String?>()
    val updatePublicGroupItem = MutableLiveData<OneTimeEvent<PublicFeedGroupInfo>>()
    val moveToGroupMainActivity = MutableLiveData<OneTimeEvent<FeedGroupInfo>>()
    val error = MutableLiveData<OneTimeEvent<PublicFeedGroupError>>()
    val toggleEmptyView = MutableLiveData<EmptyViewState>()
    val unsubscribeCondition = MutableLiveData<OneTimeEvent<UnsubscribeCondition>>()
    val removeGroup = MutableLiveData<OneTimeEvent<Long>>()

    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so that subscribe and unsubscribe can replace the event stream
     * without cancelling page or count requests.
     */
    private var eventDisposable: Disposable? = null
    /**
     * The latest page request. Removing it from the CompositeDisposable disposes it, so a reload
     * cancels an older request and its late result cannot overwrite the new list.
     */
    private var pageDisposable: Disposable? = null
    /**
     * True from the start of a page request until doFinally runs on success or error.
     */
    private var loading = false
    /**
     * Set when a page comes back shorter than LOAD_GROUP_COUNT, and reset by every first-page
     * load.
     */
    private var reachedEnd = false

    fun <T> nonNullObserve(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
        liveData.nonNullObserve(owner, observer)
    }

    fun onAttached() {
        // The total count and the first page are requested side by side. A failed count posts
        // NetworkError and leaves the list request alone.
        disposables.add(repository.getPublicGroupCount(teamIndex)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({ publicFeedGroupCount.value = it.count }, { postError(PublicFeedGroupError.NetworkError) }))
        loadFirstPage()
    }

    fun subscribe() {
        // Disposing the earlier stream first keeps repeated subscribe calls from reloading twice
        // for one event.
        eventDisposable?.dispose()
        // A FEEDGROUP_PUBLIC_JOIN or FEEDGROUP_DETACH event reloads from offset 0 with the current
        // search and sort order. Stream errors go to StackTracePrinter.
        eventDisposable = eventsDispatcher.eventStream
            .filter { it.type == EventInfo.FEEDGROUP_PUBLIC_JOIN || it.type == EventInfo.FEEDGROUP_DETACH }
            .subscribe({ loadFirstPage() }, StackTracePrinter)
    }

    fun unsubscribe() {
        eventDisposable?.dispose()
        eventDisposable = null
    }

    fun submitSearch(query: String) {
        // A query that fails the check posts an error and leaves the previous search text and list
        // in place.
        if (!CheckSearchKeywordLength.check(query)) {
            postError(PublicFeedGroupError.ShortSearchKeywordError)
            return
        }
        searchText.value = query
        loadFirstPage()
    }

    fun onStopSearch() {
        // Without an active search there is nothing to clear, so no reload is made.
        if (searchText.value == null) return
        searchText.value = null
        loadFirstPage()
    }

    fun sortButtonClicked(order: SortOrder) {
        // Choosing the current order again still reloads from the first page.
        sortOrder.value = order
        loadFirstPage()
    }

    fun loadPublicGroupAfter(itemCount: Int) {
        // Scroll calls are ignored while a page is in flight or after the last page. loadFirstPage
        // does not check these flags, so a reload always goes out and cancels any page in flight.
        if (loading || reachedEnd) return
        // The number of rows shown is the offset, so with 40 rows on screen the next page starts
        // at 40.
        loadPage(itemCount)
    }

    private fun loadFirstPage() {
        reachedEnd = false
        loadPage(0)
    }

    private fun loadPage(start: Int) {
        pageDisposable?.let { disposables.remove(it) }
        loading = true
        // Read once, so EmptyViewState.searching reflects the search used for this request, even
        // if the text changes before the reply.
        val search = searchText.value
        disposables.add(repository.getPublicFeedGroupList(
            teamIndex = teamIndex,
            search = search,
            count = LOAD_GROUP_COUNT,
            start = start,
            order = sortOrder.value,
            reverse = if (sortOrder.value == SortOrder.NAME) 0 else 1
        )
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .doFinally { loading = false }
            .subscribe({ page ->
                reachedEnd = page.size < LOAD_GROUP_COUNT
                // Offset 0 replaces the list; any other offset appends. For example, 40 shown rows
                // plus a page of 7 gives 47 rows, and reachedEnd becomes true whenever 7 is below
                // LOAD_GROUP_COUNT.
                val list = if (start == 0) page else publicFeedGroupList.value.orEmpty() + page
                publicFeedGroupList.value = list
                toggleEmptyView.value = EmptyViewState(list.isEmpty(), search != null)
            }, { postError(PublicFeedGroupError.NetworkError) }).also { pageDisposable = it })
    }

    fun publicFeedGroupClicked(publicFeedGroup: PublicFeedGroupInfo) {
        // Fetches the full group info, copies the clicked row's feedGroup into it, then emits a
        // one-time navigation event.
        disposables.add(repository.getFeedGroupInfo(publicFeedGroup.feedGroup)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({ feedGroupInfo ->
                feedGroupInfo.feedgroup = publicFeedGroup.feedGroup
                moveToGroupMainActivity.value = OneTimeEvent<FeedGroupInfo>().apply { value = feedGroupInfo }
            }, { postError(PublicFeedGroupError.NetworkError) }))
    }

    /**
     * State 0 means not subscribed: subscribe. Otherwise the server says first what leaving
     * takes, and the view asks the user before unsubscribePublicFeedGroup runs.
     */
    fun toggleSubscribe(feedGroup: Long, subscribeState: Int) {
        // Only state 0 counts as not subscribed; any other value takes the leave path.
        if (subscribeState == 0) {
            disposables.add(repository.subscribePublicFeedGroup(feedGroup)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe({ feedGroupStateChanged(feedGroup, 1, it.userCount, it.feedCount) },
                    { postError(PublicFeedGroupError.NetworkError) }))
        } else {
            // The exit condition from the server is mapped by UnsubscribeConditionFunction and
            // handed to the view. Leaving happens only when the view later calls
            // unsubscribePublicFeedGroup.
            disposables.add(repository.getGroupExitCondition(feedGroup)
                .map(UnsubscribeConditionFunction(this, feedGroup))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe({ condition ->
                    unsubscribeCondition.value = OneTimeEvent<UnsubscribeCondition>().apply { value = condition }
                }, { postError(PublicFeedGroupError.NetworkError) }))
        }
    }

    fun unsubscribePublicFeedGroup(feedGroup: Long) {
        disposables.add(repository.unsubscribePublicFeedGroup(feedGroup)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({ feedGroupStateChanged(feedGroup, 0, it.userCount, it.feedCount) },
                { postError(PublicFeedGroupError.NetworkError) }))
    }

    /**
     * Replaces only the first loaded row whose group matches, compared by identity, using the
     * counts the server returned. A group that is not in the list is ignored.
     */
    fun feedGroupStateChanged(feedGroupInfo: Long, isSubscribed: Int, userCount: Int, feedCount: Int) {
        val current = publicFeedGroupList.value.orEmpty()
        val item = current.firstOrNull(FeedGroupMatcher(feedGroupInfo)) ?: return
        val updated = item.copy(state = isSubscribed, userCount = userCount, feedCount = feedCount)
        publicFeedGroupList.value = current.map { if (it === item) updated else it }
        updatePublicGroupItem.value = OneTimeEvent<PublicFeedGroupInfo>().apply { value = updated }
    }

    fun removePublicFeedGroup(feedGroup: Long) {
        // Drops every matching row locally without a server call, and publishes the id so the view
        // can remove that row.
        publicFeedGroupList.value = publicFeedGroupList.value.orEmpty().filterNot(FeedGroupMatcher(feedGroup))
        removeGroup.value = OneTimeEvent<Long>().apply { value = feedGroup }
    }

    private fun postError(publicFeedGroupError: PublicFeedGroupError) {
        error.value = OneTimeEvent<PublicFeedGroupError>().apply { value = publicFeedGroupError }
    }

    override fun onCleared() {
        unsubscribe()
        // clear disposes every pending count, page, click and subscribe request; the event stream
        // was disposed just before.
        disposables.clear()
    }
}
