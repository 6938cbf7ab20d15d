/*
 * Defines the closed set of actions the notification screen can handle, as a sealed class, so a
 * `when` over them can cover every case. Each subclass carries only the data its action needs,
 * such as a list position, sequence ids or a replacement NotiItem.
 */
package com.peltavex.teamup.ui.notification.data

import java.time.LocalDate

sealed class NotiActionType {
    class ShowProfile(
        val userSeq: Long,
        val teamSeq: Long,
    ) : NotiActionType()

    class MoveToDetail(
        val todoSeq: Long,
    ) : NotiActionType()

    class MoveToScheduleDetail(
        val scheduleSeq: Long,
        val startDate: LocalDate?,
    ) : NotiActionType()

    class EmptyNotification(
        val isEmpty: Boolean,
    ) : NotiActionType()

    class UpdateBackgroundColor(
        val position: Int
    ) : NotiActionType()

    object ClearAdapter : NotiActionType()

    class UpdateNotiItem(
        val position: Int,
        val item: NotiItem,
    ) : NotiActionType()

    class DeleteNotification(
        val position: Int,
    ) : NotiActionType()
}
