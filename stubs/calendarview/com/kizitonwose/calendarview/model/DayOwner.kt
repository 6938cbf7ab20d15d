// Stand-in for com.github.kizitonwose:CalendarView 1.x (model.DayOwner), which no registry here serves.
package com.kizitonwose.calendarview.model

/** Which month a day cell of a month's grid belongs to. */
enum class DayOwner {
    PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH
}
