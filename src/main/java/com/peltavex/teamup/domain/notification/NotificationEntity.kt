/*
 * Common shape of a notification, in which only status can be reassigned and detailType may be
 * null.
 */
package com.peltavex.teamup.domain.notification

import com.peltavex.teamup.data.model.SimpleUserInfo

interface NotificationEntity {

    val seq: Long

    val notiSeq: Long

    val title: String

    val type: NotiTypes

    val teamSeq: Long

    val user: SimpleUserInfo

    val detailType: DetailTypes?


    var status: NotiStatus

    val created: Long

}
