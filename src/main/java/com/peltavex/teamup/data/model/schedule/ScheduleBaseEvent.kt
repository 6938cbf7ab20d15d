/*
 * Holds a schedule event that LoganSquare reads from JSON whose keys match the property names;
 * equality and hashing use only the schedule id.
 */
package com.peltavex.teamup.data.model.schedule

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class ScheduleBaseEvent {
    @JsonField(name = ["contentView"])
    var contentView : String = "YES"
    @JsonField(name = ["title"])
    var title : String = ""
    @JsonField(name = ["logType"])
    var logType : List<String> = emptyList()
    @JsonField(name = ["noti"])
    var noti : Long = 0
    @JsonField(name = ["read"])
    var read : Long = 0
    @JsonField(name = ["schedule"])
    var schedule : Long = 0
    @JsonField(name = ["startDate"])
    var startDate : String = ""
    @JsonField(name = ["startTime"])
    var startTime : Long = 0
    @JsonField(name = ["team"])
    var team : Long = 0
    @JsonField(name = ["user"])
    var user : Long = 0

    /**
     * Two events with the same schedule but a different title or times count as equal, so a set
     * keeps just one of them.
     */
    override fun equals(other : Any?) : Boolean {
        val event = other as? ScheduleBaseEvent

        if (event != null && event.schedule == schedule) return true

        return false
    }

    override fun hashCode() : Int = schedule.hashCode()

    /**
     * The check ignores case, so "yes" also shows content; the default is YES.
     */
    fun isShowContent() = contentView.equals("YES", true)
}
