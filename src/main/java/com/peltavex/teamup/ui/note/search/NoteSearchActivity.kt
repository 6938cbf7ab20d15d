/*
 * Searches a team's notes on two pages, received and sent, with a team picker and a button to
 * write a new note. Input flows one way into NoteSearchAndroidViewModel: tab taps, team picks from
 * the dialog and submitted queries each call one of its handlers. It answers through stateData,
 * which updates the team label, and actionData, which switches the pager page or opens a note's
 * detail with the current search string. The search field is expanded as soon as the menu is
 * built, and collapsing it closes the activity.
 */
package com.peltavex.teamup.ui.note.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.SlideControlViewPager
import com.peltavex.teamup.custom.TeamUPSearchView
import com.peltavex.teamup.ui.note.common.TwoTabLayout
import com.peltavex.teamup.ui.note.detail.NoteDetailActivity
import com.peltavex.teamup.ui.note.detail.NoteDetailSearch
import com.peltavex.teamup.ui.note.list.Action
import com.peltavex.teamup.ui.note.post.NotePostActivity
import com.peltavex.teamup.ui.note.post.PostNew
import com.peltavex.teamup.ui.note.search.inbox.NoteSearchInboxFragment
import com.peltavex.teamup.ui.note.search.sent.NoteSearchSentFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Searches the notes of one team, received on the left tab and sent on the right.
 */
@AndroidEntryPoint
class NoteSearchActivity : Hilt_NoteSearchActivity() {

    private val viewModel: NoteSearchAndroidViewModel by viewModels()

    /**
     * Looked up on every access rather than cached, so it is valid only after setContentView in
     * onCreate.
     */
    private val pager: SlideControlViewPager
        get() = findViewById(R.id.noteSearchPager)

    private val twoTab: TwoTabLayout
        get() = findViewById(R.id.noteSearchTwoTab)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_note_search)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        // Page order matters: index 0 is the inbox and 1 the sent list, matching the LEFT tab and
        // the page numbers set for Action.SelectInbox and Action.SelectSent below.
        val pages = listOf<Fragment>(NoteSearchInboxFragment(), NoteSearchSentFragment())
        // With this behavior only the visible page reaches the resumed state, while the other page
        // stays started.
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
        twoTab.changeTexts(getString(R.string.note_inbox), getString(R.string.note_sent))
        // The tabs follow swipes directly, but tab taps go through the ViewModel, which answers
        // with an Action that moves the pager.
        pager.addOnPageChangeListener(twoTab)
        twoTab.registerListener(object : TwoTabLayout.TabClickListener {
            override fun onClick(tab: TwoTabLayout.Tab) {
                if (tab == TwoTabLayout.Tab.LEFT) viewModel.onInboxClick() else viewModel.onSentClick()
            }
        })

        findViewById<LinearLayout>(R.id.noteSearchSpinnerContainer).setOnClickListener { showTeams() }
        findViewById<FloatingActionButton>(R.id.noteListAddInSearch).setOnClickListener {
            // The new note is preset to the team currently selected in the ViewModel state.
            executeIfOnline { startActivity(NotePostActivity.newIntent(this, PostNew(viewModel.state.selectedTeam))) }
        }

        viewModel.stateData.observe(this) {
            findViewById<TextView>(R.id.noteSearchSpinnerTextView).text = it.selectedTeam.name
        }
        viewModel.actionData.observe(this) {
            when (it) {
                is Action.SelectInbox -> pager.currentItem = 0
                is Action.SelectSent -> pager.currentItem = 1
                is Action.NavigateDetail -> startActivity(
                    NoteDetailActivity.newIntent(this, NoteDetailSearch(it.noteIndex, viewModel.searchConfig.searchStr))
                )
                else -> Unit
            }
        }
    }

    /**
     * Adds one entry per team in the current state; picking an entry passes that team's own index
     * to the ViewModel, not its position in the list. The cancel button has no listener.
     */
    private fun showTeams() {
        val dialog = AlertDialogManager.with(this).setPositive(R.string.dialog_cancel, null)
        viewModel.state.teams.forEach { team ->
            dialog.addListItem(team.name) { viewModel.onTeamSelect(team.index) }
        }
        dialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_all, menu)
        val searchMenuItem: MenuItem = menu.findItem(R.id.action_search_all)
        (searchMenuItem.actionView as? TeamUPSearchView)?.let {
            it.imeOptions = EditorInfo.IME_ACTION_SEARCH
            it.setQueryHintWithoutIcon(getString(R.string.search_note))
            it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Surrounding spaces are trimmed before the query reaches the ViewModel.
                    // Returning false lets the SearchView run its default submit handling.
                    viewModel.onQuery(query.trim())
                    return false
                }

                // Typing alone starts no search; only a submit does.
                override fun onQueryTextChange(newText: String?): Boolean = false
            })
        }
        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

            // Closing the search field leaves the screen.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                finish()
                return false
            }
        })
        // Expanded at once so the screen opens ready for typing.
        searchMenuItem.expandActionView()
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        /**
         * Takes no extras; the team and the query are chosen on this screen.
         */
        fun newIntent(context: Context): Intent = Intent(context, NoteSearchActivity::class.java)
    }
}
