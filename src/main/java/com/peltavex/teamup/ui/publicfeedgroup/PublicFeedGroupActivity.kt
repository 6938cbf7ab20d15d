/*
 * Shows a screen of public feed groups that the user can search, sort, page through, subscribe to
 * or leave, and open into a group timeline. User actions go to PublicFeedGroupViewModel, and the
 * view model's LiveData, observed in initBinding, drives the list adapter, count text, sort
 * buttons, empty view and dialogs. The view model's subscribe and unsubscribe calls follow the
 * resume and pause lifecycle. When a timeline started from here returns, its result is passed back
 * to the view model so the matching list item is updated or removed.
 */
package com.peltavex.teamup.ui.publicfeedgroup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.databinding.ActivityPublicGroupFeedBinding
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupMainActivity
import com.peltavex.teamup.util.TextHighlighter
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this activity, which the viewModels() delegate relies on to build
 * PublicFeedGroupViewModel.
 */
@AndroidEntryPoint
class PublicFeedGroupActivity : Hilt_PublicFeedGroupActivity() {

    companion object {
        const val TEAM_INDEX_EXTRA = "TEAM_INDEX_EXTRA"
        /**
         * Puts the team index in as a Long, so a reader must use getLongExtra with
         * TEAM_INDEX_EXTRA.
         */
        fun createIntent(context: Context, teamIndex: Long): Intent {
            return Intent(context, PublicFeedGroupActivity::class.java).apply {
                putExtra(TEAM_INDEX_EXTRA, teamIndex)
            }
        }
    }

    private lateinit var binding: ActivityPublicGroupFeedBinding
    private val viewModel: PublicFeedGroupViewModel by viewModels()
    /**
     * Built when the activity is constructed, but its lambdas touch viewModel only when the user
     * clicks, so the lazy viewModels() delegate is already usable by then.
     */
    private val publicGroupFeedAdapter = PublicFeedGroupListAdapter(
        onPublicGroupClick = { publicFeedGroup ->
            viewModel.publicFeedGroupClicked(publicFeedGroup)
        },
        onSubscribeButtonClick = { feedGroup, groupName, subscribeState ->
            // state 0: not subscribed yet, so ask to subscribe
            val contentString =
                if (subscribeState == 0) {
                    getString(R.string.confirm_subscribe_public_group, groupName)
                } else {
                    // Any nonzero state counts as subscribed and gets the unsubscribe prompt. The
                    // original state is passed to toggleSubscribe so the view model picks the
                    // direction.
                    getString(R.string.confirm_unsubscribe_public_group, groupName)
                }
            showYesOrNoDialog(
                contentString = contentString,
                positiveAction = { viewModel.toggleSubscribe(feedGroup, subscribeState) }
            )

        }
    )

