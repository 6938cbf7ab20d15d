/*
 * Schedule notification that narrows the shared type and detail fields to their schedule variants
 * and adds an optional start date. As a data class, its equality also compares the mutable status.
 */
package com.peltavex.teamup.domain.notification

import com.peltavex.teamup.data.model.SimpleUserInfo
import java.time.LocalDate

data class ScheduleNotificationEntity(
    override val seq: Long,
    override val teamSeq: Long,
    override val notiSeq: Long,
    override val title: String,
    override val type: NotiTypes.Schedule,
    override val user: SimpleUserInfo,
    override val detailType: DetailTypes.Schedule?,
    override var status: NotiStatus,
    override val created: Long,
    val startDate: LocalDate?
) : NotificationEntity
