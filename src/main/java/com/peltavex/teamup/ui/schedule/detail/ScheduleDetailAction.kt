/*
 * Defines the one-shot events a schedule detail screen can emit: closing, showing its view,
 * listing users or one profile, offering a delete menu, and starting or confirming an edit.
 */
package com.peltavex.teamup.ui.schedule.detail

import com.peltavex.teamup.domain.schedule.ScheduleDetail
import com.peltavex.teamup.ui.base.ViewString

sealed class ScheduleDetailAction {
    object FinishActivity : ScheduleDetailAction()
    object ShowView : ScheduleDetailAction()
    /**
     * Pairs one team index with the user indices to list under that team.
     */
    class ShowUsers(val teamIndex: Long, val userIndices: List<Long>) : ScheduleDetailAction()
    class ShowUserProfile(val teamIndex: Long, val userIndex: Long) : ScheduleDetailAction()
    class ShowDeleteMenu(val deleteMenu: List<ViewString>) : ScheduleDetailAction()
    class EditSchedule(val scheduleDetail: ScheduleDetail) : ScheduleDetailAction()
    object ScheduleEdited : ScheduleDetailAction()
}
