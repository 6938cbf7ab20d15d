/*
 * Shows one page of votes for a single list status, as a RecyclerView or an empty-state text when
 * nothing is listed. Config from the activity-scoped VoteBoxAndroidViewModel and the current
 * position from PositionRepository are passed into the fragment's own view model. That view model
 * answers with items, load requests and an emptiness flag, which the fragment renders or turns
 * back into requestLoadData calls. Scroll positions and returns from the detail screen are also
 * reported to it.
 */
package com.peltavex.teamup.ui.vote.box

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.data.model.vote.VoteListStatus
import com.peltavex.teamup.databinding.FragmentVoteListBinding
import com.peltavex.teamup.repository.PositionRepository
import com.peltavex.teamup.ui.vote.detail.VoteDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VoteListFragment : Hilt_VoteListFragment() {


    @Inject
    lateinit var positionRepository: PositionRepository

    private lateinit var binding: FragmentVoteListBinding

    /**
     * Scoped to the hosting activity, so every page in the same activity shares one config source,
     * while viewModel below belongs to this fragment alone.
     */
    private val activityViewModel by activityViewModels<VoteBoxAndroidViewModel>()
    private val viewModel by viewModels<VoteListFragmentAndroidViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVoteListBinding.inflate(inflater)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()

    }

    /**
     * Runs after onViewCreated, so the adapter is already installed when the observers first
     * deliver items.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObserver()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so any result, including a cancelled one, counts as a
        // visit.
        if (requestCode == VOTE_DETAIL_REQUEST_CODE) {
            viewModel.onVisitedVoteDetail()
        }
    }

    private fun initRecyclerView() {
        // Tapping an item opens the detail screen for its voteSeq under a request code that
        // onActivityResult can recognise.
        binding.votRecyclerView.adapter =
            VoteListAdapter { voteSeq ->
                startActivityForResult(
                    VoteDetailActivity.newIntent(requireContext(), voteSeq),
                    VOTE_DETAIL_REQUEST_CODE
                )
            }

        binding.votRecyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        binding.votRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Null when the layout manager is not a LinearLayoutManager, and then nothing is
                // reported; otherwise the value can be RecyclerView.NO_POSITION (-1) when no item
                // is visible.
                getLastItemPosition()?.let { lastItemPosition ->
                    viewModel.onScrolled(lastItemPosition)
                }
            }

            private fun getLastItemPosition(): Int? {
                return (binding.votRecyclerView.layoutManager as? LinearLayoutManager)
                    ?.findLastVisibleItemPosition()
            }
        })
    }

    private fun initObserver() {
        activityViewModel.config.nonNullObserve(viewLifecycleOwner) { config ->
            viewModel.onConfigChanged(config)
        }

        positionRepository.currentPosition.nonNullObserve(viewLifecycleOwner) { currentPosition ->
            viewModel.onCurrentPositionChange(
                currentPosition
            )
        }

        // The cast relies on initRecyclerView having installed a VoteListAdapter; any other
        // adapter would throw ClassCastException.
        viewModel.voteItems.nonNullObserve(viewLifecycleOwner) {
            (binding.votRecyclerView.adapter as VoteListAdapter).submitList(it)

        }

        viewModel.loadRequest.nonNullObserve(viewLifecycleOwner) {
            // The view model emits requests, and the fragment passes each non-null value's four
            // fields straight back into requestLoadData.
            it.value?.run {
                viewModel.requestLoadData(way, status, config, isRefresh)
            }
        }

        // Each emission pairs a list status with an emptiness flag, and the status chooses the
        // message. The when has no else branch, so every new status needs its own string here.
        viewModel.isEmpty.nonNullObserve(viewLifecycleOwner) { (status, isEmpty) ->
            if (isEmpty) {
                binding.voteEmptyView.setText(
                    when (status) {
                        VoteListStatus.ALL -> R.string.vote_is_empty
                        VoteListStatus.PARTICIPATION -> R.string.vote_participation_is_empty
                        VoteListStatus.NO_PARTICIPATION -> R.string.vote_no_participation_is_empty
                        VoteListStatus.END -> R.string.vote_end_is_empty
                    }
                )

                // Exactly one of the empty text and the list is visible at a time.
                binding.voteEmptyView.isVisible = true
                binding.votRecyclerView.isVisible = false
            } else {
                binding.voteEmptyView.isVisible = false
                binding.votRecyclerView.isVisible = true
            }
        }

    }


    companion object {
        const val VOTE_DETAIL_REQUEST_CODE = 1000
        const val ARG_TEAM_INDEX = "ARG_TEAM_INDEX"
        const val ARG_VOTE_LIST_STATUS = "arg_vote_list_status"
        const val ARG_VOTE_LIST_FRAGMENT_POSITION = "arg_vote_list_fragment_position"

        fun newInstance(
            position: Int,
            teamIndex: Long,
            status: VoteListStatus
        ) =
            VoteListFragment().apply {
                // The arguments survive fragment recreation. The status is stored as its
                // toString() text, so any reader must parse that same text back.
                arguments = Bundle().apply {
                    putInt(ARG_VOTE_LIST_FRAGMENT_POSITION, position)
                    putLong(ARG_TEAM_INDEX, teamIndex)
                    putString(ARG_VOTE_LIST_STATUS, status.toString())
                }
            }
    }

}
