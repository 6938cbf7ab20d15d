/*
 * Lets the user pick people in one of six modes, each started by its own intent builder, and acts
 * on what the view model decides. onCreate wires a browse list, a search list and a horizontal
 * header of chosen people, with both lists reporting to one shared click listener, then subscribes
 * to the view model before calling start(). All picking state lives in SelectUserViewModel; the
 * activity only renders its LiveData and turns each SelectUserAction into a list update, toast,
 * dialog, result or new screen. The search menu item and the progress dialog are the only UI state
 * it keeps itself.
 */
package com.peltavex.teamup.ui.select.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.MyProgressDialog
import com.peltavex.teamup.custom.TeamUPSearchView
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.OrganizationElement
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.databinding.UserListSelectViewBinding
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.chat.ChatActivity
import com.peltavex.teamup.ui.profile.UserProfileActivity
import com.peltavex.teamup.ui.select.user.header.HeaderAdapter
import com.peltavex.teamup.ui.select.user.header.HeaderViewHolder
import dagger.hilt.android.AndroidEntryPoint

/**
 * Picks people from the organisation (teams, departments, user groups, search) for a new room, a
 * room invite, a feed group invite, a share or a schedule/todo. What happens on completion depends
 * on the mode the screen was opened with; the picking itself is done by SelectUserViewModel.
 */
@AndroidEntryPoint
class SelectUserActivity : Hilt_SelectUserActivity() {

    companion object {
        /**
         * These values only travel in the intent; the activity itself branches on just
         * MODE_CREATE_ROOM_WITH_SENDFILE, in complete().
         */
        private const val MODE_INVITE_GROUP = 1
        private const val MODE_CREATE_ROOM = 3
        private const val MODE_INVITE_ROOM = 4
        private const val MODE_CREATE_ROOM_WITH_SENDFILE = 5
        private const val MODE_SELECT_TODO_USERS = 8
        private const val MODE_SELECT_SCHEDULE_USERS = 9

        /**
         * EXTRA_ROOM_INFO is also the result key when an invite into an existing room succeeds.
         */
        private const val EXTRA_MODE = "Mode"
        private const val EXTRA_TEAM_INDEX = "TeamIndex"
        private const val EXTRA_GROUP_NAME = "GroupName"
        private const val EXTRA_USER_MAX_COUNT = "UserMaxCount"
        private const val EXTRA_EXCLUDED_USERS = "ExcludedUsers"
        private const val EXTRA_FEED_GROUP_INFO = "FeedGroupInfo"
        private const val EXTRA_ROOM_INFO = "RoomInfo"

        /**
         * No count limit applies to these modes beyond what the server enforces.
         */
        private const val NO_USER_MAX_COUNT = Int.MAX_VALUE

        /**
         * Every builder goes through here, so each intent carries a mode and a cap; only the
         * schedule builder passes a cap other than Int.MAX_VALUE.
         */
        private fun intent(context: Context, mode: Int, userMaxCount: Int = NO_USER_MAX_COUNT) =
            Intent(context, SelectUserActivity::class.java)
                .putExtra(EXTRA_MODE, mode)
                .putExtra(EXTRA_USER_MAX_COUNT, userMaxCount)

        @JvmStatic
        fun getCreateRoomIntent(context: Context): Intent = intent(context, MODE_CREATE_ROOM)

        /**
         * The room's members are left out of the list. The room after the invite comes back under
         * "RoomInfo".
         */
        @JvmStatic
        fun getInviteRoomIntent(context: Context, roomInfo: RoomInfo): Intent =
            intent(context, MODE_INVITE_ROOM)
                .putExtra(EXTRA_ROOM_INFO, roomInfo)
                .putExtra(EXTRA_EXCLUDED_USERS, HashSet(roomInfo.users))

        /**
         * The picked users come back under "users" and the team under "team".
         */
        @JvmStatic
        fun getCreateRoomWithSendFileIntent(context: Context, teamIndex: Long?): Intent =
            intent(context, MODE_CREATE_ROOM_WITH_SENDFILE).apply {
                // With a null teamIndex the key is left out entirely, so the reader finds no extra
                // rather than a null value.
                if (teamIndex != null) putExtra(EXTRA_TEAM_INDEX, teamIndex)
            }

        @JvmStatic
        fun getInviteGroupIntent(context: Context, feedGroupInfo: FeedGroupInfo): Intent =
            intent(context, MODE_INVITE_GROUP).putExtra(EXTRA_FEED_GROUP_INFO, feedGroupInfo)

        /**
         * The selection is kept in the shared group named groupName, where the caller reads it.
         */
        @JvmStatic
        fun getInviteScheduleIntent(context: Context, teamIndex: Long, groupName: String, userMaxCount: Int): Intent =
            intent(context, MODE_SELECT_SCHEDULE_USERS, userMaxCount)
                .putExtra(EXTRA_TEAM_INDEX, teamIndex)
                .putExtra(EXTRA_GROUP_NAME, groupName)

        @JvmStatic
        fun getInviteTodoIntent(context: Context, teamIndex: Long, groupName: String): Intent =
            intent(context, MODE_SELECT_TODO_USERS)
                .putExtra(EXTRA_TEAM_INDEX, teamIndex)
                .putExtra(EXTRA_GROUP_NAME, groupName)
    }

