/*
 * Shows one PeopleFragment page for each PeopleResourcePack, with a toolbar title and a two-tab
 * header, and keeps pages, tab labels and empty states in line with the view model's people lists.
 * The caller builds the intent with getIntent, and onCreate reads the packs from it and gives
 * their peopleParam values to the view model in pack order before load runs. Each emission of
 * people is a list of lists whose index matches the pack and page index. isSearching, set from
 * searchState, decides which empty view each page shows. Tab clicks go to the view model, and its
 * currentTab moves the pager.
 */
package com.peltavex.teamup.ui.people

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.peltavex.teamup.R
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.databinding.ActivityPeopleTabBinding
import com.peltavex.teamup.ui.note.common.TwoTabLayout
import com.peltavex.teamup.ui.people.base.PeopleBaseViewModel
import com.peltavex.teamup.ui.people.common.GroupItemViewModel
import com.peltavex.teamup.ui.people.common.PeopleFragment
import com.peltavex.teamup.ui.people.common.PeopleItemViewModel
import com.peltavex.teamup.ui.people.common.PeopleListItemViewModel
import com.peltavex.teamup.ui.people.common.PeopleResourcePack
import com.peltavex.teamup.ui.people.data.MultiplePeople
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PeopleTabActivity : Hilt_PeopleTabActivity() {

    companion object {
        private const val ARG_PEOPLE_TAB_ACTIVITY_TITLE = "arg_people_tab_activity_title"
        private const val ARG_PEOPLE_RESOURCE_PACK_LIST = "arg_people_resource_pack_list"
        const val ARG_PEOPLE_FIRST_SELECT_TAB = "arg_people_tab_first_select"

        /**
         * Bundles the title resource id, the packs and the first tab index; firstTab defaults to
         * 0, the left page.
         */
        fun getIntent(
            context: Context,
            title: Int,
            resourcePackList: List<PeopleResourcePack>,
            firstTab: Int = 0,
        ) = Intent(context, PeopleTabActivity::class.java).apply {
            putExtra(ARG_PEOPLE_TAB_ACTIVITY_TITLE, title)
            // putParcelableArrayListExtra takes an ArrayList, so any List is copied into one
            // first.
            putParcelableArrayListExtra(
                ARG_PEOPLE_RESOURCE_PACK_LIST,
                ArrayList<PeopleResourcePack>().apply { addAll(resourcePackList) }
            )
            putExtra(ARG_PEOPLE_FIRST_SELECT_TAB, firstTab)
        }
    }

    private lateinit var binding: ActivityPeopleTabBinding
    private val peopleTabViewModel by viewModels<PeopleTabViewModel>()
    /**
     * The same view model instance, exposed under the base type that the superclass works with.
     */
    override val viewModel: PeopleBaseViewModel<MultiplePeople>
        get() = peopleTabViewModel
    private lateinit var adapter: PeopleTabAdapter
    /**
     * Updated only by the searchState observer and read when people emits, so it holds the last
     * search state seen.
     */
    private var isSearching = false

    private lateinit var resourcePackList: List<PeopleResourcePack>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPeopleTabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no extra the list is empty, so the pager has zero pages and the two-tab texts are
        // never set.
        resourcePackList =
            intent.getParcelableArrayListExtra(ARG_PEOPLE_RESOURCE_PACK_LIST) ?: listOf()

        // Order matters: the load params must be set before load(), and the adapter must exist
        // before initObserve, because the people observer uses the lateinit adapter.
        initViewModel()
        initTitle()
        initTwoTab()
        initViewPager()
        initObserve()

        peopleTabViewModel.load()
    }

    private fun initViewModel() {
        peopleTabViewModel.initLoadParams(
            resourcePackList.map { resource -> resource.peopleParam }
        )
    }

    private fun initTitle() {
        setSupportActionBar(binding.peopleTabToolbar)
        binding.peopleTabToolbar.setNavigationIcon(R.drawable.ic_titlebar_back)
        binding.peopleTabToolbar.setNavigationOnClickListener { finish() }

        // The intent must carry a string resource id; with no extra, getIntExtra returns 0.
        supportActionBar?.title =
            getString(intent.getIntExtra(ARG_PEOPLE_TAB_ACTIVITY_TITLE, 0))
    }

    private fun initTwoTab() {
        binding.peopleTwoTabLayout.registerListener(twoTabListener)

        // 默认显示的 Title
        if (resourcePackList.size >= 2) {
            // Count 0 makes getTabText fall back to each pack's initialTitle.
            changeTwoTabCount(
                CountTabText(resourcePackList[0], 0),
                CountTabText(resourcePackList[1], 0)
            )
        }
    }

    private fun initViewPager() {
        adapter = PeopleTabAdapter(
            supportFragmentManager,
            resourcePackList.size
        )
        binding.peopleTabViewpager.adapter = adapter
        // Page swipes are passed to the two-tab layout so it follows the visible page.
        binding.peopleTabViewpager.addOnPageChangeListener(binding.peopleTwoTabLayout)
    }

    private fun initObserve() {
        // Each inner list is also indexed into resourcePackList, so an emission must not have more
        // lists than there are packs.
        peopleTabViewModel.people.nonNullObserve(this@PeopleTabActivity) {
            // 当前的 item 和 data source 是一样的，而且顺序是有保证的
            it.value.forEachIndexed { index, people ->
                adapter.updatePeopleList(index, people, isSearching)
            }

            //update two tab
            if (!isSearching && it.value.size >= 2) {
                // Counts follow the list sizes, for example 3 and 0 gives the counted title with 3
                // on the left and the initial title on the right. While searching they are left
                // unchanged, so the labels keep the last non-search totals.
                changeTwoTabCount(
                    CountTabText(resourcePackList[0], it.value[0].size),
                    CountTabText(resourcePackList[1], it.value[1].size)
                )
            }

            // 正常状态，不显示任何 placeholder
            // 正常状态时数据为空，显示 empty view
            // search 状态数据不为空，隐藏所有空页
            // search 状态数据为空，显示搜索空页
            it.value.forEachIndexed { currentIndex, list ->
                val currentFragment = adapter.getItem(currentIndex) as PeopleFragment

                // 正常状态且有分页，按分页显示空页
                if (!isSearching && it.value[currentIndex].isEmpty()) {
                    // A pack with no emptyViewText leaves the fragment's current empty text as it
                    // is.
                    resourcePackList[currentIndex].emptyViewText?.let { text ->
                        currentFragment.setEmptyViewText(text)
                    }
                    // This loop runs after updatePeopleList, so its toggles set the final
                    // empty-view state and override the ones made in the adapter.
                    currentFragment.toggleEmptyView(true)
                } else {
                    currentFragment.toggleEmptyView(false)
                }

                // A page whose list contains a GroupItemViewModel never shows the search empty
                // view, even during a search.
                val hasGroup = list.any { item -> item is GroupItemViewModel }
                if (hasGroup) {
                    currentFragment.toggleSearchEmptyView(false)
                } else {
                    // 只显示 search 的空状态
                    if (isSearching && it.value[currentIndex].isEmpty()) {
                        currentFragment.toggleSearchEmptyView(true)
                    } else {
                        currentFragment.toggleSearchEmptyView(false)
                    }
                }
            }
        }

        // Any state other than InProgress counts as not searching.
        peopleTabViewModel.searchState.observe(this@PeopleTabActivity) { state ->
            isSearching = state == PeopleBaseViewModel.SearchState.InProgress
        }

        // A null tab is ignored; otherwise the pager jumps to that index.
        peopleTabViewModel.currentTab.observe(this@PeopleTabActivity) {
            it?.let { tab ->
                binding.peopleTabViewpager.currentItem = tab
            }
        }
    }

    /**
     * Pairs a pack with the count to show in its tab label.
     */
    data class CountTabText(
        val resource: PeopleResourcePack,
        val count: Int
    )

    private val twoTabListener = object : TwoTabLayout.TabClickListener {
        override fun onClick(tab: TwoTabLayout.Tab) {
            // LEFT maps to page 0 and RIGHT to page 1. The view model decides the page, and the
            // pager moves through the currentTab observer.
            peopleTabViewModel.onTabClick(
                when (tab) {
                    TwoTabLayout.Tab.LEFT -> 0
                    TwoTabLayout.Tab.RIGHT -> 1
                }
            )
        }
    }

    /********************************* change tab count *********************************/
    private fun changeTwoTabCount(
        leftTab: CountTabText,
        rightTab: CountTabText
    ) {
        // Counts are zeroed because the number is put into the tab text itself.
        binding.peopleTwoTabLayout.changeCounts(0, 0)

        binding.peopleTwoTabLayout.changeTexts(
            getTabText(leftTab.resource, leftTab.count),
            getTabText(rightTab.resource, rightTab.count)
        )
    }

    private fun getTabText(
        resource: PeopleResourcePack,
        count: Int
    ): String {
        return when {
            // The counted title is used only when count > 0 and the pack has one. For example,
            // count 5 formats countedTitle with 5, and count 0 gives initialTitle.
            count > 0 && resource.countedTitle != null -> getString(
                resource.countedTitle,
                count
            )
            else -> getString(resource.initialTitle)
        }
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy so the layout no longer keeps this
        // activity's listener.
        binding.peopleTwoTabLayout.unregisterListener(twoTabListener)
        super.onDestroy()
    }

    /********************************* view pager *********************************/
    class PeopleTabAdapter(
        fm: FragmentManager,
        private val tabCount: Int
    ) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Fragments are held per position, and a page restored by the pager replaces the held one,
         * so getItem returns the instance shown for a position. The observer casts that instance
         * to PeopleFragment to update it.
         */
        private val fragmentList = ArrayList<PeopleFragment>()

        /**
         * One fresh PeopleFragment is created per page up front, so updates can reach a page
         * before the pager has shown it.
         */
        init {
            // 每个 tab 使用同一种 Fragment
            for (index in 0 until tabCount) {
                fragmentList.add(PeopleFragment())
            }
        }

        /**
         * Returns the held instance instead of creating a new one, so each call for a position
         * gives the fragment the observer updates.
         */
        override fun getItem(position: Int): Fragment = fragmentList[position]

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The pager may give back a fragment restored from saved state; storing it keeps
            // fragmentList pointing at the fragment that is actually on screen.
            val fragment = super.instantiateItem(container, position)
            (fragment as? PeopleFragment)?.let { fragmentList[position] = it }
            return fragment
        }

        /**
         * Fixed at construction, so the page count follows the pack count given in the intent.
         */
        override fun getCount(): Int = tabCount

        fun updatePeopleList(
            index: Int,
            people: List<PeopleListItemViewModel>,
            searchInProgress: Boolean
        ) {
            // An index with no page is skipped without error.
            fragmentList.getOrNull(index)?.run {
                update(people)

                // A search with no PeopleItemViewModel entries shows the search empty view, even
                // if group rows are present; otherwise the normal empty view is turned on, and the
                // activity's later loop then sets the final state.
                if (searchInProgress && people.filterIsInstance<PeopleItemViewModel>()
                        .isEmpty()
                ) {
                    toggleSearchEmptyView(true)
                    toggleEmptyView(false)
                } else {
                    toggleSearchEmptyView(false)
                    toggleEmptyView(true)
                }
            }
        }
    }
}
