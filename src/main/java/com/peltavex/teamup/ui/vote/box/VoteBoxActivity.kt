/*
 * Runs the vote box screen, which has a toolbar, a tab strip and a pager with one list page for
 * each status in viewModel.voteTabStatuses. onCreate builds these parts in a fixed order. Page
 * selections go to positionRepository, and the badge on the non-participation tab follows
 * viewModel.voteNewsCount. The menu opens a search screen for teamRepository.teamIndex, or a
 * list-config screen loaded with the current sort and order, and that screen's result is parsed
 * back into the view model. subscribe in onCreate is paired with unsubscribe in onDestroy.
 */
package com.peltavex.teamup.ui.vote.box

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.peltavex.teamup.R
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.data.model.vote.VoteListSortBy
import com.peltavex.teamup.data.model.vote.VoteListSortOrder
import com.peltavex.teamup.data.model.vote.VoteListStatus
import com.peltavex.teamup.databinding.ActivityVoteBoxBinding
import com.peltavex.teamup.repository.PositionRepository
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.ui.vote.box.search.VoteBoxSearchActivity
import com.peltavex.teamup.ui.widget.BadgeTabView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VoteBoxActivity : Hilt_VoteBoxActivity() {

    private lateinit var binding: ActivityVoteBoxBinding

    @Inject
    lateinit var positionRepository: PositionRepository
    @Inject
    lateinit var teamRepository: TeamRepository

    /**
     * Request code passed to startActivityForResult and matched in onActivityResult, so only
     * results from the list-config screen are parsed.
     */
    private val requestVoteListConfig = 1001

    private val viewModel: VoteBoxAndroidViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoteBoxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        initViewPager()
        // Must run after initViewPager, because TabLayoutMediator.attach needs the pager's adapter
        // to be set already.
        initTabLayout()
        initBadge()
        viewModel.subscribe()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.voteBoxToolBar)
        binding.voteBoxToolBar.setNavigationIcon(R.drawable.ic_titlebar_back)
        binding.voteBoxToolBar.setNavigationOnClickListener { finish() }
        supportActionBar?.title = getString(R.string.vote_box)
    }

    private fun initViewPager() {
        binding.voteBoxViewPager.apply {
            // The adapter gets the same voteTabStatuses list that initTabLayout maps to tabs, so a
            // page and its tab share an index and a status.
            adapter = VoteListFragmentAdapter(
                this@VoteBoxActivity,
                teamRepository.teamIndex,
                viewModel.voteTabStatuses
            )
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Each selected page index, including programmatic or swipe changes, is pushed
                    // to the repository.
                    positionRepository.changeCurrentPosition(position)
                }
            })
        }
    }

    private fun initTabLayout() {
        // The when has no else branch, so each VoteListStatus value must map to a string, and each
        // tab view stores its status in tag for the badge lookup below.
        val tabs = viewModel.voteTabStatuses.map { status ->
            getString(
                when (status) {
                    VoteListStatus.PARTICIPATION -> R.string.participation
                    VoteListStatus.NO_PARTICIPATION -> R.string.non_participation
                    VoteListStatus.END -> R.string.vote_end
                    VoteListStatus.ALL -> R.string.see_all
                }
            ).let { statusText ->
                BadgeTabView(this).apply {
                    setTabText(statusText)
                    tag = status
                }
            }
        }
        // The mediator asks for tab views by pager position, and each is taken from tabs at that
        // index.
        TabLayoutMediator(binding.voteBoxTabLayout, binding.voteBoxViewPager) { tab, position ->
            tab.customView = tabs[position]
        }.attach()
        // The news count badge is shown on the non-participation tab
        tabs.firstOrNull { it.tag == VoteListStatus.NO_PARTICIPATION }?.let { badgeTab ->
            viewModel.voteNewsCount.nonNullObserve(this) {
                // The count is always written, but the badge is shown only when it is positive, so
                // a count of 0 hides it and a count of 3 shows 3.
                badgeTab.setBadgeCount(it)
                badgeTab.toggleBadge(it > 0)
            }
        }
    }

    private fun initBadge() {
        viewModel.refreshVoteBadgeCount()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_vote_box, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.avote_box_action_search -> {
                startActivity(VoteBoxSearchActivity.newIntent(this, teamRepository.teamIndex))
            }
            R.id.vote_box_list_config -> {
                // If the config has not loaded yet, the menu item is not handled and the screen
                // does not open.
                val config = viewModel.config.value ?: return false
                startActivityForResult(
                    VoteListConfigActivity.newIntent(this, config.sort, config.order),
                    requestVoteListConfig
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so the current config stays in place.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            requestVoteListConfig -> {
                data?.run {
                    // The extras hold enum names, so a missing extra fails the !! check and an
                    // unknown name makes valueOf throw.
                    val sortBy = VoteListSortBy.valueOf(getStringExtra("arg_vote_list_sort_by")!!)
                    val order = VoteListSortOrder.valueOf(getStringExtra("arg_vote_list_order")!!)
                    viewModel.updateVoteListConfig(sortBy, order)
                }
            }
        }
    }

    override fun onDestroy() {
        // Called before super.onDestroy, which ends the subscribe started in onCreate.
        viewModel.unsubscribe()
        super.onDestroy()
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, VoteBoxActivity::class.java)
        }
    }
}
