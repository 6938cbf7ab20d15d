/*
 * Shows a company organization tree and a separate user search list, with UserViewModel holding
 * all state and the fragment only rendering it and forwarding input. Clicks on parents,
 * departments, users, groups and flip menu items, plus search text, go to the view model. Results
 * come back as LiveData: one-shot Event values trigger chats, dialogs, snackbars and errors, and
 * plain values carry list contents, the banner, the title and button state. The hosting
 * MainViewActivity registers the fragment in onAttach, hands it menu items through
 * bindSearchViewListener and bindMyButton, and asks onBack whether a back press is left to it.
 */
package com.peltavex.teamup.ui.userlist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.peltavex.teamup.R
import com.peltavex.teamup.common.Event
import com.peltavex.teamup.common.TeamUPAnalytics
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.MyProgressDialog
import com.peltavex.teamup.custom.TeamUPSearchView
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.data.model.InitNewsCountInfo
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.databinding.UserListViewBinding
import com.peltavex.teamup.domain.CheckSearchKeywordLength
import com.peltavex.teamup.domain.CreateRoom
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.ui.bookmark.BookmarkEditActivity
import com.peltavex.teamup.ui.bookmark.BookmarkPathFinderActivity
import com.peltavex.teamup.ui.chat.ChatActivity
import com.peltavex.teamup.ui.config.NhBanner
import com.peltavex.teamup.ui.main.MainViewActivity
import com.peltavex.teamup.ui.main.OnFloatingMenuClickListener
import com.peltavex.teamup.ui.profile.UserProfileActivity
import com.peltavex.teamup.ui.userlist.UserListAdapter.FlipType
import com.peltavex.teamup.util.GlideBlurBitmapTransformation
import com.peltavex.teamup.util.SnackbarEx
import com.peltavex.teamup.util.TooManyUserException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Observers are registered in onViewCreated but the adapters they use are created in
 * onActivityCreated; this order works because LiveData only delivers once the owner is STARTED,
 * which comes after onActivityCreated.
 */
