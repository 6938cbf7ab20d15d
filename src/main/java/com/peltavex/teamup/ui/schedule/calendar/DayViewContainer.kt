/*
 * Holds one day cell's view binding and the CalendarDay it shows; day is lateinit and must be
 * assigned before any click handler reads it.
 */
package com.peltavex.teamup.ui.schedule.calendar

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.ViewContainer
import com.peltavex.teamup.databinding.CalendarDayItemBinding

class DayViewContainer(view: View) : ViewContainer(view) {
    val binding: CalendarDayItemBinding = CalendarDayItemBinding.bind(view)
    lateinit var day: CalendarDay

    fun setClickListener(clicked: (View) -> Unit) {
        view.setOnClickListener(clicked)

    }
}
