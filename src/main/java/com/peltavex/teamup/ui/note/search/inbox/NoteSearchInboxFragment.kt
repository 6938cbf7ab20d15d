/*
 * Shows note search results for the inbox in a list whose adapter and loading flow come from the
 * base fragment. This fragment's own view model pages the results. The activity-scoped parent view
 * model drives the fragment. Each new search config stores its keyword here and is passed on as a
 * query. Parent errors switch the loading layout between an error message and hidden. A TopInbox
 * action scrolls the list to the top, and clicks on items go back to the parent by note index.
 * Rows highlight the keyword in the title and the sender name.
 */
package com.peltavex.teamup.ui.note.search.inbox

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.domain.model.note.NoteSearched
import com.peltavex.teamup.ui.note.NoteBaseError
import com.peltavex.teamup.ui.note.common.NoteLoadingLayout
import com.peltavex.teamup.ui.note.list.Action
import com.peltavex.teamup.ui.note.search.NoteSearchAndroidViewModel
import com.peltavex.teamup.ui.note.search.NoteSearchError
import com.peltavex.teamup.util.TimeFormatter
import com.peltavex.teamup.util.Utility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoteSearchInboxFragment : Hilt_NoteSearchInboxFragment() {
	
	override val viewModel: NoteSearchInboxViewModel by viewModels()
	
	/**
	 * Scoped to the activity, so it is the same instance shared with the search host; it supplies
	 * search configs, actions and errors, and receives item clicks.
	 */
	private val parentViewModel: NoteSearchAndroidViewModel by activityViewModels()
	
	/**
	 * Keyword of the latest search config, read by onBindItem for highlighting; an empty value
	 * turns highlighting off.
	 */
	private var searchedKeyword = ""
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Starts the loading layout in its complete state instead of leaving it in whatever state
		// the layout starts in.
		requireView().findViewById<NoteLoadingLayout>(
			com.peltavex.teamup.R.id.listNoteLoadingLayout
		).showComplete()
	}
	
	/**
	 * Does not navigate itself; the parent view model decides what opening a note does.
	 */
	override fun navigateDetail(item: NoteSearched) {
		parentViewModel.onItemClick(item.noteIndex)
	}
	
	override fun observe() {
		super.observe()
		// Observers are tied to viewLifecycleOwner, so the requireView calls in them run only
		// while the view exists.
		parentViewModel.actionData.observe(viewLifecycleOwner, Observer {
			when (it) {
				is Action.TopInbox -> {
					requireView()
						.findViewById<RecyclerView>(com.peltavex.teamup.R.id.receivedRecyclerView)
						.scrollToPosition(0)
				}
				else -> Unit
			}
		})
		parentViewModel.searchConfigData.observe(viewLifecycleOwner, Observer {
			// Stored before the query starts so rows bound from the new results highlight the new
			// keyword.
			searchedKeyword = it.searchStr
			viewModel.onQeury(it)
		})
		parentViewModel.errorData.observe(viewLifecycleOwner, Observer {
			handleError(it)
		})
	}
	
	override fun onBindItem(itemView: View, item: NoteSearched) {
		// An empty title shows the untitled string without highlighting; any other title is
		// highlighted.
		itemView.findViewById<TextView>(com.peltavex.teamup.R.id.noteListNoteTitle).text =
			if (item.title.isEmpty()) {
				getString(com.peltavex.teamup.R.string.untitled)
			} else {
				getHighlighted(itemView.context, item.title, searchedKeyword)
			}
		
		itemView.findViewById<TextView>(com.peltavex.teamup.R.id.noteListUserName).text =
			getHighlighted(itemView.context, item.sentUser.name, searchedKeyword)
		
		itemView.findViewById<TextView>(com.peltavex.teamup.R.id.noteListTime).text =
			TimeFormatter.dashFormat(item.created)
		
		// Search rows always hide the attachment icon and the PC status icon, whatever the item
		// holds.
		itemView.findViewById<ImageView>(com.peltavex.teamup.R.id.noteFileImageView).visibility =
			View.GONE
		itemView.findViewById<ImageView>(com.peltavex.teamup.R.id.noteListPcStatus).visibility =
			View.GONE
		// Loads the sender thumbnail at size 400 through Glide, with img_profile as the
		// placeholder.
		itemView.findViewById<JRCircleImageView>(com.peltavex.teamup.R.id.noteListProfileImage)
			.setImageUrl(
				UrlUtil.getProfileThumbUrl(item.sentUser.profileImage, 400),
				com.peltavex.teamup.R.drawable.img_profile,
				Glide.with(requireContext())
			)
	}
	
	/**
	 * After the base handling, an empty result shows the not-found-search message in the loading
	 * layout.
	 */
	override fun handleBaseError(error: NoteBaseError?) {
		super.handleBaseError(error)
		
		when (error) {
			is NoteBaseError.EmptyItem -> {
				requireView().findViewById<NoteLoadingLayout>(
					com.peltavex.teamup.R.id.listNoteLoadingLayout
				).apply {
					visibility = View.VISIBLE
					showError(getString(com.peltavex.teamup.R.string.not_found_search_result))
				}
			}
		}
	}
	
	/**
	 * Both branches stop the swipe-refresh spinner. ZeroQuery and ShortQuery show the
	 * too-short-query message, and any other error hides the loading layout.
	 */
	private fun handleError(error: NoteBaseError) = when (error) {
		is NoteSearchError.ZeroQuery,
		is NoteSearchError.ShortQuery -> {
			requireView().findViewById<SwipeRefreshLayout>(com.peltavex.teamup.R.id.listNoteSwipeRefresh)
				.isRefreshing = false
			requireView().findViewById<NoteLoadingLayout>(
				com.peltavex.teamup.R.id.listNoteLoadingLayout
			).apply {
				visibility = View.VISIBLE
				showError(getString(com.peltavex.teamup.R.string.too_short_query_error))
			}
		}
		else -> {
			requireView().findViewById<SwipeRefreshLayout>(com.peltavex.teamup.R.id.listNoteSwipeRefresh)
				.isRefreshing = false
			requireView().findViewById<NoteLoadingLayout>(
				com.peltavex.teamup.R.id.listNoteLoadingLayout
			).apply {
				visibility = View.GONE
				showComplete()
			}
		}
	}
	
	private fun getHighlighted(context: Context, source: String, highlight: String):
		CharSequence = if (highlight.isEmpty()) {
		source
	} else {
		Utility.getHighlightedString(context, source, highlight)
	}
	
	/**
	 * Row layout that the base fragment inflates for each search result.
	 */
	override val viewType: Int = com.peltavex.teamup.R.layout.item_note_horizontal
}
