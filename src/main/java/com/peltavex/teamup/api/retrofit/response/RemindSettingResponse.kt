/*
 * Holds the list of remind settings. For vote, to-do and schedule reminders it exposes the minute
 * value and whether content is shown.
 */
package com.peltavex.teamup.api.retrofit.response

import com.peltavex.teamup.api.retrofit.RemindInfo
import com.peltavex.teamup.data.model.remind.RemindType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemindSettingResponse(
    @Json(name = "result") val result: List<RemindInfo>
) {
    /**
     * Scans the list on every access, matching remindType to the enum name. The first match wins,
     * and no match throws NoSuchElementException.
     */
    private val voteSetting
        get() = result.first { it.remindType == RemindType.VOTE.name }
    val voteSettingTime get() = voteSetting.minute
    /**
     * The comparison ignores case, so "yes" or "Yes" give true while "Y" gives false.
     */
    val voteShowContent get() = voteSetting.contentView.equals("YES", true)
    private val todoSetting
        get() = result.first { it.remindType == RemindType.TO_DO.name }
    val todoSettingTime get() = todoSetting.minute
    val todoShowContent get() = todoSetting.contentView.equals("YES", true)
    private val scheduleSetting
        get() = result.first { it.remindType == RemindType.SCHEDULE.name }
    val scheduleSettingTime get() = scheduleSetting.minute
    val scheduleShowContent get() = scheduleSetting.contentView.equals("YES", true)
}