    /**
     * viewModels() takes getDefaultViewModelProviderFactory(), which the base class overrides to
     * return Hilt's factory.
     */
    private val viewModel: SelectUserViewModel by viewModels()

    /**
     * Set first thing in onCreate, before any observer or click can read it.
     */
    private lateinit var binding: UserListSelectViewBinding
    private val userListAdapter = UserListSelectAdapter()
    private val searchAdapter = UserListSelectAdapter()
    private val headerAdapter = HeaderAdapter()
    private var searchMenuItem: MenuItem? = null
    private var progressDialog: MyProgressDialog? = null

    /**
     * Both adapters report raw positions through this one listener, so the view model is not told
     * which list a click came from.
     */
    private val userClickListener = object : OnClickListener {
        override fun onItemViewClick(position: Int) = viewModel.onItemClick(position)
        override fun onProfileClick(position: Int) = viewModel.onProfileClick(position)
        override fun onCheck(position: Int) = viewModel.onItemCheck(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserListSelectViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        userListAdapter.mClickListener = userClickListener
        searchAdapter.mClickListener = userClickListener
        binding.userListSelectListview.layoutManager = LinearLayoutManager(this)
        binding.userListSelectListview.adapter = userListAdapter
        binding.userListSelectSearchListview.layoutManager = LinearLayoutManager(this)
        binding.userListSelectSearchListview.adapter = searchAdapter
        // Search results stay hidden until the view model posts StartSearch.
        binding.userListSelectSearchListview.visibility = View.GONE

        headerAdapter.onHeaderItemClickListener = object : HeaderViewHolder.OnHeaderItemClickListener {
            override fun onHeaderItemClick(position: Int) = viewModel.onHeaderItemClick(position)
        }
        binding.userListSelectHeaderContainer.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.userListSelectHeaderContainer.adapter = headerAdapter
        // The header of chosen people stays hidden until a header action leaves it with items.
        binding.userListSelectHeaderLayout.visibility = View.GONE

        binding.removeAll.setOnClickListener { viewModel.onRemoveAllClick() }
        // Tapping the department path asks the view model to go up; its boolean result is ignored
        // here, unlike in onBackPressed.
        binding.departmentPath.root.setOnClickListener { viewModel.onBackPressed() }
        binding.userListSelectBottomBtn.setOnClickListener { complete() }

        // Observers are attached before start() so that the first values the view model posts find
        // the adapters and views ready.
        observeViewModel()
        viewModel.start()
    }

    override fun onResume() {
        super.onResume()
        // The view model hears of every resume, the first one included, since onResume also
        // follows onCreate.
        viewModel.onResume()
    }

    private fun complete() {
        // Only the send-file room mode calls onClickComplete; every other mode, and an intent with
        // no mode (read as MODE_INVITE_GROUP), calls onDoneClicked.
        if (intent.getIntExtra(EXTRA_MODE, MODE_INVITE_GROUP) == MODE_CREATE_ROOM_WITH_SENDFILE) {
            viewModel.onClickComplete()
        } else {
            viewModel.onDoneClicked()
        }
    }

    /**
     * Resource and Generate need a Context to resolve their text while Constant does not; the when
     * has no else, so a new ViewString subtype will not compile until handled here.
     */
    private fun print(viewString: ViewString): CharSequence = when (viewString) {
        is ViewString.Resource -> viewString.print(this)
        is ViewString.Constant -> viewString.print()
        is ViewString.Generate -> viewString.print(this)
    }

    private fun observeViewModel() {
        // The title is a ViewString resolved against this activity; the subtitle is shown as
        // given.
        viewModel.titleTextLiveData.observe(this) { supportActionBar?.title = it.print(this) }
        viewModel.subTitleTextLiveData.observe(this) { supportActionBar?.subtitle = it }
        viewModel.pathVisibilityLiveData.observe(this) {
            binding.departmentPath.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.pathTextLiveData.observe(this) { binding.departmentPath.organizationPath.text = it }
        viewModel.totalSelectCountLiveData.observe(this) { binding.selectCountTextView.text = it.toString() }
        viewModel.myButtonEnable.observe(this) { binding.userListSelectBottomBtn.isEnabled = it }
        // Both adapters get the same selected and excluded sets, so a person's check state matches
        // in the browse and search lists.
        viewModel.userListStateLiveData.observe(this) { state ->
            listOf(userListAdapter, searchAdapter).forEach {
                it.setSelectedItems(state.selectedUsers)
                it.setExcludesItems(state.excludedUsers)
                it.notifyDataSetChanged()
            }
        }
        // Every header action except Clear carries the whole current selection, so the header is
        // replaced, not patched; removing one of three people leaves two items and the header
        // visible, removing the last one hides it.
        viewModel.headerActionLiveData.observe(this) { action ->
            headerAdapter.items = when (action) {
                is HeaderAction.InitializeHeaderItem -> action.selectedItems.toList()
                is HeaderAction.AddHeaderItem -> action.selectedItems.toList()
                is HeaderAction.RemoveHeaderItem -> action.selectedItems.toList()
                HeaderAction.ClearHeaderItems -> emptyList()
            }
            headerAdapter.notifyDataSetChanged()
            binding.userListSelectHeaderLayout.visibility =
                if (headerAdapter.items.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.selectUserActionLiveData.observe(this) { onAction(it) }
    }

    /**
     * Each list-loading action replaces the browse list wholesale through here.
     */
    private fun showUsers(items: List<OrganizationElement>) {
        userListAdapter.setItems(items)
        userListAdapter.notifyDataSetChanged()
    }

    private fun onAction(action: SelectUserAction) {
        // Actions arrive one at a time from selectUserActionLiveData; each branch redraws a list,
        // talks to the user, or ends the screen.
        when (action) {
            is SelectUserAction.LoadUserGroupChildren -> showUsers(action.items)
            is SelectUserAction.GetRoot -> showUsers(action.items)
            is SelectUserAction.LoadDepartmentChildren -> showUsers(action.items)
            is SelectUserAction.Goto -> showUsers(action.items)
            is SelectUserAction.LoadTeams -> showUsers(action.items)
            is SelectUserAction.GetTeams -> showUsers(action.items)
            is SelectUserAction.CreateRoom -> {
                // Finishing after opening the room means Back from the chat does not return to
                // this picker.
                startActivity(ChatActivity.newIntent(this, action.roomInfo, true, 1, 0))
                finish()
            }
            is SelectUserAction.CreateRoomError -> AlertDialogManager.with(this)
                .setContent(R.string.error_invite_retry)
                .setPositive(R.string.dialog_yes) { action.onConfirm() }
                .setNegative(R.string.dialog_no, null)
                .show()
            is SelectUserAction.InviteExistRoom -> {
                // Hands the updated room back to the caller of getInviteRoomIntent under the same
                // key it was sent with.
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ROOM_INFO, action.roomInfo))
                finish()
            }
            is SelectUserAction.InviteNewRoom -> {
                // Inviting into a 1:1 room makes a new group room, which opens in place of it.
                startActivity(ChatActivity.newIntent(this, action.roomInfo, false, 1, 0))
                // Finishing here keeps the picker out of the back stack, as with CreateRoom.
                finish()
            }
            is SelectUserAction.Toast -> Toast.makeText(
                this,
                action.msgResId,
                if (action.showLengthId == -1) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
            ).show()
            is SelectUserAction.Dialog -> AlertDialogManager.with(this)
                .setContent(print(action.msg).toString())
                .show()
            is SelectUserAction.DialogOk -> AlertDialogManager.with(this)
                .setContent(print(action.msg).toString())
                .setPositive(R.string.dialog_confirm) { action.doOnOk() }
                .show()
            is SelectUserAction.DialogYesOrNo -> AlertDialogManager.with(this)
                .setContent(print(action.msg).toString())
                .setPositive(R.string.dialog_yes) { action.doOnYes() }
                .setNegative(R.string.dialog_no) { action.doOnNo() }
                .show()
            // The caller gets only RESULT_OK, with no data attached.
            SelectUserAction.InviteFeedGroup -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            is SelectUserAction.ToggleProgress -> toggleProgress(action.on)
            is SelectUserAction.LoadSearchOrg -> {
                // The query is set before the items so that rows bound by notifyDataSetChanged use
                // the current search string.
                searchAdapter.setSearchStr(action.searchStr)
                searchAdapter.setItems(action.items)
                searchAdapter.notifyDataSetChanged()
            }
            SelectUserAction.StartSearch -> binding.userListSelectSearchListview.visibility = View.VISIBLE
            // Collapsing fires onMenuItemActionCollapse below, which reports onLostSearchFocus to
            // the view model; before the menu exists searchMenuItem is null and this does nothing.
            SelectUserAction.StopSearch -> searchMenuItem?.collapseActionView()
            SelectUserAction.StoppedSearch -> {
                // The query is cleared along with hiding the list, so the next search starts from
                // an empty string.
                searchAdapter.setSearchStr("")
                binding.userListSelectSearchListview.visibility = View.GONE
            }
            // Like InviteFeedGroup, finishes with RESULT_OK and no data.
            SelectUserAction.SetResult -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            is SelectUserAction.Complete -> {
                // The keys are plain strings, not the EXTRA_ constants, so callers must read
                // "users" and "team" exactly as written.
                val data = Intent()
                    .putExtra("users", action.selectedUsers)
                    .putExtra("team", action.teamIndex)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            is SelectUserAction.DepartmentUserGroupCheckable -> {
                // Both adapters are told, so departments and user groups are checkable, or not,
                // alike in the browse and search lists.
                userListAdapter.setDepartmentUserGroupCheckable(action.on)
                searchAdapter.setDepartmentUserGroupCheckable(action.on)
            }
            is SelectUserAction.ShowUserProfile ->
                UserProfileActivity.createActivity(this, action.teamIndex, action.index)
        }
    }

    /**
     * Off dismisses and drops the dialog; an off with no dialog showing does nothing.
     */
    private fun toggleProgress(on: Boolean) {
        if (on) {
            progressDialog = MyProgressDialog(this).apply { show(R.string.please_wait) }
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    /**
     * The search view is set up only if the item's action view is a TeamUPSearchView; otherwise
     * the item keeps its defaults but still gets the expand listener below.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.invite_group_member, menu)
        searchMenuItem = menu.findItem(R.id.action_search_group_member)
        (searchMenuItem?.actionView as? TeamUPSearchView)?.apply {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setQueryHintWithoutIcon(getString(R.string.search_group_member))
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Only a submitted query reaches the view model; returning true marks the submit
                // as handled.
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.onQueryTextSubmit(query)
                    return true
                }

                // Typing alone never searches; false leaves the change to the view's default
                // handling.
                override fun onQueryTextChange(newText: String): Boolean = false
            })
        }
        searchMenuItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

            // Returning true lets the collapse go ahead; a collapse by the user or by StopSearch
            // reports lost focus alike.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                viewModel.onLostSearchFocus()
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up goes through onBackPressed, so it follows the same view-model-first rule as the
            // Back key.
            android.R.id.home -> onBackPressed()
            // The toolbar's invite action and the bottom button complete the same way.
            R.id.action_invite_group_member -> complete()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onBackPressed() {
        // Inside a department, Back climbs to its parent first.
        if (!viewModel.onBackPressed()) {
            // The default Back, which closes the screen, runs only when the view model returns
            // false.
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps a progress dialog from outliving the activity's window.
        progressDialog?.dismiss()
        super.onDestroy()
    }
}
