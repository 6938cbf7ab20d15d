package com.peltavex.teamup.domain.todo.entity

/**
 * Used only with UPDATE entries, and one log may list several types.
 */
enum class ChangeLogUpdateType {
    STATUS, // 체크 상태 변경
    EXPIRED, // 투두 만료일 변경
    USER, // 맴버 변경
    TITLE, // 제목 변경
    DESC // 설명 변경
}
