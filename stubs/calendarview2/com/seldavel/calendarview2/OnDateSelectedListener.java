// Stand-in for the calendarview2 library (OnDateSelectedListener), which no registry here serves.
package com.seldavel.calendarview2;

/** Hears of a day being selected or deselected by a tap. */
public interface OnDateSelectedListener {
    void onDateSelected(CalendarView2 widget, CalendarDay date, boolean selected);
}
