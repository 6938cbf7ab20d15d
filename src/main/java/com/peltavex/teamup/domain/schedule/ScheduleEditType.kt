package com.peltavex.teamup.domain.schedule

enum class ScheduleEditType {
    NONE, // 일반 일정
    CURRENT, // 반복 일정 - 해당 일정만 보기
    AFTER // 반복 일정 - 해당 일정 이후 모두 보기
}
