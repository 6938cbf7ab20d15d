/*
 * Turns one schedule search hit into a list row, pairing the entity's ids and creator name with
 * display text built from the user's query. The title is not rendered here: it is wrapped in a
 * ViewString.Generate whose lambda runs later against its receiver and highlights the query inside
 * the title. The date text comes from ScheduleSearchMapper, and every row gets the same app
 * primary color.
 */
package com.peltavex.teamup.ui.schedule.data

import com.peltavex.teamup.R
import com.peltavex.teamup.domain.schedule.ScheduleSearchEntity
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.schedule.search.ScheduleSearchMapper
import com.peltavex.teamup.util.Utility

data class ScheduleSearchViewData(
    val seq: Long,
    val scheduleSeq: Long,
    val title: ViewString.Generate,
    val date: ViewString,
    val typeColor: Int,
    val creatorName: String?
) {
    companion object {
        /**
         * The search string is needed only for the title highlight; the other fields are copied
         * from the entity or derived from its start, end and all-day values.
         */
        fun getInstance(
            search: String,
            scheduleSearchEntity: ScheduleSearchEntity
        ): ScheduleSearchViewData {
            return ScheduleSearchViewData(
                seq = scheduleSearchEntity.seq,
                scheduleSeq = scheduleSearchEntity.scheduleSeq,
                title = makeHighlightString(scheduleSearchEntity.title, search),
                date = ScheduleSearchMapper.mapScheduleDateToViewString(
                    startDateTime = scheduleSearchEntity.startDateTime,
                    endDateTime = scheduleSearchEntity.endDateTime,
                    allTime = scheduleSearchEntity.allTime
                ),
                typeColor = R.color.appPrimaryColor,
                creatorName = scheduleSearchEntity.creatorName
            )
        }

        private fun makeHighlightString(text: String, highLight: String): ViewString.Generate {
            // The highlight is computed lazily, so the row can be built without the receiver that
            // Utility.getHighlightedString takes.
            return ViewString.Generate {
                Utility.getHighlightedString(
                    this, text, highLight
                )
            }
        }
    }
}
