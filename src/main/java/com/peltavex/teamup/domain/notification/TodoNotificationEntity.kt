/*
 * Holds one to-do notification as a NotificationEntity. Every field is read-only except status,
 * which is a var and can be reassigned after construction.
 */
package com.peltavex.teamup.domain.notification

import com.peltavex.teamup.data.model.SimpleUserInfo

data class TodoNotificationEntity(
    override val seq: Long,
    override val teamSeq: Long,
    override val notiSeq: Long,
    override val title: String,
    override val type: NotiTypes.Todo,
    override val user: SimpleUserInfo,
    override val detailType: DetailTypes.Todo?,
    override var status: NotiStatus,
    override val created: Long
) : NotificationEntity
