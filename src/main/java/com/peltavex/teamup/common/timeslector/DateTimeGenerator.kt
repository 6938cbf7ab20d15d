/*
 * Backs a cascading date-time picker: it keeps a selected instant between a start and an end
 * instant, all read as Calendars in one time zone. It tells each column (year, month, day, AM/PM,
 * hour, minute) which entries may be chosen. Every setter goes through update, which rebuilds the
 * selection, caps the day to the month's length and clamps the result to the range. Each range
 * getter compares the selection's higher fields with start and end, and narrows a column only when
 * one of them matches. Read ranges after the setters, since every getter depends on the current
 * selection.
 */
package com.peltavex.teamup.common.timeslector

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Times are epoch milliseconds. minuteUnit is the minute step, so 15 gives the minute entries 0,
 * 15, 30 and 45, and picker index 2 means minute 30.
 */
class DateTimeGenerator(
    startTime: Long,
    endTime: Long,
    selectedTime: Long,
    private val timeZone: TimeZone,
    /**
     * 分钟级的最小宽度
     */
    private val minuteUnit: Int = 1,
) {
    /**
     * 起始时间
     */
    private val start: Calendar = Calendar.getInstance(timeZone).apply { timeInMillis = startTime }

    /**
     * 结束时间
     */
    private val end: Calendar = Calendar.getInstance(timeZone).apply { timeInMillis = endTime }

    /**
     * 当前选择的时间
     */
    private val current: Calendar =
        Calendar.getInstance(timeZone).apply { timeInMillis = selectedTime }

    /**
     * getShortMonths会返回 ["Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec",""]
     */
    private val monthDisplayNames: List<String> by lazy { DateFormatSymbols(Locale.getDefault()).shortMonths.toList() }
    /**
     * AM/PM labels come from the default locale and are read lazily on first use; their indices
     * stand for the Calendar.AM_PM values 0 and 1.
     */
    private val noonDisplayNames: List<String> by lazy { DateFormatSymbols(Locale.getDefault()).amPmStrings.toList() }

    /**
     * [12, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11]
     */
    private val hourDisplayNames: List<String> =
        listOf(12, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11).map { it.toString() }
    /**
     * A range step must be positive, so a minuteUnit of zero or less throws here. With 7 the
     * entries are 0, 7, ... 56, nine in all.
     */
    private val minuteDisplayNames: List<String> = (0..59 step minuteUnit).map { it.toString() }

    fun setYear(value: Int) {
        update(year = value)
    }

    fun setMonth(value: Int) {
        update(month = value)
    }

    fun setDay(value: Int) {
        update(day = value)
    }

    /**
     * Takes 0 for AM and 1 for PM.
     */
    fun setNoon(value: Int) {
        update(noon = value)
    }

    /**
     * Takes 0-11, where 0 is the entry shown as 12.
     */
    fun setHour(value: Int) {
        update(hour = value)
    }

    /**
     * Takes a picker index, so index 3 with minuteUnit 15 stores minute 45.
     */
    fun setMinute(value: Int) {
        update(minute = value * minuteUnit)
    }

    /**
     * The defaults are read from current before any field is set, so each setter changes one field
     * and keeps the rest.
     */
    private fun update(
        year: Int = current.get(Calendar.YEAR),
        month: Int = current.get(Calendar.MONTH),
        day: Int = current.get(Calendar.DAY_OF_MONTH),
        noon: Int = current.get(Calendar.AM_PM),
        hour: Int = current.get(Calendar.HOUR),
        minute: Int = current.get(Calendar.MINUTE),
    ) {
        // A cleared Calendar of the new year and month gives that month's length, unaffected by
        // current's old day.
        val ym: Calendar = Calendar.getInstance(timeZone).apply {
            clear()
            this[Calendar.YEAR] = year
            this[Calendar.MONTH] = month
        }

        current[Calendar.YEAR] = year
        current[Calendar.MONTH] = month
        // Capping the day stops lenient rollover: moving Jan 31 to February 2023 stores Feb 28,
        // not Mar 3.
        current[Calendar.DAY_OF_MONTH] = day.coerceAtMost(ym.getActualMaximum(Calendar.DAY_OF_MONTH))
        current[Calendar.AM_PM] = noon
        current[Calendar.HOUR] = hour
        current[Calendar.MINUTE] = minute

        // This runs last, so the new fields are checked against the bounds together as one
        // instant.
        between(current, start, end)
    }

    /**
     * ids follow the columns: the year itself, month 0-11, day 1-31, AM/PM, an hour index where 0
     * shows 12, and minute divided by minuteUnit (45 with unit 15 gives 3).
     */
    fun getCurrentDate(): CurrentTime {
        return CurrentTime(
            current.time,
            listOf(
                current[Calendar.YEAR],
                current[Calendar.MONTH], /*0-11*/
                current[Calendar.DAY_OF_MONTH],/*1-31*/
                current[Calendar.AM_PM] /*0-1*/,
                current[Calendar.HOUR] % 12/*0-11*/,
                current[Calendar.MINUTE] / minuteUnit
            )
        )
    }

    /**
     * Unlike the other getters, startId and endId here are year values, not list indices.
     */
    fun getYears(): TimePack {
        val years: IntRange = start[Calendar.YEAR]..end[Calendar.YEAR]
        val displayNames = years.map { it.toString() }

        return TimePack(displayNames, years.first, years.last)
    }

    fun getMonths(): TimePack {
        val yearField: List<Int> = listOf(Calendar.YEAR)
        // A year that matches neither bound leaves all twelve months open; the 0..11 range leaves
        // out the empty thirteenth entry of shortMonths.
        if (isNotSame(current, start, yearField) && isNotSame(
                current,
                end,
                yearField
            )
        ) {
            return TimePack(monthDisplayNames, 0, 11)
        }

        // The copies keep only year and month, so lower fields don't sway the compare. Start
        // 2023-03-10 becomes 2023-03-01, and with current in 2023, month 2 is the first to reach
        // it.
        val (c, s, e) = getThreeCopy(listOf(Calendar.YEAR, Calendar.MONTH))

        val months: List<Int> = (0..11).toList()
        val startId = months.firstOrNull { c[Calendar.MONTH] = it; c >= s } ?: 0
        val endId = months.reversed().firstOrNull { c[Calendar.MONTH] = it; c <= e } ?: 11

        return TimePack(monthDisplayNames, startId, endId)
    }

    fun getDays(): TimePack {
        // This is the length of the selected month, which update has already capped the day to.
        val monthDay: Int =
            31.coerceAtMost(current.getActualMaximum(Calendar.DAY_OF_MONTH))
        val yearMonth: List<Int> = listOf(Calendar.YEAR, Calendar.MONTH)
        if (isNotSame(current, start, yearMonth) && isNotSame(current, end, yearMonth)) {
            return TimePack(getDayDisplayNames(), 1, monthDay)
        }

        val (c, s, e) = getThreeCopy(listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH))
        val days: List<Int> = 1.rangeTo(monthDay).toList()
        // Day names hold a placeholder at index 0, so these ids are days of the month and index
        // the list directly.
        val startId = days.firstOrNull { c[Calendar.DAY_OF_MONTH] = it; c >= s } ?: days.first()
        val endId = days.reversed().firstOrNull { c[Calendar.DAY_OF_MONTH] = it; c <= e } ?: days.last()

        return TimePack(getDayDisplayNames(), startId, endId)
    }

    fun getNoon(): TimePack {
        val dayField: List<Int> = listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH)
        if (isNotSame(current, start, dayField) && isNotSame(current, end, dayField)) {
            return TimePack(noonDisplayNames, 0, 1)
        }

        val (c, s, e) = getThreeCopy(
            listOf(
                Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
                Calendar.AM_PM,
            )
        )
        // This path runs only on a day that matches a bound. A start in the afternoon makes
        // startId 1.
        val noon: List<Int> = noonDisplayNames.indices.toList()
        val startId = noon.firstOrNull { c[Calendar.AM_PM] = it; c >= s } ?: 0
        val endId = noon.reversed().firstOrNull { c[Calendar.AM_PM] = it; c <= e } ?: 1

        return TimePack(noonDisplayNames, startId, endId)
    }

    fun getHour(): TimePack {
        val hourField: List<Int> =
            listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.AM_PM)
        if (isNotSame(current, start, hourField) && isNotSame(current, end, hourField)) {
            return TimePack(hourDisplayNames, 0, 11)
        }

        val (c, s, e) = getThreeCopy(
            listOf(
                Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
                Calendar.AM_PM, Calendar.HOUR,
            )
        )
        // Index i is Calendar.HOUR i, so index 0 is the hour shown as 12 and sorts before 1.
        val hours: List<Int> = hourDisplayNames.indices.toList()
        val startId = hours.firstOrNull { c[Calendar.HOUR] = it; c >= s } ?: 0
        val endId = hours.reversed().firstOrNull { c[Calendar.HOUR] = it; c <= e } ?: 11

        return TimePack(hourDisplayNames, startId, endId)
    }

    fun getMinute(): TimePack {
        val minutes: List<Int> = minuteDisplayNames.indices.toList()
        val minuteField: List<Int> = listOf(
            Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.AM_PM, Calendar.HOUR,
        )
        if (isNotSame(current, start, minuteField) && isNotSame(current, end, minuteField)) {
            return TimePack(minuteDisplayNames, 0, minutes.size - 1)
        }

        val (c, s, e) = getThreeCopy(
            listOf(
                Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
                Calendar.AM_PM, Calendar.HOUR, Calendar.MINUTE,
            )
        )
        // Candidate minutes are the index times minuteUnit. With unit 15 and a start at 10:20,
        // minute 15 is still below it and 30 is the first to reach it, so startId is 2.
        val startId = minutes.firstOrNull { c[Calendar.MINUTE] = minuteUnit * it; c >= s } ?: 0
        val endId = minutes.reversed()
            .firstOrNull { c[Calendar.MINUTE] = minuteUnit * it; c <= e } ?: (minutes.size - 1)

        return TimePack(minuteDisplayNames, startId, endId)
    }

    /**
     * The returned Calendars hold only the given fields from current, start and end. Fields not
     * listed keep their cleared defaults, so a compare looks only as deep as the list.
     */
    private fun getThreeCopy(fields: List<Int>): Triple<Calendar, Calendar, Calendar> {
        fun copy(dest: List<Int>, source: Calendar): Calendar {
            val c = Calendar.getInstance(timeZone).apply { clear() }
            dest.forEach { c.set(it, source.get(it)) }
            return c
        }

        return Triple(
            copy(fields, current),
            copy(fields, start),
            copy(fields, end),
        )
    }

    private fun getDayDisplayNames(): List<String> {
        return createDayDisplayNames()
    }

    /**
     * Each label is the day number and short weekday in the default locale, such as "05 Mon".
     * "empty" fills index 0, so day d sits at index d.
     */
    private fun createDayDisplayNames(
        year: Int = current[Calendar.YEAR],
        month: Int = current[Calendar.MONTH],
    ): List<String> {
        val sdf = SimpleDateFormat("dd EEE", Locale.getDefault())
        val c = Calendar.getInstance(timeZone).apply {
            clear()
            this[Calendar.YEAR] = year
            this[Calendar.MONTH] = month
        }

        return listOf("empty") + (1..c.getActualMaximum(Calendar.DAY_OF_MONTH)).map {
            c.set(Calendar.DAY_OF_MONTH, it)
            sdf.format(c.time)
        }
    }

    /**
     * True when every listed field matches; an empty list gives true.
     */
    private fun isSame(c: Calendar, target: Calendar, fields: List<Int>): Boolean {
        return fields.map { c[it] == target[it] }.all { it }
    }

    private fun isNotSame(c: Calendar, target: Calendar, fields: List<Int>): Boolean {
        return !isSame(c, target, fields)
    }

    /**
     * The comparisons use each Calendar's instant. An out-of-range value is set to the bound it
     * passed by copying that bound's fields down to seconds.
     */
    private fun between(c: Calendar, start: Calendar, end: Calendar) {
        val fields = listOf(
            Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.AM_PM,
            Calendar.HOUR, Calendar.MINUTE, Calendar.SECOND,
        )
        if (c < start) {
            fields.forEach { c[it] = start[it] }
        }
        if (c > end) {
            fields.forEach { c[it] = end[it] }
        }
    }

    /**
     * Holds the labels for one column and the inclusive first and last selectable positions.
     */
    data class TimePack(
        val displayNames: List<String>,
        val startId: Int,
        val endId: Int,
    )

    /**
     * Holds the selected instant and one position per picker column, in getCurrentDate's order.
     */
    data class CurrentTime(val date: Date, val ids: List<Int>)
}
