/*
 * Holds the data for a note push and answers the TeamUPNotification hooks: title, body, image,
 * badge count, intent extras, time, priority, id and channel. The secreted factory blanks team,
 * user and content, so title and body fall back to the app name and a fixed hidden-note string.
 * The normal factory keeps the real values. The channel is derived from alert(), so screen state
 * and a preference decide both whether the note pops up and where it is posted.
 */
package com.peltavex.teamup.data.model.notification

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.core.app.NotificationCompat

import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.data.preference.EstSharedPreference

class NoteNotification(
    val secreted: Boolean,
    val teamName: String?,
    val userName: String,
    val profile: Bitmap?,
    val content: String,
    val count: Int,
    val timeMilli: Long,
    val noteIndex: Long,
    val alert: Boolean
) : TeamUPNotification() {
    companion object {
        fun normal(
            teamName: String?,
            userName: String,
            profile: Bitmap?,
            content: String,
            time: Long,
            count: Int,
            noteIndex: Long,
            alert: Boolean
        ): NoteNotification = NoteNotification(
            secreted = false,
            teamName = teamName,
            userName = userName,
            profile = profile,
            content = content,
            count = count,
            timeMilli = time,
            noteIndex = noteIndex,
            alert = alert
        )

        /**
         * Team, user and content are passed as empty strings here, but the secreted flag keeps
         * title() and content() from reading them.
         */
        fun secreted(
            profile: Bitmap?,
            time: Long,
            count: Int,
            noteIndex: Long,
            alert: Boolean
        ) = NoteNotification(
            secreted = true,
            teamName = "",
            userName = "",
            profile = profile,
            content = "",
            count = count,
            timeMilli = time,
            noteIndex = noteIndex,
            alert = alert
        )
    }

    /**
     * A null teamName is formatted as "" rather than "null".
     */
    override fun title(context: Context): String = if (secreted)
        context.getString(R.string.app_name)
    else
        context.getString(R.string.push_title_format, teamName ?: "", userName)

    override fun content(context: Context): String = if (secreted)
        context.getString(R.string.push_note_hide_format)
    else
        "[${context.getString(R.string.note_noti)}] $content"

    override fun profileImage(): Bitmap? = profile

    override fun number(): Int = count

    /**
     * A receiver reads the "Note" type and the NoteIndex extra to identify which note to open.
     */
    override fun fillDataOnIntent(intent: Intent) {
        intent.type = "Note"
        intent.putExtra("NoteIndex", noteIndex)
    }

    /**
     * A zero time is replaced with the current clock on each call, so repeated calls can differ.
     */
    override fun time(): Long = if (timeMilli == 0L) System.currentTimeMillis() else timeMilli
    override fun priority(): Int = NotificationCompat.PRIORITY_HIGH
    /**
     * Every note notification returns the same id, 300.
     */
    override fun notificationId(): Int = 300
    /**
     * True only when the payload asked for an alert and either the screen is on or the
     * popup-always preference is set.
     */
    override fun alert(): Boolean = if (alert) TeamUPApplication.isScreenOn() || EstSharedPreference.getInstance().showPopupAlways else false
    /**
     * When alert() is false, the note goes to the low-importance OTHERS channel instead of NOTE.
     */
    override fun channelId(): String = if (alert()) NotificationChannels.NOTE.id else NotificationChannels.OTHERS.id
}
