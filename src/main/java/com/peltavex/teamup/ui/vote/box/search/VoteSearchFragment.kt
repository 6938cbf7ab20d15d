/*
 * Runs vote searches and shows their results in a list, switching between an empty view, a
 * pre-search view and the results. Keyword changes from SearchKeywordRepository go to the view
 * model as searches, and position changes from PositionRepository go to it as well. The view
 * model's searchRequest then triggers requestVoteSearch, and its searchResult, error and state
 * drive the adapter, the dialogs and view visibility. Scrolling reports the last visible item
 * index back to the view model.
 */
package com.peltavex.teamup.ui.vote.box.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.peltavex.teamup.R
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.databinding.FragmentVoteSearchBinding
import com.peltavex.teamup.repository.PositionRepository
import com.peltavex.teamup.repository.SearchKeywordRepository
import com.peltavex.teamup.ui.vote.box.search.VoteBoxSearchActivity.VoteBoxDialog
import com.peltavex.teamup.ui.vote.box.search.VoteBoxSearchActivity.VoteBoxDialog.QueryTooShortDialog
import com.peltavex.teamup.ui.vote.detail.VoteDetailActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class VoteSearchFragment : Hilt_VoteSearchFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentVoteSearchBinding

    @Inject
    lateinit var positionRepository: PositionRepository

    @Inject
    lateinit var searchKeywordRepository: SearchKeywordRepository

    /**
     * Scoped to the fragment rather than its view, so search state survives view recreation.
     */
    private val viewModel by viewModels<VoteSearchAndroidViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVoteSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initRecyclerView()
    }

    private fun initObserver() {
        with(viewModel) {
            // Observers are tied to viewLifecycleOwner, so a recreated view does not stack
            // duplicate observers.
            searchKeywordRepository.keyword.nonNullObserve(viewLifecycleOwner) { keyword ->
                viewModel.submitSearch(keyword)
            }
            positionRepository.currentPosition.nonNullObserve(viewLifecycleOwner) { position ->
                onCurrentPositionChange(position)
            }
            // A request whose wrapped value is null is skipped, and no search is sent for it.
            searchRequest.nonNullObserve(viewLifecycleOwner) { param ->
                param.value?.let { voteSearchParam ->
                    requestVoteSearch(
                        voteSearchParam.keyword,
                        voteSearchParam.way,
                        voteSearchParam.isRefresh,
                    )
                }
            }
            // The cast relies on initRecyclerView having installed a VoteSearchListAdapter; any
            // other adapter would throw ClassCastException.
            searchResult.nonNullObserve(viewLifecycleOwner) { list ->
                (binding.voteSearchItemRecyclerView.adapter as VoteSearchListAdapter).submitList(list)
            }
            error.nonNullObserve(viewLifecycleOwner) { error ->
                handleError(error)
            }
            state.nonNullObserve(viewLifecycleOwner) { state ->
                handleState(state)
            }
        }
    }

    private fun initRecyclerView() {
        // The adapter supplies the context, and the click opens the detail screen for that
        // voteSeq.
        binding.voteSearchItemRecyclerView.adapter = VoteSearchListAdapter { context, voteSeq ->
            context.startActivity(VoteDetailActivity.newIntent(context, voteSeq))
        }
        binding.voteSearchItemRecyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL,
            ),
        )
        binding.voteSearchItemRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This runs on every scroll callback in either direction. It forwards the index
                // even when nothing is visible, in which case findLastVisibleItemPosition returns
                // RecyclerView.NO_POSITION (-1).
                getLastItemPosition()?.let { latPosition ->
                    viewModel.onScrolled(latPosition)
                }
            }

            private fun getLastItemPosition(): Int? {
                // The safe cast gives null under a non-linear layout manager, and then onScrolled
                // reports nothing.
                return (binding.voteSearchItemRecyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
            }
        })
    }

    /**
     * Only QueryTooShort produces a dialog; every other error is silently ignored.
     */
    private fun handleError(error: VoteSearchError) {
        when (error) {
            is VoteSearchError.QueryTooShort -> {
                showDialog(QueryTooShortDialog)
            }

            else -> {}
        }
    }

    private fun showDialog(dialog: VoteBoxDialog) {
        // The dialog is built on the host activity, so requireActivity throws if the fragment is
        // detached.
        val dialogManager = AlertDialogManager.with(requireActivity())
        when (dialog) {
            is QueryTooShortDialog -> {
                dialogManager.setContent(R.string.too_short_query_error)
                    .show()
            }
        }
    }

    private fun handleState(state: VoteSearchState) {
        // The three views are set independently: EMPTY shows only the empty view, BEFORE_SEARCH
        // shows only the curious view, and IN_PROGRESS or ON_SEARCHED shows only the list. Any
        // other state hides all three.
        binding.voteSearchEmptyView.root.isVisible = state == VoteSearchState.EMPTY

        binding.voteSearchCuriousView.root.isVisible = state == VoteSearchState.BEFORE_SEARCH

        val recyclerViewVisible =
            listOf(VoteSearchState.IN_PROGRESS, VoteSearchState.ON_SEARCHED).contains(state)
        binding.voteSearchItemRecyclerView.isVisible = recyclerViewVisible
    }

    companion object {
        const val ARG_TEAM_INDEX = "ARG_TEAM_INDEX"
        const val ARG_VOTE_SEARCH_FRAGMENT_POSITION = "arg_vote_search_fragment_position"

        /**
         * Both values go into arguments so they survive fragment recreation; nothing in this class
         * reads them back.
         */
        fun newInstance(teamIndex: Long, position: Int) =
            VoteSearchFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_TEAM_INDEX, teamIndex)
                    putInt(ARG_VOTE_SEARCH_FRAGMENT_POSITION, position)
                }
            }
    }
}
