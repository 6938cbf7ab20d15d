/*
 * Drives the organisation tab. It keeps one current location (root, department, bookmark folder or
 * user group), loads that location's rows through the repositories and Rx streams, and publishes
 * them through LiveData for the view. Navigation methods set `current` and call showRows, and
 * reload rebuilds whatever `current` names. Three CompositeDisposables split the work:
 * `disposables` holds tab-lifetime streams (events, banner, team refresh), `pageDisposables` is
 * cleared by each new root or department load, and `searchDisposables` is cleared by each new
 * search. resume starts the streams, unsubscribe clears all three, and onCleared calls
 * unsubscribe.
 */
package com.peltavex.teamup.ui.userlist

import android.content.res.Resources
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.common.Event
import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.getDepartment
import com.peltavex.teamup.data.model.DepartmentInfo
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.data.model.EventInfoUser
import com.peltavex.teamup.data.model.GroupInfo
import com.peltavex.teamup.data.model.OrganizationElement
import com.peltavex.teamup.data.model.OrganizationParentDerived
import com.peltavex.teamup.data.model.ParentInfo
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.UserGroupInfo
import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.domain.CheckSearchKeywordLength
import com.peltavex.teamup.domain.CreateRoom
import com.peltavex.teamup.domain.GetAllUsersInDepartmentRecursively
import com.peltavex.teamup.domain.GetNhBanner
import com.peltavex.teamup.domain.GetSearchDepartmentFullPath
import com.peltavex.teamup.domain.GetTeamsRefresh
import com.peltavex.teamup.domain.GetUserBookmarks
import com.peltavex.teamup.domain.model.userbookmark.BookmarkUserInfo
import com.peltavex.teamup.domain.model.userbookmark.UserBookmark
import com.peltavex.teamup.repository.DynamicOrgRepository
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.repository.UserBookmarkRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.ui.bookmark.BookmarkEditActivity
import com.peltavex.teamup.ui.config.NhBanner
import com.peltavex.teamup.ui.extensions.decidePcStatusIcon
import com.peltavex.teamup.ui.extensions.UserPcMobileStatus
import com.peltavex.teamup.util.InvalidUserException
import com.peltavex.teamup.util.OrganizationGroupingTool
import com.peltavex.teamup.util.PositionStringUtil
import com.peltavex.teamup.util.RxUtil
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The organisation tab: the bookmark section and the team tree at the root, a department or a
 * bookmark folder below it, and the search over the team.
 */
