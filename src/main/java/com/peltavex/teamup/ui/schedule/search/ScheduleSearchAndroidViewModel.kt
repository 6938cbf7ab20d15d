/*
 * Holds the state of a team's schedule search screen: the query text, a start–end date range and
 * the results, each shown to the view through LiveData. Date picks pass through
 * onStartDateSelected, onEndDateSelected and setEndDate, which keep the start no later than the
 * end. onStartDateSelected also moves the end when the range would go past SEARCH_LIMIT_DAY.
 * Submitting a query of at least two trimmed characters posts SearchStarted and runs the
 * SearchSchedule use case over the current range, switching guide, list and loading visibility as
 * it goes. Results are kept in two parallel lists, domain entities and view data, so a clicked
 * position can become a detail action.
 */
package com.peltavex.teamup.ui.schedule.search

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.peltavex.teamup.R
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.schedule.ScheduleOrderBy
import com.peltavex.teamup.data.schedule.ScheduleSort
import com.peltavex.teamup.domain.schedule.ScheduleSearchEntity
import com.peltavex.teamup.domain.schedule.usecase.SearchSchedule
import com.peltavex.teamup.ui.base.DialogAction
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.schedule.LocalDateTimeMapper
import com.peltavex.teamup.ui.schedule.data.ScheduleSearchViewData
import com.peltavex.teamup.ui.schedule.post.mapper.ScheduleDatePickerMapper
import com.peltavex.teamup.util.RxUtil

