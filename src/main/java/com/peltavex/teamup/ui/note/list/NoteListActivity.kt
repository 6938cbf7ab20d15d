/*
 * Shows a team's notes as two pages, inbox and sent, in a pager under a two-tab header. The view
 * model supplies the team index for both pages, the unread count on the tabs, and actions that
 * switch pages; tab taps go to the view model rather than moving the pager directly. The floating
 * button starts a new note for the team when online, and the search item opens note search.
 */
package com.peltavex.teamup.ui.note.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.SlideControlViewPager
import com.peltavex.teamup.ui.note.NoteBaseActivity
import com.peltavex.teamup.ui.note.common.TwoTabLayout
import com.peltavex.teamup.ui.note.list.receive.NoteInboxListFragment
import com.peltavex.teamup.ui.note.list.send.NoteSentListFragment
import com.peltavex.teamup.ui.note.post.NotePostActivity
import com.peltavex.teamup.ui.note.post.PostNew
import com.peltavex.teamup.ui.note.search.NoteSearchActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The note box of a team: received notes on the left tab, sent notes on the right.
 */
@AndroidEntryPoint
class NoteListActivity : Hilt_NoteListActivity() {

    private val viewModel: NoteListAndroidViewModel by viewModels()

    /**
     * Looked up on every access and valid only after setContentView.
     */
    private val pager: SlideControlViewPager
        get() = findViewById(R.id.noteListPager)

    private val twoTab: TwoTabLayout
        get() = findViewById(R.id.noteListTwoTab)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_note_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.nav_note)

        // Both pages are created once here with the view model's team index.
        val teamIndex = viewModel.viewState.teamIndex
        val pages = listOf<Fragment>(
            NoteInboxListFragment.createFragment(teamIndex),
            NoteSentListFragment.createFragment(teamIndex)
        )
        // With this behavior only the visible page reaches the resumed state.
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
        twoTab.changeTexts(getString(R.string.note_inbox), getString(R.string.note_sent))
        // The tab layout listens to page changes so swiping moves its selection.
        pager.addOnPageChangeListener(twoTab)
        twoTab.registerListener(object : TwoTabLayout.TabClickListener {
            override fun onClick(tab: TwoTabLayout.Tab) {
                // A tap only tells the view model; the pager moves when it answers with
                // SelectInbox or SelectSent.
                if (tab == TwoTabLayout.Tab.LEFT) viewModel.onInboxClick() else viewModel.onSentClick()
            }
        })

        findViewById<FloatingActionButton>(R.id.noteListAdd).setOnClickListener {
            // Does nothing while the view model has no team yet.
            viewModel.viewState.team?.let { team ->
                executeIfOnline { startActivity(NotePostActivity.newIntent(this, PostNew(team))) }
            }
        }

        // The sent tab always shows a count of 0.
        viewModel.viewStateData.observe(this) { twoTab.changeCounts(it.unreadCount, 0) }
        viewModel.actionData.observe(this) {
            when (it) {
                Action.SelectInbox -> pager.currentItem = 0
                // TopInbox, TopSent and NavigateDetail are not handled at this level.
                Action.SelectSent -> pager.currentItem = 1
                else -> Unit
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.action_search, Menu.NONE, R.string.note_search)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        // The pages handle this item for the box they show.
        menu.add(Menu.NONE, R.id.action_note_more, Menu.NONE, R.string.note_more)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            startActivity(NoteSearchActivity.newIntent(this))
            return true
        }
        // Every other item, the more item included, is left to the superclass.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Key under which newIntent stores the team index.
         */
        const val TEAM_INDEX_EXTRA = "TEAM_INDEX_EXTRA"

        fun newIntent(context: Context, teamIndex: Long): Intent =
            Intent(context, NoteListActivity::class.java).putExtra(TEAM_INDEX_EXTRA, teamIndex)
    }
}
