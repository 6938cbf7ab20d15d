/*
 * Backs a team schedule calendar screen. It loads dot markers for the month being shown (schedules
 * and holidays zipped together), the sorted schedule list for the selected day, and a news count,
 * then exposes them as LiveData plus one-shot actions through scheduleActionType. subscribe()
 * starts the loads and listens for schedule events. onMonthScrolled changes monthBeingShownState,
 * which drives dot loading, and onSelectDay changes selectedDate, which drives list loading.
 * eventList caches the shown month's per-day view data so a selection change patches single cells
 * instead of reloading. Each loader disposes its previous request first, so only the latest
 * response reaches the UI.
 */
package com.peltavex.teamup.ui.schedule.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.utils.getYearMonth
import com.peltavex.teamup.R
import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.common.timeslector.DateTimePickerBottomDialogFragment
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.domain.schedule.ScheduleEntity
import com.peltavex.teamup.domain.schedule.ScheduleType
import com.peltavex.teamup.domain.schedule.usecase.GetHolidayDotList
import com.peltavex.teamup.domain.schedule.usecase.GetHolidayList
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleDotList
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleList
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleNewsCount
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.schedule.LocalDateTimeMapper
import com.peltavex.teamup.ui.schedule.data.CalendarPeriodData
import com.peltavex.teamup.ui.schedule.data.DayViewData
import com.peltavex.teamup.ui.schedule.data.ScheduleActionType
import com.peltavex.teamup.ui.schedule.data.ScheduleViewData
import com.peltavex.teamup.util.RxUtil

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class ScheduleMainAndroidViewModel(
        private val getScheduleDotList: GetScheduleDotList,
        private val getHolidayDotList: GetHolidayDotList,
        private val getScheduleList: GetScheduleList,
        private val getHolidayList: GetHolidayList,
        private val eventsDispatcher: EventsDispatcher,
        private val getScheduleNewsCount: GetScheduleNewsCount,
        teamRepository: TeamRepository
) : ViewModel() {
    /**
     * Each of these holds the in-flight request of one loader, so a new call can cancel the older
     * one before it overwrites newer state.
     */
    private var loadNewsCountDisposable: Disposable? = null
    private var loadScheduleDotDataDisposable: Disposable? = null
    private var loadSchedulesDisposable: Disposable? = null
    /**
     * Read once at construction, so every request from this instance uses the same team.
     */
    private val teamIndex: Long = teamRepository.teamIndex
    /**
     * Captured once at construction and used for every today comparison, the today highlight and
     * the today button.
     */
    private val today = LocalDate.now()
    private var selectedDate: LocalDate = today
    private val beginDate = LocalDateTimeMapper.START_DATE
    private val endDate = LocalDateTimeMapper.END_DATE
    val scheduleActionType = SingleLiveEvent<ScheduleActionType?>()
    private val _scheduleViewList: MutableLiveData<List<ScheduleViewData>> = MutableLiveData()
    val scheduleViewList: LiveData<List<ScheduleViewData>>
        get() = _scheduleViewList
    private val _eventDotList: MutableLiveData<Map<LocalDate, DayViewData>> =
            MutableLiveData()
    /**
     * Each emitted map is paired with monthBeingShownState as read at delivery time, not with the
     * month the map was built from.
     */
    val eventDotList: LiveData<Pair<YearMonth, Map<LocalDate, DayViewData>>> = Transformations.map(_eventDotList) {
        monthBeingShownState to it
    }
    private val _newsCount: MutableLiveData<Int> = MutableLiveData()
    val newsCount: LiveData<Int>
        get() = _newsCount

    /**
     * Set once: the current month plus the months of START_DATE and END_DATE, which bound the
     * scrollable calendar. It is never updated afterwards.
     */
    val calendarPeriod: LiveData<CalendarPeriodData> = MutableLiveData(CalendarPeriodData(
            today.getYearMonth(),
            beginDate.getYearMonth(),
            endDate.getYearMonth()
    ))

    /**
     * The plain field is what the loaders read synchronously. _monthBeingShown mirrors it only for
     * the header text.
     */
    private var monthBeingShownState = YearMonth.now()
    private val _monthBeingShown = MutableLiveData<YearMonth>(monthBeingShownState)
    /**
     * The pattern comes from a string resource, so formatting is deferred until a Context is
     * supplied at render time.
     */
    val monthBeingShown: LiveData<ViewString> = Transformations.map(_monthBeingShown) {
        ViewString.Generate { context ->
            val calendarFormat = DateTimeFormatter
                    .ofPattern(context.getString(R.string.schedule_calendar_date_format))
            it.format(calendarFormat)
        }
    }

    /**
     * Kept in the same order as scheduleViewList, so onScheduleClicked can map an adapter position
     * back to its entity.
     */
    private val scheduleList: MutableList<ScheduleEntity> = mutableListOf()
    /**
     * Day view data for the shown month. Each dot load replaces it wholesale, while selection and
     * list loads patch single days.
     */
    private val eventList: MutableMap<LocalDate, DayViewData> = linkedMapOf()
    private val compositeDisposable = CompositeDisposable()
    /**
     * For example, a Monday the 5th formats as "5.Mon" in an English locale.
     */
    private val dayTextFormat = DateTimeFormatter.ofPattern("d.E")

    private val selectedDayDrawable = R.drawable.calendar_day_dot
    private val selectedDayTint = R.color._E6E6E6

    /**
     * Each call adds another event stream subscription to compositeDisposable. The loads
     * themselves replace their previous requests.
     */
    fun subscribe() {
        loadNewsCount()
        getScheduleDotList()
        getScheduleList()
        scheduleActionType.value = ScheduleActionType.UpdateSelectedDayText(
                selectedDate.format(dayTextFormat)
        )
        val disposable = eventsDispatcher.eventStream
                .filter {
                    // Only events carrying a schedule pass. onCatchEvent then filters them by
                    // type.
                    it.schedule != null
                }
                .compose(RxUtil.applyObservableIOToMainThreadSchedulers())
                .subscribe(Consumer {
                    onCatchEvent(it)
                }, Consumer {
                    it.printStackTrace()
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Covers the whole shown month. For a 30-day month, start is day 1 and end is day 30.
     */
    private fun getScheduleDotList() {
        loadScheduleDotDataDisposable?.dispose()

        val start = monthBeingShownState.atDay(1)
        val end = monthBeingShownState.atEndOfMonth()

        val getScheduleDotSingle = getScheduleDotList.execute(GetScheduleDotList.Param(teamIndex, start, end))
        val getHolidayDotSingle = getHolidayDotList.execute(GetHolidayDotList.Param(start,  end))

        // zipWith waits for both results. If either fails, the error is only printed and the
        // previously cached eventList and dots stay as they were.
        loadScheduleDotDataDisposable = getScheduleDotSingle
                .subscribeOn(Schedulers.io())
                .zipWith(getHolidayDotSingle)
                .map { generateDayViewData(it.first, it.second) }
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(Consumer {
                    // Clearing before putAll drops entries of the previously shown month.
                    eventList.clear()
                    eventList.putAll(it)
                    _eventDotList.value = it
                }, Consumer {
                    it.printStackTrace()
                })
    }

    private fun getScheduleList() {
        // scheduleList is emptied at once, so clicks made while loading find no entity and do
        // nothing.
        loadSchedulesDisposable?.dispose()
        scheduleList.clear()
        val getScheduleListSingle = getScheduleList.execute(GetScheduleList.Param(teamIndex, selectedDate, selectedDate))
        val getHolidayListSingle = getHolidayList.execute(GetHolidayList.Param(selectedDate, selectedDate))
        val getScheduleEntityListSingle = getScheduleListSingle
                .subscribeOn(Schedulers.io())
                .zipWith(getHolidayListSingle)
                .map { z ->
                    val scheduleList = z.first.firstOrNull()?.second ?: emptyList()
                    val holidayList = z.second.firstOrNull()?.second ?: emptyList()
                    scheduleList + holidayList
                }
        // Wrapping selectedDate in a Single captures the date at request time, so sorting and
        // mapping use it even if the selection changes before the response arrives.
        val loadScheduleSingle = Single.just(selectedDate).zipWith(getScheduleEntityListSingle)
        loadSchedulesDisposable = loadScheduleSingle
                .map {
                    val sortedList = ScheduleListMapper.sortSchedules(it.first, it.second)
                    sortedList to ScheduleListMapper.mapToScheduleViewData(it.first, sortedList)
                }
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(Consumer {
                    scheduleList.addAll(it.first)
                    // Brings the selected day's dot in line with whether its list is non-empty
                    // (for example after a schedule is added or removed) without reloading the
                    // month. This only applies when the day is in the cached month.
                    val dayViewData = eventList[selectedDate]
                    if (dayViewData != null) {
                        val newDayViewData = dayViewData.copy(isDotVisible = it.second.isNotEmpty())
                        eventList[selectedDate] = newDayViewData
                        scheduleActionType.value = ScheduleActionType.UpdateDayItem(selectedDate, newDayViewData)
                    }
                    _scheduleViewList.value = it.second
                }, Consumer {
                    // On failure the list shows empty, while scheduleList stays cleared from the
                    // start of the load.
                    _scheduleViewList.value = emptyList()
                    it.printStackTrace()
                })
    }

    /**
     * Builds one entry per day of monthBeingShownState. Today gets white bold text on
     * selectedDayDrawable tinted appPrimaryColor. A selected non-today day gets the same drawable
     * with selectedDayTint. Other holidays and Sundays get red text. A dot shows for any day with
     * a schedule or a holiday.
     */
    private fun generateDayViewData(scheduleList: List<LocalDate>, holidayList: List<LocalDate>): Map<LocalDate, DayViewData> {
        val result = mutableMapOf<LocalDate, DayViewData>()
        for (day in 1..monthBeingShownState.lengthOfMonth()) {
            val date = LocalDate.of(monthBeingShownState.year, monthBeingShownState.monthValue, day)
            val isSunday = date.dayOfWeek == DayOfWeek.SUNDAY
            val isHoliday = holidayList.contains(date)
            val isSelectedDay = selectedDate == date
            val isToday = today == date
            // Boolean or does not short-circuit, but the result is the same as ||.
            val hasEvent = (scheduleList.contains(date) or isHoliday)
            result[date] = DayViewData(
                    isDotVisible = hasEvent,
                    textColor = if (isToday) android.R.color.white else {
                        if (isHoliday or isSunday) R.color._F13A6D else android.R.color.black
                    },
                    isBoldText = isToday,
                    backgroundDrawable = if (isToday or isSelectedDay) selectedDayDrawable else null,
                    backgroundTint = if (isToday) R.color.appPrimaryColor else if (isSelectedDay) selectedDayTint else null
            )
        }
        return result
    }

    fun refreshSchedules() {
        getScheduleDotList()
        getScheduleList()
    }

    fun onSelectDay(date: LocalDate, owner: DayOwner = DayOwner.THIS_MONTH) {
        // Taps on leading or trailing days owned by adjacent months are ignored.
        if (owner != DayOwner.THIS_MONTH) return

        val oldSelectedDate = LocalDate.from(selectedDate)
        selectedDate = date
        // Today's cell is never restyled here, because its background and tint are fixed by
        // generateDayViewData whether or not it is selected.
        if (oldSelectedDate != today) {
            val oldViewData = eventList[oldSelectedDate]
            if (oldViewData != null) {
                val unselectedDay = oldViewData.copy(backgroundDrawable = null, backgroundTint = null)
                eventList[oldSelectedDate] = unselectedDay
                scheduleActionType.value = ScheduleActionType.UpdateDayItem(oldSelectedDate, unselectedDay)
            }
        }
        if (date != today) {
            val newViewData = eventList[date]
            if (newViewData != null) {
                val selectedDay = newViewData.copy(backgroundDrawable = selectedDayDrawable, backgroundTint = selectedDayTint)
                eventList[date] = selectedDay
                scheduleActionType.value = ScheduleActionType.UpdateDayItem(selectedDate, selectedDay)
            }
        }

        // The day text and list reload happen even when the date is outside the cached month and
        // no cell could be patched.
        scheduleActionType.value = ScheduleActionType.UpdateSelectedDayText(selectedDate.format(dayTextFormat))
        getScheduleList()
    }

    fun onClickTodayButton() {
        // Scrolls the calendar to today, then runs the same selection path as a tap.
        scheduleActionType.value = ScheduleActionType.ScrollToSpecificDate(today)
        onSelectDay(today)
    }

    /**
     * Scrolling only reloads dots. The selected day and its list stay unchanged.
     */
    fun onMonthScrolled(yearMonth: YearMonth) {
        monthBeingShownState = yearMonth
        _monthBeingShown.value = yearMonth
        getScheduleDotList()
    }

    fun onScheduleClicked(position: Int) {
        // position indexes scheduleList. An out-of-range position, including any position during a
        // load, returns silently.
        val schedule = scheduleList.getOrNull(position) ?: return

        scheduleActionType.value = when (schedule.scheduleType) {
            ScheduleType.Normal -> ScheduleActionType.ShowScheduleDetail(
                    schedule.scheduleSeq,
                    schedule.startDateTime.toLocalDate()
            )
            is ScheduleType.Todo -> ScheduleActionType.ShowTodoDetail(schedule.scheduleSeq)
            // Holidays have no detail screen, so a null action is emitted.
            ScheduleType.Holiday -> null
        }
    }

    /**
     * These three event types refresh only the news count; dots and the list are not reloaded
     * here.
     */
    private fun onCatchEvent(event: EventInfo) {
        when (event.type) {
            "schedule.remove", "schedule.edit", "schedule.schedule" -> loadNewsCount()
        }
    }

    private fun loadNewsCount() {
        loadNewsCountDisposable?.dispose()
        loadNewsCountDisposable = getScheduleNewsCount.execute(GetScheduleNewsCount.Param(teamIndex))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(Consumer {
                    _newsCount.value = it
                }, Consumer {
                    it.printStackTrace()
                })
    }

    /**
     * The allowed range and the current selection are passed as timestamps converted by
     * LocalDateTimeMapper.
     */
    fun showDatePicker() {
        scheduleActionType.value = ScheduleActionType.OpenDatePicker(
                LocalDateTimeMapper.toTimeStamp(beginDate),
                LocalDateTimeMapper.toTimeStamp(endDate),
                LocalDateTimeMapper.toTimeStamp(selectedDate),
                null,
                null,
                DateTimePickerBottomDialogFragment.PickMode.DATE_PICK
        )
    }

    fun onDatePicked(milliSec: Long) {
        // The picked milliseconds become a LocalDate and then follow the same scroll-and-select
        // path as the today button.
        val selectedLocalDate = LocalDateTimeMapper.toLocalDate(milliSec)
        scheduleActionType.value = ScheduleActionType.ScrollToSpecificDate(selectedLocalDate)
        onSelectDay(selectedLocalDate)
    }

    fun onCreateScheduleClicked() {
        scheduleActionType.value =
                ScheduleActionType.CreateSchedule(teamIndex, selectedDate)
    }

    fun onClickSearchSchedule() {
        scheduleActionType.value = ScheduleActionType.SearchSchedule(teamIndex)
    }

    fun onNotificationClicked() {
        scheduleActionType.value = ScheduleActionType.ShowScheduleNotification(teamIndex)
    }

    /**
     * Clears the event subscription and disposes any in-flight load, so no callback writes
     * LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        loadSchedulesDisposable?.dispose()
        loadScheduleDotDataDisposable?.dispose()
        loadNewsCountDisposable?.dispose()
        super.onCleared()
    }
}
