package com.peltavex.teamup.ui.note.list.receive

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.custom.yesOrNo
import com.peltavex.teamup.domain.model.note.NoteInbox
import com.peltavex.teamup.domain.note.GetInboxNotes
import com.peltavex.teamup.ui.note.common.NoteBox
import com.peltavex.teamup.ui.note.detail.NoteDetailActivity
import com.peltavex.teamup.ui.note.detail.NoteDetailNormal
import com.peltavex.teamup.ui.note.list.Action
import com.peltavex.teamup.ui.note.list.NoteListAndroidViewModel
import com.peltavex.teamup.util.TimeFormatter
import dagger.hilt.android.AndroidEntryPoint

/**
 * The inbox page of the note box: all or only unread received notes.
 */
@AndroidEntryPoint
class NoteInboxListFragment : Hilt_NoteInboxListFragment() {

    override val viewModel: NoteInboxAndroidViewModel by viewModels()

    override val viewType = R.layout.item_note_horizontal

    private val parentViewModel: NoteListAndroidViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.subscribe()
    }

    override fun onDestroy() {
        viewModel.unsubscribe()
        super.onDestroy()
    }

    override fun onBindItem(itemView: View, item: NoteInbox) {
        itemView.findViewById<TextView>(R.id.noteListNoteTitle).apply {
            text = if (item.title.isEmpty()) getString(R.string.untitled) else item.title
            // Unread notes stand out in bold.
            setTypeface(null, if (item.myReadTime > 0) Typeface.NORMAL else Typeface.BOLD)
        }
        itemView.findViewById<TextView>(R.id.noteListUserName).text = item.sentUser.name
        itemView.findViewById<TextView>(R.id.noteListTime).text = TimeFormatter.dashFormat(item.created)
        itemView.findViewById<ImageView>(R.id.noteFileImageView).visibility =
            if (item.fileCount > 0) View.VISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.noteListPcStatus).visibility = View.GONE
        itemView.findViewById<JRCircleImageView>(R.id.noteListProfileImage).setImageUrl(
            if (item.sentUser.isBlock) "" else UrlUtil.getProfileThumbUrl(item.sentUser.profileImage, 400),
            R.drawable.img_profile,
            Glide.with(requireContext())
        )
    }

    override fun observe() {
        super.observe()
        parentViewModel.actionData.observe(viewLifecycleOwner) {
            if (it == Action.TopInbox) {
                requireView().findViewById<RecyclerView>(R.id.receivedRecyclerView).scrollToPosition(0)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_note_more && parentViewModel.viewState.currentBox == NoteBox.INBOX) {
            val builder = AlertDialogManager.with(requireActivity()).setPositive(R.string.dialog_cancel, null)
            if (viewModel.currentState == GetInboxNotes.Filter.TOTAL) {
                builder.addListItem(R.string.note_show_unread) {
                    viewModel.onShowNoteDetail(GetInboxNotes.Filter.UNREAD)
                }
            } else {
                builder.addListItem(R.string.note_show_total) {
                    viewModel.onShowNoteDetail(GetInboxNotes.Filter.TOTAL)
                }
            }
            builder
                .addListItem(R.string.note_delete_read) {
                    AlertDialogManager.with(requireActivity()).yesOrNo(R.string.note_delete_read_confirm) {
                        viewModel.deleteReadNotes()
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

    override fun navigateDetail(item: NoteInbox) {
        startActivity(NoteDetailActivity.newIntent(requireContext(), NoteDetailNormal(item.noteIndex)))
    }

    companion object {
        const val TEAM_INDEX_EXTRA = "TEAM_INDEX_EXTRA"

        fun createFragment(teamIndex: Long): NoteInboxListFragment {
            return NoteInboxListFragment().apply {
                arguments = Bundle().apply {
                    putLong(TEAM_INDEX_EXTRA, teamIndex)
                }
            }
        }
    }
}
