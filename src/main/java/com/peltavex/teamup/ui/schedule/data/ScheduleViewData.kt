/*
 * Holds one schedule row for display, where the date, end-day flag and place may each be null.
 */
package com.peltavex.teamup.ui.schedule.data

import com.peltavex.teamup.domain.schedule.SchedulePeriodType
import com.peltavex.teamup.ui.base.ViewString

data class ScheduleViewData(
    val seq: Long,
    val title: ViewString, // 스케쥴명
    val date: String?,
    val isEndDay: Boolean?,
    val type: SchedulePeriodType,
    val place: String?, // 장소
    val typeColor: Int,
    val textColor: Int
)
