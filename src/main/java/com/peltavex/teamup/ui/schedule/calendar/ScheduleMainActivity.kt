/*
 * Shows a month calendar above a list of schedules for the selected day. Each tap is forwarded to
 * ScheduleMainAndroidViewModel, and whatever LiveData it publishes is drawn back onto the screen.
 * Navigation and picker requests arrive as ScheduleActionType values and are dispatched in
 * handleAction. Screens started for a result report back through onActivityResult, which asks the
 * view model to reload schedules. Setup order matters: adapters exist before observers, and
 * observers exist before subscribe.
 */
package com.peltavex.teamup.ui.schedule.calendar

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltavex.teamup.R
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.common.timeslector.DateTimePickerBottomDialogFragment
import com.peltavex.teamup.databinding.ActivityScheduleMainBinding
import com.peltavex.teamup.databinding.NotificationIconViewBinding
import com.peltavex.teamup.ui.base.setViewString
import com.peltavex.teamup.ui.notification.NotiListActivity
import com.peltavex.teamup.ui.schedule.data.ScheduleActionType
import com.peltavex.teamup.ui.schedule.detail.ScheduleDetailActivity
import com.peltavex.teamup.ui.schedule.post.PostScheduleActivity
import com.peltavex.teamup.ui.schedule.search.ScheduleSearchActivity
import com.peltavex.teamup.ui.todo.detail.TodoDetailActivity
import com.peltavex.teamup.ui.web.WebPageActivity
import dagger.hilt.android.AndroidEntryPoint
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.TimeZone

@AndroidEntryPoint
class ScheduleMainActivity : Hilt_ScheduleMainActivity() {
    companion object {
        /**
         * Passed to RecyclerDecoration to separate the rows of the schedule list.
         */
        const val SCHEDULE_DIV_HEIGHT = 20

        /**
         * Lets onActivityResult tell the notification screen apart from the screens whose success
         * only needs a schedule reload, so the two values must differ.
         */
        const val SCHEDULE_NOTIFICATION_REQUEST_CODE = 100
        const val SCHEDULE_REFRESH_REQUEST_CODE = 101
    }

    private lateinit var binding: ActivityScheduleMainBinding
    /**
     * Bound only inside onCreateOptionsMenu, so code elsewhere must check isInitialized before
     * touching it.
     */
    private lateinit var newsCountBinding: NotificationIconViewBinding
    private lateinit var dayViewAdapter: CalendarDayAdapter

    private val viewModel by viewModels<ScheduleMainAndroidViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initCalendarView creates dayViewAdapter, which the eventDotList observer and
        // UpdateDayItem handling in initBinding write into. The scheduleViewList observer casts to
        // the ScheduleListAdapter that initView sets, and that observer can only run once the
        // activity is started, after onCreate finishes.
        initToolbar()
        initCalendarView()
        initBinding()
        initView()

