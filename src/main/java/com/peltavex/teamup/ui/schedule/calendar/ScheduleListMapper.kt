/*
 * Builds calendar row view data for one selected date and orders the schedules shown for it.
 * mapToScheduleViewData works out, for each schedule, the time text, the end-day flag, the bar and
 * text colors and the title. sortSchedules returns the entities grouped as holidays, all-day,
 * continuing and same-day. Both methods take the selected date because a continuing schedule is
 * shown differently on its start day, end day and the days between.
 */
package com.peltavex.teamup.ui.schedule.calendar

import com.peltavex.teamup.R
import com.peltavex.teamup.domain.schedule.ScheduleEntity
import com.peltavex.teamup.domain.schedule.SchedulePeriodType
import com.peltavex.teamup.domain.schedule.ScheduleType
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.schedule.data.ScheduleViewData
import com.peltavex.teamup.ui.todo.data.TodoViewStatus
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object ScheduleListMapper {

    /**
     * Puts the am/pm marker before the 12-hour time, so 14:05 becomes "PM 2:05" in the default
     * locale's wording.
     */
    val dateFormat = DateTimeFormatter.ofPattern("a h:mm")

    /**
     * 선택된 날짜를 기준으로 일정 데이터를 매핑하고 분류합니다.
     * 1. 선택된 날짜와 일정의 분류 타입을 기준으로 매핑/분류 합니다. (Holiday, Todo, Normal, Allday, Today, START, END)
     * 2. 일정의 기간 타입에 따라 일정/Todo의 타이틀의 텍스트 색상을 다르게 합니다.
     * 3. 일정의 타입에 따라 일정/Todo 행의 배경색을 다르게 합니다.
     */
    fun mapToScheduleViewData(date: LocalDate, list: List<ScheduleEntity>): List<ScheduleViewData> {
        return list.map { schedule ->
            val (dateToShow, isEnd) = when (schedule.periodType) {
                // A continuing schedule shows its start time on the start day and its end time,
                // flagged as end, on the end day. Between them it shows no time. If both fall on
                // the same date, the start branch matches first.
                SchedulePeriodType.CONTINUE -> {
                    when (date) {
                        schedule.startDateTime.toLocalDate() -> schedule.startDateTime to false
                        schedule.endDateTime.toLocalDate() -> schedule.endDateTime to true
                        else -> null to false
                    }
                }

                // A same-day schedule always shows its start time, and the end flag is null.
                SchedulePeriodType.TODAY -> schedule.startDateTime to null
                // An all-day schedule has neither a time nor an end flag.
                SchedulePeriodType.ALLDAY -> null to null
            }

            val barColor = when (schedule.scheduleType) {
                ScheduleType.Holiday -> R.color._F2F2F2
                is ScheduleType.Todo -> R.color._3868E5
                ScheduleType.Normal -> R.color.appPrimaryColor
            }

            // Only an all-day holiday gets the distinct title color. Other all-day and continuing
            // rows use white, and same-day rows use black.
            val buttonTextColor = when (schedule.periodType) {
                SchedulePeriodType.ALLDAY -> when (schedule.scheduleType) {
                    ScheduleType.Holiday -> R.color._F13A6D
                    else -> android.R.color.white
                }

                SchedulePeriodType.CONTINUE -> {
                    android.R.color.white
                }

                SchedulePeriodType.TODAY -> {
                    android.R.color.black
                }
            }

            val title = when (schedule.scheduleType) {
                ScheduleType.Holiday, ScheduleType.Normal -> {
                    ViewString.Constant(schedule.title)
                }

                is ScheduleType.Todo -> {
                    getTodoTitleViewString(schedule.scheduleType, schedule.title)
                }
            }

            ScheduleViewData(
                seq = schedule.scheduleSeq,
                title = title,
                date = dateToShow?.format(dateFormat),
                isEndDay = isEnd,
                type = schedule.periodType,
                place = schedule.place,
                typeColor = barColor,
                textColor = buttonTextColor
            )
        }
    }

    private fun getTodoTitleViewString(scheduleType: ScheduleType.Todo, title: String): ViewString {
        // The status resource id is resolved now, but the text is built lazily inside Generate,
        // where getString is available.
        val todoViewStatus = TodoViewStatus.getTodoViewStatus(scheduleType.status)
        val statusResId = TodoViewStatus.getStringResId(todoViewStatus)

        return ViewString.Generate {
            val statusText = getString(statusResId)
            getString(R.string.schedule_todo_title_bracket, statusText, title)
        }
    }

    // 휴일, 종일, 기간, 당일 일정 순으로 이어 붙입니다.
    fun sortSchedules(date: LocalDate, list: List<ScheduleEntity>): List<ScheduleEntity> {
        // Schedules with equal start times are ordered by title.
        val comparator = compareBy<ScheduleEntity> { it.startDateTime }
            .thenBy { it.title }

        // Holidays are split off first whatever their period type, so they never appear in the
        // other groups. They also keep their input order unsorted.
        val (holidayList, notHolidayList) = list.partition {
            it.scheduleType == ScheduleType.Holiday
        }

        val alldayList = notHolidayList.filter {
            it.periodType == SchedulePeriodType.ALLDAY
        }.sortedWith(comparator)

        val todayList = notHolidayList.filter {
            it.periodType == SchedulePeriodType.TODAY
        }.sortedWith(comparator)

        // The sort key is the time that is relevant on the given date. Days between start and end
        // map to LocalDateTime.MIN, so those schedules sort first, by title.
        val continueList = notHolidayList.filter {
            it.periodType == SchedulePeriodType.CONTINUE
        }.sortedWith(
            compareBy<ScheduleEntity> { schedule ->
                when (date) {
                    schedule.startDateTime.toLocalDate() -> schedule.startDateTime
                    schedule.endDateTime.toLocalDate() -> schedule.endDateTime
                    else -> LocalDateTime.MIN
                }
            }.thenBy { it.title }
        )

        return holidayList + alldayList + continueList + todayList
    }
}
