/*
 * Drives a screen where the user picks people from a team's organization tree, one by one, by
 * whole department or by user group, and then either hands the selection back or uses it to create
 * a chat room, invite into a room, or invite into a feed group. start() reads the mode and inputs
 * from the SavedStateHandle, seeds exclusions and any earlier selection, and loads the first tree
 * level. Navigation methods replace mUserList and push it to the view through
 * selectUserActionLiveData. Check toggles keep selectedItems, headerItems, attachedItems and
 * userListViewState in step, and onDoneClicked passes through alertContractor before the mode's
 * action runs.
 */
package com.peltavex.teamup.ui.select.user

import android.text.TextUtils
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.response.SearchedUserInfo
import com.peltavex.teamup.api.retrofit.response.SimpleDepartmentInfo
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.data.model.DepartmentInfo
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.GroupInfo
import com.peltavex.teamup.data.model.OrganizationElement
import com.peltavex.teamup.data.model.OrganizationParentDerived
import com.peltavex.teamup.data.model.ParentInfo
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.data.model.UserDeptOrGroup
import com.peltavex.teamup.data.model.UserGroupInfo
import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.domain.CreateInviteFeedGroup
import com.peltavex.teamup.domain.CreateInviteRoom
import com.peltavex.teamup.domain.CreateRoom
import com.peltavex.teamup.domain.GetAllUsersInDepartmentRecursively
import com.peltavex.teamup.domain.GetSearchDepartmentFullPath
import com.peltavex.teamup.domain.GetTeamsRefresh
import com.peltavex.teamup.repository.DynamicOrgRepository
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.util.RxUtil
import com.peltavex.teamup.util.TooManyUserException
import com.peltavex.teamup.util.getOrPut
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * Each Rx subscription is kept in one of three CompositeDisposables or in teamRefreshDisposable,
 * and onCleared releases all of them.
 */
