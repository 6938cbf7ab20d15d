/*
 * Two ordering directions: ASC, which has ordinal 0, and DESC.
 */
package com.peltavex.teamup.data.schedule

enum class ScheduleOrderBy {
    ASC, DESC
}
