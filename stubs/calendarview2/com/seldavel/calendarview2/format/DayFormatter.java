// Stand-in for the calendarview2 library (format.DayFormatter), which no registry here serves.
package com.seldavel.calendarview2.format;

import com.seldavel.calendarview2.CalendarDay;

/** Gives the label of a day cell. */
public interface DayFormatter {
    String format(CalendarDay day);
}
