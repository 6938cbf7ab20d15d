/*
 * Switches the vote detail screen from voting into add-item mode when clicked. It hides the start
 * and vote buttons, shows the add-item and finish controls, then prepares the add-item view that
 * matches the vote's item type. Text votes also take focus and toggle the soft keyboard, while
 * date votes do neither. Half a second later the screen scrolls to its bottom.
 */
package com.peltavex.teamup.ui.vote.detail

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.peltavex.teamup.data.model.vote.VoteItemType

internal class AddItemClickListener(
    private val activity: VoteDetailActivity
) : View.OnClickListener {
    override fun onClick(it: View?) {
        activity.binding.run {
            startAddItemBtn.visibility = View.GONE
            addItemLayout.visibility = View.VISIBLE
            finishAddItemBtnLayout.visibility = View.VISIBLE
            voteBtnLayout.visibility = View.GONE
        }

        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // A null vote detail, or any type other than text or date, reaches the else branch and
        // throws, after the visibilities above have already been changed.
        when (activity.viewModel.voteDetail.value?.itemType) {
            VoteItemType.TEXT_TYPE -> {
                activity.binding.run {
                    addTextItemView.setOnChooseImageClickListener(activity.onChooseImageClickListener)
                    addTextItemView.clearVoteTitle()
                    addTextItemView.hideCancelButton()
                    addTextItemView.visibility = View.VISIBLE
                    addDateItemView.visibility = View.GONE
                    addTextItemView.requestFocus()
                }
                // Toggling flips the keyboard's current state, so it opens only if it was hidden.
                imm.toggleSoftInput(0, 0)
            }
            VoteItemType.DATE_TYPE -> {
                activity.binding.run {
                    addDateItemView.setOnChooseImageClickListener(activity.onChooseImageClickListener)
                    addDateItemView.clearVoteTitle()
                    addDateItemView.hideCancelButton()
                    addTextItemView.visibility = View.GONE
                    addDateItemView.visibility = View.VISIBLE
                }
            }
            else -> {
                throw IllegalArgumentException("Illegal itemType ${activity.viewModel.voteDetail.value?.itemType}")
            }
        }

        activity.binding.voteMainLayout.run { postDelayed({ fullScroll(View.FOCUS_DOWN) }, 500L) }
    }
}
