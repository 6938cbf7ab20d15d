/*
 * Hosts a tabbed pager of feed group lists (bookmarks and all groups) plus a search list that
 * takes the pager's place while the search view is expanded. onCreate reads the team index and
 * feed type from the arguments, builds both child FeedGroupFragment pages and starts the view
 * model. onActivityCreated then wires the tabs, pager, search list and view model observers. Tab
 * selection and pager page changes drive each other through listeners, and the view model's
 * LiveData streams feed the search adapter, the new badge on the all tab and navigation to other
 * activities. The view model is subscribed only between onResume and onPause.
 */
package com.peltavex.teamup.ui.feedgroup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.custom.TeamUPSearchView
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.databinding.FeedgroupTabItemBinding
import com.peltavex.teamup.databinding.GrouplistTabBinding
import com.peltavex.teamup.ui.feedgroup.FeedGroupType.FeedType
import com.peltavex.teamup.ui.feedgroup.create.CreateFeedGroupActivity
import com.peltavex.teamup.ui.main.MainViewActivity
import com.peltavex.teamup.ui.main.OnFloatingMenuClickListener
import com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupActivity
import com.peltavex.teamup.ui.select.feedgroup.SelectFeedGroupActivity
import com.peltavex.teamup.ui.share.ShareActivity
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupMainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedGroupTabFragment : Hilt_FeedGroupTabFragment(), OnFloatingMenuClickListener {

    /**
     * True from the search view's expanded() to its collapsed(); onResume skips the server refresh
     * while it is set.
     */
    private var isSearching = false

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var _binding: GrouplistTabBinding? = null

    /**
     * Bound in setupTab to the custom view of tab 1; holds the new badge that the updateTabBadge
     * observer toggles.
     */
    private val tabAllBinding get() = _tabAllBinding!!
    private var _tabAllBinding: FeedgroupTabItemBinding? = null

    /**
     * Bound in setupTab to the custom view of tab 0, which is titled as favorites.
     */
    private val tabBookmarkBinding get() = _tabBookmarkBinding!!
    private var _tabBookmarkBinding: FeedgroupTabItemBinding? = null

    /**
     * Both pages are created once in onCreate, and the pager adapter hands out these same
     * instances, so they outlive the fragment's view.
     */
    private lateinit var feedGroupAllFragment: FeedGroupFragment
    private lateinit var feedGroupBookmarkFragment: FeedGroupFragment
    private var externalItemClickListener: FeedGroupClickListener? = null
    /**
     * Set from outside; when true, onResume refreshes even if the current activity is none of the
     * listed screens.
     */
    var showing = false
    /**
     * Kept from bindSearchViewListener so that onBack can ask whether the search view is expanded.
     */
    private var vSearchView: TeamUPSearchView? = null
    /**
     * Stays null until initTeamSwitchMenuItem runs; until then the search expand and collapse
     * toggles do nothing to it.
     */
    private var mainTeamSwitchMenuItem: MenuItem? = null
    /**
     * Zero means no team; onCreate passes null to the view model in that case.
     */
    private var argTeamIndex: Long = 0L
    private var feedType: FeedGroupType.FeedType = FeedGroupType.FeedType.FEED_GROUP

    /**
     * Backs the search result list and is created with the fragment, so it survives view
     * recreation.
     */
    private val searchGroupAdapter = FeedGroupListAdapter()

    /**
     * The adapter is built in `setupViewPager` for each new view, once the fragment is attached.
     * `childFragmentManager` is not available before that.
     */
    private lateinit var adapter: FeedGroupPagerAdapter

    private val viewModel: FeedGroupViewModel by viewModels()

    companion object {
        private const val TEAM_INDEX_EXTRA = "TEAM_INDEX_EXTRA"
        private const val FEED_TYPE_EXTRA = "FEED_TYPE_EXTRA"

        // A null team index is not written, so onCreate reads the default 0 and treats it as no
        // team. The feed type is always stored, and onCreate fails without it.
        fun create(teamIndex: Long?, feedType: FeedType) : FeedGroupTabFragment{
            return FeedGroupTabFragment().also { fragment ->
                fragment.arguments = Bundle().also {
                    if (teamIndex != null) {
                        it.putLong(TEAM_INDEX_EXTRA, teamIndex)
                    }
                    it.putSerializable(FEED_TYPE_EXTRA, feedType)
                }
            }
        }
    }
    /**
     * Only stores the listener; onCreate forwards it to both child pages only if it has been set
     * by that point.
     */
    override fun setExternalItemClickListener(listener: FeedGroupClickListener) {
        externalItemClickListener = listener
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        argTeamIndex = requireArguments().getLong(TEAM_INDEX_EXTRA, 0L)

        // The non-null assertion throws if the fragment was created without FEED_TYPE_EXTRA, for
        // example when it is not built through create.
        feedType = requireArguments().get(FEED_TYPE_EXTRA)!! as FeedType

        // The bookmark page gets a null team index, while the all page below gets 0L.
        feedGroupBookmarkFragment = FeedGroupFragment.create(null, feedType).apply {
            setTabType(FeedGroupType.TabType.BOOKMARK)
            this@FeedGroupTabFragment.externalItemClickListener?.let { setExternalItemClickListener(it) }
        }
        feedGroupAllFragment = FeedGroupFragment.create(0L, feedType).apply {
            setTabType(FeedGroupType.TabType.ALL)
            this@FeedGroupTabFragment.externalItemClickListener?.let { setExternalItemClickListener(it) }
        }

        // For example, arguments without a team index give 0L here, so start(null) is called.
        val team = if (argTeamIndex != 0L) argTeamIndex else null
        viewModel.start(team)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = GrouplistTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the public group screen for the view model's current team index.
        binding.searchPublicGroupButton.setOnClickListener {
            startActivity(PublicFeedGroupActivity.createIntent(requireContext(), viewModel.teamIndex))
        }
        binding.createGroupButton.setOnClickListener {
            // Goes through the view model; the resulting createFeedGroupClickEvent is handled in
            // initBinding.
            viewModel.onCreateGroupClick()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // setupTab must run before initBinding, because it binds tabAllBinding, which the badge
        // observer reads.
        setupTab()
        setupViewPager()

        /* 검색 관련 초기화 작업*/
        initRecyclerView()

        initBinding()


        /* 전체 탭 프래그먼트에 탭 화면의 뷰모델 전달 */
        feedGroupAllFragment.setTabFragmentViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Paired with unsubscribe in onPause, so the view model listens only while the fragment is
        // resumed.
        viewModel.subscribe()
        val nowStackedActivity = TeamUPApplication.getInstance().getCurrentStartedActivity()

        // 현재 화면이 메인화면(MainViewActivity), 공유화면(ShareActivity), 피드그룹 선택화면(SelectFeedGroupActivity)이거나
        // 피드그룹탭이 보여지는 상황(showing)이면서, 검색중이 아닌 상태일 경우 서버에서 데이터 갱신한다.
        if ((nowStackedActivity is MainViewActivity || nowStackedActivity is ShareActivity || nowStackedActivity is SelectFeedGroupActivity || showing) && !isSearching) {
            viewModel.refreshFeedGroups()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.unsubscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // All three bindings are dropped because the view is destroyed while the fragment and its
        // child pages may live on.
        _binding = null
        _tabAllBinding = null
        _tabBookmarkBinding = null
    }

    private fun initBinding() {
        // Each non-null list update rechecks whether the tab badge should be active.
        viewModel.feedGroupListUI.nonNullObserve(viewLifecycleOwner) {
            // NOTE. 탭 배지 활성화 여부 확인
            viewModel.checkBadgeActivation()
        }
        viewModel.searchFeedGroupListUI.nonNullObserve(viewLifecycleOwner){
            // Replaces the whole result set and redraws the entire list.
            searchGroupAdapter.setItems(it)
            searchGroupAdapter.notifyDataSetChanged()
        }
        viewModel.updateTabBadge.nonNullObserve(viewLifecycleOwner) {
            // The badge on the all tab shows only when the view model flags it and the bookmark
            // page is showing; any other combination hides it.
            if(it && feedGroupBookmarkFragment.showing){
                tabAllBinding.tabNewBadge.visibility = VISIBLE
            } else {
                tabAllBinding.tabNewBadge.visibility = GONE
            }
        }
        viewModel.feedGroupClickEvent.nonNullObserve(viewLifecycleOwner) {
            startTimeLineGroupActivity(it)
        }
        viewModel.createFeedGroupClickEvent.nonNullObserve(viewLifecycleOwner) {
            // Navigates only when the event carries a team value.
            it?.value?.let { team ->
                startActivity(CreateFeedGroupActivity.createFeedIntent(requireContext(), team))
            }
        }
    }

    override fun onFloatingMenuClicked() {
    }

    private fun initRecyclerView() {
        binding.searchListView.layoutManager = LinearLayoutManager(requireContext())
        binding.searchListView.adapter = searchGroupAdapter
        // Taps go through the view model, which emits feedGroupClickEvent; the observer in
        // initBinding then opens the timeline.
        searchGroupAdapter.setOnFeedGroupClickListener(object: FeedGroupItemClickListener{
            override fun onFeedGroupItemClick(feedGroupIndex: Long) {
                viewModel.onFeedGroupClick(feedGroupIndex)
            }
        })
    }

    /**
     * When the search view is expanded, which is when it is not iconified, back handling is passed
     * to the activity's own handler and false is returned; otherwise it returns true. The cast
     * requires MainViewActivity as the host.
     */
    override fun onBack(): Boolean{
        // NOTE : 검색창이 열린 상태일 경우 액티비티의 기본 뒤로가기 처리
        if( vSearchView != null && !vSearchView!!.isIconified){
            (activity as MainViewActivity).onSuperBackPressed()
            return false
        }// NOTE : 검색상태가 아닐경우 정상적으로 처리
        else {
            return true
        }
    }
    fun bindSearchViewListener(searchView: TeamUPSearchView, searchFeedGroup: MenuItem){
        // Must be called before searching, so that the expand and query events reach this
        // fragment.
        vSearchView = searchView
        vSearchView!!.expandListener = expandListener
        vSearchView!!.setOnQueryTextListener(searchQueryTextListener)
    }
    /**
     * Expanding hides the tabs, pager, action buttons and team switch item. Collapsing shows them
     * again and also hides the search list.
     */
    private val expandListener = object : TeamUPSearchView.ExpandListener {
        override fun expanded() {
            isSearching = true
            binding.tab.visibility = GONE
            binding.tabPager.visibility = GONE
            binding.searchPublicGroupButton.visibility = GONE
            binding.createGroupButton.visibility = GONE
            mainTeamSwitchMenuItem?.isVisible = false
        }

        override fun collapsed() {
            isSearching = false
            binding.tab.visibility = VISIBLE
            binding.tabPager.visibility = VISIBLE
            binding.searchPublicGroupButton.visibility = VISIBLE
            binding.createGroupButton.visibility = VISIBLE
            binding.searchListView.visibility = GONE
            mainTeamSwitchMenuItem?.isVisible = true
        }
    }
    private val searchQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            // A non-empty query is recorded in the adapter for display, searched through the view
            // model, and the list is shown. An empty query only hides the list and leaves the
            // previous results in the adapter.
            if (newText.isNotEmpty()) {
                searchGroupAdapter.setSearchQuery(newText)
                viewModel.searchFeedGroups(newText)
                binding.searchListView.visibility = VISIBLE
            }
            else{
                binding.searchListView.visibility = GONE
            }
            // Returning false leaves the default handling to the search view.
            return false
        }
        override fun onQueryTextSubmit(query: String): Boolean {
            return false
        }
    }


    private fun setupTab() {

        // Requires the layout to declare at least two tabs with custom views; tab 0 is bookmarks
        // and starts with the on text style.
        binding.tab.getTabAt(0)!!.apply {
            _tabBookmarkBinding = FeedgroupTabItemBinding.bind(this.customView!!)
            tabBookmarkBinding.tabTitle.text = getText(R.string.favorite_title)
            activeTabTextStyle(this, true)
        }
        binding.tab.getTabAt(1)!!.apply {
            _tabAllBinding = FeedgroupTabItemBinding.bind(this.customView!!)
            tabAllBinding.tabTitle.text = getText(R.string.entire_group_feed)
        }

        // Selecting a tab moves the pager, and the pager listener added in setupViewPager moves
        // the tab back, so the two stay in step.
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                activeTabTextStyle(tab!!, true)
                binding.tabPager.currentItem = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                activeTabTextStyle(tab!!, false)
            }
        })

        // The public group and create buttons appear only for FEED_GROUP.
        if(feedType == FeedType.FEED_GROUP){
            binding.searchPublicGroupButton.visibility = VISIBLE
            binding.createGroupButton.visibility = VISIBLE
        }else {
            binding.searchPublicGroupButton.visibility = GONE
            binding.createGroupButton.visibility = GONE
        }
        // For COPY_FEED the bookmark tab is hidden and tab 1 is selected, so only the all tab
        // remains visible.
        if(feedType == FeedType.COPY_FEED) {
            binding.tab.getTabAt(0)!!.view.visibility = GONE
            binding.tab.getTabAt(1)!!.select()
        }
    }

    /**
     * Swaps the title's text appearance between the on and off styles; the tab's custom view must
     * contain R.id.tab_title.
     */
    private fun activeTabTextStyle(tab: TabLayout.Tab, on: Boolean) {
        tab.customView!!.findViewById<TextView>(R.id.tab_title).let {
            if (on) {
                TextViewCompat.setTextAppearance(it, R.style.feedGroup_tab_title_text_on)
            } else {
                TextViewCompat.setTextAppearance(it, R.style.feedGroup_tab_title_text_off)
            }
        }
    }

    private fun setupViewPager() {
        // A limit of 2 keeps both pages attached while the other one is shown.
        binding.tabPager.offscreenPageLimit = 2
        // Uses childFragmentManager so that the pages are nested in this fragment.
        adapter = FeedGroupPagerAdapter(childFragmentManager)
        binding.tabPager.adapter = adapter
        binding.tabPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tab))
    }

    private fun tabBadgeOn(){
        if (feedGroupBookmarkFragment.showing) {
            tabAllBinding.tabNewBadge.visibility = VISIBLE
        }
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the visible page reaches the resumed state.
     */
    private inner class FeedGroupPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * One page for COPY_FEED and two for every other feed type.
         */
        override fun getCount(): Int {
            return if(feedType == FeedType.FEED_GROUP){
                2
            }else if(feedType == FeedType.COPY_FEED){
                1
            }else{
                2
            }
        }

        /**
         * Returns the instances built in onCreate rather than new ones. For two-page types,
         * position 0 maps to bookmarks and 1 to all through position % 2; COPY_FEED always gets
         * the all page.
         */
        override fun getItem(position: Int): Fragment {
            return when(feedType){
                FeedType.COPY_FEED -> {
                    feedGroupAllFragment
                }
                else -> {
                    when (position % 2) {
                        0 -> feedGroupBookmarkFragment
                        else -> feedGroupAllFragment
                    }
                }
            }
        }
    }




    /** for MainMenu Action **/
    fun initTeamSwitchMenuItem(mainMenu: Menu) {
        // Stores the team switch item so that the search expand listener can hide it and show it
        // again.
        mainTeamSwitchMenuItem = mainMenu.findItem(R.id.action_team_switch)
    }

    private fun startTimeLineGroupActivity(feedGroupInfo: FeedGroupInfo?) {
        // A null info is ignored; otherwise the info is passed under the FeedGroupInfo extra key.
        if (feedGroupInfo != null) {
            val intent = Intent(activity, TimeLineGroupMainActivity::class.java)
            intent.putExtra("FeedGroupInfo", feedGroupInfo)
            startActivity(intent)
        }
    }
}
