/*
 * Lists a team's feed groups, with bookmark folders, in a RecyclerView driven by
 * FeedGroupViewModel. The team index and feed type come from the arguments set in create(), and
 * onCreate hands them to the view model. In onActivityCreated the fragment registers LiveData
 * observers, builds the adapter and only then passes the tab type on. Row, folder and bookmark
 * taps go to the view model, which replies through LiveData events that become activity launches
 * or visibility changes. The view model is subscribed and refreshed in onResume and unsubscribed
 * in onPause, so updates arrive only while the fragment is resumed.
 */
package com.peltavex.teamup.ui.feedgroup

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.custom.MyProgressDialog
import com.peltavex.teamup.data.model.FeedGroupBookmarkFolder
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.data.preference.TeamFoldPreferences
import com.peltavex.teamup.databinding.GrouplistViewBinding
import com.peltavex.teamup.ui.feedgroup.FeedGroupType.FeedType
import com.peltavex.teamup.ui.feedgroup.FeedGroupType.TabType
import com.peltavex.teamup.ui.feedgroup.bookmark.BookmarkClickListener
import com.peltavex.teamup.ui.feedgroup.bookmark.BookmarkFolderClickListener
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupBookmarkEditActivity
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupBookmarkPathFinderActivity
import com.peltavex.teamup.ui.feedgroup.create.CreateFeedGroupActivity
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupMainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeedGroupFragment : Hilt_FeedGroupFragment(), BookmarkClickListener {

    companion object {
        private const val FEED_TYPE_EXTRA = "FEED_TYPE_EXTRA"
        private const val TEAM_INDEX_EXTRA = "TEAM_INDEX_EXTRA"

        /**
         * A null teamIndex leaves the key out of the bundle, so onCreate reads the default 0 and
         * passes null to the view model. A real index of 0 takes the same path and also ends up as
         * null.
         */
        fun create(teamIndex: Long?, feedType: FeedType): FeedGroupFragment {
            val f = FeedGroupFragment()
            val args = Bundle()
            if (teamIndex != null) {
                args.putLong(TEAM_INDEX_EXTRA, teamIndex)
            }
            args.putSerializable(FEED_TYPE_EXTRA, feedType)
            f.arguments = args
            return f
        }
    }
    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : GrouplistViewBinding
    private val viewModel: FeedGroupViewModel by viewModels()
    /**
     * When set, feed group clicks go here instead of opening TimeLineGroupMainActivity.
     */
    private var externalItemClickListener: FeedGroupClickListener? = null
    @Inject
    lateinit var foldPrefs: TeamFoldPreferences
    /**
     * Replaced in onCreate by the value from the arguments, and given to the adapter in
     * initRecyclerView.
     */
    private var feedType: FeedType = FeedType.FEED_GROUP
    private lateinit var groupListView: RecyclerView
    private lateinit var createGroupFeed: TextView
    private lateinit var bookmarkEmptyView: ConstraintLayout
    private lateinit var allEmptyView: ConstraintLayout
    private lateinit var groupAdapter: FeedGroupListAdapter
    private var progress: MyProgressDialog? = null
    /**
     * Passed to the view model only once, in onActivityCreated. A setTabType call after that
     * changes just this field.
     */
    private var tabType: TabType = TabType.ALL
    /**
     * True between onResume and onPause.
     */
    var showing : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var teamIndex = requireArguments().getLong(TEAM_INDEX_EXTRA, 0);
        // The cast throws if the argument is missing, so instances need to come from create().
        feedType = requireArguments().get(FEED_TYPE_EXTRA) as FeedType

        // a missing team index is stored as 0 and passed on as null
        viewModel.start(if (teamIndex == 0L) null else teamIndex)
    }

    /**
     * Receives the badge values forwarded in initBinding. While it is null, those values are
     * dropped.
     */
    private var tabViewModel: FeedGroupViewModel? = null

    fun setTabFragmentViewModel(viewModel: FeedGroupViewModel) {
        this.tabViewModel = viewModel
    }

    fun setTabType(tabType: TabType) {
        this.tabType = tabType
    }

    override fun onBack(): Boolean {
        return true
    }

    override fun setExternalItemClickListener(listener: FeedGroupClickListener) {
        externalItemClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GrouplistViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view : View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lateinit views are used by the observers in initBinding. That works because
        // onViewCreated runs before onActivityCreated.
        groupListView = binding.groupListView
        bookmarkEmptyView = view.findViewById(R.id.feedgroup_bookmark_empty_root)
        createGroupFeed = view.findViewById(R.id.create_group_feed)
        allEmptyView = view.findViewById(R.id.feedgroup_all_empty_root)
        progress = MyProgressDialog(activity)

        binding.editBookmark.setOnClickListener {
            viewModel.onEditBookmarkClick()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initBinding runs before groupAdapter is assigned in initRecyclerView. This is still
        // sound because LiveData delivers values only once viewLifecycleOwner is STARTED, which is
        // after this method returns.
        initBinding()
        initRecyclerView()
        // Set after the observers exist, so the tab type takes effect while the fragment is
        // already observing.
        viewModel.setTabType(tabType)
        createGroupFeed.setOnClickListener {
            viewModel.onGroupFeedCreateRequested()
        }
    }

    override fun onResume() {
        super.onResume()
        showing = true;
        // The refresh runs on every resume, so the list reloads each time the user comes back to
        // this screen.
        viewModel.subscribe()
        viewModel.refreshFeedGroups()
    }

    fun requestCheckBadgeActivation() {
        viewModel.checkBadgeActivation()
    }

    override fun onPause() {
        super.onPause()
        showing = false;
        viewModel.unsubscribe()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initBinding() {
        // A non-empty list makes the list visible and hides both empty screens. For an empty list
        // the view model decides which empty screen to show, and each empty screen hides the list
        // itself.
        viewModel.feedGroupListUI.nonNullObserve(viewLifecycleOwner) {
            // The badge is rechecked on every list emission, whether the list is empty or not.
            viewModel.checkBadgeActivation()
            if (it.isNotEmpty()) {
                bookmarkEmptyView.visibility = View.GONE
                allEmptyView.visibility = View.GONE
                groupListView.visibility = View.VISIBLE
                groupAdapter.setItems(it)
                groupAdapter.notifyDataSetChanged()
            } else {
                // The view model answers through showBookmarkEmptyScreen or showAllEmptyScreen,
                // and both observers below hide the list.
                viewModel.showEmptyView()
            }
        }
        viewModel.startCreateGroupFeedActivity.nonNullObserve(viewLifecycleOwner) { teamInfo: TeamInfo ->
            startActivity(CreateFeedGroupActivity.createFeedIntent(requireContext(), teamInfo))
        }
        viewModel.updateFeedGroup.nonNullObserve(viewLifecycleOwner) {
        }

        viewModel.showBookmarkEmptyScreen.nonNullObserve(viewLifecycleOwner) {
            bookmarkEmptyView.visibility = View.VISIBLE
            allEmptyView.visibility = View.GONE
            groupListView.visibility = View.GONE
        }

        viewModel.showAllEmptyScreen.nonNullObserve(viewLifecycleOwner) {
            bookmarkEmptyView.visibility = View.GONE
            allEmptyView.visibility = View.VISIBLE
            groupListView.visibility = View.GONE
        }

        viewModel.loadingDialog.nonNullObserve(viewLifecycleOwner) {
            if(it) {
                // The empty string is passed as the dialog's first argument, with
                // R.string.please_wait as its message.
                progress?.show("", R.string.please_wait)
            } else {
                // Dismisses only when the dialog exists and is showing, so a false value with no
                // dialog open does nothing.
                if (progress != null && progress!!.isShowing()) {
                    progress?.dismiss()
                }
            }
        }

        viewModel.updateTabBadge.nonNullObserve(viewLifecycleOwner) {
            // Copies this tab's badge value into the view model set through
            // setTabFragmentViewModel.
            tabViewModel?.updateTabBadge?.value = it
        }

        viewModel.feedGroupClickEvent.nonNullObserve(viewLifecycleOwner) {
            // An external listener takes priority. Without one, the fragment opens the timeline
            // screen itself.
            if(externalItemClickListener != null){
                externalItemClickListener?.onFeedGroupClick(it)
            } else {
                startTimeLineGroupActivity(it)
            }
        }

        viewModel.editBookmarkClickEvent.nonNullObserve(viewLifecycleOwner) {
            // An event whose value is null opens nothing.
            it.value?.let { teamIndex ->
                FeedGroupBookmarkEditActivity.startActivity(requireContext(), teamIndex)
            }
        }

        viewModel.editBookMarkVisibility.nonNullObserve(viewLifecycleOwner) {
            binding.editBookmark.visibility = if(it) View.VISIBLE else View.GONE;
        }
    }

    private fun initRecyclerView() {
        groupAdapter = FeedGroupListAdapter()
        groupAdapter.setFeedType(feedType)
        groupListView.layoutManager = LinearLayoutManager(requireContext())
        groupListView.adapter = groupAdapter
        groupAdapter.setOnBookmarkClickListener(this)
        groupAdapter.setOnBookmarkFolderClickListener(object : BookmarkFolderClickListener {
            override fun onBookmarkFolderClick(folder: FeedGroupBookmarkFolder) {
                // Toggles the folder: an expanded folder collapses and a collapsed one expands.
                // The adapter's selection is cleared in both cases.
                if (folder.expanded) {
                    viewModel.collapseGroup(folder)
                } else {
                    viewModel.expandGroup(folder)
                }
                groupAdapter.clearSelected()
            }
        })
        groupAdapter.setOnFeedGroupClickListener(object : FeedGroupItemClickListener {
            override fun onFeedGroupItemClick(feedGroupIndex: Long) {
                viewModel.onFeedGroupClick(feedGroupIndex)
            }
        })
    }

    override fun requestChangeBookmarkState(
        feedGroupIndex: Long,
        feedGroupTeamIndex: Long,
        feedGroupIsStar: Boolean
    ) {
        // A starred group is unbookmarked directly. An unstarred one opens a screen to choose
        // where to add the bookmark, using the group's own team index rather than the fragment's.
        if (feedGroupIsStar) {
            viewModel.setFeedBookmarkOff(feedGroupIndex)
        } else {
            FeedGroupBookmarkPathFinderActivity.startActivityForAddBookmark(requireActivity(), feedGroupTeamIndex, feedGroupIndex)
        }
    }

    private fun startTimeLineGroupActivity(feedGroupInfo: FeedGroupInfo ?) {
        // A null FeedGroupInfo starts nothing. Otherwise it is passed as the "FeedGroupInfo"
        // extra.
        feedGroupInfo?.let {
            val intent = Intent(activity, TimeLineGroupMainActivity::class.java);
            intent.putExtra("FeedGroupInfo",feedGroupInfo);
            startActivity(intent);
        }
    }
}
