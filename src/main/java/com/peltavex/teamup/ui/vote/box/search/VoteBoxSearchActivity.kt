/*
 * Runs the vote search screen for the team whose index arrives in the intent extra. On creation it
 * adds the search fragment once, points the position repository at 0, and sets up a toolbar whose
 * back icon finishes the activity. The options menu expands its search action view at once. A
 * submitted query is trimmed and stored in the keyword repository. Collapsing that view finishes
 * the activity.
 */
package com.peltavex.teamup.ui.vote.box.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.SearchView

import com.peltavex.teamup.R
import com.peltavex.teamup.custom.TeamUPSearchView
import com.peltavex.teamup.databinding.ActivityVoteBoxSearchBinding
import com.peltavex.teamup.repository.PositionRepository
import com.peltavex.teamup.repository.SearchKeywordRepository

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class VoteBoxSearchActivity : Hilt_VoteBoxSearchActivity() {

    private lateinit var binding: ActivityVoteBoxSearchBinding

    @Inject
    lateinit var positionRepository: PositionRepository

    @Inject
    lateinit var searchKeywordRepository: SearchKeywordRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoteBoxSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFragment()
        initToolBar()
    }

    private fun initFragment() {
        // Adds the fragment only when the container is empty, so a recreated activity keeps its
        // restored fragment instead of stacking a second one; a missing extra gives team index 0L.
        if (supportFragmentManager.findFragmentById(R.id.voteSearchFragmentContainer) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.voteSearchFragmentContainer,
                    VoteSearchFragment.newInstance(
                        intent.getLongExtra(ARG_TEAM_INDEX, 0L),
                        0
                    )
                )
                .commit()
        }
        // Runs on every onCreate, including after a restore, and sets the current position to the
        // same 0 passed as the fragment's second argument.
        positionRepository.changeCurrentPosition(0)
    }

    private fun initToolBar() {
        // The toolbar must be installed as the action bar first, or supportActionBar below is null
        // and the title is not set.
        setSupportActionBar(binding.voteBoxSearchToolbar)
        binding.voteBoxSearchToolbar.apply {
            setNavigationIcon(R.drawable.ic_titlebar_back)
            setNavigationOnClickListener { finish() }
        }
        supportActionBar?.title = getString(R.string.vote_search)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_all, menu)
        val searchMenuItem: MenuItem = menu.findItem(R.id.action_search_all)
        (searchMenuItem.actionView as? TeamUPSearchView)?.let {
            it.imeOptions = EditorInfo.IME_ACTION_SEARCH
            it.setQueryHintWithoutIcon(getString(R.string.vote_search))
            bindSearchViewListener(it)
        }
        bindExpandListener(searchMenuItem)
        // The expand listener is bound on the line before, so this expansion goes through it;
        // returning true there allows the field to open.
        searchMenuItem.expandActionView()
        return super.onCreateOptionsMenu(menu)
    }

    private fun bindSearchViewListener(searchView: SearchView) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                val trimText = query.trim()
                // A query that is blank after trimming is still stored here, since no length check
                // is made at this point; returning false leaves SearchView's own submit handling
                // in place.
                searchKeywordRepository.setKeyword(trimText)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
    }

    private fun bindExpandListener(menu: MenuItem) {
        menu.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            // Collapsing the search view closes the screen
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                finish()
                // Returning false refuses the collapse itself, since the activity is already
                // finishing.
                return false
            }
        })
    }

    sealed class VoteBoxDialog {
        object QueryTooShortDialog : VoteBoxDialog()
    }

    companion object {
        /**
         * The same key is read by initFragment and by the view model from its SavedStateHandle.
         */
        const val ARG_TEAM_INDEX = "ARG_TEAM_INDEX"

        fun newIntent(context: Context, teamIndex: Long) =
            Intent(context, VoteBoxSearchActivity::class.java).apply {
                putExtra(ARG_TEAM_INDEX, teamIndex)
            }
    }
}