class UserViewModel @ViewModelInject constructor(
    private val db: EstDatabase,
    private val createRoom: CreateRoom,
    private val teamRepository: TeamRepository,
    private val resources: Resources,
    private val sharedPref: EstSharedPreference,
    private val getNhBanner: GetNhBanner,
    private val getUserBookmarks: GetUserBookmarks,
    private val userBookmarkRepository: UserBookmarkRepository,
    private val userRepository: UserRepository,
    private val dynamicOrgRepository: DynamicOrgRepository,
    private val myProfileRepository: MyProfileRepository,
    private val eventsDispatcher: EventsDispatcher,
    private val getAllUsersInDepartmentRecursively: GetAllUsersInDepartmentRecursively,
    private val getSearchDepartmentFullPath: GetSearchDepartmentFullPath,
    private val getTeamsRefresh: GetTeamsRefresh
) : ViewModel() {

    /**
     * Values wrapped in Event are set once per action: a chat to open, a dialog, an error or an
     * invite offer. The unwrapped values below hold the page state that the view reads.
     */
    val startChat = MutableLiveData<Event<RoomInfo>>()
    val showNetworkUnavailable = MutableLiveData<Event<Unit>>()
    val showToast = MutableLiveData<Event<Int>>()
    val showAlternativeInvite = MutableLiveData<Event<List<Long>>>()
    val showErrorMessage = MutableLiveData<Event<Throwable>>()
    val showProgressDialog = MutableLiveData<Event<Unit>>()
    val hideProgressDialog = MutableLiveData<Event<Unit>>()
    val showNoUserError = MutableLiveData<Event<Unit>>()
    /**
     * The first value is the breadcrumb path and the second the rows. At the root, showRoot passes
     * a null path.
     */
    val organizationUIList = MutableLiveData<Pair<String?, List<OrganizationUI>>>()
    /**
     * Null means no search result is on screen; clearSearchResult and too-short input both set it
     * back to null.
     */
    val searchedUserUIList = MutableLiveData<List<OrganizationUI>?>()
    val searchedUserIsEmpty = MutableLiveData<Boolean>()
    val resetListViews = MutableLiveData<Event<Unit>>()
    /**
     * True only between onStartSearch and onStopSearch.
     */
    val enableUserLongClick = MutableLiveData(false)
    val searchTextLiveData = MutableLiveData<String?>()
    val bannerLiveData = MutableLiveData<NhBanner?>()
    val currentDepartmentNameLiveData = MutableLiveData<String?>()
    val handleCatchEvent = MutableLiveData<Event<EventInfo>>()
    /**
     * False while the team refresh started by resume is running; its doFinally sets it back to
     * true on success or failure.
     */
    val myButtonEnable = MutableLiveData(true)

    /**
     * True while the root (bookmarks and team groups) is shown.
     */
    var rootIsShowing = true

    /**
     * Read synchronously once, at construction. It marks the user's own row (isMyIndex), leaves
     * the user out of department chats and serves as the target of onClickedGoToMyDept.
     */
    private val myIndex = myProfileRepository.getMyIndexSync()
    /**
     * Read from the repository on every access, so each load uses the team the repository holds at
     * that moment.
     */
    private val teamIndex: Long
        get() = teamRepository.teamIndex

    /**
     * Tab-lifetime subscriptions: the event stream, the banner, the team refresh and the refetch
     * of a changed team.
     */
    private val disposables = CompositeDisposable()
    /**
     * Page loads, user lookups, bookmark edits and room creation. Because loadRoot and
     * loadDepartment clear it, starting a new page also cancels any of these still pending.
     */
    private val pageDisposables = CompositeDisposable()
    /**
     * Typing and submitted searches. Each new search clears it, so an older result can't overwrite
     * a newer one.
     */
    private val searchDisposables = CompositeDisposable()

    /**
     * The root sections in order, each with the rows it shows when expanded.
     */
    private var rootGroups = LinkedHashMap<OrganizationUI.GroupUI, List<OrganizationUI>>()
    /**
     * Filled only when loadRoot fetches the bookmark section. Folder navigation, bookmark deletion
     * and folder chat all read this cached list, so they see the bookmarks as of the last root
     * load.
     */
    private var bookmarks: List<UserBookmark> = listOf()
    /**
     * The page being shown. reload rebuilds from it, and onParentClicked reads it to decide where
     * "up" goes.
     */
    private var current: Location = Location.Root
    /**
     * Set only by showRows. goToParent reads its first row, and a user group saves it as the rows
     * to restore on back.
     */
    private var currentRows: List<OrganizationUI> = listOf()
    /**
     * Gates stopSearchIfRunning. It changes only in onStartSearch and onStopSearch.
     */
    private var isSearching = false

    private sealed class Location {
        object Root : Location()
        class Department(val index: Long, val parent: Long) : Location()
        class BookmarkFolder(val path: String) : Location()
        /**
         * A user group has no source to reload from. It keeps the previous location, path, rows
         * and name, so going back restores that page exactly, without a fetch.
         */
        class UserGroup(val back: Location, val backPath: String?, val backRows: List<OrganizationUI>, val backName: String?) : Location()
    }

    /**
     * Every call adds a new event subscription to `disposables`; only unsubscribe or onCleared
     * remove it. Matching events are handed to the view through handleCatchEvent, and the view is
     * expected to call onCatchEvent with them.
     */
    fun resume(showing: Boolean) {
        disposables.add(eventsDispatcher.eventStream
            .filter { it.type?.startsWith("user.") == true || it.type == "organization.update" }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleCatchEvent.value = Event(it) }, UserViewModelIgnoreError))
        // The banner is loaded only when the company check passes, and the team refresh only when
        // the build flag is set.
        if (BuildConfigUtil.Company.isNH()) loadBanner()
        if (BuildConfig.REFRESH_TEAM) refreshTeam()
        reload()
        // Setting the same value again still re-dispatches it to active LiveData observers, so the
        // view redraws the title when the tab is visible.
        if (showing) currentDepartmentNameLiveData.value = currentDepartmentNameLiveData.value
    }

    /**
     * clear() rather than dispose() leaves the composites usable, so a later resume can add to
     * them again.
     */
    fun unsubscribe() {
        disposables.clear()
        pageDisposables.clear()
        searchDisposables.clear()
    }

    fun userTabSelected() {
        currentDepartmentNameLiveData.value = currentDepartmentNameLiveData.value
    }

    /**
     * A bookmark folder reloads the root first so the cached bookmarks are fresh, then shows the
     * folder instead of the root. A user group is left as it is.
     */
    private fun reload() {
        when (val location = current) {
            is Location.Root -> loadRoot()
            is Location.Department -> loadDepartment(location.index, location.parent)
            is Location.BookmarkFolder -> loadRoot { showBookmarkFolder(location.path) }
            is Location.UserGroup -> Unit
        }
    }

    /**
     * On failure the banner is set to null, which hides any banner shown before.
     */
    private fun loadBanner() {
        disposables.add(getNhBanner.execute(Unit)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({ bannerLiveData.value = it }, { bannerLiveData.value = null }))
    }

    /**
     * Refreshes only the current team, and the success value is not read here. The effect the view
     * sees is that myButtonEnable is false while the request runs.
     */
    private fun refreshTeam() {
        disposables.add(getTeamsRefresh.execute(GetTeamsRefresh.Param(GetTeamsRefresh.Mode.OneTeam(teamIndex)))
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .doOnSubscribe { myButtonEnable.value = false }
            .doFinally { myButtonEnable.value = true }
            .subscribe({ }, RefreshTeamErrorConsumer))
    }

    /**
     * The root: the bookmark section first (when the setting shows it), then the team groups.
     */
    private fun loadRoot(then: (() -> Unit)? = null) {
        // Cancels an unfinished earlier page load, so its late result can't replace this page.
        pageDisposables.clear()
        // Bookmarks are shown only when the build flag allows them and the user setting is on.
        val showBookmarks = !BuildConfig.DISABLE_USER_BOOKMARK && sharedPref.isShowUserBookmark
        val bookmarkSection: Single<Pair<OrganizationUI.GroupUI, List<OrganizationUI>>> =
            if (!showBookmarks) {
                // Even when hidden, an empty BookmarkUI section is emitted so zipWith still has
                // two sources to pair. The subscriber then removes that placeholder.
                Single.just(Pair(OrganizationUI.BookmarkUI(), listOf()))
            } else {
                // A failed bookmark fetch becomes an empty list, so the team groups still load.
                getUserBookmarks.execute(Unit)
                    .onErrorReturnItem(listOf())
                    .map { list ->
                        bookmarks = list
                        // The map stores the fetched list in `bookmarks` before building the rows,
                        // because bookmarkFolderRows reads that field.
                        Pair(OrganizationUI.BookmarkUI(), bookmarkFolderRows(BookmarkEditActivity.ROOT_PATH))
                    }
            }
        // Passing each group's position lets toGroupUI give the first group the team index and the
        // others negative indices.
        val teams = dynamicOrgRepository.getOrganization(teamIndex).map { groups ->
            groups.mapIndexed { i, (group, children) ->
                Pair(toGroupUI(group, i), children.map { toUI(it) })
            }
        }
        // zipWith waits for both the bookmark section and the team groups.
        // TeamsFromServerStreamFlattener and TeamsFromServerMapper then turn that pair into the
        // LinkedHashMap the subscriber receives, with sections in insertion order.
        pageDisposables.add(bookmarkSection.zipWith(teams)
            .map(TeamsFromServerStreamFlattener)
            .map(TeamsFromServerMapper)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({ groups ->
                if (!showBookmarks) groups.keys.removeAll { it is OrganizationUI.BookmarkUI }
                // By this point the placeholder bookmark section has been removed if bookmarks are
                // hidden. Expansion is copied from the old rootGroups before they are replaced, so
                // a reload keeps each section open or closed as the user left it.
                keepExpansion(groups)
                rootGroups = groups
                // A `then` callback replaces showRoot; reload passes one to show a bookmark folder
                // once the root data is fresh.
                if (then != null) then() else showRoot()
            }, { error ->
                TeamsFromDbErrorPrinter(error)
                // An IOException shows the network message; any other error goes to
                // showErrorMessage.
                handleError(error)
            }))
    }

    /**
     * Groups are matched by index, not by object. A group with no match keeps the expanded value
     * it was built with. Example: the second section is -21 in both loads, so its old expanded
     * flag is copied.
     */
    private fun keepExpansion(groups: LinkedHashMap<OrganizationUI.GroupUI, List<OrganizationUI>>) {
        groups.keys.forEach { group ->
            rootGroups.keys.firstOrNull { it.index == group.index }?.let { group.expanded = it.expanded }
        }
    }

    private fun showRoot() {
        // Rebuilds the list from rootGroups without fetching, so toggling a section redraws at
        // once.
        current = Location.Root
        rootIsShowing = true
        val rows = mutableListOf<OrganizationUI>()
        rootGroups.forEach { (group, children) ->
            // An empty bookmark section still shows its header, so its edit button stays reachable.
            rows.add(group)
            if (group.expanded) rows.addAll(children)
        }
        // The root has neither a breadcrumb path nor a department name.
        showRows(null, rows, null)
    }

    /**
     * The only place that updates the rows, the list LiveData and the title together, which keeps
     * currentRows equal to what is on screen.
     */
    private fun showRows(path: String?, rows: List<OrganizationUI>, departmentName: String?) {
        currentRows = rows
        organizationUIList.value = Pair(path, rows)
        currentDepartmentNameLiveData.value = departmentName
    }

    /**
     * Worked numbers: positions 0, 1 and 2 give teamIndex, -21 and -22. A section's index
     * therefore depends on its position, and keepExpansion relies on that index across reloads.
     */
    private fun toGroupUI(group: GroupInfo, position: Int): OrganizationUI.GroupUI =
        OrganizationUI.GroupUI(if (position == 0) teamIndex else -20L - position, group.groupName, group.expanded)

    /**
     * The flag is changed on the key object held in rootGroups. showRoot reads it from there, and
     * keepExpansion carries it into the next load.
     */
    fun toggleGroup(groupUI: OrganizationUI.GroupUI) {
        groupUI.expanded = !groupUI.expanded
        showRoot()
    }

    private fun loadDepartment(departmentIndex: Long, parentIndex: Long) {
        // Department index 0 stands for the team root, so the root is loaded instead.
        if (departmentIndex == 0L) {
            loadRoot()
            return
        }
        // Cancels an unfinished earlier page load, as loadRoot does.
        pageDisposables.clear()
        pageDisposables.add(departmentChild(departmentIndex, parentIndex)
            .map { (path, children) ->
                val grouped = OrganizationGroupingTool.groupingUsersRequestWithDept(children, departmentIndex, parentIndex)
                // The department name comes from the local database and is null when the
                // department is not stored there.
                Triple(path, grouped.map { toUI(it) }, db.getDepartment(departmentIndex)?.name)
            }
            .compose(RxUtil.applyObservableIOToMainThreadSchedulers())
            .subscribe({ (path, rows, name) ->
                current = Location.Department(departmentIndex, parentIndex)
                // The location and root flag change only when rows arrive. A failed load leaves
                // the previous page and location in place.
                rootIsShowing = false
                showRows(path, rows, name)
            }, { error ->
                LoadDepartmentChildrenErrorReporter(error)
                // The error is logged by LoadDepartmentChildrenErrorReporter first, then shown.
                handleError(error)
            }))
    }

    /**
     * The dynamic organogram is NH's; other companies' departments carry no NH extra, so every child
     * is shown, with the real parent first.
     */
    private fun departmentChild(departmentIndex: Long, parentIndex: Long): Observable<Pair<String, List<OrganizationElement>>> {
        // When the company check passes, the dynamic repository call supplies both the path and
        // the children.
        if (BuildConfigUtil.Company.isNH()) return dynamicOrgRepository.getDepartmentChild(teamIndex, departmentIndex, parentIndex)
        val org = dynamicOrgRepository.organizationRepository
        // For every emission of children, the parent department and then the path are fetched, and
        // the parent is put first. goToParent depends on that order.
        return org.getTeamChildren(teamIndex, departmentIndex).flatMapSingle { children ->
            org.getParentDepartment(teamIndex, parentIndex).flatMap { parent ->
                org.getCurrentDepartmentPath(teamIndex, departmentIndex).map { path -> Pair(path, listOf(parent) + children) }
            }
        }
    }

    fun departmentClicked(departmentUI: OrganizationUI.DepartmentUI) {
        stopSearchIfRunning()
        // Negative indices come from bookmarkFolderIndex, so such a row is a bookmark folder and
        // opens by its path. A null path does nothing.
        if (departmentUI.index < 0) {
            departmentUI.path?.let { showBookmarkFolder(it) }
        } else {
            loadDepartment(departmentUI.index, departmentUI.parentIndex)
        }
    }

    /**
     * "Up" is decided by the current location, not only by the row clicked. A user group restores
     * its saved page without loading, and a bookmark folder steps one path level up.
     */
    fun onParentClicked(parent: OrganizationUI.ParentUI) {
        when (val location = current) {
            is Location.UserGroup -> {
                // The restored location decides rootIsShowing, because a user group can be opened
                // from the root.
                current = location.back
                rootIsShowing = location.back is Location.Root
                showRows(location.backPath, location.backRows, location.backName)
            }
            is Location.BookmarkFolder -> {
                val parentPath = BookmarkEditActivity.parentPath(location.path)
                // Going up from a first-level folder shows the root from the cached rootGroups;
                // deeper folders show their parent folder.
                if (parentPath == BookmarkEditActivity.ROOT_PATH) showRoot() else showBookmarkFolder(parentPath)
            }
            else -> when (parent.derived) {
                // Outside groups and folders, the parent row's derived kind decides between the
                // root and the parent department.
                OrganizationParentDerived.ROOT -> loadRoot()
                else -> loadDepartment(parent.index, parent.parentIndex)
            }
        }
    }

    /**
     * Back from below the root: the parent row is always the first row there.
     */
    fun goToParent() {
        (currentRows.firstOrNull() as? OrganizationUI.ParentUI)?.let { onParentClicked(it) } ?: loadRoot()
    }

    fun onUserGroupClicked(userGroupUI: OrganizationUI.UserGroupUI) {
        // Snapshots the current path, rows and title into the new location, so onParentClicked can
        // restore them.
        val backPath = organizationUIList.value?.first
        val backName = currentDepartmentNameLiveData.value
        current = Location.UserGroup(current, backPath, currentRows, backName)
        rootIsShowing = false
        // The parent row is named after the page left behind, or after the team at the root. Its
        // USER_GROUP kind marks it as a return from a user group.
        val parent = OrganizationUI.ParentUI(0L, backName ?: teamRepository.teamName,
            0L, OrganizationParentDerived.USER_GROUP)
        // Example: a back path "A > B" and group "G" give "A > B > G". From the root the back path
        // is null, so the path is just "G".
        showRows(listOfNotNull(backPath, userGroupUI.groupName).joinToString(" > "),
            listOf(parent) + userGroupUI.users, userGroupUI.groupName)
    }

    fun onClickedGoToMyDept() {
        goToOrgClicked(myIndex)
    }

    /**
     * Opens the department the user belongs to, leaving the search.
     */
    fun goToOrgClicked(userIndex: Long) {
        stopSearchIfRunning()
        // Added to pageDisposables, so a page load started in the meantime cancels this lookup.
        // doOnError shows the error before the consumer logs it.
        pageDisposables.add(userRepository.getUserInfo(teamIndex, userIndex)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .doOnError { handleError(it) }
            .subscribe({ user ->
                val department = user.department
                // A user with no department, or with department index 0, leads to the root.
                if (department == null || department.index == 0L) loadRoot()
                else loadDepartment(department.index, department.parent)
            }, GoToUserDepartmentErrorPrinter))
    }

    // Bookmarks

    private fun bookmarkFolderIndex(path: String) = -100L - bookmarks.indexOfFirst { it.path == path }

    /**
     * The folders directly below path, then the users kept in path.
     */
    private fun bookmarkFolderRows(path: String): List<OrganizationUI> {
        // Direct subfolders only: entries whose parent path equals `path`, excluding the entry for
        // `path` itself.
        val folders = bookmarks.filter { it.path != path && BookmarkEditActivity.parentPath(it.path) == path }
            .map {
                // Each subfolder's index comes from its own position and its parent index from the
                // position of `path`. Example: entries at positions 0 and 2 give -100 and -102; a
                // path not in the list gives -99.
                OrganizationUI.DepartmentUI(bookmarkFolderIndex(it.path), BookmarkEditActivity.folderName(it.path),
                    bookmarkFolderIndex(path), it.path)
            }
        // Users come from the entry whose path matches exactly; with no such entry, the folder
        // shows subfolders only.
        val users = bookmarks.firstOrNull { it.path == path }?.users?.map { toUI(it) } ?: listOf()
        return folders + users
    }

    private fun showBookmarkFolder(path: String) {
        current = Location.BookmarkFolder(path)
        rootIsShowing = false
        val parentPath = BookmarkEditActivity.parentPath(path)
        // At the first level the parent row carries the favourites title; deeper down it carries
        // the parent folder's name.
        val parent = OrganizationUI.ParentUI(bookmarkFolderIndex(parentPath),
            if (parentPath == BookmarkEditActivity.ROOT_PATH) resources.getString(R.string.favorite_title)
            else BookmarkEditActivity.folderName(parentPath),
            0L, OrganizationParentDerived.BOOKMARK)
        val name = BookmarkEditActivity.folderName(path)
        // Example: path "/a/b/" trims to "/a/b", which becomes " > a > b", appended to the
        // favourites title.
        showRows(resources.getString(R.string.favorite_title) + path.trimEnd('/').replace("/", " > "),
            listOf(parent) + bookmarkFolderRows(path), name)
    }

    fun deleteBookmarkUser(userUI: OrganizationUI.UserUI) {
        // Removes the user from every folder, matching both user and team index, then posts the
        // whole list. The cached bookmarks stay unchanged until the reload on success fetches them
        // again.
        val updated = bookmarks.map { bookmark ->
            bookmark.copy(users = bookmark.users.filterNot { it.userIndex == userUI.index && it.teamIndex == userUI.teamIndex })
        }
        pageDisposables.add(userBookmarkRepository.postUserBookmarks(BookmarkEditActivity.toBookmarkJson(updated))
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribe({ reload() }, { handleError(it) }))
    }

    // Chat

    fun onUserClicked(userUI: OrganizationUI.UserUI) {
        // Uses the row's own team, which for a bookmark user can differ from the current team.
        createRoom(arrayListOf(userUI.index), userUI.teamIndex)
    }

    fun createRoom(users: ArrayList<Long>) {
        // Chats started from outside a row use the current team.
        createRoom(users, teamIndex)
    }

    private fun createRoom(users: List<Long>, team: Long) {
        // The progress dialog opens on subscribe, and doFinally closes it after either success or
        // failure.
        pageDisposables.add(createRoom.execute(CreateRoom.Params(team, users, null))
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .doOnSubscribe { showProgressDialog.value = Event(Unit) }
            .doFinally { hideProgressDialog.value = Event(Unit) }
            .subscribe({ startChat.value = Event(it) }, { error ->
                if (error is InvalidUserException) {
                    // Drops the users the server rejected. Example: [1, 2, 3] with 2 rejected
                    // leaves [1, 3], offered to the view as an alternative invite; if none are
                    // left, the no-user error is shown.
                    val validUsers = users.filterNot { it in error.invalidUsers }
                    if (validUsers.isEmpty()) showNoUserError.value = Event(Unit)
                    else showAlternativeInvite.value = Event(validUsers)
                } else {
                    handleError(error)
                }
            }))
    }

    /**
     * A department's chat takes every user below it; a bookmark folder's chat its own users, who
     * must all be of this team.
     */
    fun onOrganizationDepartmentChatClicked(departmentUI: OrganizationUI.DepartmentUI) {
        if (departmentUI.index < 0) {
            // Bookmark folders are looked up by path in the cached bookmarks; a missing entry
            // counts as empty.
            val users = bookmarks.firstOrNull { it.path == departmentUI.path }?.users ?: listOf()
            when {
                users.isEmpty() -> showErrorMessage.value = Event(UserBookmarkIsEmptyError())
                // A single user from another team blocks the folder chat.
                users.any { it.teamIndex != teamIndex } -> showErrorMessage.value = Event(UserBookmarkDifferentTeamError())
                else -> createRoom(users.map { it.userIndex }, teamIndex)
            }
            return
        }
        // Gathers every user below the department. It is cancelled like the other page work when a
        // new page loads.
        pageDisposables.add(getAllUsersInDepartmentRecursively
            .execute(GetAllUsersInDepartmentRecursively.Param(teamIndex, departmentUI.index))
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({ users ->
                val others = users.map { it.index }.filter { it != myIndex }
                // The user is left out; a department with nobody else in it shows the no-user
                // error.
                if (others.isEmpty()) showNoUserError.value = Event(Unit)
                else createRoom(others, teamIndex)
            }, { error ->
                StartDepartmentChatErrorPrinter(error)
                handleError(error)
            }))
    }

    // Search

    fun onStartSearch() {
        isSearching = true
        enableUserLongClick.value = true
    }

    fun onStopSearch() {
        isSearching = false
        enableUserLongClick.value = false
        // Also cancels any search still in flight and clears the shown result.
        clearSearchResult()
    }

    fun onSearchCloseClick() {
        clearSearchResult()
    }

    fun clearSearchResult() {
        // Cancels a pending timer or query, so no late result reappears after clearing.
        searchDisposables.clear()
        searchTextLiveData.value = null
        searchedUserIsEmpty.value = false
        searchedUserUIList.value = null
    }

    private fun stopSearchIfRunning() {
        // The view is only asked to reset its lists; isSearching itself changes when the view
        // calls onStopSearch.
        if (isSearching) resetListViews.value = Event(Unit)
    }

    /**
     * While typing: the users and departments stored on this device.
     */
    fun realtimeSearch(text: String) {
        // Each keystroke cancels the previous timer, so only text left unchanged for 300 ms
        // reaches the database.
        searchDisposables.clear()
        // Text failing the length check clears the result instead of searching.
        if (!CheckSearchKeywordLength.check(text)) {
            searchTextLiveData.value = null
            searchedUserIsEmpty.value = false
            searchedUserUIList.value = null
            return
        }
        searchDisposables.add(Completable.timer(300, TimeUnit.MILLISECONDS)
            .andThen(Single.fromCallable {
                val found = db.searchTeam(teamIndex, text)
                // Departments are listed before users.
                searchRows(found.department + found.users)
            })
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({ showSearchResult(text, it) }, DbSearchErrorPrinter))
    }

    /**
     * On submit: the server's search over the team.
     */
    fun submitSearch(query: String) {
        // Also cancels a pending typing search, so the local result can't overwrite the server's.
        searchDisposables.clear()
        searchDisposables.add(dynamicOrgRepository.searchDynamicTeam(teamIndex, query)
            .map { result ->
                val departments = result.departmentList?.map { found ->
                    DepartmentInfo().also {
                        // Server results are copied into the same DepartmentInfo and UserInfo
                        // types the local search returns, so searchRows treats both sources alike.
                        it.index = found.index
                        it.name = found.name
                        it.parent = found.parentIndex
                        // Every element carries the team index from the result, not from
                        // teamIndex.
                        it.team_index = result.index
                    }
                } ?: listOf()
                val users = result.userList?.map { found ->
                    UserInfo().also {
                        it.index = found.index
                        it.name = found.name
                        it.profile_image = found.profileImage
                        it.position = found.position
                        it.job_title = found.jobTitle
                        it.userStatus = found.userStatus
                        it.message = found.message
                        it.pc_status = found.pcStatus
                        it.mobile_status = found.mobileStatus
                        it.team_index = result.index
                        it.orgIndex = found.orgIndex
                        // The user's department is copied only when the server sends one.
                        it.department = found.department?.let { d ->
                            DepartmentInfo().also { info ->
                                info.index = d.index
                                info.name = d.name
                                info.parent = d.parentIndex
                            }
                        }
                    }
                } ?: listOf()
                // Departments come before users here too.
                searchRows(departments + users)
            }
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({ showSearchResult(query, it) }, { error ->
                ApiSearchErrorPrinter(error)
                // The error is logged first, then shown.
                handleError(error)
            }))
    }

    private fun searchRows(found: List<OrganizationElement>): List<OrganizationUI> {
        // Full paths are looked up per element, in one call for the whole list.
        val paths = getSearchDepartmentFullPath.execute(found)
        // A department takes its path as the row path, a user as the department label, and any
        // other element type gets no path.
        return found.map { element ->
            when (element) {
                is DepartmentInfo -> OrganizationUI.DepartmentUI(element.index, element.name, element.parent,
                    paths[element], element.extras?.nhDepartmentExtra?.topTier, element.extras?.nhDepartmentExtra?.contractor)
                is UserInfo -> toUI(element, paths[element])
                else -> toUI(element)
            }
        }
    }

    private fun showSearchResult(text: String, rows: List<OrganizationUI>) {
        // The query is published with the rows, so the view can tie the result to the text that
        // produced it.
        searchTextLiveData.value = text
        searchedUserUIList.value = rows
        searchedUserIsEmpty.value = rows.isEmpty()
    }

    // Events

    /**
     * Team changes reach the tab as events: the changed team is fetched again, then the page shown
     * is built anew.
     */
    fun onCatchEvent(eventInfo: EventInfo, showing: Boolean) {
        val user = eventInfo.user
        // An organisation update, or an event without a user, rebuilds the page shown.
        if (eventInfo.type == "organization.update" || user == null) {
            reload()
        } else {
            // Completable.complete() finishes on subscribe, so OnCatchEventAction runs at once
            // with the user and this view model.
            disposables.add(Completable.complete().subscribe(OnCatchEventAction(user, this)))
        }
        // When the tab is visible, its title is re-sent to the view.
        if (showing) userTabSelected()
    }

    fun getServerTeamsByEventInfoUser(user: EventInfoUser) {
        // Refreshes the event user's team, but rebuilds the page only if that team is the current
        // one.
        disposables.add(getTeamsRefresh.execute(GetTeamsRefresh.Param(GetTeamsRefresh.Mode.OneTeam(user.team_index)))
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({ if (user.team_index == teamIndex) reload() }, UserGroupErrorPrinter))
    }

    private fun handleError(error: Throwable) {
        // IOException means the network; every other error is passed to the view as is.
        if (error is IOException) showNetworkUnavailable.value = Event(Unit)
        else showErrorMessage.value = Event(error)
    }

    override fun onCleared() {
        super.onCleared()
        // Clears all three composites, ending any request still running.
        unsubscribe()
    }

    // Mapping

    private fun toUI(element: OrganizationElement): OrganizationUI = when (element) {
        is ParentInfo -> OrganizationUI.ParentUI(element.index, element.name, element.parent,
            element.derived ?: OrganizationParentDerived.NORMAL)
        is DepartmentInfo -> OrganizationUI.DepartmentUI(element.index, element.name, element.parent, null,
            element.extras?.nhDepartmentExtra?.topTier, element.extras?.nhDepartmentExtra?.contractor)
        is UserInfo -> toUI(element, null)
        is UserGroupInfo -> OrganizationUI.UserGroupUI(element.index, element.groupName, element.userList.map { toUI(it, null) })
        is GroupInfo -> OrganizationUI.GroupUI(0L, element.groupName, element.expanded)
        else -> throw IllegalArgumentException("illegal class : ${element.javaClass.simpleName}")
    }

    /**
     * An element-based toUI maps each model type to its row and throws on any other type. Here, a
     * given department path replaces the department name, as the search does. Team index 0 falls
     * back to the current team, and the profile URL is sized to 400.
     */
    private fun toUI(user: UserInfo, departmentPath: String?): OrganizationUI.UserUI = OrganizationUI.UserUI(
        index = user.index,
        userStatus = user.userStatus,
        name = user.name,
        departmentIndex = user.department?.index ?: user.departmentIndex,
        departmentName = departmentPath ?: user.department?.name,
        position = user.position,
        message = user.message,
        profileURL = user.sizeAddedProfileURL(400),
        statusIcon = user.decidePcStatusIcon(),
        isActive = user.isActive,
        positionString = PositionStringUtil.getPositionString(user.job_title, user.position),
        isMyIndex = user.index == myIndex,
        orgIndex = user.orgIndex ?: 0L,
        label = user.label,
        labelIndex = user.labelIndex,
        isBookmarkUser = false,
        teamIndex = if (user.team_index == 0L) teamIndex else user.team_index
    )

    /**
     * Bookmark users are always marked active and as bookmark users, and keep the team index
     * stored with the bookmark.
     */
    private fun toUI(user: BookmarkUserInfo): OrganizationUI.UserUI = OrganizationUI.UserUI(
        index = user.userIndex,
        userStatus = user.userStatus,
        name = user.name,
        departmentIndex = user.departmentIndex,
        departmentName = user.departmentName,
        position = user.position,
        message = user.message,
        profileURL = UrlUtil.getProfileThumbUrl(user.profileImage, 400),
        statusIcon = UserPcMobileStatus(user.pcStatus, user.mobileStatus).decidePcStatusIcon(),
        isActive = true,
        positionString = PositionStringUtil.getPositionString(user.jobTitle, user.position),
        isMyIndex = user.userIndex == myIndex,
        orgIndex = user.orgIndex,
        isBookmarkUser = true,
        teamIndex = user.teamIndex
    )
}
