package com.peltavex.teamup.data.model.fcm

import android.graphics.Bitmap

import com.peltavex.teamup.common.TeamUPEvent
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.data.model.notification.TeamUPNotification
import com.peltavex.teamup.data.model.todo.TodoBaseEvent
import com.peltavex.teamup.data.model.todo.TodoNotification
import com.peltavex.teamup.data.preference.EstSharedPreference

data class FcmTodo(
    val teamName: String,
    val userName: String,
    val title: String,
    val type: String,
    val todoSeq: Long,
    val logTypeStr: String,
    val contentView: String,
    val endTime: Long,
    val userImage: String,
    val alert: Boolean
) : TeamUPEvent {

    constructor(fcmRawData: Map<String, String>) : this(
        teamName = fcmRawData["teamName"] ?: "",
        userName= fcmRawData["userName"] ?: "",
        title= fcmRawData["title"] ?: "",
        type= fcmRawData["type"] ?: "",
        todoSeq = fcmRawData["todo"]?.toLongOrNull() ?: 0L,
        logTypeStr= fcmRawData["logTypeStr"] ?: "",
        contentView = fcmRawData["contentView"] ?: "YES",
        endTime = fcmRawData["endTime"]?.toLongOrNull() ?: 0L,
        userImage = fcmRawData["userImage"] ?: "",
        alert = (fcmRawData["hide"]?.toIntOrNull() ?: 0) == 0
    )

    override fun type(): String {
        return type
    }

    /**
     * myIndex is ignored. A push with alert false still shows when the show-all preference is on.
     */
    override fun shouldShowNotification(myIndex: Long): Boolean {
        return this.alert || EstSharedPreference.getInstance().showAllNotification
    }

    override fun dispatchableEvent(): EventInfo {
        val info = EventInfo()
        info.type = this.type()
        val event = TodoBaseEvent()
        event.seq = todoSeq
        event.title = this.title
        info.type = this.type
        // The event gets the raw split strings, while makeNotification maps the same strings to
        // resource IDs.
        event.logType = if (this.type?.contains("edit") == true) parsingLogTypeToList(this.logTypeStr) else listOf()
        event.contentView = this.contentView
        event.endTime = this.endTime
        info.todo = event
        return info
    }

    /**
     * Compares every field except userImage, matching hashCode, so identical pushes count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FcmTodo) return false
        return teamName == other.teamName && userName == other.userName && title == other.title &&
            type == other.type && todoSeq == other.todoSeq && logTypeStr == other.logTypeStr &&
            contentView == other.contentView && endTime == other.endTime && alert == other.alert
    }

    // userImage 는 해시 계산에 포함하지 않는다.
    override fun hashCode(): Int {
        // Uses exactly the nine fields equals compares, folded with multiplier 31, so equal
        // objects always hash alike.
        var result = teamName.hashCode()
        result = result * 31 + userName.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + todoSeq.hashCode()
        result = result * 31 + logTypeStr.hashCode()
        result = result * 31 + contentView.hashCode()
        result = result * 31 + endTime.hashCode()
        result = result * 31 + alert.hashCode()
        return result
    }

    /**
     * The first argument is false only when preview is on and contentView is exactly "YES". For
     * example, contentView "NO" with preview on gives true.
     */
    fun makeNotification(isPushPreview: Boolean, userImage: Bitmap?): TeamUPNotification = TodoNotification.normal(
        !isPushPreview || contentView != "YES",
        type,
        System.currentTimeMillis(),
        0,
        teamName,
        todoSeq,
        userName,
        if (type?.contains("edit") == true) {
            // An empty logTypeStr still splits into one empty entry, which is passed to the
            // mapper.
            mapLogTypeListToResIdList(parsingLogTypeToList(logTypeStr))
        } else {
            listOf()
        },
        title,
        endTime,
        userImage,
        alert
    )

    /**
     * 전달받은 문자열을 할 일 수정 내역의 문자열 리스트로 변환
     */
    private fun parsingLogTypeToList(logType: String) = logType.split(",")

    private fun mapLogTypeListToResIdList(logTypeList: List<String>) =
        TodoNotification.LogType.mapLogTypeListToStringIdList(logTypeList)
}
