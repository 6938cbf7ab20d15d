/*
 * Backs the screen for editing a schedule's repeat rule, starting from the start and end
 * date-times and any existing rule held in the SavedStateHandle. The current rule is kept twice:
 * in scheduleRepeatState, which the handlers read, and in _scheduleRepeat, which feeds every
 * derived LiveData the view observes. Clicks send picker actions through _actionEvent. The
 * positions the view returns come back through the on...Changed handlers and index the same lists
 * the pickers were built from. A back press sends the current rule out as ApplyScheduleRepeat.
 */
package com.peltavex.teamup.ui.schedule.repeat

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
import com.peltavex.teamup.domain.schedule.ScheduleRepeat
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.schedule.DEFAULT_REPEAT_END_PERIOD
import com.peltavex.teamup.ui.schedule.DEFAULT_YEAR_REPEAT_END_PERIOD
import com.peltavex.teamup.ui.schedule.LocalDateTimeMapper
import com.peltavex.teamup.ui.schedule.data.ScheduleRepeatPeriodViewType
import com.peltavex.teamup.ui.schedule.data.ScheduleRepeatPeriodViewType.DAY
import com.peltavex.teamup.ui.schedule.data.ScheduleRepeatPeriodViewType.WEEK
import com.peltavex.teamup.ui.schedule.data.ScheduleRepeatViewData
import com.peltavex.teamup.ui.schedule.data.ScheduleRepeatViewType
import com.peltavex.teamup.ui.schedule.data.ScheduleRepeatViewType.EVERY_DAY
import com.peltavex.teamup.ui.schedule.data.ScheduleRepeatViewType.EVERY_MONTH
import com.peltavex.teamup.ui.schedule.data.ScheduleRepeatViewType.EVERY_WEEK
import com.peltavex.teamup.ui.schedule.data.ScheduleRepeatViewType.EVERY_YEAR
import com.peltavex.teamup.ui.schedule.data.ScheduleRepeatViewType.NONE
import com.peltavex.teamup.ui.schedule.post.mapper.PostScheduleEntityMapper
import com.peltavex.teamup.ui.schedule.post.mapper.ScheduleDatePickerMapper
import java.time.DayOfWeek
import java.time.LocalDateTime
import kotlin.math.ceil

