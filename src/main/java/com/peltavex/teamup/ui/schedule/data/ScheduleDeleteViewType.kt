package com.peltavex.teamup.ui.schedule.data

/**
 * How much of a possibly repeating schedule a delete covers.
 */
enum class ScheduleDeleteViewType {
    CURRENT,//현재 일정의 선택한 날짜
    AFTER,//현재 및 반복 선택한 이후
    ALL//작성한 일정 전체
}