@AndroidEntryPoint
class UserFragment : Hilt_UserFragment(), MainViewActivity.Updater, UserListener,
    OnFloatingMenuClickListener {

    @Inject
    lateinit var createRoom: CreateRoom

    @Inject
    lateinit var myProfileRepository: MyProfileRepository

    private var progressDialog: MyProgressDialog? = null

    @Inject
    lateinit var mDatabase: EstDatabase
    lateinit var binding: UserListViewBinding
    /**
     * Read synchronously from MyProfileRepository in onActivityCreated; stays 0 until then.
     */
    var myIndex: Long = 0

    @Inject
    lateinit var teamRepository: TeamRepository

    private lateinit var userListAdapter: UserListAdapter
    private lateinit var userSearchListAdapter: UserListAdapter
    private var searchView: TeamUPSearchView? = null
    private var searchMenuItem: MenuItem? = null
    /**
     * Set from outside; gates action bar title updates and is passed to the view model on resume
     * and for caught events.
     */
    var showing = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? MainViewActivity)?.setOnUserUpdater(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = UserListViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<View>(com.peltavex.teamup.hshi.R.id.toolbar).visibility = View.GONE
        // Blocking repository call on the calling thread.
        myIndex = myProfileRepository.getMyIndexSync()

        // Adapters are attached once per inflated binding; the main and search lists get separate
        // adapters so search results never replace the organization tree.
        if (binding.userList.adapter == null) {
            userListAdapter = UserListAdapter(this)
            binding.userList.adapter = userListAdapter
            binding.userList.layoutManager = LinearLayoutManager(requireContext())
            userSearchListAdapter = UserListAdapter(this)
            binding.userSearchList.adapter = userSearchListAdapter
            binding.userSearchList.layoutManager = LinearLayoutManager(requireContext())
        } else {
            userListAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model's subscriptions live only between resume and pause, so updates stop while
        // the fragment is not in the foreground.
        viewModel.resume(showing)
    }

    override fun onPause() {
        super.onPause()
        viewModel.unsubscribe()
    }

    fun moveToTop() {
        // Posting defers the scroll until after pending layout, so a freshly set item list is
        // already in place when position 0 is applied.
        binding.userList.post {
            binding.userList.scrollToPosition(0)
        }
    }

    override fun editClicked() {
        BookmarkEditActivity.startActivity(requireContext(), teamRepository.teamIndex)
    }

    override fun onFloatingMenuClicked() {
    }

    /**
     * Returns false when the back press was used here and true when the caller may continue; with
     * search open it only collapses search, and in a child department it moves up one level, so
     * only root with search closed yields true.
     */
    fun onBack(): Boolean {
        return if (searchView?.isIconified == false) {
            searchMenuItem?.collapseActionView()
            false
        } else if (!viewModel.rootIsShowing) {
            viewModel.goToParent()
            false
        } else {
            true
        }
    }

    override fun onUpdate() {
        viewModel.userTabSelected()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // On this request succeeding, a progress dialog is requested and the view model is told
        // the root level is now shown.
        if (requestCode == 706 && resultCode == Activity.RESULT_OK) {
            viewModel.showProgressDialog.value = Event(Unit)
            viewModel.rootIsShowing = true
        }
    }

    override fun onUpdateNewsCount(newsCountInfo: InitNewsCountInfo) {

    }

    private fun startChat(roomInfo: RoomInfo) {
        // CLEAR_TOP with SINGLE_TOP reuses an existing ChatActivity and removes activities above
        // it instead of stacking a new chat.
        val intent = ChatActivity.newIntent(
            activity, roomInfo,
            true, 1,
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        startActivity(intent)
    }

    fun showNetworkUnavailableError() {
        AlertDialogManager.with(requireActivity())
            .setTitle(R.string.network_no_connected_error)
            .show()
    }

    private fun handleError(t: Throwable) {
        // Maps each error type to a dialog; HttpException and unknown errors share the same
        // generic title.
        when (t) {
            is TooManyUserException -> {
                // The limit carried by the exception is formatted into the message, so the dialog
                // states the actual maximum.
                val maxUserCount: Int = t.maxUserCount
                AlertDialogManager.with(requireActivity())
                    .setTitle(R.string.chat_error_too_many_user)
                    .setContent(resources.getString(R.string.chat_max_user, maxUserCount))
                    .setPositive(android.R.string.yes) {}
                    .show()
            }
            is HttpException -> {
                AlertDialogManager.with(requireActivity())
                    .setTitle(R.string.occur_error)
                    .show()
            }
            is UserBookmarkIsEmptyError -> {
                AlertDialogManager.with(activity)
                    .setTitle(R.string.error_create_room_no_user).show()
            }
            is UserBookmarkDifferentTeamError -> {
                AlertDialogManager.with(activity)
                    .setTitle(R.string.error_create_room_has_different_team)
                    .show()
            }
            else -> {
                AlertDialogManager.with(requireActivity())
                    .setTitle(R.string.occur_error)
                    .show()
            }
        }
    }

    private fun showAlternativeInvite(validUsers: Collection<Long>) {
        AlertDialogManager.with(requireActivity())
            .setTitle(R.string.error_invite_retry)
            .setNegative(R.string.dialog_cancel, null)
            .setPositive(R.string.dialog_confirm) {
                // Retrying builds the room from only the users the view model reported as valid,
                // copied into a new ArrayList.
                viewModel.createRoom(users = ArrayList(validUsers))
            }.show()
    }

    /**
     * A null banner hides the banner layout; otherwise the image is loaded twice, once sharp and
     * once blurred as the background.
     */
    private fun handleBanner(nhBanner: NhBanner?) {
        if (nhBanner != null) {
            requireView().findViewById<View>(R.id.bannerLayout).visibility = View.VISIBLE
            // Disk and memory caches are skipped, so every call fetches the image again from its
            // URL.
            Glide.with(this)
                .load(nhBanner.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(requireView().findViewById<ImageView>(R.id.bannerImage))
            // The 0.1 thumbnail gives a low-resolution version first, which the blur
            // transformation then softens for the background.
            Glide.with(this)
                .asBitmap()
                .load(nhBanner.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .transform(GlideBlurBitmapTransformation(requireContext()))
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        // Uses the nullable view because the callback may arrive after the view is
                        // gone; a failed background load hides the whole banner.
                        view?.findViewById<View>(R.id.bannerLayout)?.visibility = View.GONE
                        // Returning false lets Glide continue its normal failure handling on the
                        // target.
                        return false
                    }

                    // Returning false lets Glide put the blurred bitmap into bannerBackground.
                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean = false
                })
                .into(requireView().findViewById<View>(R.id.bannerLayout)
                    .findViewById<ImageView>(R.id.bannerBackground))
        } else {
            requireView().findViewById<View>(R.id.bannerLayout).visibility = View.GONE
        }
    }

    /**
     * Wires every view model output to the UI. contentIfNotHandled makes each Event act once, so a
     * recreated view does not replay old chats or dialogs.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun initBinding() {
        // Each observer except resetListViews and handleCatchEvent uses viewLifecycleOwner and is
        // dropped with the view; those two use the fragment itself, which the lint suppression
        // covers.
        viewModel.startChat.nonNullObserve(viewLifecycleOwner) { userInfoEvent ->
            userInfoEvent.contentIfNotHandled?.let {
                startChat(it)
            }
        }

        viewModel.showNetworkUnavailable.nonNullObserve(viewLifecycleOwner) { event: Event<Unit> ->
            event.contentIfNotHandled?.let {
                showNetworkUnavailableError()
            }
        }

        viewModel.showToast.nonNullObserve(viewLifecycleOwner) { event: Event<Int> ->
            event.contentIfNotHandled?.let {
                SnackbarEx.make(requireActivity() as AppCompatActivity, it, Snackbar.LENGTH_SHORT).show()
            }
        }
        viewModel.showAlternativeInvite.nonNullObserve(viewLifecycleOwner) { event: Event<List<Long>> ->
            event.contentIfNotHandled?.let { showAlternativeInvite(it) }
        }
        viewModel.showErrorMessage.nonNullObserve(viewLifecycleOwner) { event: Event<Throwable> ->
            event.contentIfNotHandled?.let { handleError(it) }
        }
        viewModel.showProgressDialog.nonNullObserve(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                // Dismissing the previous dialog first keeps at most one progress dialog on
                // screen.
                progressDialog?.dismiss()
                progressDialog = MyProgressDialog(activity)
                progressDialog?.show("", getString(R.string.please_wait))
            }
        }

        viewModel.hideProgressDialog.nonNullObserve(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { progressDialog?.dismiss() }
        }

        viewModel.showNoUserError.nonNullObserve(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                AlertDialogManager.with(activity)
                    .setTitle(R.string.error_create_room_no_user).show()
            }
        }

        // Each emission carries the breadcrumb path and that level's children, which replace the
        // adapter contents.
        viewModel.organizationUIList.nonNullObserve(viewLifecycleOwner) { (path, children) ->
            binding.userListLoadingView.loadingProgress.visibility = View.GONE
            userListAdapter.setItems(path, children)
        }

        viewModel.searchedUserUIList.observe(viewLifecycleOwner, { list ->
            binding.userListLoadingView.loadingProgress.visibility = View.GONE
            // A null list means search is inactive and hides the search list; an empty but
            // non-null list keeps it visible.
            if (list == null) {
                binding.userSearchList.visibility = View.GONE
            } else {
                binding.userSearchList.visibility = View.VISIBLE
                userSearchListAdapter.setItems(null, list)
            }
        })
        // When no user matched, the empty text is shown and stale results are cleared from the
        // search adapter.
        viewModel.searchedUserIsEmpty.nonNullObserve(viewLifecycleOwner) { isEmpty ->
            if (isEmpty) {
                requireView().findViewById<TextView>(R.id.userSearchEmptyText).visibility = View.VISIBLE
                userSearchListAdapter.setItems(null, emptyList())
            } else {
                requireView().findViewById<TextView>(R.id.userSearchEmptyText).visibility = View.GONE
            }
        }

        viewModel.resetListViews.nonNullObserve(this) { event: Event<Unit> ->
            event.contentIfNotHandled?.let {
                collapseWithoutCallback()
            }
        }

        viewModel.enableUserLongClick.nonNullObserve(viewLifecycleOwner) { enable ->
            userListAdapter.enableUserLongClick = enable
            userSearchListAdapter.enableUserLongClick = enable
        }
        viewModel.searchTextLiveData.observe(viewLifecycleOwner) {
            userSearchListAdapter.searchText = it
        }
        viewModel.bannerLiveData.observe(viewLifecycleOwner, {
            handleBanner(it)
        })
        viewModel.currentDepartmentNameLiveData.observe(viewLifecycleOwner) { name ->
            val actionBarTitle = name ?: resources.getString(R.string.main_tab_coworker)
            if (showing) {
                (requireActivity() as? MainViewActivity)?.supportActionBar?.title = actionBarTitle
            }
        }
        viewModel.handleCatchEvent.nonNullObserve(this) { event: Event<EventInfo> ->
            event.contentIfNotHandled?.let {
                // The current showing flag is passed along so the view model can treat events
                // differently when this tab is not visible.
                viewModel.onCatchEvent(it, showing)
            }
        }
    }

    override fun onClickedFlipContent(userUI: OrganizationUI.UserUI, flipType: FlipType) {
        // Flip menu choices map to org navigation, adding or deleting a bookmark; any other type
        // is ignored.
        when (flipType) {
            FlipType.GO_ORGANIZATION -> goToOrgClicked(userUI)
            FlipType.ADD_BOOKMARK -> BookmarkPathFinderActivity.startActivityForAddBookmark(
                requireActivity(), teamRepository.teamIndex,
                userUI.teamIndex, userUI.index
            )
            FlipType.DELETE_BOOKMARK -> showBookmarkUserDeleteDialog(userUI)
            else -> {}
        }
    }

    private fun showBookmarkUserDeleteDialog(userUI: OrganizationUI.UserUI) {
        AlertDialogManager.with(requireActivity())
                .setTitle(getString(R.string.delete_bookmark_dialog_title))
                .setContent(getString(R.string.delete_bookmark_dialog_content))
                .setPositive(R.string.dialog_yes) { deleteBookmarkUser(userUI) }
                .setNegative(R.string.dialog_no, null)
                .show()
    }

    private fun deleteBookmarkUser(userUI: OrganizationUI.UserUI) {
        viewModel.deleteBookmarkUser(userUI)
    }

    override fun onOrganizationDepartmentChatClicked(departmentUI: OrganizationUI.DepartmentUI) {
        viewModel.onOrganizationDepartmentChatClicked(departmentUI)
    }

    override fun onClickProfileContainer(userUI: OrganizationUI.UserUI) {
        UserProfileActivity.createActivity(
            requireContext(),
            userUI.teamIndex, userUI.index, userUI.orgIndex
        )
    }

    /**
     * Returns true for every item, so all menu selections are consumed here even when no branch
     * matches.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_go_to_my_dept -> {
                onClickedGoToMyDept()
            }
        }
        return true
    }

    /**
     * Observes with viewLifecycleOwner, so it must be called after the view exists; the item
     * enables or disables as the view model decides.
     */
    fun bindMyButton(myMenuItem: MenuItem) {
        viewModel.myButtonEnable.nonNullObserve(viewLifecycleOwner) {
            myMenuItem.isEnabled = it
        }
    }

    /**
     * Keeps the menu item and search view so onBack and collapseWithoutCallback can collapse
     * search later.
     */
    fun bindSearchViewListener(searchMenuItem: MenuItem, searchView: TeamUPSearchView) {
        this.searchMenuItem = searchMenuItem
        this.searchView = searchView
        searchView.setOnQueryTextFocusChangeListener(searchFocusChangeListener)
        searchView.setOnQueryTextListener(searchQueryTextListener)
        searchView.expandListener = searchExpandListener
        val closeButton = searchView.findViewById<ImageView>(R.id.search_close_btn)
        closeButton?.setOnClickListener {
            // Clears the text without submitting, then lets the view model drop the search state.
            searchView.setQuery("", false)
            viewModel.onSearchCloseClick()
        }
        // The expand flag is consumed after first use by writing false back into the arguments, so
        // re-binding after recreation does not reopen search.
        if (arguments != null && requireArguments().getBoolean(
                ARGUMENT_EXPAND_SEARCH,
                false
            )
        ) {
            searchMenuItem.expandActionView()
            // 한번만 열리도록하기 위해서
            requireArguments().putBoolean(ARGUMENT_EXPAND_SEARCH, false)
        }
    }

    /**********************************************************************************************
     * User Listeners
     */
    override fun parentClicked(parentUI: OrganizationUI.ParentUI) {
        gotoParent(parentUI)
    }

    override fun departmentClicked(departmentUI: OrganizationUI.DepartmentUI) {
        viewModel.departmentClicked(departmentUI)
    }

    override fun userClicked(userUI: OrganizationUI.UserUI) {
        viewModel.onUserClicked(userUI)
    }

    override fun goToOrgClicked(userUI: OrganizationUI.UserUI) {
        viewModel.goToOrgClicked(userUI.index)
    }
    override fun groupClicked(groupUI: OrganizationUI.GroupUI) {
        viewModel.toggleGroup(groupUI)
    }

    override fun onUserGroupClicked(userGroupUI: OrganizationUI.UserGroupUI) {
        viewModel.onUserGroupClicked(userGroupUI)
    }

    private fun gotoParent(parent: OrganizationUI.ParentUI) {
        viewModel.onParentClicked(parent)
    }

    fun onClickedGoToMyDept() {
        viewModel.onClickedGoToMyDept()
    }

    /**
     * Detaching the listeners around the collapse keeps clearing the query from starting a
     * realtime search or an analytics hit; they are reattached afterwards so later input works
     * again.
     */
    private fun collapseWithoutCallback() {
        searchView?.let {
            it.setOnQueryTextFocusChangeListener(null)
            it.setOnQueryTextListener(null)
            searchMenuItem?.collapseActionView()
            viewModel.clearSearchResult()
            it.setOnQueryTextFocusChangeListener(searchFocusChangeListener)
            it.setOnQueryTextListener(searchQueryTextListener)
        }
    }

    /**
     * Expanding or collapsing the search view starts or stops the view model's search mode.
     */
    private val searchExpandListener: TeamUPSearchView.ExpandListener = object : TeamUPSearchView.ExpandListener {
        override fun expanded() {
            viewModel.onStartSearch()
        }

        override fun collapsed() {
            viewModel.onStopSearch()
        }
    }

    private var searchFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // An analytics hit is sent each time the query field gains focus, not per search.
            TeamUPAnalytics.sendSearchOrganizationEventHit()
        }
    }

    private var searchQueryTextListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        // Returning true marks the submit as handled; queries failing CheckSearchKeywordLength
        // show a dialog instead of searching.
        override fun onQueryTextSubmit(query: String): Boolean {
            if (!CheckSearchKeywordLength.check(query)) {
                AlertDialogManager.with(requireActivity())
                    .setTitle(R.string.too_short_query_error).show()
            } else {
                viewModel.submitSearch(query)
            }
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // Every text change, including clearing, goes to realtimeSearch; returning false keeps
            // the default SearchView behaviour.
            viewModel.realtimeSearch(newText)
            return false
        }
    }

    /**
     * Scoped to this fragment and created lazily on first access, so members declared above it can
     * still use it.
     */
    private val viewModel: UserViewModel by viewModels()

    companion object {
        const val PARENT_IS_ROOT_DEPARTMENT = 0
        // Argument key read by bindSearchViewListener to open search once on start.
        const val ARGUMENT_EXPAND_SEARCH = "expand_search"
    }
}
