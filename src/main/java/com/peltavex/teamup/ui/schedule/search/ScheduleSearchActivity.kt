/*
 * Runs a screen for searching a team's schedules by text query and an optional start and end date,
 * with results shown in a list. The activity only forwards input: clicks, picked dates and query
 * text go to ScheduleSearchAndroidViewModel, and LiveData observers set up in initBinding write
 * list items, date labels, visibility flags, dialogs and one-off actions back into the views.
 * handleAction turns each ScheduleSearchAction into navigation, a date picker or a scroll. The
 * options menu builds the search field, which opens expanded and closes the screen when collapsed,
 * and a toggle that shows or hides the date range panel.
 */
package com.peltavex.teamup.ui.schedule.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import com.peltavex.teamup.R
import com.peltavex.teamup.common.timeslector.DateTimePickerBottomDialogFragment
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.TeamUPSearchView
import com.peltavex.teamup.databinding.ActivityScheduleSearchBinding
import com.peltavex.teamup.extensions.nonNullObserve
import com.peltavex.teamup.ui.base.DialogAction
import com.peltavex.teamup.ui.base.setViewString
import com.peltavex.teamup.ui.base.viewStringToCharSequence
import com.peltavex.teamup.ui.schedule.detail.ScheduleDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.TimeZone

@AndroidEntryPoint
class ScheduleSearchActivity : Hilt_ScheduleSearchActivity() {

    companion object {
        /**
         * Builds the launch intent; the team index is stored as a Long extra under a fixed string
         * key, so whatever reads it must use the same key.
         */
        fun newIntent(context: Context, teamIndex: Long): Intent {
            return Intent(context, ScheduleSearchActivity::class.java).apply {
                putExtra("ARG_SCHEDULE_SEARCH_TEAM_INDEX", teamIndex)
            }
        }
    }

    private val viewModel by viewModels<ScheduleSearchAndroidViewModel>()
    private var searchView: TeamUPSearchView? = null
    /**
     * When false, onCreateOptionsMenu clears focus from the search field right after expanding it.
     */
    private var searchViewFocus = true
    lateinit var binding: ActivityScheduleSearchBinding
    lateinit var adapter: ScheduleSearchListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        // initView has to run before initBinding because it assigns the lateinit adapter that the
        // searchItems observer calls replace on.
        initView()
        initBinding()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initView() {
        DividerItemDecoration(this, DividerItemDecoration.VERTICAL).let {
            binding.scheduleSearchRecyclerview.addItemDecoration(it)
        }

        // The adapter passes back only the clicked position, so the view model resolves which
        // result was tapped.
        adapter = ScheduleSearchListAdapter { position ->
            viewModel.onItemClick(position)
        }
        binding.scheduleSearchRecyclerview.adapter = adapter

        binding.startDate.setOnClickListener {
            viewModel.onStartDateClicked()
        }
        binding.endDate.setOnClickListener {
            viewModel.onEndDateClicked()
        }
        binding.reset.setOnClickListener {
            viewModel.onDurationResetClicked()
        }
        binding.search.setOnClickListener {
            viewModel.onSearchClicked()
        }
    }

    private fun initBinding() {
        viewModel.searchItems.nonNullObserve(this) {
            adapter.replace(it)
        }

        viewModel.startDate.nonNullObserve(this) {
            binding.startDate.setViewString(it)
        }
        viewModel.endDate.nonNullObserve(this) {
            binding.endDate.setViewString(it)
        }

        // The guide, empty-result and result-list views each follow their own flag, so which of
        // them shows is decided entirely by the view model.
        viewModel.guideVisible.nonNullObserve(this) {
            binding.scheduleSearchDefault.isVisible = it
        }

        viewModel.noSearchItemEvent.nonNullObserve(this) {
            binding.scheduleSearchEmpty.isVisible = it
        }
        viewModel.searchItemsVisible.nonNullObserve(this) {
            binding.scheduleSearchRecyclerview.isVisible = it
        }

        viewModel.searchAction.nonNullObserve(this) {
            handleAction(it)
        }

        // An Ok action gets a single confirm button that calls doOnDismiss(); a YesOrNo action
        // gets confirm and cancel buttons that report true or false. Any other DialogAction
        // subtype shows nothing.
        viewModel.dialogAction.nonNullObserve(this) { action ->
            if (action is DialogAction.Ok) {
                AlertDialogManager.with(this)
                    .setContent(viewStringToCharSequence(action.viewString).toString())
                    .setPositive(R.string.dialog_confirm) {
                        action.doOnDismiss()
                    }
                    .show()
            } else if (action is DialogAction.YesOrNo) {
                AlertDialogManager.with(this)
                    .setContent(viewStringToCharSequence(action.viewString).toString())
                    .setPositive(R.string.dialog_confirm) {
                        action.doOnDismiss(true)
                    }
                    .setNegative(R.string.dialog_cancel) {
                        action.doOnDismiss(false)
                    }
                    .show()
            }
        }

        viewModel.loadingVisible.nonNullObserve(this) {
            binding.scheduleSearchLoading.root.isVisible = it
        }
    }