    /**
     * Setup order matters: binding must be inflated before any init method reads its views, and
     * observers are registered after onAttached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPublicGroupFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // LiveData still delivers the latest value to observers added later in initBinding, so
        // data posted here is not lost.
        viewModel.apply {
            onAttached()
        }

        initToolbar()
        initSearchView()
        initBinding()
        initPublicGroupList()
        initSortButtons()
    }

    override fun onResume() {
        super.onResume()

        // Paired with unsubscribe in onPause, so updates flow only while the screen is in the
        // foreground.
        viewModel.subscribe()
    }

    override fun onPause() {
        super.onPause()

        viewModel.unsubscribe()
    }

    private fun initSearchView() {
        with(binding.publicGroupFeedSearchView) {
            // Keeps the search field expanded. clearFocus right after stops it from taking focus
            // when the screen opens.
            onActionViewExpanded()
            clearFocus()
            // Losing focus ends search only when the query is empty. A typed query keeps its
            // results shown.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (query.isEmpty()) {
                        viewModel.onStopSearch()
                    }
                }
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Search runs only on submit. Returning true marks the submit as handled here.
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.submitSearch(query)
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Returning false means typing alone triggers no search and leaves
                    // SearchView's default handling in place.
                    return false
                }
            })

            // Replaces the close button's own handler, so clearing the query must also drop focus
            // and end the search. The safe call skips this when the view is absent.
            findViewById<ImageView>(R.id.search_close_btn)?.setOnClickListener {
                setQuery("", false)
                clearFocus()
                viewModel.onStopSearch()
            }
        }

        // Tapping the icon only moves focus to the search field. It does not submit anything.
        binding.searchGroupIconView.setOnClickListener {
            binding.publicGroupFeedSearchView.requestFocus()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.publicGroupToolBar)

        binding.publicGroupToolBar.setNavigationIcon(R.drawable.ic_titlebar_back)
        // The back arrow finishes the activity directly, without the search clearing that
        // onBackPressed does.
        binding.publicGroupToolBar.setNavigationOnClickListener {
            finish()
        }

        supportActionBar
            ?.apply { setTitle(R.string.public_group_feed) }
    }


    private fun initBinding() {
        viewModel.apply {
            // Every new list replaces the adapter's items and redraws the whole list.
            nonNullObserve(publicFeedGroupList, this@PublicFeedGroupActivity) {
                publicGroupFeedAdapter.apply {
                    setItems(it)
                }.notifyDataSetChanged()
            }
            // The count text stays hidden until the first count arrives, then remains visible.
            nonNullObserve(publicFeedGroupCount, this@PublicFeedGroupActivity) {
                binding.publicGroupCountTextView.apply {
                    text = getHighlightedGroupCountText(it)
                    visibility = View.VISIBLE
                }
            }
            nonNullObserve(sortOrder, this@PublicFeedGroupActivity) {
                changeSortButtonStyles(it)
            }
            // Uses plain observe rather than nonNullObserve, so a null search text also reaches
            // the adapter.
            searchText.observe(this@PublicFeedGroupActivity) {
                publicGroupFeedAdapter.setSearchText(it)
            }
            // The item is read from the event's value, and a null value is ignored. The whole list
            // is redrawn, not just the changed row.
            nonNullObserve(updatePublicGroupItem, this@PublicFeedGroupActivity) { feedGroupInfo ->
                feedGroupInfo.value?.let {
                    publicGroupFeedAdapter.updatePublicFeedGroupItem(it)
                    publicGroupFeedAdapter.notifyDataSetChanged()
                }
            }
            nonNullObserve(moveToGroupMainActivity, this@PublicFeedGroupActivity) { clickedFeedGroup ->
                clickedFeedGroup.value?.let { feedGroupInfo ->
                    startFeedGroupMainActivity(feedGroupInfo)
                }
            }
            nonNullObserve(error, this@PublicFeedGroupActivity) { pfgError ->
                pfgError.value?.let {
                    val messageId =
                        when (it) {
                            PublicFeedGroupError.NetworkError -> R.string.occur_error
                            PublicFeedGroupError.ShortSearchKeywordError -> R.string.too_short_query_error
                        }
                    AlertDialogManager.with(this@PublicFeedGroupActivity)
                        .setContent(messageId).show()
                }
            }
            // Swaps the empty view and the list. The empty text tells a search with no match apart
            // from having no groups at all.
            nonNullObserve(toggleEmptyView, this@PublicFeedGroupActivity) { toggleEmptyViewEvent ->
                if (toggleEmptyViewEvent.on) {
                    binding.publicGroupEmptyView.root.visibility = View.VISIBLE
                    binding.publicGroupList.visibility = View.GONE
                    binding.publicGroupEmptyView.root.findViewById<TextView>(R.id.public_group_empty_text_view)
                        .apply {
                            text = getString(
                                if (toggleEmptyViewEvent.searching) R.string.not_found_search_result
                                else R.string.public_group_empty
                            )
                        }
                } else {
                    binding.publicGroupEmptyView.root.visibility = View.GONE
                    binding.publicGroupList.visibility = View.VISIBLE
                }
            }
            nonNullObserve(unsubscribeCondition, this@PublicFeedGroupActivity) { condition ->
                condition.value?.let {
                    // NeedNewAdmin only informs the user and offers no action. The remove and
                    // give-up cases confirm before calling unsubscribe, and UnsubscribeOk calls it
                    // at once.
                    when (it) {
                        is UnsubscribeCondition.NeedNewAdmin -> {
                            AlertDialogManager.with(this@PublicFeedGroupActivity)
                                .setContent(R.string.dialog_group_exit_designate_new_admin)
                                .setPositive(R.string.dialog_yes, null)
                                .show()
                        }
                        is UnsubscribeCondition.UnsubscribeWithRemove -> {
                            showYesOrNoDialog(
                                contentId = R.string.dialog_group_exit_and_delete,
                                positiveAction = it.unsubscribe
                            )
                        }
                        is UnsubscribeCondition.UnsubscribeWithGiveUpAdmin -> {
                            showYesOrNoDialog(
                                contentId = R.string.dialog_group_exit_admin_giveup,
                                positiveAction = it.unsubscribe
                            )
                        }
                        is UnsubscribeCondition.UnsubscribeOk -> {
                            it.unsubscribe()
                        }
                    }
                }
            }
            nonNullObserve(removeGroup, this@PublicFeedGroupActivity) { group ->
                group.value?.let {
                    publicGroupFeedAdapter.removeGroup(it)
                    publicGroupFeedAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * At least one of contentId or contentString is required, or this throws
     * IllegalArgumentException. If both are given, setContent is called with the id first and then
     * the string.
     */
    private fun showYesOrNoDialog(
        @StringRes contentId: Int? = null,
        contentString: String? = null,
        positiveAction: (() -> Unit)? = null
    ) {
        AlertDialogManager.with(this).apply {
            if (contentId == null && contentString == null) {
                throw IllegalArgumentException("content id and content string both null")
            }
            contentId?.let { setContent(it) }
            contentString?.let { setContent(it) }

        }
            .setPositive(
                R.string.dialog_yes,
                View.OnClickListener { positiveAction?.invoke() }
            )
            .setNegative(R.string.dialog_no, null)
            .show()
    }

