package com.peltavex.teamup.domain.todo.entity

enum class ChangeLogDetailType {
    TODO, // 투두 추가,삭제일 경우
    UPDATE, // 투두 수정일 경우
    MANUAL // 직접 로그를 기입하는 경우
}
