/*
 * Describes one vote push event and supplies the title, body, image, badge number, time, priority,
 * id, channel and intent extras for its notification. The factory normal maps the raw type string
 * to Type, whose entries carry the body string resource, and always leaves the profile image
 * empty. Hidden (secreted) events show generic title and body text. channelId depends on alert,
 * which reads the screen state and the popup preference each time it is called.
 */
package com.peltavex.teamup.data.model.notification

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.data.preference.EstSharedPreference
import java.text.SimpleDateFormat
import java.util.Locale

private const val VOTE_NOTIFICATION_ID = 400

class VoteNotification(
    val secreted: Boolean,
    val type: Type?,
    val timeMilli: Long,
    val count: Int,
    val voteSeq: Long,
    val teamName: String,
    val voteTitle: String,
    val endTime: Long,
    val profile: Bitmap?,
    val alert: Boolean
) : TeamUPNotification() {

    /**
     * Each server type string is paired with the resource id of its body text, which content
     * formats with the vote's end time.
     */
    enum class Type(val typeFromServer: String, @StringRes val stringId: Int) {
        VOTE_END("vote.end", R.string.push_vote_end), // 투표가 종료되었습니다.
        VOTE_REMIND("vote.remind", R.string.push_vote_remind) // 투표가 종료됩니다.
    ;

        companion object {
            /**
             * Exact, case-sensitive match over all entries; an unknown string yields null.
             */
            fun findByTypeFromServer(typeFromServer: String): Type? {
                values().forEach {
                    if (it.typeFromServer == typeFromServer) { return it }
                }

                return null
            }
        }
    }

    companion object {
        fun normal(
            secreted: Boolean,
            type: String,
            timeMilli: Long,
            count: Int,
            voteSeq: Long,
            teamName: String,
            title: String,
            endTime: Long,
            alert: Boolean
        ): VoteNotification {
            // The profile is always passed as null, so profileImage returns null for notifications
            // built here.
            return VoteNotification(
                secreted, Type.findByTypeFromServer(type), timeMilli, count, voteSeq, teamName, title, endTime, null, alert
            )
        }
    }

    override fun title(context: Context): String {
        return if (secreted) {
            context.getString(R.string.app_name)
        } else {
            context.getString(R.string.push_title_format, teamName, voteTitle)
        }
    }

    override fun content(context: Context): String {
        // The Korean pattern quotes its literal characters; any locale other than Korean gets a
        // 12-hour "hh:mm a" pattern.
        val formatterKorean =
            if (Locale.getDefault().language.equals(Locale.KOREAN.language, ignoreCase = true)) {
                SimpleDateFormat("a hh'시' mm'분'", Locale.KOREAN)
            } else {
                SimpleDateFormat("hh:mm a", Locale.getDefault())
            }

        return if (secreted) {
            context.getString(R.string.push_vote_secret)
        } else {
            // A null type falls back to the push_vote_secret text, which is still passed the
            // formatted time; endTime is seconds scaled to milliseconds, so 60 becomes 60000.
            context.getString(
                type?.stringId ?: R.string.push_vote_secret,
                formatterKorean.format(endTime * 1000)
            )
        }
    }

    override fun profileImage(): Bitmap? {
        return profile
    }

    override fun number(): Int {
        return count
    }

    override fun fillDataOnIntent(intent: Intent) {
        // Only the type and VoteSeq are put on the intent.
        intent.type = "Vote"
        intent.putExtra("VoteSeq", voteSeq)
    }

    override fun time(): Long {
        // A zero time means none was supplied, so the current wall-clock time is used.
        return if (timeMilli == (0).toLong()) {
            System.currentTimeMillis()
        } else {
            timeMilli
        }
    }

    override fun priority(): Int {
        return NotificationCompat.PRIORITY_HIGH
    }

    /**
     * Every vote notification returns this same id, whatever its voteSeq.
     */
    override fun notificationId(): Int {
        return VOTE_NOTIFICATION_ID
    }

    /**
     * Returns true only when the event asks for an alert and either the screen is on or
     * showPopupAlways is set.
     */
    override fun alert(): Boolean {
        if (!alert) {
            return false
        }

        if (!TeamUPApplication.isScreenOn()
            && !EstSharedPreference.getInstance().showPopupAlways
        ) {
            return false
        }

        return true
    }

    override fun channelId(): String {
        // Alerting votes go to the VOTE channel and all others to OTHERS.
        return if (alert()) {
            NotificationChannels.VOTE.id
        } else {
            NotificationChannels.OTHERS.id
        }
    }
}
