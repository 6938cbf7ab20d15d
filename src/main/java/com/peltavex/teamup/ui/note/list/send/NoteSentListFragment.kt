/*
 * Shows the notes the user has sent as a list, filling each row with the recipients' names, a
 * time, an attachment icon, a colored status label and a recipient picture. Its own view model is
 * subscribed in onCreate and unsubscribed in onDestroy. The activity-scoped
 * NoteListAndroidViewModel is shared with the host and supplies both the scroll-to-top action and
 * the current box. The options menu switches between the total and reserve filters and offers bulk
 * deletion behind a confirmation, and an empty reserve list gets its own message with a button
 * back to the total list.
 */
package com.peltavex.teamup.ui.note.list.send

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.common.getColorFromAttr
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.custom.yesOrNo
import com.peltavex.teamup.domain.model.note.NoteSent
import com.peltavex.teamup.domain.model.note.SentStatus
import com.peltavex.teamup.domain.note.GetSentNotes
import com.peltavex.teamup.ui.note.NoteBaseError
import com.peltavex.teamup.ui.note.common.NoteBox
import com.peltavex.teamup.ui.note.common.NoteLoadingLayout
import com.peltavex.teamup.ui.note.detail.NoteDetailActivity
import com.peltavex.teamup.ui.note.detail.NoteDetailNormal
import com.peltavex.teamup.ui.note.list.Action
import com.peltavex.teamup.ui.note.list.NoteListActivity
import com.peltavex.teamup.ui.note.list.NoteListAndroidViewModel
import com.peltavex.teamup.ui.note.list.NoteListFragment
import com.peltavex.teamup.util.TimeFormatter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoteSentListFragment: Hilt_NoteSentListFragment() {
    // #pragma mark - PROPERTY
    override val viewModel: NoteSentAndroidViewModel by viewModels()

    override val viewType = R.layout.item_note_sent

    /**
     * Scoped to the hosting activity, so this fragment sees the same instance as the activity and
     * any sibling fragments.
     */
    private val parentViewModel: NoteListAndroidViewModel by activityViewModels()

    // #pragma mark - LIFE CYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unsubscribe in onDestroy, so the subscription lasts as long as the fragment
        // instance, not just its view.
        viewModel.subscribe()
    }

    override fun onDestroy() {
        viewModel.unsubscribe()
        super.onDestroy()
    }

    // #pragma mark - OVERRIDE | METHOD
    override fun onBindItem(itemView: View, item: NoteSent) {
        itemView.findViewById<TextView>(R.id.noteListNoteTitle).text =
            if (item.title.isEmpty()) getString(R.string.untitled) else item.title

        itemView.findViewById<TextView>(R.id.noteListUserName).text = makeName(item)
        // NORMAL notes show their creation time; every other status shows reserveTime, and a
        // reserveTime of 0 or less leaves the time blank.
        itemView.findViewById<TextView>(R.id.noteListTime).text = if (item.status == SentStatus.NORMAL) {
            TimeFormatter.dashFormat(item.created)
        } else {
            if (item.reserveTime > 0) TimeFormatter.dashFormat(item.reserveTime) else ""
        }
        itemView.findViewById<ImageView>(R.id.noteFileImageView).visibility = if (item.fileCount > 0) View.VISIBLE else View.GONE
        // The PC status icon is hidden on every sent row.
        itemView.findViewById<ImageView>(R.id.noteListPcStatus).visibility = View.GONE


        // NORMAL and UNKNOWN map to no label and no color; RESERVE takes the theme's primary
        // color, COMPLETED and CANCELED are gray, and FAILED is red.
        val (statusTextResId, statusTextColor: Int?) = when(item.status) {
            SentStatus.NORMAL -> null to null
            SentStatus.RESERVE -> R.string.note_sent_status_wait to requireContext().getColorFromAttr(R.attr.colorPrimary)
            SentStatus.COMPLETED -> R.string.note_sent_status_complete to ContextCompat.getColor(requireContext(), R.color._AAAAAA)
            SentStatus.CANCELED  -> android.R.string.cancel to ContextCompat.getColor(requireContext(), R.color._AAAAAA)
            SentStatus.FAILED    -> R.string.note_sent_status_failed to ContextCompat.getColor(requireContext(), R.color._FF0000)
            SentStatus.UNKNOWN -> null to null
        }

        // When there is no label the text is set to empty, so a recycled row does not keep the
        // previous item's status text.
        statusTextResId?.let { itemView.findViewById<TextView>(R.id.noteSentStatus).setText(it) } ?: kotlin.run {
            itemView.findViewById<TextView>(R.id.noteSentStatus).text = ""
        }
        statusTextColor?.let {
            itemView.findViewById<TextView>(R.id.noteSentStatus).setTextColor(it)
        }

        // With more than one recipient a group thumbnail is shown. With exactly one recipient who
        // is not blocked, that user's profile thumbnail is requested at size 400. Otherwise, a
        // blocked single recipient or an empty list, the default profile image is shown.
        if (item.receivedUsers.size > 1) {
            itemView.findViewById<JRCircleImageView>(R.id.noteListProfileImage)
                .setImageUrl("", R.drawable.colleague_thumb_group)

        } else if (item.receivedUsers.size == 1 && !item.receivedUsers[0].userInfo.isBlock) {
            itemView.findViewById<JRCircleImageView>(R.id.noteListProfileImage).setImageUrl(
                UrlUtil.getProfileThumbUrl(item.receivedUsers.firstOrNull()?.userInfo?.profileImage ?: "", 400),
                R.drawable.img_profile,
                Glide.with(requireContext())
            )

        } else {
            itemView.findViewById<JRCircleImageView>(R.id.noteListProfileImage)
                .setImageUrl("", R.drawable.img_profile, Glide.with(requireContext()))
        }
    }

    override fun observe() {
        super.observe()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; only
        // the TopSent action scrolls the list to its first row.
        parentViewModel.actionData.observe(viewLifecycleOwner, Observer {
            if (it == Action.TopSent) {
                view!!.findViewById<RecyclerView>(R.id.receivedRecyclerView).scrollToPosition(0)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val parentViewState = parentViewModel.viewState
        // Handled only while the SENT box is current; in every other case the item falls through
        // to the superclass.
        if (item.itemId == R.id.action_note_more && parentViewState.currentBox == NoteBox.SENT) {
            val currentFilter = viewModel.currentState
            val builder = AlertDialogManager.with(requireActivity()).setPositive(R.string.dialog_cancel, null)
            // The menu offers the opposite of the current filter. Under TOTAL it shows the reserve
            // entry, and under any other filter it shows the total entry.
            if (currentFilter == GetSentNotes.Filter.TOTAL) {

                builder.addListItem(R.string.note_show_reserve) {
                    viewModel.onShowNote(GetSentNotes.Filter.RESERVE)
                }
            } else {

                builder.addListItem(R.string.note_show_total) {
                    viewModel.onShowNote(GetSentNotes.Filter.TOTAL)
                }
            }
            // Both delete entries open a yes/no dialog, and the view model deletes only after the
            // user confirms.
            builder
                .addListItem(R.string.note_delete_reserve) {
                    AlertDialogManager.with(requireActivity()).yesOrNo(R.string.note_delete_reserve_confirm) {
                        viewModel.deleteReserveNotes()
                    }
                }
                .addListItem(R.string.note_delete_total) {
                    AlertDialogManager.with(requireActivity()).yesOrNo(R.string.note_delete_total_confirm) {
                        viewModel.deleteTotalNotes()
                    }
                }
                .show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun handleBaseError(error: NoteBaseError?) {
        when {
            (error is NoteBaseError.EmptyItem && viewModel.currentState == GetSentNotes.Filter.RESERVE) -> {
                view!!.findViewById<SwipeRefreshLayout>(R.id.listNoteSwipeRefresh).isRefreshing = false
                view!!.findViewById<NoteLoadingLayout>(R.id.listNoteLoadingLayout).run {
                    visibility = View.VISIBLE
                    showError(getString(R.string.note_reserve_note_is_empty))
                    showMsgAndButton(getString(R.string.note_show_total)) {
                        viewModel.onShowNote(GetSentNotes.Filter.TOTAL)
                    }
                }
            }
            else -> {
                super.handleBaseError(error)
            }
        }
    }

    // #pragma mark - METHOD
    override fun navigateProfile (item: NoteSent) {
        // A profile opens only for a single recipient, and nothing happens if the host activity is
        // not a NoteListActivity.
        if (item.receivedUsers.size == 1) {
            (requireActivity() as? NoteListActivity)?.navigateProfileActivity(item.teamIndex, item.receivedUsers[0].userIndex)
        }
    }

    override fun navigateDetail(item: NoteSent) {
        startActivity(NoteDetailActivity.newIntent(requireContext(), NoteDetailNormal(item.noteIndex)))
    }


    /**
     * Joins recipient names with ", ", starting from the first name, and returns an empty string
     * when there are no recipients. The length is checked before each append, so the result can
     * pass 100 characters: at 98 characters, a 10-character name is still added, giving 110, and
     * then the loop stops.
     */
    private fun makeName (item: NoteSent): String {
        if (item.receivedUsers.isEmpty()) return ""
        val sb = StringBuilder()
        sb.append(item.receivedUsers[0].userInfo.name)
        var currentIndex = 1
        // Stop appending names once the text reaches 100 characters
        while (sb.length < 100 && currentIndex < item.receivedUsers.size) {
            sb.append(", ")
            sb.append(item.receivedUsers[currentIndex].userInfo.name)
            currentIndex += 1
        }
        return sb.toString()
    }

    // #pragma mark - STATIC | METHOD
    companion object {
        const val TEAM_INDEX_EXTRA = "TEAM_INDEX_EXTRA"
        /**
         * Builds the fragment with teamIndex stored in its arguments under TEAM_INDEX_EXTRA; the
         * arguments bundle is kept when the system recreates the fragment.
         */
        fun createFragment(teamIndex: Long): NoteSentListFragment {
            return NoteSentListFragment().apply {
                arguments = Bundle().apply {
                    putLong(TEAM_INDEX_EXTRA, teamIndex)
                }
            }
        }
    }
}
