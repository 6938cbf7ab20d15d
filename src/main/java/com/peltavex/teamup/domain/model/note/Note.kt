package com.peltavex.teamup.domain.model.note

/**
 * Properties are open so subclasses can override them with their own constructor vals.
 */
abstract class Note (
    open val teamIndex: Long,
    open val noteIndex: Long,         // 쪽지 고유번호
    open val title: String,          // 쪽지 제목
    open val created: Long,    // 쪽지 생성 일시
    open val fileCount: Int,
    open val sentUserIndex: Long
)