    private fun handleAction(action: ScheduleSearchAction) {
        when (action) {
            is ScheduleSearchAction.MoveToScheduleDetail -> {
                startActivity(
                    ScheduleDetailActivity.newIntent(
                        this,
                        action.seq,
                        action.startDate
                    )
                )
            }

            is ScheduleSearchAction.PickDate -> {
                // One picker serves both ends of the range; isStartDate decides which view model
                // callback receives the chosen time.
                openDatePicker(
                    action.endMilliSec,
                    action.currentMilliSec,
                    action.timeZone
                ) { time ->
                    if (action.isStartDate) {
                        viewModel.onStartDateSelected(time)
                    } else {
                        viewModel.onEndDateSelected(time)
                    }
                }
            }

            ScheduleSearchAction.SearchStarted -> {
                // The duration panel is collapsed by the observer in initExpandDuration
            }

            is ScheduleSearchAction.FocusItem -> {
                // Jumps straight to the position without a smooth scroll.
                binding.scheduleSearchRecyclerview.scrollToPosition(action.position)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search_schedule, menu)

        menu?.findItem(R.id.action_search_schedule)?.let {
            // The item is disabled and then expanded in code, so the search field is already open
            // when the screen appears.
            it.isEnabled = false
            // If the action view is not a TeamUPSearchView, searchView stays null: no hint, query
            // listener or expand listener is installed, but the item is still expanded.
            searchView = it.actionView as? TeamUPSearchView

            searchView?.let { v ->
                v.imeOptions = EditorInfo.IME_ACTION_SEARCH
                v.setQueryHintWithoutIcon(getString(R.string.schedule_search_title))
                v.setOnQueryTextListener(searchQueryTextListener)
                it.setOnActionExpandListener(ActionBarExpansionListener())
            }
            it.expandActionView()
            if (!searchViewFocus) {
                searchView?.clearFocus()
            }
        }

        val menuItem = menu?.findItem(R.id.action_search_duration)
        if (menuItem != null) {
            initExpandDuration(menuItem)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The local expanded flag is captured by both the click listener and the searchAction
     * observer, so the icon and panel visibility stay in step whichever of them changes it.
     */
    private fun initExpandDuration(menuItem: MenuItem) {
        fun getDrawableResId(expanded: Boolean) =
            if (expanded) R.drawable.arrow_up_18x18 else R.drawable.arrow_down_18x18

        var expanded = false
        menuItem.setIcon(getDrawableResId(expanded))
        // Each tap flips the flag. For example, the first tap sets it to true, shows the up arrow
        // and reveals the panel. bringToFront draws the panel above the list. Returning false
        // leaves the click unconsumed, so normal menu handling still runs.
        menuItem.setOnMenuItemClickListener {
            expanded = !expanded
            it.setIcon(getDrawableResId(expanded))
            binding.searchDuration.isVisible = expanded
            binding.searchDuration.bringToFront()
            false
        }

        // A started search resets the flag to false, so the panel closes and the icon goes back to
        // the down arrow. The next tap then opens the panel again.
        viewModel.searchAction.nonNullObserve(this) {
            if (it is ScheduleSearchAction.SearchStarted) {
                expanded = false
                it.let {
                    menuItem.setIcon(getDrawableResId(expanded))
                    binding.searchDuration.isVisible = expanded
                }
            }
        }

    }

    inner class ActionBarExpansionListener : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            return true
        }

        /**
         * Collapsing the search field ends the screen. Returning false keeps the item from
         * collapsing while the activity finishes.
         */
        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            finish()
            return false
        }
    }

    private fun openDatePicker(
        endMilliSec: Long?,
        selectedMilliSec: Long,
        timeZone: TimeZone, doOnConfirm: (Long) -> Unit
    ) {
        // Opens in date-only mode, using the time zone carried by the action, and is shown on the
        // activity's fragment manager without a tag.
        DateTimePickerBottomDialogFragment.newInstance(
            0L,
            endMilliSec,
            selectedMilliSec,
            null,
            timeZone,
            DateTimePickerBottomDialogFragment.PickMode.DATE_PICK
        ).apply {
            setConfirmListener(object : DateTimePickerBottomDialogFragment.DateTimeListener {
                override fun onConfirm(timeInMillis: Long): Boolean {
                    doOnConfirm(timeInMillis)
                    return true
                }

                // Cancelling does nothing, so the previously selected date stays as it was.
                override fun onCancel(timeInMillis: Long): Boolean {
                    return true
                }
            })
        }.show(supportFragmentManager, null)
    }


    private val searchQueryTextListener = object : SearchView.OnQueryTextListener {
        // Returning false lets SearchView carry out its default submit handling after the view
        // model has been told.
        override fun onQueryTextSubmit(query: String): Boolean {
            viewModel.onQueryTextSubmitted(query)
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // A null text is ignored; every other change, including an empty string, is sent to
            // the view model.
            newText?.let {
                viewModel.onQueryTextChanged(it)
            }
            return false
        }
    }
}
