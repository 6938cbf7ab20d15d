/*
 * Parses a counts push payload into chat, inform, note and badge totals. It is a TeamUPEvent that
 * never shows a notification and never dispatches an event. Two instances are equal only by their
 * time value.
 */
package com.peltavex.teamup.data.model.fcm

import com.peltavex.teamup.common.TeamUPEvent
import com.peltavex.teamup.data.model.EventInfo

class FcmCounts(rawDataFromFcm: Map<String, String>) : TeamUPEvent {

    companion object {
        const val TYPE = "counts"

        const val NO_VALUE = -1L
    }

    val chatCount: Int =
        parseToLongOrZeroIfNull(rawDataFromFcm["chat"]).toInt()

    val informCount: Int =
        parseToLongOrZeroIfNull(rawDataFromFcm["inform"]).toInt()

    val totalBadge: Int =
        parseToLongOrZeroIfNull(rawDataFromFcm["badge"]).toInt()

    val noteCount: Int =
        parseToLongOrZeroIfNull(rawDataFromFcm["noteinform"]).toInt()

    private val time: Long = parseToLongOrZeroIfNull(rawDataFromFcm["time"])

    /**
     * Returns NO_VALUE (-1) when the key is absent or is not a valid long, so "12a" gives -1
     * rather than zero; the catch absorbs the exception thrown by toLong.
     */
    private fun parseToLongOrZeroIfNull(s: String?): Long {
        return try {
            s?.toLong() ?: NO_VALUE
        } catch (e: Exception) {
            NO_VALUE
        }
    }

    override fun type(): String {
        return TYPE
    }

    override fun shouldShowNotification(myIndex: Long): Boolean {
        return false
    }

    override fun dispatchableEvent(): EventInfo? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FcmCounts

        // Only time is compared, so payloads with different counts but the same time are equal,
        // and all payloads without a time share -1.
        return (time == other.time)
    }

    override fun hashCode(): Int {
        return time.hashCode()
    }
}