    /**
     * Started for a result so onActivityResult can apply group changes made in the timeline.
     */
    private fun startFeedGroupMainActivity(feedGroupInfo: FeedGroupInfo) {
        Intent(this, TimeLineGroupMainActivity::class.java)
            .apply {
                putExtra("FeedGroupInfo", feedGroupInfo)
            }
            .also {
                startActivityForResult(it, VISIT_TIME_LINE)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The resultCode is not checked. Any return with a "visitTimelineFinished" extra is
        // applied, and a return with no data or no extra changes nothing.
        if (requestCode == VISIT_TIME_LINE) {
            data?.getParcelableExtra<StateChange>("visitTimelineFinished")?.let {
                updateFeedGroupState(it)
            }
        }
    }

    /**
     * Only isGroupDeleted == 1 removes the group. Any other value keeps it and updates its
     * subscription state and counts.
     */
    private fun updateFeedGroupState(state: StateChange) =
        if (state.isGroupDeleted == 1) {
            viewModel.removePublicFeedGroup(state.feedGroup)
        } else {
            viewModel.feedGroupStateChanged(
                feedGroupInfo = state.feedGroup,
                isSubscribed = state.isSubscribed,
                userCount = state.userCount,
                feedCount = state.feedCount
            )
        }


    private fun initPublicGroupList() {
        binding.publicGroupList.apply {
            adapter = publicGroupFeedAdapter
        }

        binding.publicGroupList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Read on every scroll event, so the view model may get several
                // loadPublicGroupAfter calls with the same count while the user stays near the
                // end.
                val itemCount = publicGroupFeedAdapter.itemCount

                (findViewById<RecyclerView>(R.id.public_group_list).layoutManager as? LinearLayoutManager)
                    ?.let {
                        if (isNeedToLoadMoreItems(itemCount, it)) {
                            viewModel.loadPublicGroupAfter(itemCount)
                        }
                    }

            }

            // Load the next page once a full page is shown and the end is near
            private fun isNeedToLoadMoreItems(itemCount: Int, layoutManager: LinearLayoutManager) =
                (itemCount >= 20
                        && layoutManager.findLastVisibleItemPosition() >= itemCount - 3)
        })

        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        binding.publicGroupList.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                val dividerDrawable = ContextCompat.getDrawable(
                    this@PublicFeedGroupActivity,
                    R.drawable.bg_item_list_divider
                )
                dividerDrawable?.let {
                    setDrawable(it)
                }
            }
        )
    }

    private fun initSortButtons() {
        // Clicks only report the order. Button highlighting changes when the view model's
        // sortOrder comes back through changeSortButtonStyles.
        binding.sortPublicGroupByNameButton.setOnClickListener {
            viewModel.sortButtonClicked(PublicFeedGroupViewModel.SortOrder.NAME)
        }
        binding.sortPublicGroupByCreatedButton.setOnClickListener {
            viewModel.sortButtonClicked(PublicFeedGroupViewModel.SortOrder.CREATED)
        }
        binding.sortPublicGroupBySubscribeButton.setOnClickListener {
            viewModel.sortButtonClicked(PublicFeedGroupViewModel.SortOrder.SUBSCRIBE)
        }
    }

    /**
     * Exactly one of the three sort buttons ends up selected for each order.
     */
    private fun changeSortButtonStyles(order: PublicFeedGroupViewModel.SortOrder) {
        when (order) {
            PublicFeedGroupViewModel.SortOrder.NAME -> {
                binding.sortPublicGroupByNameButton.isSelected = true
                binding.sortPublicGroupByCreatedButton.isSelected = false
                binding.sortPublicGroupBySubscribeButton.isSelected = false
            }
            PublicFeedGroupViewModel.SortOrder.CREATED -> {
                binding.sortPublicGroupByNameButton.isSelected = false
                binding.sortPublicGroupByCreatedButton.isSelected = true
                binding.sortPublicGroupBySubscribeButton.isSelected = false
            }
            PublicFeedGroupViewModel.SortOrder.SUBSCRIBE -> {
                binding.sortPublicGroupByNameButton.isSelected = false
                binding.sortPublicGroupByCreatedButton.isSelected = false
                binding.sortPublicGroupBySubscribeButton.isSelected = true
            }
        }
    }

    /**
     * Highlights from index 1 up to nine characters before the end of the formatted text. For
     * example, a 20-character text gives start 1 and end 11, so this depends on the wording of
     * R.string.public_group_count.
     */
    private fun getHighlightedGroupCountText(count: Int): SpannableString {
        val countText = getString(R.string.public_group_count, count)
        return TextHighlighter.highlightString(
            context = this,
            text = countText,
            start = 1,
            end = countText.length - 9,
            foregroundColorId = android.R.color.black,
            typefaceId = 1
        )
    }

    override fun onBackPressed() {
        // With a query typed, the first back press clears it and ends the search, and only a later
        // press with an empty query leaves the screen.
        if (TextUtils.isEmpty(binding.publicGroupFeedSearchView.query)) {
            super.onBackPressed()
        } else {
            binding.publicGroupFeedSearchView.setQuery("", false)
            viewModel.onStopSearch()
        }
    }
}
