/*
 * Shows the sent notes that match a search, driven by the search view model shared with the
 * hosting activity. Each search config from that shared view model is stored as the highlight
 * keyword and then passed to this fragment's own view model, which reloads the list. Scroll-to-top
 * actions and search errors also come from the shared view model. Each row shows the title and
 * recipient names with the keyword highlighted, the creation time, a status label with its color,
 * and a recipient avatar. Row taps are forwarded to the shared view model.
 */
package com.peltavex.teamup.ui.note.search.sent

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.domain.model.note.NoteSearched
import com.peltavex.teamup.domain.model.note.SentStatus
import com.peltavex.teamup.ui.note.NoteBaseError
import com.peltavex.teamup.ui.note.common.NoteLoadingLayout
import com.peltavex.teamup.ui.note.list.Action
import com.peltavex.teamup.ui.note.search.NoteSearchActivity
import com.peltavex.teamup.ui.note.search.NoteSearchAndroidViewModel
import com.peltavex.teamup.ui.note.search.NoteSearchError
import com.peltavex.teamup.util.TimeFormatter
import com.peltavex.teamup.util.Utility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoteSearchSentFragment : Hilt_NoteSearchSentFragment() {
    override val viewModel: NoteSearchSentViewModel by viewModels()
    /**
     * Scoped to the activity, so this fragment sees the same search config, actions and errors as
     * the activity that owns it.
     */
    private val parentViewModel: NoteSearchAndroidViewModel by activityViewModels()

    override val viewType: Int
        get() = R.layout.item_note_sent

    /**
     * An empty keyword means getHighlighted returns the text unchanged, so nothing is highlighted
     * before the first search arrives.
     */
    private var searchedKeyword: String = ""

    override fun navigateDetail(item: NoteSearched) {
        parentViewModel.onItemClick(item.noteIndex)
    }

    override fun navigateProfile(item: NoteSearched) {
        // Only a note with exactly one recipient opens a profile; group notes and notes with no
        // recipients do nothing. The safe cast also makes this do nothing under any other host
        // activity.
        if (item.receivedUsers.size == 1) {
            (requireActivity() as? NoteSearchActivity)?.navigateProfileActivity(item.teamIndex, item.receivedUsers[0].id)
        }
    }

    override fun observe() {
        super.observe()
        // Only TopSent scrolls this list back to its first row; every other action is ignored
        // here.
        parentViewModel.actionData.observe(viewLifecycleOwner) {
            when (it) {
                is Action.TopSent -> requireView().findViewById<RecyclerView>(R.id.receivedRecyclerView).scrollToPosition(0)
                else -> Unit
            }
        }

        parentViewModel.searchConfigData.observe(viewLifecycleOwner) {
            // The keyword is stored before onQuery starts the reload, so rows bound from the new
            // results are highlighted with the new keyword.
            searchedKeyword = it.searchStr
            viewModel.onQuery(it)
        }
        parentViewModel.errorData.observe(viewLifecycleOwner) {
            handleError(it)
        }
    }

    override fun onBindItem(itemView: View, item: NoteSearched) {
        // An empty title shows the untitled string without highlighting; any other title gets the
        // keyword highlighted.
        itemView.findViewById<TextView>(R.id.noteListNoteTitle).text =
            if (item.title.isEmpty()) {
                getString(R.string.untitled)
            } else {
                getHighlighted(itemView.context, item.title, searchedKeyword)
            }

        itemView.findViewById<TextView>(R.id.noteListUserName).text =
            getHighlighted(itemView.context, makeName(item), searchedKeyword)

        itemView.findViewById<TextView>(R.id.noteListTime).text =
            TimeFormatter.dashFormat(item.created)

        // Sent rows always hide the attachment icon and the PC status icon.
        itemView.findViewById<ImageView>(R.id.noteFileImageView).visibility =
            View.GONE

        itemView.findViewById<ImageView>(R.id.noteListPcStatus).visibility =
            View.GONE

        // Maps the status to a label and a color. NORMAL and UNKNOWN map to no label and no color.
        val (statusTextResId, statusTextColorId) = when (item.status) {
            SentStatus.NORMAL,
            SentStatus.UNKNOWN -> null to null
            SentStatus.RESERVE -> R.string.note_sent_status_wait to R.color.appPrimaryColor
            SentStatus.COMPLETED -> R.string.note_sent_status_complete to R.color._AAAAAA
            SentStatus.CANCELED -> android.R.string.cancel to R.color._AAAAAA
            SentStatus.FAILED -> R.string.note_sent_status_failed to R.color._FF0000
        }

        // With no label the text is set to empty, so a bound row never keeps a status label from
        // earlier data.
        statusTextResId?.let {
            itemView.findViewById<TextView>(R.id.noteSentStatus)
                .setText(it)
        } ?: run {
            itemView.findViewById<TextView>(R.id.noteSentStatus)
                .text = ""
        }

        statusTextColorId?.let {
            itemView.findViewById<TextView>(R.id.noteSentStatus)
                .setTextColor(ContextCompat.getColor(requireContext(), it))
        }

        // More than one recipient shows the group placeholder. A single recipient who is not
        // blocked shows their profile thumbnail at size 400. A blocked recipient or no recipient
        // falls back to the default profile image.
        if (item.receivedUsers.size > 1) {
            itemView.findViewById<JRCircleImageView>(R.id.noteListProfileImage)
                .setImageUrl("", R.drawable.colleague_thumb_group)
        } else if (item.receivedUsers.size == 1 && !item.receivedUsers[0].isBlock) {
            itemView.findViewById<JRCircleImageView>(R.id.noteListProfileImage)
                .setImageUrl(
                    item
                        .receivedUsers
                        .firstOrNull()
                        ?.let { UrlUtil.getProfileThumbUrl(it.profileImage, 400) }
                        .orEmpty(),
                    R.drawable.img_profile,
                    Glide.with(requireContext())
                )
        } else {
            itemView.findViewById<JRCircleImageView>(R.id.noteListProfileImage)
                .setImageUrl("", R.drawable.img_profile, Glide.with(requireContext()))
        }
    }

    override fun handleBaseError(error: NoteBaseError?) {
        super.handleBaseError(error)
        when (error) {
            is NoteBaseError.EmptyItem -> {
                requireView().findViewById<NoteLoadingLayout>(R.id.listNoteLoadingLayout).apply {
                    visibility = View.VISIBLE
                    showError(getString(R.string.not_found_search_result))
                }
            }
            else -> Unit
        }
    }

    /**
     * Handles errors from the shared view model. A zero-length or too-short query stops the
     * refresh spinner and shows the too-short message. Any other error stops the spinner and hides
     * the loading layout in its completed state.
     */
    private fun handleError(error: NoteBaseError) {
        when (error) {
            is NoteSearchError.ZeroQuery,
            is NoteSearchError.ShortQuery -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.listNoteSwipeRefresh).apply {
                    isRefreshing = false
                }
                requireView().findViewById<NoteLoadingLayout>(R.id.listNoteLoadingLayout).apply {
                    visibility = View.VISIBLE
                    showError(getString(R.string.too_short_query_error))
                }
            }
            else -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.listNoteSwipeRefresh).apply {
                    isRefreshing = false
                }
                requireView().findViewById<NoteLoadingLayout>(R.id.listNoteLoadingLayout).apply {
                    visibility = View.GONE
                    showComplete()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading layout starts in its completed state until a query produces a result or an
        // error.
        requireView().findViewById<NoteLoadingLayout>(R.id.listNoteLoadingLayout).apply {
            showComplete()
        }
    }

    // Joins recipient names, stopping once the text reaches 100 characters.
    private fun makeName(item: NoteSearched): String {
        // Example: names of 60 and 50 characters followed by a third name. After the first name
        // the length is 60, which is under 100, so ", " and the second name are added, giving 112.
        // The loop then stops and the third name is left out. The result can go over 100 because
        // the length is checked before each append.
        if (item.receivedUsers.isEmpty()) return ""
        val sb = StringBuilder()
        sb.append(item.receivedUsers[0].name)
        var i = 1
        while (i < item.receivedUsers.size && sb.length < 100) {
            sb.append(", ").append(item.receivedUsers[i].name)
            ++i
        }

        return sb.toString()
    }

    /**
     * Highlighting is delegated to Utility only when there is a keyword; otherwise the source text
     * is returned unchanged.
     */
    private fun getHighlighted(context: Context, source: String, highlight: String): CharSequence = if (highlight.isEmpty()) {
        source
    } else {
        Utility.getHighlightedString(context, source, highlight)
    }
}
