// Stand-in for the calendarview2 library (CalendarDay), which no registry here serves.
package com.seldavel.calendarview2;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/** One day of the calendar. */
public final class CalendarDay {
    final LocalDate localDate;

    CalendarDay(LocalDate localDate) {
        this.localDate = localDate;
    }

    /** The start of the day in the default time zone. */
    public Date getDate() {
        return Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).localDate.equals(localDate);
    }

    @Override
    public int hashCode() {
        return localDate.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + localDate + "}";
    }
}
