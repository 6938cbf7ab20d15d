package com.peltavex.teamup.domain.todo.entity

import com.peltavex.teamup.data.model.SimpleUserInfo

/**
 * Only the detail fields matching detailType, and for UPDATE each listed updateType, are set. All
 * others stay null. Only detailManual is mutable.
 */
data class TodoChangeLog(
    val changeLogSeq: Long,
    val user: SimpleUserInfo,
    val created: Long,
    val detailType: ChangeLogDetailType,

    //UPDATE일 경우에만 값이 존재
    val updateType: List<ChangeLogUpdateType>?,

    // TODO일 경우에만 값이 존재
    val detailTodo: String?,
    // STATUS일 경우에만 값이 존재
    val detailStatus: String?,
    // USER일 경우에만 값이 존재
    val detailUser: List<SimpleUserInfo>?,
    // EXPIRED일 경우에만 값이 존재
    val detailExpired: Long?,
    // TITLE일 경우에만 값이 존재
    val detailTitle: String?,
    // DESC일 경우에만 값이 존재
    val detailDesc: String?,
    // MANUAL일 경우에만 값이 존재
    var detailManual : String?,
)
