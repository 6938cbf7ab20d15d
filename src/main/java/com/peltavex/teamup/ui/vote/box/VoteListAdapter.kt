/*
 * Shows vote items in a RecyclerView, and each row shows the title, the created and end times, and
 * a participation label. ListAdapter diffs each submitted list against the previous one using
 * diffCallBack. Rows are inflated through view binding and filled in on bind. Tapping a row passes
 * the item's seq to onVoteClick.
 */
package com.peltavex.teamup.ui.vote.box

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import com.peltavex.teamup.common.getColorFromAttr
import com.peltavex.teamup.databinding.VoteListItemBinding
import java.text.SimpleDateFormat

class VoteListAdapter(
    val onVoteClick: (Long) -> Unit
): ListAdapter<VoteListItemViewModel, VoteListAdapter.VoteListItemViewHolder>(diffCallBack) {
    companion object {
        /**
         * Both checks compare whole items with equals. As a result, an item whose fields changed
         * counts as a different item, not as the same item with new content.
         */
        val diffCallBack = object : DiffUtil.ItemCallback<VoteListItemViewModel>() {
            override fun areItemsTheSame(
                oldItem: VoteListItemViewModel,
                newItem: VoteListItemViewModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: VoteListItemViewModel,
                newItem: VoteListItemViewModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * attachToParent is false because the RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteListItemViewHolder {
        val binding = VoteListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VoteListItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VoteListItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class VoteListItemViewHolder(
        private val binding: VoteListItemBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(vote: VoteListItemViewModel) = binding.run {
            voteListItemTitle.text = vote.title

            // created and endTime are multiplied by 1000, which treats them as epoch seconds. For
            // example, 1700000000 becomes 1700000000000 milliseconds before it is formatted.
            voteListItemCreated.text = itemView.context.getString(
                R.string.vote_created_prefix,
                SimpleDateFormat(itemView.context.getString(R.string.vote_list_item_date_format)).format(vote.created * 1000L)
            )

            voteListItemEndTime.text = itemView.context.getString(
                R.string.vote_end_time_prefix,
                SimpleDateFormat(itemView.context.getString(R.string.vote_list_item_date_format)).format(vote.endTime * 1000L)
            )

            // The label and its colour both follow isParticipate. Participated rows are shown in
            // black, and the rest use the theme's colorPrimary.
            voteListItemIsParticipation.text = itemView.context.getString(
                if(vote.isParticipate) {
                    R.string.participation
                } else {
                    R.string.vote_not_participate
                }
            )

            voteListItemIsParticipation.setTextColor(
                if (vote.isParticipate) {
                    ContextCompat.getColor(itemView.context, android.R.color.black)
                } else {
                    itemView.context.getColorFromAttr(R.attr.colorPrimary)
                }
            )

            // The listener is set again on every bind, so a recycled row reports the seq of the
            // item it currently shows.
            root.setOnClickListener { onVoteClick(vote.seq) }
        }
    }
}
