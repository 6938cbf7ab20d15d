// Stand-in for com.github.kizitonwose:CalendarView 1.x (ui.DayBinder), which no registry here serves.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

/** Makes a container for each day cell view once, then fills it for each day shown in that cell. */
interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
