/*
 * Turns a note push payload into a TeamUPEvent that can be shown as a notification or converted to
 * an EventInfo. create rejects payloads whose type does not start with "note". The secondary
 * constructor gives every field a default when its key is missing or unparsable. makeNotification
 * then builds either the visible or the hidden notification from those fields.
 */
package com.peltavex.teamup.data.model.fcm

import android.content.Context
import android.graphics.Bitmap
import com.peltavex.teamup.common.TeamUPEvent
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.data.model.NoteEvent
import com.peltavex.teamup.data.model.notification.NoteNotification
import com.peltavex.teamup.data.model.notification.TeamUPNotification
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.imageurlconverter.ImageUrlConverter

data class FcmNote(
        val type: String,
        val unreadNoteCount: Int,
        val noteIndex: Long,
        val userName: String,
        val teamName: String,
        val content: String,
        val profileUri: String,
        val alert: Boolean,
        val time: Long) : TeamUPEvent {

    /**
     * Content falls back from "content" to "noti.content". alert is true unless "hide" parses to a
     * non-zero int, so "1" gives false and an absent key gives true.
     */
    constructor(fcmRawData: Map<String, String>) : this(
            type = fcmRawData["type"] ?: "",
            unreadNoteCount = fcmRawData["noteinform"]?.toIntOrNull() ?: 0,
            noteIndex = fcmRawData["note"]?.toLongOrNull() ?: 0L,
            userName = fcmRawData["username"] ?: "",
            teamName = fcmRawData["teamname"] ?: "",
            content = fcmRawData["content"] ?: fcmRawData["noti.content"] ?: "",
            profileUri = ImageUrlConverter.convert(fcmRawData["userimage"]) ?: "",

            alert = (fcmRawData["hide"]?.toIntOrNull() ?: 0) == 0,
            time = fcmRawData["time"]?.toLongOrNull() ?: 0L)

    companion object {
        fun create(fcmRawData: Map<String, String>): FcmNote? {
            return if (fcmRawData["type"]?.startsWith("note") != true) {
                null
            } else {
                FcmNote(fcmRawData)
            }
        }
    }

    /**
     * Returns a fixed type regardless of the payload's type field.
     */
    override fun type(): String {
        return "note.note"
    }

    /**
     * A note without alert is still shown when the stored preference asks for all notifications.
     */
    override fun shouldShowNotification(myIndex: Long): Boolean {
        return alert || EstSharedPreference.getInstance().showAllNotification
    }

    override fun dispatchableEvent(): EventInfo {
        val eventInfo = EventInfo()
        eventInfo.type = type()
        val noteEvent = NoteEvent()
        noteEvent.noteIndex = this.noteIndex
        // Only the note index is carried; team, user and note type are set to zero.
        noteEvent.teamIndex = 0
        noteEvent.userIndex = 0
        noteEvent.type = 0
        eventInfo.note = noteEvent
        return eventInfo
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return if (other is EventInfo) {
            // Any exception while reading the EventInfo's note makes the comparison false.
            try {
                other.type == type() && other.note.noteIndex == noteIndex
            } catch (e: Exception) {
                false
            }
        } else if (other is FcmNote) {
            other.type == type() && other.noteIndex == noteIndex
        } else {
            super.equals(other)
        }
    }

    /**
     * @return TeamUp 개인 알림 메시지
     */

    fun makeNotification(context: Context, contentVisible: Boolean, profile: Bitmap): TeamUPNotification {
        // When contents are hidden, team, user and message are left out. In both cases time is
        // multiplied by 1000, so 1500 becomes 1500000.
        return if (contentVisible) {
            NoteNotification.normal(teamName, userName, profile, content, time * 1000, unreadNoteCount, noteIndex, alert)
        } else {
            NoteNotification.secreted(profile, time * 1000, unreadNoteCount, noteIndex, alert)
        }
    }
}
