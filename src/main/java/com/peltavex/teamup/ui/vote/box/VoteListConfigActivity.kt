/*
 * Lets the user choose the sort field and sort order for a vote list and returns the choice to the
 * caller. newIntent packs the current field and order into extras, and onCreate reads them back
 * with valueOf to preselect the radio buttons. When the toolbar back arrow is pressed, the
 * selection is compared with the incoming extras, and a RESULT_OK intent is set only if something
 * differs.
 */
package com.peltavex.teamup.ui.vote.box

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPActivity
import com.peltavex.teamup.data.model.vote.VoteListSortBy
import com.peltavex.teamup.data.model.vote.VoteListSortOrder
import com.peltavex.teamup.databinding.ActivityVoteListConfigBinding

class VoteListConfigActivity : TeamUPActivity(){

    private lateinit var binding: ActivityVoteListConfigBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initToolbar and initRadioSelected run, because both read
        // views from it.
        binding = ActivityVoteListConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        initRadioSelected(getVoteListConfigFromIntent(intent))
    }

    private fun initToolbar() {
        setSupportActionBar(binding.voteListConfigToolbar)
        binding.voteListConfigToolbar.apply {
            setNavigationIcon(R.drawable.ic_titlebar_back)
            setNavigationOnClickListener {
                // The result has to be set before finish, or the caller never receives it.
                setVoteListConfigResult()
                finish()
            }
        }
        supportActionBar?.title = getString(R.string.vote_list_config)
    }

    /**
     * Requires both extras, so launch through newIntent; a missing extra or an unknown enum name
     * throws here.
     */
    private fun getVoteListConfigFromIntent(intent: Intent): VoteListConfig =
        VoteListConfig(
            sort = VoteListSortBy.valueOf(intent.getStringExtra(ARG_VOTE_LIST_SORT_BY)!!),
            order = VoteListSortOrder.valueOf(intent.getStringExtra(ARG_VOTE_LIST_ORDER)!!)
        )

    private fun initRadioSelected(config: VoteListConfig) {
        when (config.sort) {
            VoteListSortBy.CREATED -> binding.voteSortByCreated.isChecked = true
            VoteListSortBy.ENDED -> binding.voteSortByEndTime.isChecked = true
            else -> { }
        }

        when (config.order) {
            VoteListSortOrder.ASCENDING -> binding.voteOrderByAscending.isChecked = true
            VoteListSortOrder.DESCENDING -> binding.voteOrderByDescending.isChecked = true
            else -> { }
        }
    }

    private fun setVoteListConfigResult() {
        val prevConfig = getVoteListConfigFromIntent(intent)
        val newConfig = getNewConfig()

        // Uses equals on the two configs; if nothing changed, setResult is never called and the
        // caller gets the default canceled result.
        if (prevConfig != newConfig) {
            Intent().also { intent ->
                intent.putExtra(ARG_VOTE_LIST_SORT_BY, newConfig.sort.toString())
                intent.putExtra(ARG_VOTE_LIST_ORDER, newConfig.order.toString())
                setResult(RESULT_OK, intent)
            }
        }
    }

    private fun getNewConfig(): VoteListConfig =
        VoteListConfig(
            sort = getSelectedSortBy(),
            order = getSelectedSortOrder()
        )

    private fun getSelectedSortBy(): VoteListSortBy =
        if(binding.voteSortByCreated.isChecked) VoteListSortBy.CREATED else VoteListSortBy.ENDED

    private fun getSelectedSortOrder(): VoteListSortOrder =
        if(binding.voteOrderByAscending.isChecked) VoteListSortOrder.ASCENDING else VoteListSortOrder.DESCENDING

    companion object {
        const val ARG_VOTE_LIST_SORT_BY: String = "arg_vote_list_sort_by"
        const val ARG_VOTE_LIST_ORDER: String = "arg_vote_list_order"
        const val ARG_VOTE_LIST_FILTER: String = "arg_vote_list_filter"
        
        fun newIntent(
            context: Context, 
            sort: VoteListSortBy, 
            order: VoteListSortOrder
        ): Intent = with(Intent(context, VoteListConfigActivity::class.java)) {
            putExtra(ARG_VOTE_LIST_SORT_BY, sort.toString())
            putExtra(ARG_VOTE_LIST_ORDER, order.toString())
        }
    }
}
