/*
 * Holds the state behind one feed-group list page and flattens it into a single list of folder
 * headers and group rows for feedGroupListUI. The caller passes an optional team to start and
 * chooses ALL or BOOKMARK with setTabType before loading. refreshFeedGroups then fills the shared
 * fields in one of two ways: bookmarkFolders and fixedFeedGroups from GetBookmarkFeedGroups, or
 * loadedFeedGroups from the network. publishList turns those fields into rows. loadedFeedGroups is
 * also what clicks and the tab badge read. The event subscription is kept apart from the other
 * disposables, so subscribe and unsubscribe can swap it without cancelling loads.
 */
package com.peltavex.teamup.ui.feedgroup

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.data.model.FeedGroupBookmarkFolder
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.data.preference.TeamFoldPreferences
import com.peltavex.teamup.domain.GetBookmarkFeedGroups
import com.peltavex.teamup.repository.FeedGroupRepository
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.ui.feedgroup.FeedGroupType.TabType
import com.peltavex.teamup.util.OneTimeEvent
import com.peltavex.teamup.util.RxUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * State of one feed-group list: the team's groups (ALL) or the bookmark folders with their groups
 * (BOOKMARK). The list holds FeedGroupBookmarkFolder headers and FeedGroupItemViewModel rows.
 */