class ScheduleRepeatEditAndroidViewModel @ViewModelInject constructor(
  @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

  companion object {
    const val EXTRA_KEY_START_DATE_TIME = "EXTRA_KEY_START_DATE_TIME"
    const val EXTRA_KEY_END_DATE_TIME = "EXTRA_KEY_END_DATE_TIME"
    const val EXTRA_KEY_SCHEDULE_REPEAT = "EXTRA_KEY_SCHEDULE_REPEAT"
  }

  /**
   * Both date-times are required: the !! throws while the ViewModel is being built if the caller
   * did not put them in the saved state.
   */
  private val startDateTime = savedStateHandle.get<LocalDateTime>(EXTRA_KEY_START_DATE_TIME)!!
  private val endDateTime = savedStateHandle.get<LocalDateTime>(EXTRA_KEY_END_DATE_TIME)!!

  /**
   * An absent repeat extra falls back to None.
   */
  private var scheduleRepeatState: ScheduleRepeat =
    savedStateHandle.get<ScheduleRepeat>(EXTRA_KEY_SCHEDULE_REPEAT) ?: ScheduleRepeat.None
  /**
   * Every handler that changes the rule assigns scheduleRepeatState and this LiveData together, so
   * reads in handlers match what observers last received.
   */
  private val _scheduleRepeat = MutableLiveData(scheduleRepeatState)

  val repeat = Transformations.map(_scheduleRepeat) {
    ScheduleRepeatEntityMapper.mapScheduleRepeatToString(it)
  }

  /**
   * The info row is shown only when the mapped view data carries extra period info (TypeAndInfo).
   */
  val repeatInfoVisibility = Transformations.map(repeat) {
    when (it) {
      is ScheduleRepeatViewData.Type -> false
      is ScheduleRepeatViewData.TypeAndInfo -> true
    }
  }

  /**
   * The end date row is hidden for None, the only variant handled here without an end date.
   */
  val repeatEndDateVisibility = Transformations.map(_scheduleRepeat) {
    when (it) {
      ScheduleRepeat.None -> false
      is ScheduleRepeat.Day,
      is ScheduleRepeat.Week,
      is ScheduleRepeat.Month,
      is ScheduleRepeat.Year -> true
    }
  }

  /**
   * Default end dates are derived from the start date: this one is used by day, week and month
   * rules, the next one by yearly rules.
   */
  private val repeatEndInAYear = startDateTime.toLocalDate().plusYears(DEFAULT_REPEAT_END_PERIOD)
  private val repeatEndIn5Year = startDateTime.toLocalDate().plusYears(DEFAULT_YEAR_REPEAT_END_PERIOD)

  /**
   * When the rule has no end date (None), no value is posted, so the last end date string stays
   * set; the row is hidden through repeatEndDateVisibility instead.
   */
  val scheduleRepeatEndDate: LiveData<ViewString> = MediatorLiveData<ViewString>().apply {
    addSource(_scheduleRepeat) { scheduleRepeat ->
      scheduleRepeat.repeatEndDate?.let { repeatEndDate ->
        val endDate = PostScheduleEntityMapper.localDateToString(repeatEndDate)
        value = endDate
      }
    }
  }

  private val _actionEvent = SingleLiveEvent<ScheduleRepeatEditAction>()
  val actionEvent: LiveData<ScheduleRepeatEditAction> = _actionEvent

  /**
   * Leaving the screen applies the edited rule rather than discarding it.
   */
  fun onBackPressed() {
    applyScheduleRepeat()
  }

  /**
   * The strings are in the same order as scheduleRepeatTypes, so the position picked maps back
   * correctly in onRepeatTypeChanged.
   */
  fun onRepeatTypeClicked() {
    _actionEvent.value = ScheduleRepeatEditAction.PickScheduleRepeatType(
      scheduleRepeatTypeViewStrings
    )
  }

  /**
   * Only monthly and yearly rules have a period choice; the other variants ignore the click.
   */
  fun onRepeatInfoClicked() {
    when (scheduleRepeatState) {
      ScheduleRepeat.None,
      is ScheduleRepeat.Day,
      is ScheduleRepeat.Week -> return
      is ScheduleRepeat.Month -> {
        _actionEvent.value = ScheduleRepeatEditAction.PickScheduleRepeatPeriod(repeatMonthInfo)
      }
      is ScheduleRepeat.Year -> {
        _actionEvent.value = ScheduleRepeatEditAction.PickScheduleRepeatPeriod(repeatYearInfo)
      }
    }
  }

  fun onRepeatEndClicked() {
    // Throws for None, which has no end date; the end row that leads here is hidden for None.
    val repeatEndDate = scheduleRepeatState.repeatEndDate ?: throw RuntimeException()
    // The picker is bounded by the mapper's fixed START_DATE and END_DATE, opens at the stored end
    // date and works in UTC; the chosen millis return through onRepeatEndDateSelected.
    _actionEvent.value = ScheduleRepeatEditAction.PickScheduleRepeatEndDate(
      startMilliSec = LocalDateTimeMapper.toTimeStamp(LocalDateTimeMapper.START_DATE),
      endMilliSec = LocalDateTimeMapper.toTimeStamp(LocalDateTimeMapper.END_DATE),
      currentMilliSec = LocalDateTimeMapper.toTimeStamp(repeatEndDate),
      timeZone = ScheduleDatePickerMapper.UTCTimeZone
    )
  }

  fun onRepeatEndDateSelected(selectedDate: Long) {
    val selectedLocalDate = LocalDateTimeMapper.toLocalDate(selectedDate)
    // Only the end date is replaced and every other field is kept through copy; None stays None.
    val updatedRepeat = when (scheduleRepeatState) {
      ScheduleRepeat.None -> ScheduleRepeat.None
      is ScheduleRepeat.Day -> (scheduleRepeatState as ScheduleRepeat.Day).copy(
        repeatEndDate = selectedLocalDate
      )
      is ScheduleRepeat.Week -> (scheduleRepeatState as ScheduleRepeat.Week).copy(
        repeatEndDate = selectedLocalDate
      )
      is ScheduleRepeat.Month -> (scheduleRepeatState as ScheduleRepeat.Month).copy(
        repeatEndDate = selectedLocalDate
      )
      is ScheduleRepeat.Year -> (scheduleRepeatState as ScheduleRepeat.Year).copy(
        repeatEndDate = selectedLocalDate
      )
    }
    scheduleRepeatState = updatedRepeat
    _scheduleRepeat.value = updatedRepeat
  }

  /**
   * Choosing a type replaces the whole rule with that type's defaults, dropping any end date or
   * period the user had already set.
   */
  fun onRepeatTypeChanged(position: Int) {
    val repeatType = scheduleRepeatTypes[position]
    val updatedRepeat = getDefaultScheduleRepeat(repeatType)
    scheduleRepeatState = updatedRepeat
    _scheduleRepeat.value = updatedRepeat
  }

  /**
   * Keeps the end date and rebuilds the period from the start date. Example: a start on the 17th,
   * a Thursday, gives Day(17) for DAY, or Week(ceil(17 / 7) = 3, Thursday) for WEEK. For other
   * variants the rule is left as it is.
   */
  fun onRepeatInfoChanged(position: Int) {
    val updatedRepeat = when (val repeat = scheduleRepeatState) {
      ScheduleRepeat.None,
      is ScheduleRepeat.Day,
      is ScheduleRepeat.Week -> scheduleRepeatState
      is ScheduleRepeat.Month -> {
        // position indexes repeatInfoViewTypes, which is also the order of the strings in
        // repeatMonthInfo.
        when (repeatInfoViewTypes[position]) {
          DAY -> ScheduleRepeat.Month(
            repeatEndDate = repeat.repeatEndDate,
            repeatPeriod = ScheduleRepeat.RepeatPeriod.Day(
              startDateTime.dayOfMonth
            )
          )
          WEEK -> ScheduleRepeat.Month(
            repeatEndDate = repeat.repeatEndDate,
            repeatPeriod = ScheduleRepeat.RepeatPeriod.Week(
              getWeek(startDateTime.dayOfMonth),
              ScheduleRepeat.DayOfWeek.mapToDayOfWeek(startDateTime.dayOfWeek)
            )
          )
        }
      }
      is ScheduleRepeat.Year -> {
        // Same indexing as the monthly case; the month always comes from the start date.
        when (repeatInfoViewTypes[position]) {
          DAY -> ScheduleRepeat.Year(
            repeatEndDate = repeat.repeatEndDate,
            month = startDateTime.monthValue,
            repeatPeriod = ScheduleRepeat.RepeatPeriod.Day(
              startDateTime.dayOfMonth
            )
          )
          WEEK -> ScheduleRepeat.Year(
            repeatEndDate = repeat.repeatEndDate,
            month = startDateTime.monthValue,
            repeatPeriod = ScheduleRepeat.RepeatPeriod.Week(
              getWeek(startDateTime.dayOfMonth),
              ScheduleRepeat.DayOfWeek.mapToDayOfWeek(startDateTime.dayOfWeek)
            )
          )
        }
      }
    }
    scheduleRepeatState = updatedRepeat
    _scheduleRepeat.value = updatedRepeat
  }

  /**
   * The enum's declaration order sets the picker positions for both the monthly and yearly period
   * lists.
   */
  private val repeatInfoViewTypes = ScheduleRepeatPeriodViewType.values()

  /**
   * This must stay below repeatInfoViewTypes, because property initializers run top to bottom;
   * declared earlier, it would receive the array before it is set.
   */
  private val repeatMonthInfo = getRepeatMonthInfo(repeatInfoViewTypes)

  private val repeatYearInfo = getRepeatYearInfo(repeatInfoViewTypes)

  /**
   * Sends scheduleRepeatState rather than the LiveData value; the two always hold the same rule.
   */
  private fun applyScheduleRepeat() {
    _actionEvent.value = ScheduleRepeatEditAction.ApplyScheduleRepeat(scheduleRepeatState)
  }

  /**
   * NONE is always offered. Each other type is added only when its duration check on the event's
   * start and end fails, so positions shift with the duration: if EVERY_DAY is skipped, EVERY_WEEK
   * sits at index 1.
   */
  private val scheduleRepeatTypes = ArrayList<ScheduleRepeatViewType>().apply {
    add(NONE)
    val repeatOption = LocalDateTimeDuration(
      startDateTime = startDateTime,
      endDateTime = endDateTime
    )
    if (repeatOption.isOverADay().not()) {
      add(EVERY_DAY)
    }
    if (repeatOption.isOver7Days().not()) {
      add(EVERY_WEEK)
    }
    if (repeatOption.isOver28Days().not()) {
      add(EVERY_MONTH)
    }
    if (repeatOption.isOver365Days().not()) {
      add(EVERY_YEAR)
    }
  }

  /**
   * A parallel list of labels, in the same order as scheduleRepeatTypes.
   */
  private val scheduleRepeatTypeViewStrings = scheduleRepeatTypes.map {
    val stringRes = when (it) {
      NONE -> R.string.schedule_detail_repeat_none
      EVERY_DAY -> R.string.schedule_detail_repeat_day
      EVERY_WEEK -> R.string.schedule_repeat_edit_repeat_week
      EVERY_MONTH -> R.string.schedule_repeat_edit_repeat_month
      EVERY_YEAR -> R.string.schedule_repeat_edit_repeat_year
    }
    ViewString.Resource(stringResId = stringRes)
  }

  /**
   * Every default is derived from the start date. Day, week and month rules end at
   * repeatEndInAYear and yearly rules at repeatEndIn5Year. Monthly and yearly rules start on the
   * start date's day of month.
   */
  private fun getDefaultScheduleRepeat(repeatViewType: ScheduleRepeatViewType): ScheduleRepeat {
    return when (repeatViewType) {
      NONE -> ScheduleRepeat.None
      EVERY_DAY -> ScheduleRepeat.Day(repeatEndDate = repeatEndInAYear)
      EVERY_WEEK -> ScheduleRepeat.Week(
        repeatEndDate = repeatEndInAYear,
        daysOfWeek = ScheduleRepeat.DayOfWeek.mapToDayOfWeek(startDateTime.dayOfWeek)
      )
      EVERY_MONTH -> ScheduleRepeat.Month(
        repeatEndDate = repeatEndInAYear,
        repeatPeriod = ScheduleRepeat.RepeatPeriod.Day(
          startDateTime.dayOfMonth
        )
      )
      EVERY_YEAR -> ScheduleRepeat.Year(
        repeatEndDate = repeatEndIn5Year,
        month = startDateTime.monthValue,
        repeatPeriod = ScheduleRepeat.RepeatPeriod.Day(startDateTime.dayOfMonth)
      )
    }
  }

  /**
   * map keeps the array's order whatever order the when branches are written in, so label
   * positions line up with the positions read in onRepeatInfoChanged. The week label takes the
   * week-of-month number and the weekday name of the start date.
   */
  private fun getRepeatMonthInfo(repeatPeriodViewTypes: Array<ScheduleRepeatPeriodViewType>) =
    repeatPeriodViewTypes.map { repeatType ->
      when (repeatType) {
        WEEK -> ViewString.Generate {
          String.format(
            getString(R.string.schedule_repeat_edit_period_month_week),
            getWeek(startDateTime.dayOfMonth),
            getString(
              ScheduleRepeatEntityMapper.mapDayOfWeekToStringResInt(
                ScheduleRepeat.DayOfWeek.mapToDayOfWeek(startDateTime.dayOfWeek)
              )
            )
          )
        }
        DAY -> ViewString.Generate {
          String.format(
            getString(R.string.schedule_repeat_edit_period_month_day),
            startDateTime.dayOfMonth
          )
        }
      }
    }

  /**
   * Yearly labels add the start month before the day, or before the week number and weekday; the
   * order of the list again follows the array, not the branches.
   */
  private fun getRepeatYearInfo(repeatPeriodViewTypes: Array<ScheduleRepeatPeriodViewType>) =
    repeatPeriodViewTypes.map { repeatType ->
      when (repeatType) {
        DAY -> ViewString.Generate {
          String.format(
            getString(R.string.schedule_repeat_edit_period_year_month_day),
            startDateTime.monthValue,
            startDateTime.dayOfMonth
          )
        }
        WEEK -> ViewString.Generate {
          String.format(
            getString(R.string.schedule_repeat_edit_period_year_month_week),
            startDateTime.monthValue,
            getWeek(startDateTime.dayOfMonth),
            getString(
              ScheduleRepeatEntityMapper.mapDayOfWeekToStringResInt(
                ScheduleRepeat.DayOfWeek.mapToDayOfWeek(startDateTime.dayOfWeek)
              )
            )
          )
        }
      }
    }

  // Index (1-based) of the week of the month that contains the given day of month
  private fun getWeek(
    day: Int
  ) = ceil(day / DayOfWeek.values().count().toDouble()).toInt()
}
