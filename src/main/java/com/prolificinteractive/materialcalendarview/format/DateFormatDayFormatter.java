package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Default formatting for {@link CalendarDay}s using a {@link DateFormat}.
 */
public class DateFormatDayFormatter implements DayFormatter {

    private final DateFormat dateFormat;

    /**
     * Create default (day of month) formatter using locale
     */
    public DateFormatDayFormatter() {
        // Pattern "d" gives the day of month without padding, e.g. 5 rather than 05, in the
        // default locale at construction.
        this.dateFormat = new SimpleDateFormat("d", Locale.getDefault());
    }

    /**
     * Create a formatter using existing format
     * @param format existing format
     */
    public DateFormatDayFormatter(DateFormat format) {
        // The format is kept as given and used for every call.
        this.dateFormat = format;
    }

    @Override
    public String format(CalendarDay day) {
        return dateFormat.format(day.getDate());
    }
}
