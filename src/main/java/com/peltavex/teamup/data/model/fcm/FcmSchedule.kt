package com.peltavex.teamup.data.model.fcm

import android.graphics.Bitmap

import com.peltavex.teamup.common.TeamUPEvent
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.data.model.notification.ScheduleNotification
import com.peltavex.teamup.data.model.notification.TeamUPNotification
import com.peltavex.teamup.data.model.schedule.ScheduleBaseEvent
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.ui.schedule.data.ScheduleViewDataMapper

data class FcmSchedule(
    val teamName: String,
    val userName: String,
    val title: String,
    val type: String,
    val schedule: Long,
    val logTypeStr: String,
    val contentView: String,
    val startDate: String,
    val startTime: Long,
    val userImage: String,
    val alert: Boolean
) : TeamUPEvent {

    /**
     * Missing keys fall back to empty strings or 0L, except contentView, which defaults to "YES".
     * A missing or non-numeric "hide" counts as 0, so alert is true unless hide is a nonzero
     * integer.
     */
    constructor(fcmRawData: Map<String, String>) : this(
        fcmRawData["teamName"] ?: "",
        fcmRawData["userName"] ?: "",
        fcmRawData["title"] ?: "",
        fcmRawData["type"] ?: "",
        fcmRawData["schedule"]?.toLongOrNull() ?: 0L,
        fcmRawData["logTypeStr"] ?: "",
        fcmRawData["contentView"] ?: "YES",
        fcmRawData["startDate"] ?: "",
        fcmRawData["startTime"]?.toLongOrNull() ?: 0L,
        fcmRawData["userImage"] ?: "",
        (fcmRawData["hide"]?.toIntOrNull() ?: 0) == 0
    )

    override fun type(): String {
        return this.type
    }

    override fun shouldShowNotification(myIndex: Long): Boolean {
        // Shown when this push is marked as an alert or the user turned on all notifications;
        // myIndex plays no part in the result.
        if (this.alert || EstSharedPreference.getInstance().showAllNotification) {
            return true
        }
        return false
    }

    /**
     * Edit history is built only when type contains "edit". Each ", "-separated entry that does not
     * match a LogType name exactly is skipped; an empty logTypeStr splits to one empty entry and
     * yields no items. Results are ordered by edit item view type, not by the
     * order received.
     */
    fun makeNotification(isPushPreview: Boolean, userImage: Bitmap?): TeamUPNotification {
        return ScheduleNotification.normal(
            // 푸시 미리보기가 꺼져 있거나 contentView 값이 "YES" 가 아니면 true
            !isPushPreview || this.contentView != "YES",
            type = this.type,
            timeMilli = System.currentTimeMillis(),
            0,
            teamName = this.teamName,
            scheduleSeq = this.schedule,
            userName = this.userName,
            logTypeStringIdList = if (this.type?.contains("edit") == true) parsingLogTypeToList(this.logTypeStr)
                .let { mapLogTypeListToResIdList(it) } else listOf(),
            title = this.title,
            startDate = this.startDate,
            startTime = this.startTime,
            userImage = userImage,
            alert = this.alert
        )
    }

    /**
     * 전달받은 문자열을 일정 수정 내역의 문자열 리스트로 파싱하기 위한 구분자
     */
    private val logTypeDelimiter = ", "

    /**
     * 전달받은 문자열을 일정 수정 내역의 문자열 리스트로 변환
     */
    private fun parsingLogTypeToList(logType: String) = logType.split(logTypeDelimiter)

    /**
     * 일정 수정 내역의 문자열 리스트를 일정 수정 내역화면의 문자열 ID 리스트로 변환
     */
    private fun mapLogTypeListToResIdList(logTypeList: List<String>) = logTypeList
        .mapNotNull { name -> ScheduleNotification.LogType.values().firstOrNull { it.name == name } }
        .map { ScheduleViewDataMapper.mapLogTypeToEditItemViewType(it) }
        .sortedBy { it.ordinal }
        .map { ScheduleViewDataMapper.mapEditItemViewTypeToResId(it) }

    override fun dispatchableEvent(): EventInfo {
        val info = EventInfo()
        info.type = type()
        val event = ScheduleBaseEvent()
        event.schedule = this.schedule
        event.title = this.title
        info.type = this.type
        // Raw log names are passed on unmapped, split on the same ", " delimiter as the
        // notification path.
        event.logType = if (this.type?.contains("edit") == true) this.logTypeStr.split(this.logTypeDelimiter) else listOf()
        event.contentView = this.contentView
        event.startDate = this.startDate
        event.startTime = this.startTime
        info.schedule = event
        return info
    }

    /**
     * Every comparison is false, even against the same instance, so two pushes with identical
     * fields never count as equal.
     */
    override fun equals(other: Any?) = false
}
