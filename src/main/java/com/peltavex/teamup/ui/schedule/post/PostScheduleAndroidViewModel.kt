/*
 * Backs the screen that creates a new team schedule or edits an existing one, chosen by whether a
 * ScheduleDetail was passed through the SavedStateHandle. Each field is kept twice: a plain
 * "State" variable read by the logic, and a LiveData that the view observes, and handlers update
 * both. Date picks, all-day toggles and repeat changes feed into one another: start shifts keep
 * the duration, and repeats are realigned or switched off. Submitting runs checkParams before
 * CreateSchedule or UpdateSchedule, and for repeating edits it first asks the user whether to
 * change the current occurrence or the ones after. Results come back as one-shot actions and
 * dialogs.
 */
package com.peltavex.teamup.ui.schedule.post

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.R
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.preference.ConfigPreferences
import com.peltavex.teamup.domain.schedule.ScheduleDetail
import com.peltavex.teamup.domain.schedule.ScheduleEditType
import com.peltavex.teamup.domain.schedule.ScheduleError
import com.peltavex.teamup.domain.schedule.ScheduleRepeat
import com.peltavex.teamup.domain.schedule.usecase.CreateSchedule
import com.peltavex.teamup.domain.schedule.usecase.UpdateSchedule
import com.peltavex.teamup.ui.base.DialogAction
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.schedule.DEFAULT_REPEAT_END_PERIOD
import com.peltavex.teamup.ui.schedule.DEFAULT_YEAR_REPEAT_END_PERIOD
import com.peltavex.teamup.ui.schedule.LocalDateTimeMapper
import com.peltavex.teamup.ui.schedule.data.ScheduleEditViewType
import com.peltavex.teamup.ui.schedule.post.mapper.PostScheduleEntityMapper
import com.peltavex.teamup.ui.schedule.post.mapper.ScheduleDatePickerMapper
import com.peltavex.teamup.ui.schedule.repeat.LocalDateTimeDuration
import com.peltavex.teamup.ui.select.user.SelectUserRepository
import com.peltavex.teamup.util.RxUtil
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

class PostScheduleAndroidViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val selectUserRepository: SelectUserRepository,
    private val createSchedule: CreateSchedule,
    private val updateSchedule: UpdateSchedule,
    private val configPreferences: ConfigPreferences
) : ViewModel() {

    /**
     * Holds the create and update subscriptions so onCleared can dispose any that are still
     * running.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Team index and selected date are required arguments, and `!!` throws at construction if
     * either is missing from the SavedStateHandle.
     */
    private val teamIndex = savedStateHandle.get<Long>(EXTRA_KEY_TEAM_INDEX)!!
    private val selectedDate = savedStateHandle.get<LocalDate>(EXTRA_KEY_SELECTED_DATE)!!
    /**
     * Optional argument whose presence alone puts the screen in edit mode (see isEditMode); every
     * default below falls back to it first.
     */
    private val originalScheduleDetail =
        savedStateHandle.get<ScheduleDetail>(EXTRA_KEY_SCHEDULE_DETAIL)
    val toolbarButtonName: LiveData<Int> = MutableLiveData(
        if (originalScheduleDetail == null) R.string.action_create else R.string.modify
    )

    val titleResId: LiveData<Int> = MutableLiveData(
        if (originalScheduleDetail == null) {
            R.string.schedule_post_title
        } else {
            R.string.schedule_edit_title
        }
    )
    private var scheduleTitleState =
        originalScheduleDetail?.title.orEmpty()
    private val _scheduleTitle = MutableLiveData(scheduleTitleState)
    val scheduleTitle:LiveData<String> = _scheduleTitle


    private var allDayCheckState = originalScheduleDetail?.allTime ?: false
    private val _allDayCheck = MutableLiveData(allDayCheckState)
    val allDayCheck: LiveData<Boolean> = _allDayCheck
    /**
     * Without an existing schedule, the start is the selected date at the current clock time,
     * rounded down to the hour or half hour.
     */
    private var startDateTimeState: LocalDateTime =
        originalScheduleDetail?.startDate ?: getDefaultStartDateTime(selectedDate)
    private val _startDateTime = MutableLiveData(startDateTimeState)
    /**
     * Each source reads the other's state variable, so handlers must assign the state variable
     * before posting the LiveData, or the label would show the old date or all-day flag.
     */
    val scheduleStartDateTime: LiveData<ViewString> = MediatorLiveData<ViewString>().apply {
        addSource(_startDateTime) { value = generateLocalDateTimeViewString(allDayCheckState, it) }
        addSource(_allDayCheck) { value = generateLocalDateTimeViewString(it, startDateTimeState) }
    }
    private var endDateTimeState: LocalDateTime =
        originalScheduleDetail?.endDate ?: getDefaultEndDateTime(startDateTimeState)
    private val _endDateTime = MutableLiveData(endDateTimeState)
    val scheduleEndDateTime: LiveData<ViewString> = MediatorLiveData<ViewString>().apply {
        addSource(_endDateTime) { value = generateLocalDateTimeViewString(allDayCheckState, it) }
        addSource(_allDayCheck) { value = generateLocalDateTimeViewString(it, endDateTimeState) }
    }
    /**
     * Span between start and end that onStartDateSelected preserves when the start moves; only
     * onEndDateSelected recomputes it.
     */
    private var timeDifference: Duration =
        Duration.between(startDateTimeState, endDateTimeState)


    private var repeatState: ScheduleRepeat =
        originalScheduleDetail?.repeat ?: ScheduleRepeat.None
    private val _repeat = MutableLiveData(repeatState)
    val repeat: LiveData<ViewString> = Transformations.map(_repeat) {
        PostScheduleEntityMapper.mapScheduleRepeatToString(it)
    }
    /**
     * When editing, the repeat row is enabled only if the original schedule had no repeat; new
     * schedules can always set one.
     */
    private val _repeatModifyEnable =
        MutableLiveData(!isEditMode() || (repeatState == ScheduleRepeat.None))
    val repeatModifyEnable: LiveData<Boolean> = _repeatModifyEnable

    private var placeState = originalScheduleDetail?.place.orEmpty()
    private val _place = MutableLiveData(placeState)
    val place: LiveData<String> = _place

    /**
     * Registers a user group in the shared repository under a fixed key, seeded with the original
     * attendees; the select-users screen is pointed at the same key, and onCleared removes the
     * group.
     */
    private val scheduleUsersState = selectUserRepository.createGroup(
        SELECT_USER_REPOSITORY_GROUP_KEY,
        originalScheduleDetail?.attendees.orEmpty()
    )
    private val _scheduleUsers = MutableLiveData(scheduleUsersState)
    val scheduleUsers: LiveData<String> = Transformations.map(_scheduleUsers) { it.joinedNames }

    private var descriptionState =
        originalScheduleDetail?.description.orEmpty()
    private val _description = MutableLiveData(descriptionState)
    val description: LiveData<String> = _description


    private val _action = SingleLiveEvent<PostScheduleAction>()
    val action: LiveData<PostScheduleAction> = _action
    private val _dialogAction = SingleLiveEvent<DialogAction>()
    val dialogAction: LiveData<DialogAction> = _dialogAction

    /**
     * Set in onScheduleRepeatChanged; when editing with a changed repeat, the edit menu offers
     * only AFTER.
     */
    private var repeatChanged = false
    /**
     * Must build the same array as onEditTypeSelected, because the menu position chosen by the
     * user is used to index it again there.
     */
    private fun getScheduleEditViewTypeList() = (
        if (isEditMode() && repeatChanged) arrayOf(ScheduleEditViewType.AFTER)
        else scheduleEditViewTypes
        ).map {
        when (it) {
            ScheduleEditViewType.CURRENT -> R.string.schedule_detail_edit_current
            ScheduleEditViewType.AFTER -> R.string.schedule_detail_edit_after
        }
    }

    fun onScheduleTitleChanged(scheduleTitle: String) {
        scheduleTitleState = scheduleTitle
        _scheduleTitle.value = scheduleTitle
    }

    fun onStartDateClicked() = onDateClicked(isStartDate = true)

    fun onEndDateClicked() = onDateClicked(isStartDate = false)

    fun onRepeatClicked() {
        _action.value = PostScheduleAction.CreateOrUpdateScheduleRepeat(
            startDateTime = startDateTimeState,
            endDateTime = endDateTimeState,
            scheduleRepeat = repeatState
        )
    }

    fun onPlaceChanged(place: String) {
        placeState = place
        _place.value = place
    }

    fun onUsersClicked() {
        _action.value = PostScheduleAction.SelectUsers(
            teamIndex = teamIndex,
            groupName = SELECT_USER_REPOSITORY_GROUP_KEY,
            maxUserCount = configPreferences.scheduleMaxUserCount
        )
    }

    fun onDescriptionChanged(description: String) {
        descriptionState = description
        _description.value = description
    }

    fun onAllDayChecked(checked: Boolean) {
        allDayCheckState = checked
        _allDayCheck.value = checked
    }

    /**
     * The picker value goes through LocalDateTimeMapper into a LocalDateTime. When the schedule is
     * all day, only its date is used and the existing start time of day is kept.
     */
    fun onStartDateSelected(selectedDate: Long) {
        var newDateTime = LocalDateTimeMapper.toLocalDateTime(selectedDate)
        if (allDayCheckState) {
            newDateTime = LocalDateTime.of(
                newDateTime.toLocalDate(),
                startDateTimeState.toLocalTime()
            )
        }
        // Picking the same value again changes nothing, so repeat and end stay untouched.
        if (newDateTime == startDateTimeState) return
        // The repeat is realigned only when the calendar date moves, since the weekday or day of
        // month it depends on cannot change otherwise.
        if (newDateTime.toLocalDate() != startDateTimeState.toLocalDate() &&
            repeatState !is ScheduleRepeat.None
        ) {
            repeatState = getUpdatedScheduleRepeat(newDateTime)
            _repeat.value = repeatState
        }
        // The end moves with the start by the stored span: for 10:00–11:30 (90 minutes), a new
        // start of 13:00 gives an end of 14:30.
        val newEndDate = newDateTime.plusMinutes(timeDifference.toMinutes())
        endDateTimeState = newEndDate
        _endDateTime.value = newEndDate

        startDateTimeState = newDateTime
        _startDateTime.value = newDateTime
        // Runs after both states are updated, so the length check sees the new start and end.
        resetScheduleRepeatIfNecessary()
    }

    /**
     * Unlike the start, moving the end changes the span, so timeDifference is recomputed from the
     * current start.
     */
    fun onEndDateSelected(selectedDate: Long) {
        var newDateTime = LocalDateTimeMapper.toLocalDateTime(selectedDate)
        if (allDayCheckState) {
            newDateTime = LocalDateTime.of(
                newDateTime.toLocalDate(),
                endDateTimeState.toLocalTime()
            )
        }
        if (newDateTime == endDateTimeState) return

        endDateTimeState = newDateTime
        _endDateTime.value = newDateTime
        timeDifference = Duration.between(startDateTimeState, endDateTimeState)
        resetScheduleRepeatIfNecessary()
    }

    fun onUserPickCompleted() {
        // Re-posts the same group instance so scheduleUsers recomputes joinedNames from its
        // current contents after the user pick.
        _scheduleUsers.value = scheduleUsersState
    }

    fun onCreateOrUpdateClicked() {
        if (isEditMode()) {
            onUpdateClicked()
        } else {
            createSchedule()
        }
    }

    fun onScheduleRepeatChanged(scheduleRepeat: ScheduleRepeat) {
        // True only in edit mode when the new repeat is not the same as the original one; in
        // create mode it is always false.
        repeatChanged = originalScheduleDetail?.repeat?.isSameRepeat(scheduleRepeat)?.not() ?: false
        repeatState = scheduleRepeat
        _repeat.value = repeatState
    }

    /**
     * Rebuilds the current repeat around a new start. The end date becomes the start plus
     * DEFAULT_REPEAT_END_PERIOD years. Weekly repeats take the new weekday, monthly repeats the
     * new day of month, and yearly repeats the new month and day with
     * DEFAULT_YEAR_REPEAT_END_PERIOD years.
     */
    private fun getUpdatedScheduleRepeat(startDateTime: LocalDateTime): ScheduleRepeat {
        val repeatEndInAYear = startDateTime.toLocalDate().plusYears(DEFAULT_REPEAT_END_PERIOD)
        return when (val repeat = repeatState) {
            ScheduleRepeat.None -> repeat
            is ScheduleRepeat.Day -> repeat.copy(repeatEndDate = repeatEndInAYear)
            is ScheduleRepeat.Week -> repeat.copy(
                repeatEndDate = repeatEndInAYear,
                daysOfWeek = ScheduleRepeat.DayOfWeek.mapToDayOfWeek(
                    startDateTime.dayOfWeek
                )
            )
            is ScheduleRepeat.Month -> repeat.copy(
                repeatEndDate = repeatEndInAYear,
                repeatPeriod = ScheduleRepeat.RepeatPeriod.Day(startDateTime.dayOfMonth)
            )
            is ScheduleRepeat.Year -> {
                val repeatEndIn5Year = startDateTime.toLocalDate().plusYears(DEFAULT_YEAR_REPEAT_END_PERIOD)
                repeat.copy(
                    repeatEndDate = repeatEndIn5Year,
                    month = startDateTime.monthValue,
                    repeatPeriod = ScheduleRepeat.RepeatPeriod.Day(startDateTime.dayOfMonth)
                )
            }
        }
    }

    /**
     * Yields null without doing anything when no original schedule exists; the caller reaches it
     * only in edit mode.
     */
    private fun onUpdateClicked() = originalScheduleDetail?.repeat?.run {
        when {
            // A schedule that never repeated has no occurrences to choose between, so it is
            // updated directly with edit type NONE.
            this == ScheduleRepeat.None -> updateSchedule(ScheduleEditType.NONE)
            this is ScheduleRepeat.Day || this is ScheduleRepeat.Week ||
                    this is ScheduleRepeat.Month || this is ScheduleRepeat.Year -> {
                // Turning off a repeat needs confirmation; any other repeating case lets the user
                // choose which occurrences the edit covers.
                if (repeatState == ScheduleRepeat.None) {
                    showRepeatOffWarningDialog()
                } else if (repeatState is ScheduleRepeat.Day || repeatState is ScheduleRepeat.Month ||
                    repeatState is ScheduleRepeat.Week || repeatState is ScheduleRepeat.Year
                ) {
                    _action.value = PostScheduleAction.ShowEditMenu(getScheduleEditViewTypeList())
                }
            }
            else -> Unit
        }
    }

    private fun showRepeatOffWarningDialog() {
        _dialogAction.value = DialogAction.YesOrNo(
            ViewString.Resource(R.string.schedule_detail_alert_repeat_off)
        ) {
            // The dialog callback receives true on Yes; No leaves the form as it is, without
            // saving.
            if (it) {
                updateSchedule(ScheduleEditType.NONE)
            }
        }
    }

    fun onEditTypeSelected(position: Int) {
        // Same selection as getScheduleEditViewTypeList; for example, with a changed repeat while
        // editing, the array holds only AFTER, so position 0 maps to ScheduleEditType.AFTER.
        val type = (
            if (isEditMode() && repeatChanged) arrayOf(ScheduleEditViewType.AFTER)
            else scheduleEditViewTypes
            )[position]
        val editType = when (type) {
            ScheduleEditViewType.CURRENT -> ScheduleEditType.CURRENT
            ScheduleEditViewType.AFTER -> ScheduleEditType.AFTER
        }
        updateSchedule(editType)
    }

    private fun getDefaultStartDateTime(selectedDate: LocalDate): LocalDateTime {
        val now = LocalDateTime.now()
        val selectedDateTime = LocalDateTime.of(
            selectedDate.year,
            selectedDate.month,
            selectedDate.dayOfMonth,
            now.hour,
            now.minute
        )
        return localDateTimeWithMinutePolicyApplied(selectedDateTime)
    }

    /**
     * Rounds down to the nearest half hour: 14:12 becomes 14:00 and 14:47 becomes 14:30. Seconds
     * are already zero because the caller builds the value from hour and minute only.
     */
    private fun localDateTimeWithMinutePolicyApplied(dateTime: LocalDateTime): LocalDateTime {
        val minute = dateTime.minute
        return when {
            minute < 30 -> dateTime.minusMinutes(minute.toLong())
            minute < 60 -> dateTime.minusMinutes(minute - 30L)
            else -> dateTime
        }
    }

    /**
     * Returns the default end date time of a schedule: one hour after [defaultStartDate].
     */
    private fun getDefaultEndDateTime(defaultStartDate: LocalDateTime): LocalDateTime {
        return defaultStartDate.plusHours(1)
    }

    /**
     * All-day schedules only need a date, so the view is asked for a date picker, otherwise for a
     * date-and-time picker.
     */
    private fun onDateClicked(isStartDate: Boolean) {
        if (allDayCheckState) {
            doPickDate(isStartDate = isStartDate)
        } else {
            doPickDateTime(isStartDate = isStartDate)
        }
    }

    /**
     * Times are dropped before conversion, so the bounds and the current value passed to the date
     * picker are date-only, in UTC.
     */
    private fun doPickDate(isStartDate: Boolean) {
        val (startDateTime, endDateTime, selectedDateTime) = getDatesForDatePicker(isStartDate)
        _action.value = PostScheduleAction.PickDate(
            isStartDate = isStartDate,
            currentMilliSec = LocalDateTimeMapper.toTimeStamp(selectedDateTime.toLocalDate()),
            startMilliSec = LocalDateTimeMapper.toTimeStamp(startDateTime.toLocalDate()),
            endMilliSec = LocalDateTimeMapper.toTimeStamp(endDateTime.toLocalDate()),
            timeZone = ScheduleDatePickerMapper.UTCTimeZone
        )
    }

    private fun doPickDateTime(isStartDate: Boolean) {
        val (startDateTime, endDateTime, selectedDateTime) = getDatesForDatePicker(isStartDate)
        _action.value = PostScheduleAction.PickDateTime(
            isStartDate = isStartDate,
            startMilliSec = LocalDateTimeMapper.toTimeStamp(startDateTime),
            endMilliSec = LocalDateTimeMapper.toTimeStamp(endDateTime),
            currentMilliSec = LocalDateTimeMapper.toTimeStamp(selectedDateTime),
            minuteUnit = 1,
            timeZone = ScheduleDatePickerMapper.UTCTimeZone
        )
    }

    /**
     * The picker's allowed range is always the fixed bounds from LocalDateTimeMapper; only the
     * preselected value depends on which end is being edited.
     */
    private fun getDatesForDatePicker(isStartDate: Boolean): Triple<LocalDateTime, LocalDateTime, LocalDateTime> {
        val selectedDateTime = if (isStartDate) {
            startDateTimeState
        } else {
            endDateTimeState
        }
        return Triple(
            LocalDateTimeMapper.START_DATE_TIME,
            LocalDateTimeMapper.END_DATE_TIME,
            selectedDateTime
        )
    }

    private fun isEditMode() = originalScheduleDetail != null

    /**
     * checkParams runs first, and andThen only starts the create call if validation completes, so
     * invalid input never reaches the use case. The loading view is shown before subscribing and
     * hidden in doFinally, which runs on both success and error.
     */
    private fun createSchedule() {
        _action.value = PostScheduleAction.ToggleLoadingView(true)
        val observable = checkParams()
            .andThen(
                createSchedule.execute(
                    CreateSchedule.Param(
                        team = teamIndex,
                        title = scheduleTitleState,
                        place = placeState,
                        allTime = allDayCheckState,
                        start = startDateTimeState,
                        end = endDateTimeState,
                        scheduleRepeat = repeatState,
                        attendees = scheduleUsersState.attachedItems.keys.map { it.id },
                        description = descriptionState
                    )
                )
            )
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .doFinally { _action.value = PostScheduleAction.ToggleLoadingView(false) }
            .subscribeBy(
                onError = {
                    when (it) {
                        is CheckParamException -> handleCheckParamException(it)
                        is ScheduleError -> handleScheduleError(it)
                        else -> it.printStackTrace()
                    }
                },
                onComplete = {
                    _action.value = PostScheduleAction.CreatedSchedule
                })
        compositeDisposable.add(observable)
    }

    private fun updateSchedule(scheduleEditType: ScheduleEditType) {
        // Callers reach this only in edit mode, so a missing original schedule is treated as an
        // illegal state.
        val originalData = originalScheduleDetail ?: throw IllegalStateException()
        _action.value = PostScheduleAction.ToggleLoadingView(true)
        // Same pipeline as createSchedule, but the use case returns a Single whose value is passed
        // on in UpdatedSchedule.
        val single = checkParams()
            .andThen(
                updateSchedule.execute(
                    UpdateSchedule.Param(
                        team = teamIndex,
                        schedule = originalData.scheduleSeq,
                        editType = scheduleEditType,
                        title = scheduleTitleState,
                        place = placeState,
                        allTime = allDayCheckState,
                        start = startDateTimeState,
                        end = endDateTimeState,
                        scheduleRepeat = repeatState,
                        attendees = scheduleUsersState.attachedItems.keys.map { it.id },
                        description = descriptionState
                    )
                )
            )
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .doFinally { _action.value = PostScheduleAction.ToggleLoadingView(false) }
            .subscribeBy(
                onError = {
                    when (it) {
                        is CheckParamException -> handleCheckParamException(it)
                        is ScheduleError -> handleScheduleError(it)
                        else -> it.printStackTrace()
                    }
                },
                onSuccess = {
                    _action.value = PostScheduleAction.UpdatedSchedule(it)
                }
            )
        compositeDisposable.add(single)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending requests so their callbacks no longer post to the view, then drops the
        // shared user group registered at construction.
        compositeDisposable.clear()
        selectUserRepository.removeGroup(SELECT_USER_REPOSITORY_GROUP_KEY)
    }

    /**
     * CheckParamException cases are singleton objects, so equality comparison picks each one; each
     * becomes an OK dialog with a matching message.
     */
    private fun handleCheckParamException(checkParamException: CheckParamException) = when {
        checkParamException == CheckParamException.TitleIsEmpty -> {
            _dialogAction.value = DialogAction.Ok(
                ViewString.Resource(R.string.schedule_detail_alert_empty_title)
            ) {}
        }
        checkParamException == CheckParamException.InvalidRepeatEndDate -> {
            _dialogAction.value = DialogAction.Ok(
                ViewString.Resource(R.string.schedule_detail_alert_repeat_end_date)
            ) {}
        }
        checkParamException == CheckParamException.InvalidDuration -> {
            _dialogAction.value = DialogAction.Ok(
                ViewString.Resource(R.string.schedule_detail_alert_invalid_duration)
            ) {}
        }
        else -> {}
    }

    /**
     * Writer-permission and repeat-status errors produce no dialog; unmatched errors only print
     * the wrapped throwable's stack trace.
     */
    private fun handleScheduleError(error: ScheduleError) {
        when (error) {
            is ScheduleError.ScheduleNotFound -> {
                _dialogAction.value = DialogAction.Ok(
                    ViewString.Resource(R.string.schedule_detail_alert_deleted_schedule)
                ) {}
            }
            is ScheduleError.ScheduleUserMaxCount -> {
                _dialogAction.value = DialogAction.Ok(
                    ViewString.Resource(R.string.schedule_detail_alert_user_max, error.userMaxCount)
                ) {}
            }
            is ScheduleError.ScheduleUserIsNotWriter -> {
                // ignore
            }
            is ScheduleError.ScheduleRepeatStatusChangeOnlyAfter -> {
                // ignore
            }
            else -> {
                error.throwable.printStackTrace()
            }
        }
    }

    /**
     * Clears a repeat whose interval is shorter than the event itself: for a weekly repeat, moving
     * the end so that LocalDateTimeDuration reports more than 7 days sets the repeat to None.
     * Every other combination returns early and keeps the repeat.
     */
    private fun resetScheduleRepeatIfNecessary() {
        val duration = LocalDateTimeDuration(startDateTimeState, endDateTimeState)
        when {
            repeatState is ScheduleRepeat.Day && duration.isOverADay() -> Unit
            repeatState is ScheduleRepeat.Week && duration.isOver7Days() -> Unit
            repeatState is ScheduleRepeat.Month && duration.isOver28Days() -> Unit
            repeatState is ScheduleRepeat.Year && duration.isOver365Days() -> Unit
            else -> return
        }
        repeatState = ScheduleRepeat.None
        _repeat.value = repeatState
    }

    /**
     * Checks run in order inside fromAction, so the first failure is thrown and reaches the
     * subscriber's onError as a CheckParamException.
     */
    private fun checkParams(): Completable = Completable.fromAction {
        val isTitleEmpty = scheduleTitleState.isEmpty()
        if (isTitleEmpty) throw CheckParamException.TitleIsEmpty
        // A repeat without an end date, including None, skips this check; an end date before the
        // start date is rejected.
        val isInvalidRepeatDate = repeatState.repeatEndDate?.run {
            this < startDateTimeState.toLocalDate()
        } ?: false
        if (isInvalidRepeatDate) throw CheckParamException.InvalidRepeatEndDate
        // The end may never precede the start. Equal start and end are accepted only for all-day
        // schedules, so 09:00 to 09:00 fails unless all day is checked.
        val isInvalidDuration =
            startDateTimeState > endDateTimeState ||
                (!allDayCheckState && startDateTimeState.isEqual(endDateTimeState))
        if (isInvalidDuration) throw CheckParamException.InvalidDuration
    }

    /**
     * Formats the date alone for all-day schedules and the full date and time otherwise; used for
     * both the start and end labels despite the parameter name.
     */
    internal fun generateLocalDateTimeViewString(allDayChecked: Boolean, startDate: LocalDateTime): ViewString =
        if (allDayChecked) {
            PostScheduleEntityMapper.localDateToString(startDate.toLocalDate())
        } else {
            PostScheduleEntityMapper.localDateTimeToString(startDate)
        }

    /**
     * Validation failures carried through the Rx error channel, kept apart from ScheduleError so
     * the two handlers can route them.
     */
    sealed class CheckParamException : Throwable() {
        object TitleIsEmpty : CheckParamException()

        object InvalidRepeatEndDate : CheckParamException()

        object InvalidDuration : CheckParamException()
    }

    companion object {
        /**
         * Keys the SavedStateHandle is read with; the team index and selected date must be
         * present, the schedule detail is optional.
         */
        const val EXTRA_KEY_TEAM_INDEX = "EXTRA_KEY_TEAM_INDEX"
        const val EXTRA_KEY_SELECTED_DATE = "EXTRA_KEY_SELECTED_DATE"
        const val EXTRA_KEY_SCHEDULE_DETAIL = "EXTRA_KEY_SCHEDULE_DETAIL"

        const val SELECT_USER_REPOSITORY_GROUP_KEY = "schedule"

        /**
         * Full set of edit menu choices in enum order, shown whenever the repeat has not been
         * changed during an edit.
         */
        private val scheduleEditViewTypes = ScheduleEditViewType.values()
    }
}
