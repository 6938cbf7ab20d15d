package com.peltavex.teamup.ui.schedule.data

/**
 * Edit scope; unlike deletion, there is no option covering every occurrence.
 */
enum class ScheduleEditViewType {
    CURRENT,//현재 일정만
    AFTER//현재 및 반복 선택한 이후
}
