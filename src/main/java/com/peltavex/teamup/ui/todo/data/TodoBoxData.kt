package com.peltavex.teamup.ui.todo.data

import com.peltavex.teamup.ui.base.ViewString
import java.text.SimpleDateFormat
import java.util.Locale

sealed class TodoBoxData {
    data class TodoSimple(
        val seq: Long,
        val title: String,
        val deadline: Long,
        val lastUpdate: Long,
        val status: ViewString,
        val authorName: ViewString,
    ) : TodoBoxData()

    data class TodoDateDivider(val date: String) : TodoBoxData()

    companion object {
        const val todoDateTimePattern = "yyyy-MM-dd a hh:mm"
        /**
         * Built once, when the companion initializes, with the default locale, so the a field's
         * AM/PM marker follows that locale.
         */
        val todoTimeFormatter = SimpleDateFormat(
            todoDateTimePattern,
            Locale.getDefault()
        )
    }


}
