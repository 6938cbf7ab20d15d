// Stand-in for the calendarview2 library (OnRangeSelectedListener), which no registry here serves.
package com.seldavel.calendarview2;

import java.util.List;

/** Hears of a range being completed in range mode: every day from its first to its last, in order. */
public interface OnRangeSelectedListener {
    void onRangeSelected(CalendarView2 widget, List<CalendarDay> dates);
}
