/*
 * Values for showing one schedule's details; scheduleInfo and place may be null, and typeColor
 * must be a color resource id.
 */
package com.peltavex.teamup.ui.schedule.data

import androidx.annotation.ColorRes
import com.peltavex.teamup.ui.base.ViewString

data class ScheduleDetailViewData(
    val title: String,
    val date: ViewString,
    val scheduleInfo: ViewString?,
    val place: String?,
    val creatorName: String,
    val creatorProfileImage: String,
    val attendees: String,
    val description: String,
    @ColorRes val typeColor: Int
)
