/*
 * Abstract fragment that shows a paged list of notes with pull-to-refresh and routes item taps to
 * navigation. The view model supplies two streams. The paging list is submitted to the adapter,
 * and the view state is mapped onto the loading layout and the swipe indicator. The adapter calls
 * back into this fragment through the bind and diff delegations. Subclasses supply the view model,
 * per-item binding and detail navigation.
 */
package com.peltavex.teamup.ui.note.list.common

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.peltavex.teamup.R
import com.peltavex.teamup.common.getColorFromAttr
import com.peltavex.teamup.domain.model.note.Note
import com.peltavex.teamup.ui.note.NoteBaseActivity
import com.peltavex.teamup.ui.note.NoteBaseError
import com.peltavex.teamup.ui.note.NoteBaseFragment
import com.peltavex.teamup.ui.note.common.LoadingState
import com.peltavex.teamup.ui.note.common.NoteLoadingLayout

abstract class NoteListChildBaseFragment<T : Note> : NoteBaseFragment(R.layout.fragment_note_list_child),
    SwipeRefreshLayout.OnRefreshListener,
    ListNoteHolderBindDelegation<T>,
    ListNoteItemDiffDelegation<T> {

    /**
     * The adapter is created lazily on first use in setupRecyclerView, and this fragment is passed
     * as both its bind and its diff delegate.
     */
    private val adapter: ListNoteAdapter<T> by lazy { ListNoteAdapter(this, this) }

    abstract val viewModel: ListNoteBaseAndroidViewModel<T>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The swipe layout and RecyclerView are configured before the LiveData observers are
        // registered, so delivered lists and states find the adapter and views ready.
        setupRefresh()
        setupRecyclerView()
        observe()
    }

    override fun onStart() {
        super.onStart()
        super.onResume()

        // The view model is notified on every start of the fragment, not only on first creation.
        viewModel.onStart()
    }

    open fun observe() {
        viewModel.pagingListData.observe(viewLifecycleOwner) {
            if (it != null) {
                // A null list is skipped, so the adapter keeps the last list it was given.
                adapter.submitList(it)
            }
        }

        observeViewState()
    }


    private fun observeViewState() {
        viewModel.viewStateData.observe(viewLifecycleOwner) {
            handleBaseError(error = it.error)
            handleLoadingState(state = it.loading)
        }
    }


    open fun handleBaseError(error: NoteBaseError?) {
        // A null error returns before the swipe indicator is touched. Any non-null error, even a
        // kind not matched below, stops the refresh animation. The three known kinds also show a
        // message in the loading layout.
        if (error == null) {
            return
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.listNoteSwipeRefresh).isRefreshing = false
        when (error) {
            is NoteBaseError.EmptyItem -> {
                requireView().findViewById<NoteLoadingLayout>(R.id.listNoteLoadingLayout).apply {
                    visibility = View.VISIBLE
                    showError(msg = getString(R.string.empty_notes))
                }
            }

            is NoteBaseError.NoNetwork -> {
                requireView().findViewById<NoteLoadingLayout>(R.id.listNoteLoadingLayout).apply {
                    visibility = View.VISIBLE
                    showError(msg = getString(R.string.network_no_connected_error))
                }

            }

            is NoteBaseError.UnKnown -> {
                requireView().findViewById<NoteLoadingLayout>(R.id.listNoteLoadingLayout).apply {
                    visibility = View.VISIBLE
                    showError(msg = getString(R.string.occur_error))
                }
            }

            else -> {
                // Other errors only stop the refresh indicator.
            }
        }
    }

    /**
     * LOADING_INITAIL shows the full loading layout. COMPLETE stops the swipe indicator and hides
     * the layout. Any other state leaves the views as they are.
     */
    open fun handleLoadingState(state: LoadingState) {
        when (state) {
            is LoadingState.LOADING_INITAIL -> {
                requireView().findViewById<NoteLoadingLayout>(R.id.listNoteLoadingLayout).apply {
                    visibility = View.VISIBLE
                    showLoading()
                }
            }

            is LoadingState.COMPLETE -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.listNoteSwipeRefresh).isRefreshing = false
                requireView().findViewById<NoteLoadingLayout>(R.id.listNoteLoadingLayout).apply {
                    visibility = View.GONE
                    showComplete()
                }
            }

            else -> {
                // Other states are ignored.
            }
        }
    }


    open fun setupRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.listNoteSwipeRefresh).setColorSchemeColors(
            requireContext().getColorFromAttr(attrColor = R.attr.colorPrimary)
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.listNoteSwipeRefresh).setOnRefreshListener(this)
    }

    open fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.receivedRecyclerView).adapter = adapter

        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.receivedRecyclerView).layoutManager = layoutManager

        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_item_list_divider
        )?.let {
            dividerItemDecoration.setDrawable(it)
        }
        requireView().findViewById<RecyclerView>(R.id.receivedRecyclerView).addItemDecoration(dividerItemDecoration)

    }


    /**
     * The swipe indicator set by this gesture is cleared later, either by a COMPLETE state or by a
     * non-null error.
     */
    override fun onRefresh() {
        viewModel.refresh()
    }


    override fun bind(itemView: View, item: T) {

        // Listeners are set again on every bind, so a recycled row always acts on its current
        // item. onSelectItem runs before navigateDetail.
        itemView.setOnClickListener {
            viewModel.onSelectItem(note = item)
            navigateDetail(item = item)

        }

        itemView.findViewById<LinearLayout>(R.id.noteListProfileContainer).setOnClickListener {
            navigateProfile(item = item)
        }

        // Subclass binding runs last, after the click handlers shared by all subclasses are
        // attached.
        onBindItem(
            itemView = itemView,
            item = item
        )
    }

    override fun onDiffItem(old: T, note: T): Boolean {
        // Items count as the same only when their noteIndex matches, so two notes with equal
        // noteIndex are treated as one row during diffing.
        return old.noteIndex == note.noteIndex
    }


    abstract fun onBindItem(itemView: View, item: T)

    abstract fun navigateDetail(item: T)

    /**
     * The cast yields null when the host activity is not a NoteBaseActivity, and then no
     * navigation happens.
     */
    open fun navigateProfile(item: T) {
        (requireActivity() as? NoteBaseActivity)?.navigateProfileActivity(
            teamIndex = item.teamIndex,
            userIndex = item.sentUserIndex
        )
    }

}
