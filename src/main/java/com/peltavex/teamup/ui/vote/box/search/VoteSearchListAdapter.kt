/*
 * Shows vote search results in a RecyclerView. Submitted lists are diffed by diffCallBack, each
 * row inflates a VoteSearchItemBinding, and onBindViewHolder passes the item at that position to
 * bind. Bind fills the title, dates, participation and status, and sends taps to onVoteClick with
 * the vote's seq.
 */
package com.peltavex.teamup.ui.vote.box.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import com.peltavex.teamup.common.getColorFromAttr
import com.peltavex.teamup.data.model.vote.VoteStatusType
import com.peltavex.teamup.databinding.VoteSearchItemBinding
import com.peltavex.teamup.util.Utility
import java.text.SimpleDateFormat

class VoteSearchListAdapter(
    val onVoteClick: (Context, Long) -> Unit
) : ListAdapter<VoteSearchItemViewModel, VoteSearchListAdapter.VoteSearchItemViewHolder>(
    diffCallBack
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VoteSearchItemViewHolder {
        return VoteSearchItemViewHolder(
            VoteSearchItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VoteSearchItemViewHolder, position: Int) {
        val vote = getItem(position)
        holder.bind(vote)
    }

    inner class VoteSearchItemViewHolder(private val binding: VoteSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(vote: VoteSearchItemViewModel) = with(binding) {
            // The title comes from Utility.getHighlightedString, which is given the item's title
            // and the keyword it was searched with.
            voteSearchItemTitle.setText(
                Utility.getHighlightedString(itemView.context, vote.title, vote.search)
            )

            // Timestamps are in seconds
            voteSearchItemCreated.text = itemView.context.getString(
                R.string.vote_created_prefix,
                SimpleDateFormat(itemView.context.getString(R.string.vote_list_item_date_format))
                    .format(vote.created * 1000)
            )

            // Uses the same date pattern as the created line, with a new SimpleDateFormat on every
            // bind; an endTime of 90 is formatted as 90000 ms.
            voteListItemEndTime.text = itemView.context.getString(
                R.string.vote_end_time_prefix,
                SimpleDateFormat(itemView.context.getString(R.string.vote_list_item_date_format))
                    .format(vote.endTime * 1000)
            )

            voteSearchItemIsParticipation.text = itemView.context.getString(
                if (vote.isParticipate) R.string.participation else R.string.vote_not_participate
            )
            // Both branches set a color, so a recycled row never keeps the previous item's color.
            // Participating rows are black and the others use the theme's colorPrimary.
            voteSearchItemIsParticipation.setTextColor(
                if (vote.isParticipate) ContextCompat.getColor(
                    itemView.context,
                    android.R.color.black
                )
                else itemView.context.getColorFromAttr(R.attr.colorPrimary)
            )

            // Because this when is an expression, it must cover every VoteStatusType, so adding a
            // status fails compilation until it gets a label here; NO shows the delete string.
            voteSearchItemStatus.text = when (vote.status) {
                VoteStatusType.YES -> itemView.context.getString(R.string.vote_status_in_progress)
                VoteStatusType.NO -> itemView.context.getString(R.string.delete)
                VoteStatusType.END -> itemView.context.getString(R.string.vote_end)
            }
            // Only in-progress (YES) votes use colorPrimary, while NO and END are black.
            voteSearchItemStatus.setTextColor(
                if (vote.status == VoteStatusType.YES) itemView.context.getColorFromAttr(R.attr.colorPrimary)
                else ContextCompat.getColor(
                    itemView.context,
                    android.R.color.black,
                )
            )

            // The listener is replaced on every bind and captures this vote, so a recycled row
            // reports the seq it currently shows.
            root.setOnClickListener {
                onVoteClick(it.context, vote.seq)
            }
        }
    }

    companion object {
        /**
         * Both checks compare whole items, so a change to any field, even search, makes DiffUtil
         * treat the row as a new item and remove and insert it instead of rebinding.
         */
        val diffCallBack = object : DiffUtil.ItemCallback<VoteSearchItemViewModel>() {
            override fun areItemsTheSame(
                oldItem: VoteSearchItemViewModel,
                newItem: VoteSearchItemViewModel
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: VoteSearchItemViewModel,
                newItem: VoteSearchItemViewModel
            ) = oldItem == newItem
        }
    }
}
