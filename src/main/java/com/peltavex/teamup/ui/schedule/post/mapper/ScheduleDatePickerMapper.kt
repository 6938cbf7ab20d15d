package com.peltavex.teamup.ui.schedule.post.mapper

import java.util.TimeZone

/**
 * Date pickers of the schedule screens work on LocalDateTimeMapper's timestamps, which are UTC.
 */
object ScheduleDatePickerMapper {

    val UTCTimeZone: TimeZone = TimeZone.getTimeZone("UTC")
}