import io.reactivex.disposables.Disposable

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class ScheduleSearchAndroidViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val searchSchedule: SearchSchedule
) : ViewModel() {

    /**
     * Subscription of the running search. It is replaced on each new search and disposed in
     * onCleared, so a superseded search no longer delivers results.
     */
    private var searchDisposable: Disposable? = null

    private val scheduleSort: ScheduleSort = ScheduleSort.STARTED
    private val scheduleOrderBy = ScheduleOrderBy.ASC
    /**
     * Read once at construction. The !! throws if the screen was opened without
     * ARG_SCHEDULE_SEARCH_TEAM_INDEX in its saved state.
     */
    private val teamIndex: Long = savedStateHandle.get<Long>(ARG_SCHEDULE_SEARCH_TEAM_INDEX)!!
    /**
     * Updated on every text change. The length check in onQueryTextSubmitted and the search button
     * both read this value rather than a passed query.
     */
    private var currentQueryState = ""

    // <editor-fold desc="date">
    private var startDateState = getDefaultStartDate()
    /**
     * Formatted view of _startDate. The map is wired inside apply because the public val must be
     * assigned during construction.
     */
    val startDate: LiveData<ViewString.Generate>
    private val _startDate = MutableLiveData(startDateState).apply {
        startDate = Transformations.map(this) { ScheduleSearchMapper.mapLocalDate(it) }
    }

    private var endDateState = getDefaultEndDate(startDateState)
    val endDate: LiveData<ViewString.Generate>
    private val _endDate = MutableLiveData(endDateState).apply {
        endDate = Transformations.map(this) { ScheduleSearchMapper.mapLocalDate(it) }
    }
    // </editor-fold>

    // <editor-fold desc="data">
    private val searchEntities = mutableListOf<ScheduleSearchEntity>()
    /**
     * Parallel to searchEntities: index i in both lists refers to the same result, and onItemClick
     * relies on this.
     */
    private val searchItemsState = mutableListOf<ScheduleSearchViewData>()

    val searchItems: LiveData<List<ScheduleSearchViewData>>
    private val _searchItems = MutableLiveData<List<ScheduleSearchViewData>>().apply {
        searchItems = this
    }
    // </editor-fold>

    // <editor-fold desc="event">
    val noSearchItemEvent: LiveData<Boolean>
    private val _noSearchItemEvent = MutableLiveData<Boolean>().apply {
        noSearchItemEvent = this
    }
    // </editor-fold>

    //<editor-fold desc="view visible">
    val guideVisible: LiveData<Boolean>
    private val _guideVisible = MutableLiveData(true).apply {
        guideVisible = this
    }

    val searchItemsVisible: LiveData<Boolean>
    private val _searchItemsVisible = MutableLiveData(false).apply {
        searchItemsVisible = this
    }

    val loadingVisible: LiveData<Boolean>
    private val _loadingVisible = MutableLiveData(false).apply {
        loadingVisible = this
    }
    //</editor-fold>

    // <editor-fold desc="action">
    val searchAction: LiveData<ScheduleSearchAction>
    private val _searchAction = MutableLiveData<ScheduleSearchAction>().apply {
        searchAction = this
    }

    val dialogAction: LiveData<DialogAction>
    private val _dialogAction = SingleLiveEvent<DialogAction>().apply {
        dialogAction = this
    }
    // </editor-fold>

    fun onQueryTextChanged(searchQuery: String) {
        currentQueryState = searchQuery
    }

    fun onQueryTextSubmitted(query: String) {
        when {
            // Queries shorter than two characters after trimming, such as " a ", show an OK dialog
            // and start no search.
            currentQueryState.trim().length < 2 -> _dialogAction.value = DialogAction.Ok(
                ViewString.Resource(R.string.too_short_query_error)
            ) {}
            else -> {
                _searchAction.value = ScheduleSearchAction.SearchStarted
                searchSchedule(query)
            }
        }
    }

    /**
     * Restores the range to run from the first day of the current month to the last day of the
     * next month.
     */
    fun onDurationResetClicked() {
        startDateState = getDefaultStartDate()
        endDateState = getDefaultEndDate(startDateState)

        _startDate.value = startDateState
        _endDate.value = endDateState
    }

    fun onSearchClicked() {
        onQueryTextSubmitted(currentQueryState)
    }

    fun onStartDateClicked() {
        onDateClicked(true)
    }

    fun onEndDateClicked() {
        onDateClicked(false)
    }

    /**
     * The position must be valid in both result lists. The seq comes from the view data and the
     * start date from the matching entity.
     */
    fun onItemClick(position: Int) {
        _searchAction.value = ScheduleSearchAction.MoveToScheduleDetail(
            seq = searchItemsState[position].scheduleSeq,
            startDate = searchEntities[position].startDateTime.toLocalDate()
        )
    }

    fun onStartDateSelected(selectedDate: Long) {
        val selectedDateState = LocalDateTimeMapper.toLocalDate(selectedDate)

        // Days from the picked start to the current end. The value is negative when the pick falls
        // after the end.
        val diff = ChronoUnit.DAYS.between(selectedDateState, endDateState)
        val isOverThenLimit: Boolean = diff > SEARCH_LIMIT_DAY
        val isOverThenEndDate: Boolean = selectedDateState > endDateState

        // Example: with a range of 0 months 10 days, a pick after the end moves the end to the
        // pick plus 10 days, keeping the range length. The same happens when the pick is more than
        // 180 days before the end.
        if (isOverThenLimit || isOverThenEndDate) {
            val period =
                startDateState.until(endDateState)
            val newEndDate = selectedDateState
                .plusMonths(period.months.toLong())
                .plusDays(period.days.toLong())
            setEndDate(newEndDate)
        }

        setStartDate(selectedDateState)
    }

    fun setStartDate(startDate: LocalDate) {
        startDateState = startDate
        _startDate.value = startDate
    }

    fun onEndDateSelected(selectedDate: Long) {
        setEndDate(LocalDateTimeMapper.toLocalDate(selectedDate))
    }

    /**
     * If the new end falls before the current start, the start is pulled to the same day so the
     * range never inverts. The start is set before the end value is published.
     */
    private fun setEndDate(endDate: LocalDate) {
        if (endDate < startDateState) {
            setStartDate(endDate)
        }

        endDateState = endDate
        _endDate.value = endDate
    }

    override fun onCleared() {
        super.onCleared()
        searchDisposable?.dispose()
    }

    private fun searchSchedule(query: String) {
        // Drops any earlier search so its result cannot overwrite this one's.
        searchDisposable?.dispose()

        searchEntities.clear()
        searchItemsState.clear()

        // Publishes the now-empty list and shows the list with a loading indicator in place of the
        // guide.
        _searchItems.value = searchItemsState
        _guideVisible.value = false
        _searchItemsVisible.value = true
        _loadingVisible.value = true

        searchDisposable = searchSchedule.execute(
            SearchSchedule.Param(
                team = teamIndex,
                search = query,
                startDate = startDateState,
                endDate = endDateState,
                sort = scheduleSort,
                orderBy = scheduleOrderBy
            )
        )
            .map {
                // Runs in the chain before the schedulers are applied. It refills the entities
                // from the result so they line up with the view data built next.
                searchEntities.clear()
                searchEntities.addAll(it)
                Pair(ScheduleSearchMapper.mapToScheduleSearchViewData(query, it), findFocusPosition(it))
            }
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .doOnEvent { _, _ -> _loadingVisible.value = false }
            .subscribe({
                val scheduleSearchViewList = it.first
                val focusPosition = it.second

                // An empty result raises noSearchItemEvent and hides the list again, leaving
                // searchItemsState empty.
                if (scheduleSearchViewList.isEmpty()) {
                    _noSearchItemEvent.value = true
                    _searchItemsVisible.value = false
                } else {
                    searchItemsState.clear()
                    searchItemsState.addAll(scheduleSearchViewList)
                    _searchItems.value = scheduleSearchViewList
                    _noSearchItemEvent.value = false

                    // findFocusPosition returns null only for an empty list, so every non-empty
                    // result posts a FocusItem.
                    if (focusPosition != null) {
                        _searchAction.value = ScheduleSearchAction.FocusItem(focusPosition)
                    }
                }
            }, {
                // Errors are only printed. The list stays visible and empty, and loading has
                // already been hidden.
                it.printStackTrace()
            })
    }

    /**
     * Chooses the row to focus: the first entity starting after midnight today, or the last row
     * when none does. Example: starts of yesterday, today 09:00 and tomorrow give index 1; three
     * past starts give index 2.
     */
    private fun findFocusPosition(list: List<ScheduleSearchEntity>): Int? {
        if (list.isEmpty())
            return null

        val now = LocalDateTime.now()
        val compareStartDateTime = LocalDateTime.of(now.year, now.month, now.dayOfMonth, 0, 0)

        val firstFutureScheduleIndex = list
            .indexOfFirst { it.startDateTime > compareStartDateTime }

        return if (firstFutureScheduleIndex == -1) list.size - 1 else firstFutureScheduleIndex
    }

    /**
     * First day of the current month.
     */
    private fun getDefaultStartDate() = LocalDate.now().run { LocalDate.of(year, month, 1) }

    /**
     * Last day of the month after startDate's month: move to day 1, add two months, then step back
     * one day.
     */
    private fun getDefaultEndDate(startDate: LocalDate): LocalDate =
        LocalDate.of(startDate.year, startDate.month, 1)
            .plusMonths(2)
            .minusDays(1)

    /**
     * Builds the picker bounds as UTC timestamps. The start picker is capped at
     * LocalDateTimeMapper.END_DATE and opens on the current start. The end picker is capped at the
     * start plus SEARCH_LIMIT_DAY and opens on the current end.
     */
    private fun onDateClicked(isStartDate: Boolean) {
        val startDate: Long
        val endDate: Long

        if (isStartDate) {//set custom from date ~ end date
            endDate = LocalDateTimeMapper.toTimeStamp(LocalDateTimeMapper.END_DATE)
            startDate = LocalDateTimeMapper.toTimeStamp(startDateState)
        } else {//set custom start ~ from date + 180days
            endDate = LocalDateTimeMapper.toTimeStamp(startDateState.plusDays(SEARCH_LIMIT_DAY))
            startDate = LocalDateTimeMapper.toTimeStamp(endDateState)
        }

        _searchAction.value = ScheduleSearchAction.PickDate(
            isStartDate = isStartDate,
            endMilliSec = endDate,
            currentMilliSec = startDate,
            timeZone = ScheduleDatePickerMapper.UTCTimeZone
        )
    }

    companion object {
        const val ARG_SCHEDULE_SEARCH_TEAM_INDEX: String = "ARG_SCHEDULE_SEARCH_TEAM_INDEX"

        /**
         * Largest number of days allowed between start and end, enforced by onStartDateSelected
         * and by the end picker's upper bound.
         */
        const val SEARCH_LIMIT_DAY: Long = 180
    }
}