class FeedGroupViewModel @ViewModelInject constructor(
    private val feedGroupRepository: FeedGroupRepository,
    private val estDatabase: EstDatabase,
    private val foldPrefs: TeamFoldPreferences,
    private val restApi: RestApi,
    private val teamRepository: TeamRepository,
    private val getBookmarkFeedGroups: GetBookmarkFeedGroups,
    private val myProfileRepository: MyProfileRepository,
    private val eventsDispatcher: EventsDispatcher
) : ViewModel() {

    /**
     * Replaced as a whole on each publishList. It mixes FeedGroupBookmarkFolder headers with row
     * view models, so observers must check each item's type.
     */
    val feedGroupListUI = MutableLiveData<List<Any>>()
    val searchFeedGroupListUI = MutableLiveData<List<Any>>()
    val startCreateGroupFeedActivity = MutableLiveData<TeamInfo>()
    val createFeedGroupClickEvent = MutableLiveData<OneTimeEvent<TeamInfo>>()
    val updateFeedGroup = MutableLiveData<Unit>()
    val showBookmarkEmptyScreen = MutableLiveData<Unit>()
    val showAllEmptyScreen = MutableLiveData<Unit>()
    val loadingDialog = MutableLiveData<Boolean>()
    val updateTabBadge = MutableLiveData<Boolean>()
    val feedGroupClickEvent = MutableLiveData<FeedGroupInfo>()
    val editBookmarkClickEvent = MutableLiveData<OneTimeEvent<Long>>()
    val editBookMarkVisibility = MutableLiveData<Boolean>()

    /**
     * When this is null, teamIndex falls back to the repository's team and reads it again on every
     * access.
     */
    private var requestedTeamIndex: Long? = null
    /**
     * Chooses both the load path in refreshFeedGroups and the list that publishList builds, so set
     * it before refreshing.
     */
    private var tabType = TabType.ALL

    /** Groups loaded last, by index, so a click opens the group the row was built from. */
    private val loadedFeedGroups = LinkedHashMap<Long, FeedGroupInfo>()
    /**
     * Replaced on every bookmark load and emptied on every ALL load. Its keys are mutated in place
     * when folders expand or collapse.
     */
    private var bookmarkFolders = LinkedHashMap<FeedGroupBookmarkFolder, List<FeedGroupInfo>>()
    /**
     * In the bookmark tab these rows come first, above every folder.
     */
    private var fixedFeedGroups: List<FeedGroupInfo> = emptyList()

    private val disposables = CompositeDisposable()
    private var eventDisposable: Disposable? = null
    /**
     * Remembered so that a new search can drop the previous one.
     */
    private var searchDisposable: Disposable? = null

    /** The team given to start, or the current team when none was given. */
    val teamIndex: Long
        get() = requestedTeamIndex ?: teamRepository.teamIndex

    fun start(teamIndex: Long?) {
        requestedTeamIndex = teamIndex
    }

    fun setTabType(tabType: TabType) {
        this.tabType = tabType
        // The edit-bookmark control shows only on the bookmark tab.
        editBookMarkVisibility.value = tabType == TabType.BOOKMARK
    }

    fun subscribe() {
        // Disposing any earlier subscription stops repeated subscribe calls from stacking
        // listeners, which would reload once per listener for each event.
        eventDisposable?.dispose()
        // Only event types that start with "feedgroup." or equal FEED_FEED reach this listener.
        eventDisposable = eventsDispatcher.eventStream
            .filter { it.type.startsWith("feedgroup.") || it.type == EventInfo.FEED_FEED }
            .subscribe({
                updateFeedGroup.value = Unit
                refreshFeedGroups()
            }, { it.printStackTrace() })
    }

    fun unsubscribe() {
        eventDisposable?.dispose()
        eventDisposable = null
    }

    fun refreshFeedGroups() {
        // The team is read once, so the request is built for one team even if the repository's
        // team changes midway.
        val team = teamIndex
        val request = if (tabType == TabType.BOOKMARK) {
            // This map only stores the model. loadedFeedGroups is rebuilt from it later, in
            // publishList.
            getBookmarkFeedGroups.execute(GetBookmarkFeedGroups.Param(team)).map { model ->
                bookmarkFolders = model.bookmarkFeedGroups
                fixedFeedGroups = model.fixedFeedGroups
                // A folder's expanded flag is the inverse of its stored fold flag. Folders with a
                // null name are skipped because they get no header.
                bookmarkFolders.keys.forEach { folder ->
                    folder.name?.let { folder.expanded = !foldPrefs.isFeedGroupBookmarkFold(it) }
                }
                Unit
            }
        } else {
            // observeOn(main) comes before map, so the shared maps below are cleared and filled on
            // the main thread.
            feedGroupRepository.getFeedGroupsFromNetwork(team)
                .observeOn(AndroidSchedulers.mainThread())
                .map { groups ->
                    fixedFeedGroups = emptyList()
                    bookmarkFolders = LinkedHashMap()
                    loadedFeedGroups.clear()
                    // Groups are keyed by their feedgroup index. For duplicates, the last value
                    // wins but keeps the first position: [A(1), B(2), A'(1)] gives keys 1, 2 with
                    // A' under key 1.
                    groups.forEach { loadedFeedGroups[it.feedgroup] = it }
                    Unit
                }
        }
        // On failure the error is only printed and the current list stays as it was.
        disposables.add(request
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({ publishList() }, { it.printStackTrace() }))
    }

    private fun publishList() {
        val items = ArrayList<Any>()
        if (tabType == TabType.BOOKMARK) {
            // Rebuilt from the fixed groups and from every folder, collapsed ones included, so
            // clicks and the badge still see groups that are hidden.
            loadedFeedGroups.clear()
            fixedFeedGroups.forEach {
                loadedFeedGroups[it.feedgroup] = it
                items.add(it.mapToItemViewModel(showTeam = true))
            }
            bookmarkFolders.forEach { (folder, groups) ->
                groups.forEach { loadedFeedGroups[it.feedgroup] = it }
                if (folder.name == null) {
                    // Groups in a folder with no name are shown at top level, with no header and
                    // no depth change.
                    groups.forEach { items.add(it.mapToItemViewModel(showTeam = true)) }
                } else {
                    items.add(folder)
                    if (folder.expanded) {
                        groups.forEach {
                            // This sets depth on the shared FeedGroupInfo itself, and it stays 1
                            // afterwards. A collapsed folder adds only its header.
                            it.depth = 1
                            items.add(it.mapToItemViewModel(showTeam = true))
                        }
                    }
                }
            }
        } else {
            // In the ALL tab there is one row per loaded group, in the order the map was filled.
            loadedFeedGroups.values.forEach { items.add(it.mapToItemViewModel()) }
        }
        feedGroupListUI.value = items
    }

    fun checkBadgeActivation() {
        // True if any loaded group has newFeed above 0, and false when nothing is loaded.
        updateTabBadge.value = loadedFeedGroups.values.any { it.newFeed > 0 }
    }

    fun showEmptyView() {
        if (tabType == TabType.BOOKMARK) {
            showBookmarkEmptyScreen.value = Unit
        } else {
            showAllEmptyScreen.value = Unit
        }
    }

    fun expandGroup(folder: FeedGroupBookmarkFolder) {
        setFolderExpanded(folder, true)
    }

    fun collapseGroup(folder: FeedGroupBookmarkFolder) {
        setFolderExpanded(folder, false)
    }

    private fun setFolderExpanded(folder: FeedGroupBookmarkFolder, expanded: Boolean) {
        // The fold flag is stored as the inverse of expanded. A folder with no name still changes
        // state but nothing is stored for it.
        folder.name?.let { foldPrefs.setFeedGroupBookmarkFolder(it, !expanded) }
        folder.expanded = expanded
        // Rebuilds the list from memory, without a reload.
        publishList()
    }

    fun onFeedGroupClick(feedGroupIndex: Long) {
        // A group already loaded opens at once. Otherwise it is fetched from the repository's
        // local or remote source.
        val loaded = loadedFeedGroups[feedGroupIndex]
        if (loaded != null) {
            feedGroupClickEvent.value = loaded
            return
        }
        disposables.add(feedGroupRepository.getFeedGroupFromLocalOrRemote(feedGroupIndex)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({ feedGroupClickEvent.value = it }, { it.printStackTrace() }))
    }

    fun setFeedBookmarkOff(feedGroupIndex: Long) {
        loadingDialog.value = true
        // Only the star field is sent, as STAR_OFF. The dialog stays up until the call ends either
        // way, and the list reloads only on success.
        disposables.add(restApi.setFeedGroup(feedGroupIndex, null, null, null, FeedGroupInfo.STAR_OFF)
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .doFinally { loadingDialog.value = false }
            .subscribe({ refreshFeedGroups() }, { it.printStackTrace() }))
    }

    fun onEditBookmarkClick() {
        editBookmarkClickEvent.value = OneTimeEvent<Long>().apply { value = teamIndex }
    }

    fun onGroupFeedCreateRequested() {
        loadTeam { startCreateGroupFeedActivity.value = it }
    }

    fun onCreateGroupClick() {
        loadTeam { team -> createFeedGroupClickEvent.value = OneTimeEvent<TeamInfo>().apply { value = team } }
    }

    private fun loadTeam(onLoaded: (TeamInfo) -> Unit) {
        val team = teamIndex
        // The team is looked up through Single.fromCallable and handed to the callback. A failure
        // is only printed, so the callback never runs.
        disposables.add(Single.fromCallable { estDatabase.getTeam(team) }
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({ onLoaded(it) }, { it.printStackTrace() }))
    }

    fun searchFeedGroups(query: String) {
        // CompositeDisposable.remove also disposes the old search, so a slower earlier result
        // cannot overwrite a newer one.
        searchDisposable?.let { disposables.remove(it) }
        disposables.add(Single.fromCallable { estDatabase.getFeedGroups(teamIndex) }
            .map { groups ->
                groups.filter { it.groupname?.contains(query, ignoreCase = true) == true }
                    .map { it.mapToItemViewModel() }
            }
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({ searchFeedGroupListUI.value = it }, { it.printStackTrace() })
            .also { searchDisposable = it })
    }

    override fun onCleared() {
        // The event subscription is not part of disposables, so it has to be disposed separately
        // here.
        unsubscribe()
        disposables.clear()
    }
}
