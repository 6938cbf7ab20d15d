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
  fun LocalDate.toTimeStamp(): Long {
    val localDateTime = LocalDateTime.of(this, LocalTime.MIN)
    return localDateTime.toTimeStamp()
  }

  /**
   * @return epoch milliseconds of this date-time in UTC
   */
  fun LocalDateTime.toTimeStamp(): Long {
    // Seconds are multiplied up, so sub-second parts are dropped; 1970-01-02T00:00 gives 86400000.
    return this.toEpochSecond(ZoneOffset.UTC) * 1000
  }

  fun Long.toLocalDate(): LocalDate {
    // UTC is used in both directions, so round trips keep the same date whatever the device zone.
    return Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()
  }

  fun Long.toLocalDateTime(): LocalDateTime {
    return Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDateTime()
  }

}
