/*
 * Shows a people list screen configured by a PeopleResourcePack passed in the launching intent.
 * The pack's parameter goes to the view model, and its string resources set the toolbar title and
 * empty-view text. onCreate reads the pack, attaches a PeopleFragment, sets up the toolbar and
 * observers, then calls load. Each people emission is pushed to the fragment. The search-state
 * observer keeps a flag that decides which title and empty view appear.
 */
package com.peltavex.teamup.ui.people

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.peltavex.teamup.R
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.databinding.ActivityPeopleBinding
import com.peltavex.teamup.ui.people.base.PeopleBaseViewModel
import com.peltavex.teamup.ui.people.common.GroupItemViewModel
import com.peltavex.teamup.ui.people.common.PeopleFragment
import com.peltavex.teamup.ui.people.common.PeopleResourcePack
import com.peltavex.teamup.ui.people.data.People
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PeopleActivity : Hilt_PeopleActivity() {

    companion object {
        private const val ARG_PEOPLE_RESOURCE_PACK = "arg_people_resource_pack"

        /**
         * The pack travels as a parcelable extra, and onCreate throws if it is missing, so this is
         * the way to start the activity.
         */
        fun getIntent(
            context: Context,
            resourcePack: PeopleResourcePack
        ): Intent =
            Intent(context, PeopleActivity::class.java)
                .apply {
                    putExtra(ARG_PEOPLE_RESOURCE_PACK, resourcePack)
                }
    }

    private lateinit var binding: ActivityPeopleBinding
    private lateinit var resourcePack: PeopleResourcePack

    override val viewModel by viewModels<PeopleViewModel>()
    private lateinit var peopleFragment: PeopleFragment
    private var isSearching = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPeopleBinding.inflate(layoutInflater)
        resourcePack = intent.getParcelableExtra(ARG_PEOPLE_RESOURCE_PACK)!!
        peopleFragment = PeopleFragment()
        setContentView(binding.root)

        // The view model gets its parameter here, before load is called at the end of onCreate.
        initViewModel()
        initFragment()
        initToolbar()
        initObserve()
        viewModel.load()
    }

    private fun initViewModel() {
        viewModel.initParameter(resourcePack.peopleParam)
    }

    private fun initFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.people_fragment, peopleFragment)
            .commit()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.peopleToolBar)
        binding.peopleToolBar.setNavigationIcon(R.drawable.ic_titlebar_back)
        binding.peopleToolBar.setNavigationOnClickListener { finish() }
        supportActionBar?.setTitle(getString(resourcePack.initialTitle))
    }

    private fun initObserve() {
        viewModel.people.nonNullObserve(this) { people ->

            val list = people.value
            peopleFragment.update(list)

            // While searching, the title keeps its last value. Outside a search, 3 people would
            // format countedTitle with 3.
            if (!isSearching) {
                getCountedTitle(people.value.size)
                    ?.run { supportActionBar?.setTitle(this) }
            }

            // The regular empty view shows only for an empty list outside a search, and is hidden
            // in every other case.
            if (!isSearching && list.isEmpty()) {
                resourcePack.emptyViewText?.run(peopleFragment::setEmptyViewText)
                peopleFragment.toggleEmptyView(true)
            } else peopleFragment.toggleEmptyView(false)

            // Any group item hides the search empty view; otherwise it shows only when a search
            // yields an empty list.
            if (list.any { it is GroupItemViewModel }) {
                peopleFragment.toggleSearchEmptyView(false)
            } else {
                when (isSearching && list.isEmpty()) {
                    true -> peopleFragment.toggleSearchEmptyView(true)
                    else -> peopleFragment.toggleSearchEmptyView(false)
                }
            }
        }

        // The flag is true only for InProgress and is read on the next people emission, not
        // applied to the views already shown.
        viewModel.searchState.observe(this) { searchState ->
            isSearching = when (searchState) {
                PeopleBaseViewModel.SearchState.InProgress -> true
                else -> false
            }
        }
    }

    /**
     * Null for a zero count or a missing countedTitle means the caller leaves the current title
     * unchanged.
     */
    private fun getCountedTitle(cnt: Int): String? =
        if (cnt > 0 && resourcePack.countedTitle != null) {
            getString(resourcePack.countedTitle!!, cnt)
        } else {
            null
        }
}
