/*
 * Converts between java.time dates and epoch-millisecond timestamps, treating every value as UTC
 * so a date round-trips without a zone shift, and defines fixed start and end date-time bounds.
 */
package com.peltavex.teamup.ui.schedule

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset

object LocalDateTimeMapper {

  val START_DATE_TIME = LocalDateTime.of(1970, 1, 1, 0, 0)
  val START_DATE = START_DATE_TIME.toLocalDate()

  val END_DATE_TIME = LocalDateTime.of(2070, 12, 31, 23, 59)
  val END_DATE = END_DATE_TIME.toLocalDate()

  /**
   * @return epoch milliseconds of the start of this day in UTC
   */
  fun toTimeStamp(date: LocalDate): Long {
    val localDateTime = LocalDateTime.of(date, LocalTime.MIN)
    return toTimeStamp(localDateTime)
  }

  /**
   * @return epoch milliseconds of this date-time in UTC
   */
  fun toTimeStamp(dateTime: LocalDateTime): Long {
    // toEpochSecond drops sub-second parts, so the result is whole seconds times 1000; for
    // example, 1970-01-02T00:00 gives 86400000.
    return dateTime.toEpochSecond(ZoneOffset.UTC) * 1000
  }

  fun toLocalDate(timeStamp: Long): LocalDate {
    return Instant.ofEpochMilli(timeStamp).atZone(ZoneOffset.UTC).toLocalDate()
  }

  fun toLocalDateTime(timeStamp: Long): LocalDateTime {
    return Instant.ofEpochMilli(timeStamp).atZone(ZoneOffset.UTC).toLocalDateTime()
  }

}
