/*
 * Fixed set of seven detail kinds for schedule notifications.
 */
package com.peltavex.teamup.domain.schedule

enum class ScheduleNotiDetailType {
    TITLE,
    DATE,
    REPEAT,
    PLACE,
    USER,
    DESC,
    USER_OUT
}
