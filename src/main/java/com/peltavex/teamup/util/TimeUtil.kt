/*
 * Formats dates for display in the device's primary locale and computes a few calendar values. The
 * three shared formatters start with Korean numeric patterns and a default-locale short time.
 * initializeLocale rebuilds all three, and getDateString picks among them by comparing the date
 * with the current time. Until initializeLocale runs, every caller gets the defaults.
 */
package com.peltavex.teamup.util

import android.content.Context
import android.content.res.Configuration
import android.icu.text.MessageFormat
import android.os.Build

import androidx.annotation.RequiresApi

import com.peltavex.teamup.R

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Month
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {
    /**
     * Used for dates outside the current year; monthDay is used for other days this year and
     * shortTime for today.
     */
    private var yearMonthDay: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.KOREAN)
    private var monthDay: DateFormat = SimpleDateFormat("MM-dd", Locale.KOREAN)
    private var shortTime: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)

    fun initializeLocale(context: Context) {
        val config = context.resources.configuration
        val primaryLocale = getLocale(config)
        val strYear = context.getString(R.string.year)
        val strMonth = context.getString(R.string.month)
        val strDay = context.getString(R.string.day)
        // Each pair is the full-date pattern and the month-day pattern. The year, month and day
        // strings are wrapped in single quotes so SimpleDateFormat prints them as literal text.
        // Matching is on language only, so any English locale takes the first branch.
        val (datePrefix, dateSuffix) = when (primaryLocale.language) {
            Locale.US.language -> "MMM dd, yyyy" to "MMM dd"
            Locale.KOREAN.language -> "yyyy'${strYear}' MM'${strMonth}' dd'${strDay}'" to "MM'${strMonth}' dd'${strDay}'"
            else -> "MM'${strMonth}' dd'${strDay}', yyyy'${strYear}'" to "MM'${strMonth}' dd'${strDay}'"
        }
        yearMonthDay = SimpleDateFormat(datePrefix, primaryLocale)
        monthDay = SimpleDateFormat(dateSuffix, primaryLocale)
        shortTime = DateFormat.getTimeInstance(DateFormat.SHORT, primaryLocale)
    }

    @JvmOverloads
    fun getDateString(date: Date, useTodayFormat: Boolean = true):String {
        // Both calendars use the default time zone. YEAR is compared first, so day 45 of last year
        // never counts as today even though DAY_OF_YEAR is equal.
        val targetCal = Calendar.getInstance().also { it.time = date }
        val curCal = Calendar.getInstance().also { it.time = Date() }
        return if (targetCal.get(Calendar.YEAR) != curCal.get(Calendar.YEAR)) {
            yearMonthDay.format(date)
        } else {
            // Passing false for useTodayFormat shows today as month-day instead of a clock time.
            if ((targetCal.get(Calendar.DAY_OF_YEAR) == curCal.get(Calendar.DAY_OF_YEAR)) && useTodayFormat) {
                shortTime.format(date)
            } else {
                monthDay.format(date)
            }
        }
   }

    private fun getLocale(c: Configuration): Locale {
        // API 24 and later expose a locale list and the first entry is taken; older versions have
        // only the single locale field.
        val primaryLocale = if (Build.VERSION.SDK_INT >= 24) {
            c.locales[0]
        } else {
            c.locale
        }
        return primaryLocale
    }

    /**
     * Works in the default time zone. Calendar carries overflow, so the last day of a month moves
     * to the first of the next.
     */
    fun getTomorrowUnixTimeMillis(srcMillis: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = srcMillis
        // Milliseconds are reset too. 10:15:30.250 on day D becomes 00:00:00.000 on day D+1.
        cal.add(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    fun getOrdinalNumberString(number: Int): String {
        // Uses ICU ordinal rules for the default locale; in English, 2 formats as "2nd".
        val form = MessageFormat("{0,ordinal}", Locale.getDefault())
        return form.format(arrayOf<Any>(number))
    }

    /**
     * month must be 1 to 12, or Month.of throws. SHORT_STANDALONE gives the abbreviated form used
     * without a day number.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getMonthString(month: Int): String {
        return Month.of(month)
            .getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault())
            .toString()
    }
}
