/*
 * Renders one vote's summary. The title is always set from the model, and isEnd picks between two
 * states. The ended state shows a delete icon and an end description. The in-progress state shows
 * a box icon, the formatted end time and the option labels. Both branches set the icon and the
 * visibility of the same three views, so one view can be rebound from either state to the other.
 */
package com.peltavex.teamup.ui.vote.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.peltavex.teamup.R
import com.peltavex.teamup.databinding.VoteSummaryViewBinding
import java.text.SimpleDateFormat

class VoteSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = VoteSummaryViewBinding
        .inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun bindVoteSummaryViewModel(viewModel: VoteSummaryViewModel) {
        // The title is filled into the vote_summary string before branching, so it shows in both
        // states.
        binding.voteSummaryTitleTextView.text =
            context.getString(R.string.vote_summary, viewModel.title)

        if (viewModel.isEnd) {
            bindEndedVote()
        } else {
            bindInProgressVote(viewModel)
        }
    }

    /**
     * Time and option views are hidden, not cleared, so text from an earlier in-progress bind
     * stays in them unseen.
     */
    private fun bindEndedVote() {
        with(binding) {
            voteSummaryIconImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_vote_delete
                )
            )
            voteSummaryEndTimeTextView.visibility = View.GONE
            voteSummaryOptionTextView.visibility = View.GONE
            voteSummaryEndDescription.visibility = View.VISIBLE
        }
    }

    private fun bindInProgressVote(viewModel: VoteSummaryViewModel) {
        with(binding) {
            voteSummaryIconImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_vote_box
                )
            )
            voteSummaryEndTimeTextView.visibility = View.VISIBLE
            voteSummaryOptionTextView.visibility = View.VISIBLE
            voteSummaryEndDescription.visibility = View.GONE
            // endTime is in seconds; the formatter expects milliseconds
            val endTime = SimpleDateFormat(context.getString(R.string.vote_finish_date_format))
                .format(viewModel.endTime * 1000)
            // For example, endTime 90 becomes 90000 ms. SimpleDateFormat uses the device's default
            // locale and time zone, so the shown time can differ between devices.
            voteSummaryEndTimeTextView.text =
                context.getString(R.string.vote_finish, endTime)
            // An empty list hides the option line after it was made visible above, so its final
            // visibility depends on options.
            if (viewModel.options.isEmpty()) {
                voteSummaryOptionTextView.visibility = View.GONE
            } else {
                // Sorting by ordinal shows labels in enum declaration order, not list order. A
                // list [second, first] prints first's label, then second's. Duplicates are kept,
                // so each entry adds its label.
                voteSummaryOptionTextView.text = viewModel.options.sortedBy { it.ordinal }
                    .joinToString(", ") {
                        context.getString(it.stringId)
                    }
                voteSummaryOptionTextView.visibility = View.VISIBLE
            }
        }
    }
}
