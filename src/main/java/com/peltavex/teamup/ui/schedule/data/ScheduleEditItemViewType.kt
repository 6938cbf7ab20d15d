/*
 * Lists the six kinds of item in a schedule edit view.
 */
package com.peltavex.teamup.ui.schedule.data

enum class ScheduleEditItemViewType {
    TITLE,
    DATE,
    REPEAT,
    PLACE,
    USER,
    DESC
}
