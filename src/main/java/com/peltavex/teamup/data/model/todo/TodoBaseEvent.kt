package com.peltavex.teamup.data.model.todo

class TodoBaseEvent {
    /**
     * With the default "YES", isShowContent() returns true until a payload sets some other value.
     */
    var contentView: String = "YES"

    var endTime: Long = 0

    var logType: List<String> = listOf()

    var noti: Long = 0

    var read: Long = 0

    // serialized under the "todo" key
    var seq: Long = 0

    var team: Long = 0

    var title: String = ""

    var user: Long = 0

    /**
     * The comparison ignores case, so "yes" and "Yes" also show the content.
     */
    fun isShowContent() = contentView.equals("YES", ignoreCase = true)

    /**
     * Two instances count as equal when their seq values match, whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        val ot = other as? TodoBaseEvent ?: return false
        return ot.seq == seq
    }

    override fun hashCode(): Int {
        var result = team.hashCode()
        result = 31 * result + seq.hashCode()
        result = 31 * result + noti.hashCode()
        result = 31 * result + read.hashCode()
        result = 31 * result + contentView.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + logType.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }
}
