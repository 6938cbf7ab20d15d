/*
 * Turns a "-"-separated birthday into localized text. Short inputs are filled from the right, and
 * the year is left out when not asked for or when it is missing. Unparseable input gives an empty
 * string.
 */
package com.peltavex.teamup.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object UserBirthdayFormatter {
    fun formattedBirthDay(birthday: String, containsYear: Boolean): String {
        val birthDayIntArray = birthDayToIntArray(birthday)
        if (birthDayIntArray != null) {
            val birthCal: Calendar = Calendar.getInstance()
            // A missing year stays 0. The month is shifted to Calendar's 0-based form, so "03-15"
            // sets month index 2, day 15.
            birthCal.set(birthDayIntArray[0], birthDayIntArray[1] - 1, birthDayIntArray[2])
            // Korean gets fixed patterns; other languages derive theirs from the locale's long
            // date format.
            val dateformat = if (Locale.getDefault().language.equals(Locale.KOREAN.language, true)) {
                SimpleDateFormat(
                    if (containsYear && birthDayIntArray[0] != 0) {
                        "yyyy년 M월 d일"
                    } else {
                        "M월 d일"
                    },
                    Locale.KOREAN
                )
            } else {
                val longFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
                // A long format that is not a SimpleDateFormat is used as it is, year included.
                if (containsYear && birthDayIntArray[0] != 0 || longFormat !is SimpleDateFormat) {
                    longFormat
                } else {
                    // The regex strips year letters together with neighbouring non-letter,
                    // non-quote characters. For example, "MMMM d, y" becomes "MMMM d " and then
                    // "MMMM d" after trim.
                    SimpleDateFormat(
                        longFormat.toPattern().replace(Regex("[^\\p{Alpha}']*[yY]+[^\\p{Alpha}']*"), " ").trim(),
                        Locale.getDefault()
                    )
                }
            }
            return dateformat.format(birthCal.time)
        }
        return ""
    }

    /**
     * "-"로 구분된 날짜를 뒤에서부터 채움. 숫자가 아니거나 0인 값이 있으면 null을 반환함
     * index 0 : year, index 1 : month, index 2 : day
     */
    fun birthDayToIntArray(birthday: String): IntArray? {
        return try {
            // Fields are placed from the right, so "3-15" fills indices 1 and 2. With four or more
            // parts the index goes negative and the exception gives null.
            val dateToIntArray = IntArray(3)
            val strDate = birthday.split("-")
            strDate.forEachIndexed { index, s ->
                val date = s.toInt()
                // This return leaves birthDayToIntArray itself, because forEachIndexed is inline.
                // An empty or non-numeric part throws in toInt and is caught below.
                if (date == 0) {
                    return null
                }
                dateToIntArray[3 - strDate.size + index] = date
            }
            dateToIntArray
        } catch (e: Exception) {
            null
        }
    }
}
