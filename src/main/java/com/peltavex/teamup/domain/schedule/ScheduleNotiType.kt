/*
 * Fixed set of four schedule notification kinds, in declaration order.
 */
package com.peltavex.teamup.domain.schedule

enum class ScheduleNotiType {
    ASSIGN,
    DELETE,
    UPDATE,
    UPDATE_USER_OUT
}