        // Called after every observer is registered, so the first values the view model publishes
        // already have views to land in.
        viewModel.subscribe()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        binding.toolbarDateLayout.setOnClickListener {
            viewModel.showDatePicker()
        }
    }

    private fun initView() {
        binding.todayButton.setOnClickListener { viewModel.onClickTodayButton() }

        val adapter =
            ScheduleListAdapter { index -> viewModel.onScheduleClicked(index) }
        binding.scheduleRecyclerView.adapter = adapter
        binding.scheduleRecyclerView.addItemDecoration(RecyclerDecoration(SCHEDULE_DIV_HEIGHT))
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_schedule, menu)

        val notiMenuItem = menu.findItem(R.id.action_schedule_noti)
        // If the menu item has no action view, returning false keeps the menu from being shown,
        // and the badge observer below is never attached.
        val actionView = notiMenuItem.actionView ?: return false

        newsCountBinding = NotificationIconViewBinding.bind(actionView)

        actionView.setOnClickListener {
            viewModel.onNotificationClicked()
        }

        // Registered here because the badge views exist only after the menu is inflated. A count
        // of 0 hides the badge, 5 shows "5", and 150 shows "99+".
        viewModel.newsCount.nonNullObserve(this) { newsCount ->
            newsCountBinding.notiCount.isVisible = newsCount != 0

            if (newsCountBinding.notiCount.isVisible) {
                newsCountBinding.notiCount.text = if (newsCount > 99) "99+" else newsCount.toString()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> onBackPressed()
            R.id.action_schedule_search -> viewModel.onClickSearchSchedule()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initCalendarView() {
        dayViewAdapter = CalendarDayAdapter { localDate, dayOwner ->
            viewModel.onSelectDay(localDate, dayOwner)
        }

        binding.calendarView.apply {
            dayBinder = dayViewAdapter
            layoutManager = LinearLayoutManager(
                this@ScheduleMainActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            // Reports the YearMonth of each month the calendar scrolls to.
            monthScrollListener = { viewModel.onMonthScrolled(it.yearMonth) }
        }

        binding.floatingMenu.setOnClickListener {
            viewModel.onCreateScheduleClicked()
        }
    }


    fun initBinding() {
        viewModel.calendarPeriod.nonNullObserve(this) {
            binding.calendarView.apply {
                // Each emitted period rebuilds the calendar range with weeks starting on Sunday,
                // then jumps to the current month, so any later emission resets the scroll
                // position.
                setup(it.begin, it.end, DayOfWeek.SUNDAY)
                scrollToMonth(it.current)
            }
        }

        // The adapter's date map is replaced first, and only then is the emitted month redrawn, so
        // its cells read the new event data.
        viewModel.eventDotList.nonNullObserve(this) { (yearMonth, map) ->
            dayViewAdapter.updateList(map)
            binding.calendarView.notifyMonthChanged(yearMonth)
        }

        viewModel.scheduleActionType.nonNullObserve(this) { action ->
            handleAction(action!!)
        }

        // This cast works only because initView installed a ScheduleListAdapter on this
        // RecyclerView.
        viewModel.scheduleViewList.nonNullObserve(this) {
            (binding.scheduleRecyclerView.adapter as ScheduleListAdapter).updateSchedules(it)
        }

        viewModel.monthBeingShown.nonNullObserve(this) {
            binding.toolbarTitle.setViewString(it)
        }
    }

    private fun handleAction(action: ScheduleActionType) {
        // Action types without their own branch fall into the empty else and are ignored.
        when (action) {
            is ScheduleActionType.ScrollToSpecificDate -> {
                binding.calendarView.scrollToDate(action.localDate)
            }

            is ScheduleActionType.CreateSchedule -> {
                startPostScheduleActivity(action.teamIndex, action.selectedDate)
            }

            is ScheduleActionType.UpdateSelectedDayText -> {
                binding.selectedDay.text = action.dayText
            }

            is ScheduleActionType.ShowScheduleDetail -> {
                startScheduleDetailActivity(action.scheduleSeq, action.startDate)
            }

            is ScheduleActionType.ShowTodoDetail -> {
                startTodoDetailActivity(action.todoSeq)
            }

            is ScheduleActionType.SearchSchedule -> {
                startSearchScheduleActivity(action.teamIndex)
            }

            is ScheduleActionType.ShowScheduleNotification -> {
                startNotificationActivity(action.teamIndex)
            }

            is ScheduleActionType.OpenDatePicker -> {
                openDatePicker(
                    action.startMilliSec, action.endMilliSec, action.selectedMilliSec,
                    action.minuteUnit, action.timeZone, action.pickMode
                )
            }

            is ScheduleActionType.UpdateDayItem -> {
                // Changes a single date's event in the adapter, then redraws only that day's cell
                // instead of the whole month.
                dayViewAdapter.updateItem(action.localDate, action.event)
                binding.calendarView.notifyDateChanged(action.localDate)
            }

            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results are dropped, so backing out of a child screen triggers no reload.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            SCHEDULE_NOTIFICATION_REQUEST_CODE -> {
                // Hides the badge right away after the notification screen succeeds. The check
                // covers a result arriving before the options menu was ever created.
                if (::newsCountBinding.isInitialized) newsCountBinding.notiCount.isVisible = false
                viewModel.refreshSchedules()
            }

            SCHEDULE_REFRESH_REQUEST_CODE -> {
                viewModel.refreshSchedules()
            }
        }
    }

    private fun startPostScheduleActivity(teamIndex: Long, selectedDate: LocalDate) {
        val intent = PostScheduleActivity.newIntentPostSchedule(this, teamIndex, selectedDate)
        // Started for a result so that a saved schedule triggers refreshSchedules when this screen
        // resumes.
        startActivityForResult(intent, SCHEDULE_REFRESH_REQUEST_CODE)
    }

    private fun startScheduleDetailActivity(scheduleSeq: Long, startDate: LocalDate?) {
        val intent = ScheduleDetailActivity.newIntent(this, scheduleSeq, startDate)
        startActivityForResult(intent, SCHEDULE_REFRESH_REQUEST_CODE)
    }

    private fun startSearchScheduleActivity(teamIndex: Long) {
        val intent = ScheduleSearchActivity.newIntent(this, teamIndex)
        // Started without a result, so returning from search does not reload the list.
        startActivity(intent)
    }

    private fun startTodoDetailActivity(todoSeq: Long) {
        val intent = TodoDetailActivity.newIntent(this, todoSeq)
        startActivityForResult(intent, SCHEDULE_REFRESH_REQUEST_CODE)
    }

    private fun openDatePicker(
        startMilliSec: Long,
        endMilliSec: Long?,
        selectedMilliSec: Long,
        minuteUnit: Int?,
        timeZone: TimeZone?,
        pickMode: DateTimePickerBottomDialogFragment.PickMode
    ) {
        DateTimePickerBottomDialogFragment.newInstance(
            startMilliSec,
            endMilliSec,
            selectedMilliSec,
            minuteUnit,
            timeZone,
            pickMode
        ).apply {
            // onConfirm hands the chosen milliseconds to viewModel.onDatePicked, while onCancel
            // ignores its value. Both return true.
            setConfirmListener(object : DateTimePickerBottomDialogFragment.DateTimeListener {
                override fun onConfirm(timeInMillis: Long): Boolean {
                    viewModel.onDatePicked(timeInMillis)
                    return true
                }
                override fun onCancel(timeInMillis: Long): Boolean {
                    return true
                }
            })
        }.show(supportFragmentManager, null)
    }

    private fun startNotificationActivity(teamIndex: Long) {
        val intent = NotiListActivity.getScheduleIntent(this, teamIndex)
        // Uses the notification request code, which makes onActivityResult hide the badge as well
        // as refresh.
        startActivityForResult(intent, SCHEDULE_NOTIFICATION_REQUEST_CODE)
    }

    private fun openScheduleWithURL(url: String) {
        val intent = WebPageActivity.getScheduleIntent(this, url)
        // Opened without a result, so nothing refreshes on return.
        startActivity(intent)
    }
}
