/*
 * Translates kinds of schedule change into ScheduleEditItemViewType and then into string resource
 * ids for the modification label. Two inputs, notification log types and notification detail
 * types, converge on the same view type, so both paths end in mapEditItemViewTypeToResId. For
 * example, a DATE log type becomes DATE and then R.string.modify_date.
 */
package com.peltavex.teamup.ui.schedule.data

import com.peltavex.teamup.R
import com.peltavex.teamup.data.model.notification.ScheduleNotification
import com.peltavex.teamup.domain.schedule.ScheduleNotiDetailType

object ScheduleViewDataMapper {

    /**
     * The when has no else branch, so it compiles only while every LogType value is listed; a new
     * value must be mapped here.
     */
    fun mapLogTypeToEditItemViewType(logType: ScheduleNotification.LogType): ScheduleEditItemViewType {
        return when (logType) {
            ScheduleNotification.LogType.TITLE -> ScheduleEditItemViewType.TITLE
            ScheduleNotification.LogType.DATE -> ScheduleEditItemViewType.DATE
            ScheduleNotification.LogType.REPEAT -> ScheduleEditItemViewType.REPEAT
            ScheduleNotification.LogType.PLACE -> ScheduleEditItemViewType.PLACE
            ScheduleNotification.LogType.USER -> ScheduleEditItemViewType.USER
            ScheduleNotification.LogType.DESC -> ScheduleEditItemViewType.DESC
        }
    }

    fun mapDetailTypeToEditItemViewType(detail: ScheduleNotiDetailType): ScheduleEditItemViewType {
        return when (detail) {
            ScheduleNotiDetailType.TITLE -> ScheduleEditItemViewType.TITLE
            ScheduleNotiDetailType.DATE -> ScheduleEditItemViewType.DATE
            ScheduleNotiDetailType.REPEAT -> ScheduleEditItemViewType.REPEAT
            ScheduleNotiDetailType.PLACE -> ScheduleEditItemViewType.PLACE
            // USER_OUT has no view type of its own, so a member leaving and an attendee change
            // produce the same USER item and label.
            ScheduleNotiDetailType.USER, ScheduleNotiDetailType.USER_OUT -> ScheduleEditItemViewType.USER
            ScheduleNotiDetailType.DESC -> ScheduleEditItemViewType.DESC
        }
    }

    /**
     * Each of the six view types has its own label; changing one resource here changes that label
     * for both log-type and detail-type callers.
     */
    fun mapEditItemViewTypeToResId(type: ScheduleEditItemViewType): Int {
        return when (type) {
            ScheduleEditItemViewType.TITLE -> R.string.modify_title
            ScheduleEditItemViewType.DATE -> R.string.modify_date
            ScheduleEditItemViewType.REPEAT -> R.string.modify_repeat
            ScheduleEditItemViewType.PLACE -> R.string.modify_place
            ScheduleEditItemViewType.USER -> R.string.modify_attendees
            ScheduleEditItemViewType.DESC -> R.string.description_modify
        }
    }
}