class SelectUserViewModel @ViewModelInject constructor(
	@Assisted private val savedStateHandle: SavedStateHandle,
	private val teamRepository: TeamRepository,
	private val userRepository: UserRepository,
	private val feedRepository: FeedRepository,
	private val dynamicOrgRepository: DynamicOrgRepository,
	myProfileRepository: MyProfileRepository,
	private val getAllUsersInDepartmentRecursively: GetAllUsersInDepartmentRecursively,
	private val createRoom: CreateRoom,
	private val createInviteRoom: CreateInviteRoom,
	private val createInviteFeedGroup: CreateInviteFeedGroup,
	private val selectUserRepository: SelectUserRepository,
	private val getSearchDepartmentFullPath: GetSearchDepartmentFullPath,
	private val getTeamsRefresh: GetTeamsRefresh,
) : ViewModel() {

	/**
	 * Read synchronously at construction. It is excluded from the list, added to every new room,
	 * and used to find the user's own user group.
	 */
	private val myIndex = myProfileRepository.getMyIndexSync()

	/**
	 * Throws at construction if "UserMaxCount" is missing. It is read as Number, so either an Int
	 * or a Long stored value works. alertContractor compares it with the number of distinct
	 * selected users.
	 */
	internal val userMaxCount = savedStateHandle.get<Number>("UserMaxCount")!!.toInt()

	/**
	 * Clearing this cancels a pending tree-level load, so a late result cannot overwrite a level
	 * the user has already left.
	 */
	private val departmentDisposable = CompositeDisposable()
	/**
	 * Holds the initial, root and create/invite subscriptions. goToMyDept clears it before
	 * subscribing.
	 */
	private val compositeDisposable = CompositeDisposable()
	/**
	 * Cleared on every new query, so only the latest search can fill mSearchItems.
	 */
	private val searchDisposable = CompositeDisposable()

	val pathVisibilityLiveData = MutableLiveData<Boolean>()
	val pathTextLiveData = MutableLiveData<String>()
	val titleTextLiveData = MutableLiveData<ViewString.Resource>()
	val subTitleTextLiveData = MutableLiveData<String>()
	val selectUserActionLiveData = MutableLiveData<SelectUserAction>()
	val userListStateLiveData = MutableLiveData<UserListViewState>()
	val totalSelectCountLiveData = MutableLiveData<Int>()
	val headerActionLiveData = MutableLiveData<HeaderAction>()
	/**
	 * False while refreshTeam runs.
	 */
	val myButtonEnable = MutableLiveData(true)

	/**
	 * Null only in mode 5 without a "TeamIndex", until a team row is tapped.
	 */
	private var mCurrentTeamIndex: Long? = null
	/**
	 * Set by loadDepartmentChildren and cleared by getRoot and getMyGroupList. onResume reloads
	 * the department it names.
	 */
	private var mCurrentDepartment: CurrentDepartment? = null
	/**
	 * Rows of the level now shown. When the first row is a ParentInfo, that row is the back entry
	 * used by onBackPressed. Outside search, view positions index into this list.
	 */
	private var mUserList: MutableList<OrganizationElement> = arrayListOf()
	/**
	 * Snapshot of the level shown before a user group was opened by a click. gotoParent restores
	 * it for USER_GROUP parents without a network call.
	 */
	private var mUserListCache: MutableList<OrganizationElement> = arrayListOf()
	/**
	 * While isSearching, view positions index into this list instead of mUserList.
	 */
	private val mSearchItems = arrayListOf<OrganizationElement>()
	private var mRoomInfo: RoomInfo? = null
	private var mFeedGroupInfo: FeedGroupInfo? = null
	/**
	 * True after getRoot. loadUserGroupChildren then takes the organization name from the rows
	 * before the group instead of from the path.
	 */
	private var isRoot = false
	private var isSearching = false
	private var pathCache: String? = null
	private var teamRefreshDisposable: Disposable? = null

	/**
	 * Order of the selection chips shown in the header.
	 */
	private var headerItems: MutableList<SelectedItem> = arrayListOf()
	/**
	 * Maps each checked item to the users it contributed. The list is empty for a single user.
	 */
	private val selectedItems = hashMapOf<SelectedItem, List<UserInfo>>()
	/**
	 * Counts, per user, how many checked items cover that user. Removing one selection therefore
	 * keeps users another selection still covers. Example: user 7 checked alone and through
	 * department D has count 2. Unchecking D leaves 1, so the user stays selected.
	 */
	internal var attachedItems = hashMapOf<AttachedUser, Int>()

	/**
	 * One instance for the whole screen. It is mutated in place and posted again after each
	 * change.
	 */
	private var userListViewState = UserListViewState()
	/**
	 * Stays 1 until start reads "Mode".
	 */
	private var mMode = 1

	/**
	 * Must run before the other entry points. It throws if "Mode" is missing. Each mode picks the
	 * title, where the exclusions come from, and how the first level loads. A mode not listed here
	 * leaves the screen empty.
	 */
	fun start() {
		mMode = savedStateHandle.get<Number>("Mode")!!.toInt()
		when (mMode) {
			// These modes restore a selection kept in selectUserRepository under "GroupName". Both
			// lookups are forced, so a missing name or group throws.
			0, 6, 7, 9 -> {
				mCurrentTeamIndex = savedStateHandle.get<Long>("TeamIndex")!!

				titleTextLiveData.value = when (mMode) {
					6 -> ViewString.Resource(R.string.receiving_people)
					7 -> ViewString.Resource(R.string.note_cc_user)
					9 -> ViewString.Resource(R.string.schedule_users)
					else -> ViewString.Resource(R.string.invite_member)
				}

				val group = selectUserRepository.getGroup(savedStateHandle.get("GroupName")!!)!!
				selectedItems.putAll(group.selectedItems)
				attachedItems.putAll(group.attachedItems)
				headerItems.addAll(group.headerItems)

				// Restored items are marked checked before the first list render.
				userListViewState.addSelected(headerItems)

				// The count and chips are pushed only when something was restored.
				if (selectedItems.isNotEmpty()) {
					operateSelectCount()
					headerActionLiveData.value = HeaderAction.InitializeHeaderItem(headerItems)
				}

				// Excludes the current user. "ExcludedUsers" is read as an ArrayList here, while
				// mode 4 reads it as a HashSet.
				userListViewState.addExclude(myIndex)
				val excludedUsers = savedStateHandle.get<ArrayList<Long>>("ExcludedUsers")
				if (excludedUsers != null) {
					userListViewState.addExcludes(excludedUsers)
				}
				userListViewState.updateUserListState()
				loadOrgAtFirst()
			}
			// Users already in the feed group are excluded. The tree loads only after that list
			// arrives, so no member appears selectable. If the list fails to load, an error dialog
			// is shown and no tree loads.
			1 -> {
				val feedGroupInfo = savedStateHandle.get<FeedGroupInfo>("FeedGroupInfo")!!
				mCurrentTeamIndex = feedGroupInfo.team
				mFeedGroupInfo = feedGroupInfo
				titleTextLiveData.value = ViewString.Resource(R.string.invite_member)
				subTitleTextLiveData.value = feedGroupInfo.groupname

				val disposable = feedRepository.getFeedGroupUserIndices(feedGroupInfo.feedgroup)
						.compose(RxUtil.applySingleIOToMainThreadSchedulers())
						.subscribe({ feedGroupUserIndices ->
							userListViewState.addExcludes(feedGroupUserIndices)
							userListViewState.updateUserListState()
							loadOrgAtFirst()
						}, {
							selectUserActionLiveData.value =
									SelectUserAction.Dialog(ViewString.Resource(R.string.occur_error))
						})
				compositeDisposable.add(disposable)
			}
			// The team is the repository's current team, not a saved-state value.
			3 -> {
				titleTextLiveData.value = ViewString.Resource(R.string.select_chat_user)
				userListViewState.addExclude(myIndex)
				userListViewState.updateUserListState()
				mCurrentTeamIndex = teamRepository.teamIndex
				loadOrgAtFirst()
			}
			// The RoomInfo supplies the team here, and later the room index and existing members
			// for inviteRoomUser.
			4 -> {
				val roomInfo = savedStateHandle.get<RoomInfo>("RoomInfo")!!
				mRoomInfo = roomInfo
				mCurrentTeamIndex = roomInfo.team
				titleTextLiveData.value = ViewString.Resource(R.string.invite_chat_user)
				userListViewState.addExclude(myIndex)

				val excludedUsers = savedStateHandle.get<HashSet<Long>>("ExcludedUsers")
				if (!excludedUsers.isNullOrEmpty()) {
					userListViewState.addExcludes(excludedUsers)
				}
				userListViewState.updateUserListState()
				loadOrgAtFirst()
			}
			// There are no exclusions. Without a "TeamIndex" the team list is shown first, and
			// tapping a team continues through onClickTeamItem.
			5 -> {
				mCurrentTeamIndex = savedStateHandle.get<Long>("TeamIndex")

				titleTextLiveData.value = ViewString.Resource(R.string.share)

				if (mCurrentTeamIndex != null) {
					loadOrgAtFirst()
				} else {
					loadTeams()
				}
			}
			// Restores a saved selection like mode 0, but tells the view that department and
			// user-group rows are not checkable.
			8 -> {
				mCurrentTeamIndex = savedStateHandle.get<Long>("TeamIndex")!!
				titleTextLiveData.value = ViewString.Resource(R.string.select_todo_users)

				val group = selectUserRepository.getGroup(savedStateHandle.get("GroupName")!!)!!
				selectedItems.putAll(group.selectedItems)
				attachedItems.putAll(group.attachedItems)
				headerItems.addAll(group.headerItems)
				if (selectedItems.isNotEmpty()) {
					operateSelectCount()
					headerActionLiveData.value = HeaderAction.InitializeHeaderItem(headerItems)
				}

				userListViewState.addSelected(headerItems)
				userListViewState.updateUserListState()

				selectUserActionLiveData.value = SelectUserAction.DepartmentUserGroupCheckable(false)

				mCurrentTeamIndex = teamRepository.teamIndex
				loadOrgAtFirst()
			}
		}
	}

	/**
	 * Optionally refreshes the team, then reloads the current department so changes appear. The
	 * reload is skipped at root (mCurrentDepartment is null), during search, and inside a user
	 * group, whose first row is a ParentInfo derived from USER_GROUP.
	 */
	fun onResume() {
		if (BuildConfig.REFRESH_TEAM) {
			mCurrentTeamIndex?.let { refreshTeam(it) }
		}

		val currentTeam = mCurrentTeamIndex
		val currentDepartment = mCurrentDepartment
		val inUserGroup = (mUserList.firstOrNull() as? ParentInfo)?.derived ==
			OrganizationParentDerived.USER_GROUP
		if (currentTeam != null && currentDepartment != null && !isSearching && !inUserGroup) {
			loadDepartmentChildren(
				currentTeam,
				currentDepartment.department,
				currentDepartment.parent
			)
		}
	}

	/**
	 * Runs only when BuildConfig.REFRESH_TEAM is set. The refreshed data is not read here; the
	 * call only toggles myButtonEnable. The subscription is disposed in onCleared.
	 */
	private fun refreshTeam(teamIndex: Long) {
		// The button is disabled from subscription and re-enabled when the refresh ends, whether or
		// not it succeeds.
		teamRefreshDisposable = getTeamsRefresh.execute(
			GetTeamsRefresh.Param(
				mode = GetTeamsRefresh.Mode.OneTeam(
					teamIndex = teamIndex
				)
			)
		).compose(RxUtil.applySingleIOToMainThreadSchedulers())
			.doOnSubscribe { myButtonEnable.value = false }
			.subscribeBy(
				onSuccess = { myButtonEnable.value = true },
				onError = {
					it.printStackTrace()
					myButtonEnable.value = true
				}
			)
	}

	/**
	 * The first level is either the user's own department or user group (when isNH is true) or the
	 * team root. It requires mCurrentTeamIndex to be set.
	 */
	private fun loadOrgAtFirst() {
		if (BuildConfigUtil.Company.isNH()) {
			goToMyDept()
		} else {
			getRoot(mCurrentTeamIndex!!)
		}
	}

	/**
	 * Fetches the user's own UserInfo in the current team and maps it with ToMyDeptMapper into a
	 * UserDeptOrGroup, which is then opened. Errors are only logged, so the list stays as it was.
	 */
	fun goToMyDept() {
		compositeDisposable.clear()

		val disposable = userRepository.getUserInfo(mCurrentTeamIndex!!, myIndex)
			.map(ToMyDeptMapper)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				getMyDeptOrGroupList(it)
			}, Throwable::printStackTrace)
		compositeDisposable.add(disposable)
	}

	/**
	 * A non-empty label means the user belongs to a user group. The group's department is then
	 * loaded to find that group. Otherwise the user's department opens directly.
	 */
	private fun getMyDeptOrGroupList(userDeptOrGroup: UserDeptOrGroup) {
		if (userDeptOrGroup.label != "") {
			getMyGroupList(userDeptOrGroup)
		} else {
			loadDepartmentChildren(
				mCurrentTeamIndex!!,
				userDeptOrGroup.deptIndex,
				userDeptOrGroup.deptParent
			)
		}
	}

	/**
	 * Loads the department's children and looks for a UserGroupInfo whose members include myIndex.
	 * If none matches, onNext does nothing and the screen keeps its previous content, which is
	 * empty on first load.
	 */
	private fun getMyGroupList(userDeptOrGroup: UserDeptOrGroup) {
		departmentDisposable.clear()

		val disposable = dynamicOrgRepository.getDepartmentChild(
			mCurrentTeamIndex!!, userDeptOrGroup.deptIndex,
			userDeptOrGroup.deptParent
		)
			.map { (deptFullPath, list) ->

				// 내가 속한 유저 그룹을 찾는다
				var userGroupInfo: UserGroupInfo? = null
				list.forEach {
					if (it is UserGroupInfo) {
						val member = it.userList
						member.forEach { userInfo ->
							if (myIndex == userInfo.index) {
								// The loop keeps overwriting, so when the user is in several
								// groups the last one in the list wins.
								userGroupInfo = it
							}
						}
					}
				}

				Pair(deptFullPath, userGroupInfo)
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(
				onError = {
					it.printStackTrace()
				}, onNext = { (currentPath, userGroupInfo) ->
					userGroupInfo?.let { userGroup ->
						mCurrentDepartment = null
						isRoot = false
						pathVisibilityLiveData.value = true
						pathTextLiveData.value = currentPath

						// Passing true makes back navigation load the parent department (NORMAL)
						// instead of restoring a cached list.
						loadUserGroupChildren(userGroup, true)
					}
				}
			)

		departmentDisposable.add(disposable)
	}

	/**
	 * Builds a level whose first row is a ParentInfo for the group's parent department, followed
	 * by the group's members. userGroupParentType is true when the group opens directly as the
	 * user's own group. It is false when the group was clicked in a visible list; only then are
	 * the list and path cached, so back restores them. The group name is appended to the path.
	 */
	private fun loadUserGroupChildren(userGroupInfo: UserGroupInfo, userGroupParentType: Boolean) {
		val parentInfo = ParentInfo()
		// The path is split on " > ". For "A > B" the array is [A, B]; an empty path gives [""],
		// so the name becomes "".
		val currentOrganizationArr =
			(pathTextLiveData.value ?: "").split(" > ".toRegex()).toTypedArray()
		var currentOrganizationName = ""
		// Example: rows [GroupInfo X, dept, GroupInfo Y, userGroup] give "Y". If the group is not
		// in mUserList, indexOf returns -1, the loop never runs and the name stays "".
		if (isRoot) {
			// 유저 그룹 앞에 있는 마지막 그룹 이름을 현재 조직 이름으로 사용
			val index: Int = mUserList.indexOf(userGroupInfo)
			for (i in 0 until index) {
				val item: OrganizationElement = mUserList[i]
				if (item is GroupInfo) {
					currentOrganizationName = item.groupName
				}
			}
			parentInfo.derived = OrganizationParentDerived.ROOT
		} else {
			currentOrganizationName =
				currentOrganizationArr[currentOrganizationArr.size - 1]
		}

		if (userGroupParentType) {
			parentInfo.derived = OrganizationParentDerived.NORMAL
		} else {
			parentInfo.derived = OrganizationParentDerived.USER_GROUP
			mUserListCache.clear()
			mUserListCache.addAll(mUserList)
			pathCache = pathTextLiveData.value
		}
		pathTextLiveData.value =
			pathTextLiveData.value + String.format(" > %s", userGroupInfo.groupName)

		parentInfo.team_index = teamRepository.teamIndex
		parentInfo.name = currentOrganizationName
		// The group's parent and grandParent become the back target, so a NORMAL back loads the
		// department that holds the group.
		parentInfo.index = userGroupInfo.parent
		parentInfo.parent = userGroupInfo.grandParent

		val groupChildList: MutableList<OrganizationElement> = ArrayList()
		groupChildList.add(parentInfo)
		groupChildList.addAll(userGroupInfo.userList)

		mUserList.clear()
		mUserList.addAll(groupChildList)
		selectUserActionLiveData.value =
			SelectUserAction.LoadUserGroupChildren(mUserList)
	}

	/**
	 * Clears mCurrentDepartment so onResume does not reload a department over the root. The
	 * repository returns (group, children) pairs, which are flattened into one row list. The path
	 * bar is hidden at root. A failure shows an error dialog.
	 */
	private fun getRoot(teamIndex: Long) {
		mCurrentDepartment = null
		val disposable = dynamicOrgRepository.getOrganization(teamIndex)
				.map { root ->
					// Each group's header row comes before its children.
					root.flatMap { (group, children) -> listOf(group) + children }
				}
				.compose(RxUtil.applySingleIOToMainThreadSchedulers())
				.subscribe({ root ->
					isRoot = true
					mUserList.clear()
					mUserList.addAll(root)

					selectUserActionLiveData.value = SelectUserAction.GetRoot(mUserList)

					pathVisibilityLiveData.value = false
				}, {
					it.printStackTrace()
					selectUserActionLiveData.value =
							SelectUserAction.Dialog(ViewString.Resource(R.string.occur_error))
				})
		compositeDisposable.add(disposable)
	}

	/**
	 * Cancels any pending level load and records the department before the request. A failed
	 * request is only logged but still leaves the new department recorded. The mapper turns the
	 * response into (path, list), and a null list becomes an empty level.
	 */
	private fun loadDepartmentChildren(teamIndex: Long, deptIndex: Long, deptParent: Long) {
		departmentDisposable.clear()
		mCurrentDepartment = CurrentDepartment(deptIndex, deptParent)

		// Index 0 stands for the root, so getRoot handles it, and getRoot resets
		// mCurrentDepartment to null.
		if (deptIndex == 0L) {
			getRoot(teamIndex)
		} else {
			val disposable =
				dynamicOrgRepository.getDepartmentChild(teamIndex, deptIndex, deptParent)
					.map(DepartmentChildrenMapper(deptIndex, deptParent))
					.compose(RxUtil.applyObservableIOToMainThreadSchedulers())
					.subscribe({ (path, list) ->
						isRoot = false
						mUserList.clear()
						mUserList.addAll(list.orEmpty())
						selectUserActionLiveData.value =
							SelectUserAction.LoadDepartmentChildren(mUserList)
						pathVisibilityLiveData.value = true
						pathTextLiveData.value = path

						// A department tapped in the search results ends the search once its
						// children arrive.
						if (isSearching) {
							stopSearch()
						}
					}, {
						it.printStackTrace()
					})
			departmentDisposable.add(disposable)
		}
	}

	/**
	 * A parent index of -1 leads back to the team list. Otherwise derived decides the target: ROOT
	 * reloads the root, NORMAL loads that department, and USER_GROUP restores the cached list and
	 * path locally. Any other value does nothing.
	 */
	private fun gotoParent(parentInfo: ParentInfo) {
		if (parentInfo.index == -1L) {
			loadTeams()
		} else {
			when (parentInfo.derived) {
				OrganizationParentDerived.ROOT -> {
					getRoot(mCurrentTeamIndex!!)
				}
				OrganizationParentDerived.NORMAL -> {
					loadDepartmentChildren(
						mCurrentTeamIndex!!,
						parentInfo.index,
						parentInfo.parent
					)
				}
				OrganizationParentDerived.USER_GROUP -> {
					mUserList.clear()
					mUserList.addAll(mUserListCache)
					mUserListCache.clear()
					// The path is restored only when a cached path exists.
					pathCache?.let {
						pathTextLiveData.value = it
						pathCache = ""
					}

					selectUserActionLiveData.value = SelectUserAction.Goto(mUserList)
				}
				else -> {}
			}
		}
	}

	/**
	 * Shows teams from the local database first. getTeams then replaces them with the server list.
	 * Both steps clear the selection, because a selection belongs to one team.
	 */
	private fun loadTeams() {
		departmentDisposable.clear()
		val disposable = teamRepository.getSimpleTeamsFromDb()
			.compose(RxUtil.applySingleIOToMainThreadSchedulers())
			.subscribe({ list ->
				mUserList.clear()
				mUserList.addAll(list)
				onItemCleared()
				selectUserActionLiveData.value = SelectUserAction.LoadTeams(mUserList)
				getTeams()
			}, Throwable::printStackTrace)
		departmentDisposable.add(disposable)
	}

	/**
	 * Runs only after the database list is shown. A server failure is only logged, so the database
	 * list stays on screen.
	 */
	private fun getTeams() {
		departmentDisposable.clear()
		val disposable = teamRepository.getTeamsFromServer()
			.compose(RxUtil.applySingleIOToMainThreadSchedulers())
			.subscribe({ groupList ->
				mUserList.clear()
				mUserList.addAll(groupList)
				onItemCleared()
				selectUserActionLiveData.value = SelectUserAction.GetTeams(mUserList)
			}, Throwable::printStackTrace)
		departmentDisposable.add(disposable)
	}

	/**
	 * A department counts as checked only after every user in it and its sub-departments has been
	 * fetched. A progress indicator shows meanwhile and is hidden in doFinally on any outcome. An
	 * empty result shows a dialog and selects nothing. Errors are only logged.
	 */
	private fun loadDepartmentRecursively(department: DepartmentInfo) {
		selectUserActionLiveData.value = SelectUserAction.ToggleProgress(true)
		val disposable = getAllUsersInDepartmentRecursively
			.execute(
				GetAllUsersInDepartmentRecursively.Param(
					teamIndex = mCurrentTeamIndex!!,
					departmentIndex = department.index
				)
			)
			.compose(RxUtil.applySingleIOToMainThreadSchedulers())
			.doFinally { selectUserActionLiveData.value = SelectUserAction.ToggleProgress(false) }
			.subscribe({ userInfoList ->
				if (userInfoList.isEmpty()) {
					selectUserActionLiveData.value = SelectUserAction.Dialog(
						ViewString.Resource(R.string.error_create_room_no_user)
					)
				} else {
					onDepartmentItemAdded(SelectedItem.Department(department), userInfoList)
				}
			}, { t -> t.printStackTrace() })
		compositeDisposable.add(disposable)
	}

	/**
	 * Adds the current user if absent so the creator is a member. Example: [5, 9] with myIndex 3
	 * sends [5, 9, 3]. The room title is null.
	 */
	internal fun createRoom(users: Collection<Long>) {
		selectUserActionLiveData.value = SelectUserAction.ToggleProgress(true)

		val userIds = ArrayList(users)
		if (!userIds.contains(myIndex)) {
			userIds.add(myIndex)
		}

		val disposable = createRoom.execute(
			CreateRoom.Params(
				teamIndex = mCurrentTeamIndex!!,
				userIndices = userIds,
				roomTitle = null
			)
		)
			.compose(RxUtil.applySingleIOToMainThreadSchedulers())
			.doFinally { selectUserActionLiveData.value = SelectUserAction.ToggleProgress(false) }
			.subscribe({ roomInfo ->
				selectUserActionLiveData.value = SelectUserAction.CreateRoom(roomInfo)
			}, ::handleError)
		compositeDisposable.add(disposable)
	}

	/**
	 * Sends the room's existing members along with the new ones. If the returned room index equals
	 * the current one, the users joined that room. Otherwise a different room came back, and the
	 * view receives InviteNewRoom instead.
	 */
	internal fun inviteRoomUser(users: Collection<Long>) {
		selectUserActionLiveData.value = SelectUserAction.ToggleProgress(true)
		val disposable = createInviteRoom.execute(
			CreateInviteRoom.Param(
				teamIndex = mCurrentTeamIndex!!,
				roomIndex = mRoomInfo!!.room,
				originUsers = mRoomInfo!!.users,
				userIndices = users.toList()
			)
		)
			.compose(RxUtil.applySingleIOToMainThreadSchedulers())
			.doFinally { selectUserActionLiveData.value = SelectUserAction.ToggleProgress(false) }
			.subscribe({ newRoomInfo ->
				if (newRoomInfo.room == mRoomInfo!!.room) {
					selectUserActionLiveData.value = SelectUserAction.InviteExistRoom(newRoomInfo)
				} else {
					selectUserActionLiveData.value = SelectUserAction.InviteNewRoom(newRoomInfo)
				}
			}, ::handleError)
		compositeDisposable.add(disposable)
	}

	/**
	 * On success the selection is cleared, then a toast action and then InviteFeedGroup are set in
	 * a row. setValue on the main thread delivers each value to active observers at once, so both
	 * reach the view.
	 */
	internal fun inviteFeedGroup(users: Collection<Long>) {
		selectUserActionLiveData.value = SelectUserAction.ToggleProgress(true)
		val disposable = createInviteFeedGroup.execute(
			CreateInviteFeedGroup.Param(
				feedGroupIndex = mFeedGroupInfo!!.feedgroup,
				userIndices = users.toList()
			)
		)
			.compose(RxUtil.applySingleIOToMainThreadSchedulers())
			.doFinally { selectUserActionLiveData.value = SelectUserAction.ToggleProgress(false) }
			.subscribe({
				onItemCleared()
				selectUserActionLiveData.value =
						SelectUserAction.Toast(R.string.complete_invite_member, -1)
				selectUserActionLiveData.value = SelectUserAction.InviteFeedGroup
			}, ::handleError)
		compositeDisposable.add(disposable)
	}

	/**
	 * A TooManyUserException shows its maxUserCount in the message, and mode 1 uses the feed-group
	 * wording. Every other error shows the generic error dialog.
	 */
	internal fun handleError(t: Throwable) {
		if (t is TooManyUserException) {
			val maxUsers = t.maxUserCount
			val titleId =
					if (mMode == 1) {
						R.string.error_exceed_max_invite_user_group_feed
					} else {
						R.string.error_exceed_max_invite_user
					}
			val reachMaxInvite = ViewString.Generate { it.getString(titleId, maxUsers) }

			selectUserActionLiveData.value = SelectUserAction.Dialog(reachMaxInvite)
		} else if (t is HttpException) {
			selectUserActionLiveData.value =
					SelectUserAction.Dialog(ViewString.Resource(R.string.occur_error))
		} else {
			selectUserActionLiveData.value =
					SelectUserAction.Dialog(ViewString.Resource(R.string.occur_error))
		}
	}

	/**
	 * 현재 팀에서 검색어로 부서와 유저를 검색한다.
	 *
	 * @param searchStr 검색어
	 */
	private fun loadSearchOrg(searchStr: String) {
		searchDisposable.clear()
		val disposable = dynamicOrgRepository.searchDynamicTeam(
			mCurrentTeamIndex!!,
			searchStr
		)
			.map { teamSearchResult ->
				val items = arrayListOf<OrganizationElement>()
				// A null department or user list is skipped instead of failing the search.
				if (teamSearchResult.departmentList != null) {
					items.addAll(
						teamSearchResult.departmentList.map { it.mapSimpleDepartmentInfo() }
					)
				}

				if (teamSearchResult.userList != null) {
					for (searchedUserInfo in teamSearchResult.userList) {
						// Searched users are turned into UserInfo that carries the team index from
						// the search result.
						items.add(
							searchedUserInfo.mapSearchedUserInfoToUserInfo(
								teamSearchResult.index
							)
						)
					}
				}
				items
			}
			.map { items ->
				val departmentPaths = if (isSearching) {
					getSearchDepartmentFullPath.execute(items)
				} else {
					emptyMap()
				}

				for (userInfo in items) {
					if (userInfo is UserInfo) {
						// Users without a department are skipped by the safe call.
						userInfo.department?.fullPath = departmentPaths[userInfo]
					} else if (userInfo is DepartmentInfo) {
						userInfo.fullPath = departmentPaths[userInfo]
					}
				}

				items
			}
			.compose(RxUtil.applySingleIOToMainThreadSchedulers())
			.subscribe({ array ->
				mSearchItems.clear()
				mSearchItems.addAll(array)
				selectUserActionLiveData.value = SelectUserAction.LoadSearchOrg(
					mSearchItems, searchStr
				)
			}, Throwable::printStackTrace)
		searchDisposable.add(disposable)
	}

	/**
	 * Returns true when the current level starts with a ParentInfo row and navigation moved up.
	 * Returns false at root or on the team list, so the caller handles back itself.
	 */
	fun onBackPressed(): Boolean {
		if (mUserList.isNotEmpty() && mUserList[0] is ParentInfo) {
			gotoParent(mUserList[0] as ParentInfo)
			return true
		}
		return false
	}

	/**
	 * Counts distinct users, not checked items. Example: a department of 3 users, one of whom is
	 * also checked alone, gives 3.
	 */
	private fun operateSelectCount() {
		totalSelectCountLiveData.value = attachedItems.size
	}

	/**
	 * Tells the view to close its search UI, then resets the search state.
	 */
	private fun stopSearch() {
		selectUserActionLiveData.value = SelectUserAction.StopSearch
		onLostSearchFocus()
	}

	/**
	 * After this, view positions refer to mUserList again.
	 */
	fun onLostSearchFocus() {
		mSearchItems.clear()
		isSearching = false
		selectUserActionLiveData.value = SelectUserAction.StoppedSearch
	}

	/**
	 * Switches team and loads its root. The selection was already cleared when the team list
	 * loaded.
	 */
	private fun onClickTeamItem(teamInfo: TeamInfo) {
		mCurrentTeamIndex = teamInfo.index
		getRoot(mCurrentTeamIndex!!)
	}

	private fun onClickUserGroup(userGroupInfo: UserGroupInfo) {
		loadUserGroupChildren(userGroupInfo, false)
	}

	private fun onClickDepartmentSelect(department: DepartmentInfo) {
		loadDepartmentChildren(mCurrentTeamIndex!!, department.index, department.parent)
	}

	/**
	 * Runs the contractor prompt and the max-count check first, then sends the distinct user ids
	 * with the team.
	 */
	fun onClickComplete() = alertContractor {
		val userIndices = ArrayList(attachedItems.keys.map { it.id })
		selectUserActionLiveData.value = SelectUserAction.Complete(userIndices, mCurrentTeamIndex!!)
	}

	override fun onCleared() {
		super.onCleared()
		compositeDisposable.clear()
		departmentDisposable.clear()
		searchDisposable.clear()
		teamRefreshDisposable?.dispose()
	}

	/**
	 * Distinct user ids. Their order follows HashMap iteration and is not guaranteed.
	 */
	internal fun getUserIndices(): List<Long> =
			attachedItems.keys.map { it.id }

	/**
	 * Modes 0, 6, 7, 8 and 9 store the selection back. Modes 1, 3 and 4 need at least one user,
	 * then run their action. Mode 5 has no branch, so nothing happens.
	 */
	fun onDoneClicked() {
		when (mMode) {
			0, 6, 7, 8, 9 -> {
				alertContractor { setResult() }
			}
			1 -> {
				if (getUserIndices().isEmpty()) {
					selectUserActionLiveData.value = SelectUserAction.Dialog(
						ViewString.Resource(R.string.error_no_exist_invite_user)
					)
				} else {
					alertContractor { inviteFeedGroup(getUserIndices()) }
				}
			}
			3 -> {
				if (getUserIndices().isEmpty()) {
					selectUserActionLiveData.value = SelectUserAction.Dialog(
						ViewString.Resource(R.string.error_create_room_no_user)
					)
				} else {
					alertContractor { createRoom(getUserIndices()) }
				}
			}
			4 -> {
				if (getUserIndices().isEmpty()) {
					selectUserActionLiveData.value = SelectUserAction.Dialog(
						ViewString.Resource(R.string.error_no_exist_invite_user)
					)
				} else {
					alertContractor { inviteRoomUser(getUserIndices()) }
				}
			}
		}
	}

	/**
	 * Reads from the search results or the current level. The row must hold a UserInfo, or the
	 * cast throws.
	 */
	fun onProfileClick(position: Int) {
		val userInfo = if (isSearching) {
			mSearchItems[position] as UserInfo
		} else {
			mUserList[position] as UserInfo
		}
		selectUserActionLiveData.value =
			SelectUserAction.ShowUserProfile(userInfo.teamIndex, userInfo.index)
	}

	/**
	 * Wraps the row in a SelectedItem and toggles it. A team or parent row throws
	 * NotImplementedError, so only users, departments and user groups may offer a check.
	 */
	fun onItemCheck(position: Int) {
		val organizationElement = if (isSearching) {
			mSearchItems[position]
		} else {
			mUserList[position]
		}

		val item = when (organizationElement) {
			is UserInfo -> SelectedItem.User(organizationElement)
			is DepartmentInfo -> SelectedItem.Department(organizationElement)
			is UserGroupInfo -> SelectedItem.UserGroup(organizationElement)
			else -> throw NotImplementedError()
		}
		item.onItemCheckInternal()
	}

	/**
	 * Toggles by key lookup. A new wrapper matches the stored one only if SelectedItem equality
	 * treats wrappers of the same element as equal.
	 */
	private fun SelectedItem.onItemCheckInternal() {
		if (selectedItems.containsKey(this)) {
			onItemRemoved(this)
		} else {
			onItemAdded(this)
		}
	}

	/**
	 * Users are added at once. Departments are added only after the async recursive fetch. User
	 * groups use the members already loaded.
	 */
	private fun onItemAdded(item: SelectedItem) {
		when (item) {
			is SelectedItem.User -> onUserItemAdded(item)
			is SelectedItem.Department -> loadDepartmentRecursively(item.departmentInfo)
			is SelectedItem.UserGroup -> onGroupItemAdded(item)
		}
	}

	/**
	 * Shared view and chip cleanup comes first, then per-type bookkeeping. The chip's old index is
	 * sent so the view can remove just that chip.
	 */
	private fun onItemRemoved(item: SelectedItem) {
		userListViewState.removeSelected(item)
		userListViewState.updateUserListState()

		val index = headerItems.indexOf(item)
		if (index > -1) {
			headerItems.removeAt(index)
			headerActionLiveData.value = HeaderAction.RemoveHeaderItem(
				headerItems, index
			)
		}

		when (item) {
			is SelectedItem.User -> onUserItemRemoved(item)
			is SelectedItem.Department -> onDepartmentItemRemoved(item)
			is SelectedItem.UserGroup -> onUserGroupItemRemoved(item)
		}
	}

	private fun onUserItemAdded(item: SelectedItem.User) {
		userListViewState.addSelected(item)
		userListViewState.updateUserListState()

		headerItems.add(item)
		headerActionLiveData.value = HeaderAction.AddHeaderItem(headerItems)

		// An empty list marks a single user. Their one count is added separately through
		// addAttachedItem.
		selectedItems[item] = emptyList()
		addAttachedItem(item)
		operateSelectCount()
	}

	private fun onUserItemRemoved(item: SelectedItem.User) {
		selectedItems.remove(item)
		removeAttachedItem(item)
		operateSelectCount()
	}

	/**
	 * Keeps approved users who are not excluded. If the contractor map has an entry for this
	 * department, only users listed in it are kept. Example: department 12 maps to [4, 8], so
	 * fetched users 4, 5 and 8 become 4 and 8.
	 */
	private fun onDepartmentItemAdded(item: SelectedItem.Department, userInfoList: List<UserInfo>) {
		val filteredUserList = userInfoList
			.filter { it.isApproval() && !(userListViewState.containExclude(it.index)) }
			.run {
				val cachedContractorMap = dynamicOrgRepository.getCachedContractorMap()
				if (cachedContractorMap.containsKey(item.departmentInfo.index)) {
					val contractorIndices = cachedContractorMap.getValue(item.departmentInfo.index)
					filter { userInfo ->
						contractorIndices.any { contractorIndex -> contractorIndex == userInfo.index }
					}
				} else {
					this
				}
			}

		userListViewState.addSelected(item)
		userListViewState.updateUserListState()

		headerItems.add(item)
		headerActionLiveData.value = HeaderAction.AddHeaderItem(headerItems)

		// Stores exactly the list counted here, so removal can subtract the same users.
		selectedItems[item] = filteredUserList
		addAttachedItems(filteredUserList)
		operateSelectCount()
	}

	/**
	 * Subtracts the stored list, which restores the counts to what they were before the department
	 * was added.
	 */
	private fun onDepartmentItemRemoved(item: SelectedItem.Department) {
		val filteredUserList = selectedItems[item] ?: emptyList()
		removeAttachedItems(filteredUserList)

		selectedItems.remove(item)

		operateSelectCount()
	}

	/**
	 * Members are filtered like a department's, but without the contractor map.
	 */
	private fun onGroupItemAdded(item: SelectedItem.UserGroup) {
		val filteredUserList = item.groupInfo.userList
			.filter { it.isApproval() && !(userListViewState.containExclude(it.index)) }

		userListViewState.addSelected(item)
		userListViewState.updateUserListState()

		headerItems.add(item)
		headerActionLiveData.value = HeaderAction.AddHeaderItem(headerItems)

		selectedItems[item] = filteredUserList
		addAttachedItems(filteredUserList)
		operateSelectCount()
	}

	private fun onUserGroupItemRemoved(item: SelectedItem.UserGroup) {
		val filteredUserList = selectedItems[item] ?: emptyList()
		removeAttachedItems(filteredUserList)

		selectedItems.remove(item)

		operateSelectCount()
	}

	/**
	 * Resets the count, the check marks, the chips, selectedItems and attachedItems. Exclusions
	 * stay.
	 */
	private fun onItemCleared() {
		totalSelectCountLiveData.value = 0

		userListViewState.clearSelected()
		userListViewState.updateUserListState()

		headerItems.clear()
		headerActionLiveData.value = HeaderAction.ClearHeaderItems

		selectedItems.clear()
		attachedItems.clear()
	}

	/**
	 * Handles navigation, not checking. In search results only departments open, and user rows do
	 * nothing. A department or user group that is already checked is not opened.
	 */
	fun onItemClick(position: Int) {
		if (isSearching) {
			when (val element = mSearchItems[position]) {
				is DepartmentInfo -> {
					if (
						!selectedItems.containsKey(SelectedItem.Department(element))
					) {
						onClickDepartmentSelect(element)
					}
				}
				is UserInfo -> {
				}
			}
		} else {
			when (val element = mUserList[position]) {
				is TeamInfo -> onClickTeamItem(element)
				is ParentInfo -> gotoParent(element)
				is DepartmentInfo -> {
					if (
						!selectedItems.containsKey(SelectedItem.Department(element))
					) {
						onClickDepartmentSelect(element)
					}
				}
				is UserInfo -> {
				}
				is UserGroupInfo -> {
					if (
						!selectedItems.containsKey(SelectedItem.UserGroup(element))
					) {
						onClickUserGroup(element)
					}
				}
			}
		}
	}

	/**
	 * A chip is always selected, so tapping it removes that selection.
	 */
	fun onHeaderItemClick(position: Int) {
		headerItems[position].onItemCheckInternal()
	}

	/**
	 * Cancels the previous search first. A query under 2 characters, such as "a", only shows a
	 * dialog and leaves the search state as it is; "ab" starts a search.
	 */
	fun onQueryTextSubmit(query: String) {
		searchDisposable.clear()

		if (TextUtils.isEmpty(query) || query.length < 2) {
			selectUserActionLiveData.value =
					SelectUserAction.Dialog(ViewString.Resource(R.string.too_short_query_error))
		} else {
			isSearching = true
			selectUserActionLiveData.value = SelectUserAction.StartSearch
			loadSearchOrg(query)
		}
	}

	fun onRemoveAllClick() {
		onItemCleared()
	}

	/**
	 * Writes the current selection into the shared group named by "GroupName" so the caller can
	 * read it, then signals the view.
	 */
	private fun setResult() {
		val group = selectUserRepository.getGroup(savedStateHandle.get("GroupName")!!)!!
		group.attachedItems = attachedItems
		group.headerItems = headerItems
		group.selectedItems = selectedItems
		selectUserActionLiveData.value = SelectUserAction.SetResult
	}

	/**
	 * The original count sums the per-user counts; the filtered count is the number of distinct
	 * users. If any contractor is selected, the user is asked first, and "yes" removes
	 * contractors. The lambdas run only after that answer, so they see the reduced selection.
	 * Finally the max check runs: with userMaxCount 10 and 12 users, a dialog reports 2 too many
	 * and the action does not run.
	 */
	private fun alertContractor(doOnFinished: () -> Unit) {
		val getOriginalCount = { attachedItems.values.sum() }
		val getFilteredCount = { attachedItems.size }
		val checkUserMaxCount = {
			val count = getFilteredCount()
			val userMaxCount = userMaxCount
			if (count > userMaxCount) {
				selectUserActionLiveData.value = SelectUserAction.Dialog(
					ViewString.Resource(R.string.error_max_user, count - userMaxCount)
				)
			} else {
				doOnFinished()
			}
		}

		if (isIncludeContractor()) {
			selectUserActionLiveData.value = SelectUserAction.DialogYesOrNo(
				msg = ViewString.Resource(R.string.dialog_remove_contractor),
				doOnYes = {
					excludeContractor()
					alertOnFinish(getOriginalCount(), getFilteredCount(), checkUserMaxCount)
				},
				doOnNo = {
					alertOnFinish(getOriginalCount(), getFilteredCount(), checkUserMaxCount)
				},
			)
		} else {
			alertOnFinish(getOriginalCount(), getFilteredCount(), checkUserMaxCount)
		}
	}

	/**
	 * With no users left, everything is cleared and doOnFinish does not run. When the counts
	 * differ, for example one user covered by two departments (original 2, filtered 1), a dialog
	 * shows the filtered count and OK continues. Otherwise the action runs at once.
	 */
	internal fun alertOnFinish(originalCount: Int, filteredCount: Int, doOnFinish: () -> Unit) {
		if (filteredCount == 0) {
			onRemoveAllClick()
		} else if (originalCount != filteredCount) {
			selectUserActionLiveData.value = SelectUserAction.DialogOk(
				msg = ViewString.Resource(R.string.dialog_excluded_user_count, filteredCount),
				doOnOk = doOnFinish,
			)
		} else {
			doOnFinish()
		}
	}

	/**
	 * 부서가 협력사 맵에 없고 주 소속이 아니며
	 * 계정이 cs 또는 nm 으로 시작하는 경우 true 를 반환한다.
	 *
	 * @return 협력사 여부
	 */
	private fun isContractor(
			contractorMap: Map<Long, List<Long>>,
			userInfo: UserInfo
	): Boolean {
		// Example: account "CS123" in a department absent from the map, and not a primary
		// affiliation, is a contractor. The prefix test ignores case.
		return (!contractorMap.containsKey(userInfo.departmentIndex) && !userInfo.isPrimary())
				&& (userInfo.account.startsWith("cs", true) || userInfo.account.startsWith(
				"nm",
				true
		))
	}

	/**
	 * Stops at the first contractor found, in single users or inside a department or group list.
	 */
	private fun isIncludeContractor(): Boolean {
		val cachedContractorMap = dynamicOrgRepository.getCachedContractorMap()
		for ((selectedItem, userInfoList) in selectedItems) {
			when (selectedItem) {
				is SelectedItem.User -> {
					if (isContractor(cachedContractorMap, selectedItem.userInfo)) {
						return true
					}
				}
				is SelectedItem.Department,
				is SelectedItem.UserGroup -> {
					if (userInfoList.any { isContractor(cachedContractorMap, it) }) {
						return true
					}
				}
			}
		}
		return false
	}

	/**
	 * Drops contractors checked on their own from selectedItems and the check marks. Strips
	 * contractors from department and group lists, which stay checked even if now empty. Then
	 * rebuilds the chips and recounts attachedItems from scratch.
	 */
	internal fun excludeContractor() {
		val cachedContractorMap = dynamicOrgRepository.getCachedContractorMap()
		val selectedItemsCopy = LinkedHashMap<SelectedItem, List<UserInfo>>()
		for ((selectedItem, userInfoList) in selectedItems) {
			if (selectedItem is SelectedItem.User &&
					isContractor(cachedContractorMap, selectedItem.userInfo)) {
				userListViewState.removeSelected(selectedItem)
				continue
			}
			selectedItemsCopy[selectedItem] = userInfoList
		}
		selectedItems.apply {
			clear()
			putAll(selectedItemsCopy)
		}

		// Only values of existing keys are replaced. For a HashMap this is not a structural
		// change, so iteration continues without ConcurrentModificationException.
		for ((selectedItem, userInfoList) in selectedItems) {
			if (selectedItem is SelectedItem.Department || selectedItem is SelectedItem.UserGroup) {
				selectedItems[selectedItem] = userInfoList.filter { userInfo ->
					!isContractor(cachedContractorMap, userInfo)
				}
			}
		}

		headerItems = headerItems.filterNot { headerItem ->
			headerItem is SelectedItem.User && isContractor(cachedContractorMap, headerItem.userInfo)
		}.toMutableList()
		userListViewState.updateUserListState()
		headerActionLiveData.value = HeaderAction.InitializeHeaderItem(headerItems)

		// The rebuild counts each user once per remaining selection, matching the counts add and
		// remove would produce.
		attachedItems.clear()
		for ((selectedItem, userInfoList) in selectedItems) {
			if (selectedItem is SelectedItem.User) {
				addAttachedItem(selectedItem)
			} else if (selectedItem is SelectedItem.Department || selectedItem is SelectedItem.UserGroup) {
				addAttachedItems(userInfoList)
			}
		}
	}

	/**
	 * The key carries the name for display. The first selection covering a user gives a count of
	 * 1.
	 */
	private fun addAttachedItem(item: SelectedItem.User) {
		val attachedUser = AttachedUser(item.id, item.userInfo.name)
		attachedItems[attachedUser] = attachedItems.getOrPut(attachedUser, 0) + 1
	}

	/**
	 * getValue throws if the user is not counted. The key is built without a name, so the lookup
	 * requires AttachedUser equality to ignore the name. At 0 the entry is removed, so the map
	 * size counts only covered users.
	 */
	private fun removeAttachedItem(item: SelectedItem.User) {
		val attachedUser = AttachedUser(item.id)
		attachedItems[attachedUser] = attachedItems.getValue(attachedUser) - 1
		if (attachedItems[attachedUser] == 0) {
			attachedItems.remove(attachedUser)
		}
	}

	/**
	 * Adds one count per listed user, so a user in two departments reaches 2.
	 */
	private fun addAttachedItems(userInfoList: List<UserInfo>) {
		userInfoList.forEach {
			val attachedUser = AttachedUser(it.index, it.name)
			attachedItems[attachedUser] = attachedItems.getOrPut(attachedUser, 0) + 1
		}
	}

	/**
	 * Mirrors addAttachedItems for the same list and removes entries that reach 0.
	 */
	private fun removeAttachedItems(userInfoList: List<UserInfo>) {
		userInfoList.forEach {
			val attachedUser = AttachedUser(it.index)
			attachedItems[attachedUser] = attachedItems.getValue(attachedUser) - 1
			if (attachedItems[attachedUser] == 0) {
				attachedItems.remove(attachedUser)
			}
		}
	}

	/**
	 * Every search result is marked active (is_active = 1), and its team comes from the search
	 * response.
	 */
	private fun SearchedUserInfo.mapSearchedUserInfoToUserInfo(teamIndex: Long) =
			UserInfo().also {
				it.name = name
				it.profile_image = profileImage
				it.position = position
				it.job_title = jobTitle
				it.department = department?.mapSimpleDepartmentInfo()
				it.team_index = teamIndex
				it.is_active = 1L
				it.userStatus = userStatus
				it.index = index
			}

	/**
	 * Only index, name and parent are carried over. fullPath is filled later in loadSearchOrg.
	 */
	private fun SimpleDepartmentInfo.mapSimpleDepartmentInfo() =
			DepartmentInfo().also {
				it.index = index
				it.name = name
				it.parent = parentIndex
			}

	/**
	 * An inner class so updateUserListState can reach userListStateLiveData. The mutators only
	 * change the sets, and nothing reaches the view until updateUserListState posts the instance
	 * again.
	 */
	inner class UserListViewState(
		var users: ArrayList<OrganizationElement> = arrayListOf(),
		var selectedUsers: HashSet<SelectedItem> = HashSet(),
		var excludedUsers: HashSet<Long> = HashSet()
	) {
		/**
		 * Posts the same object each time. setValue still notifies observers even when the
		 * reference is unchanged.
		 */
		fun updateUserListState() {
			userListStateLiveData.value = userListViewState
		}

		fun addSelected(selectedItem: SelectedItem) {
			selectedUsers.add(selectedItem)
		}

		fun addSelected(selectedItems: Collection<SelectedItem>) {
			selectedUsers.addAll(selectedItems)
		}

		fun removeSelected(selectedItem: SelectedItem) {
			selectedUsers.remove(selectedItem)
		}

		fun clearSelected() {
			selectedUsers.clear()
		}

		fun containExclude(exclude: Long) = excludedUsers.contains(exclude)

		fun addExclude(excludedUser: Long) {
			excludedUsers.add(excludedUser)
		}

		fun addExcludes(excludedUsers: Collection<Long>) {
			this.excludedUsers.addAll(excludedUsers)
		}
	}

	/**
	 * The department now shown and its parent, used by onResume to reload that level.
	 */
	private data class CurrentDepartment(val department: Long, val parent: Long)
}
