/*
 * Describes one schedule push event and turns it into what a notification needs: title and body
 * text, profile image, badge number, posting time, priority, id, channel and intent extras. The
 * companion factory normal fills in defaults for nullable server fields and maps the raw type
 * string to Type, and content then picks its text from that Type. Hidden (secreted) events replace
 * the team, title and body with generic strings. channelId calls alert, so the channel chosen
 * follows the alert flag, the screen state and the popup preference at the moment it is asked.
 */
package com.peltavex.teamup.data.model.notification

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.data.schedule.ScheduleRepositoryImpl
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale

private const val SCHEDULE_NOTIFICATION_ID = 600

data class ScheduleNotification(
    val secreted: Boolean,
    val teamName: String,
    val userName: String,
    val title: String,
    val timeMilli: Long,
    val count: Int,
    val scheduleSeq: Long,
    val type: Type?,
    val logTypeStringIdList: List<Int>,
    val startDate: String?,
    val startTime: Long,
    val userImage: Bitmap?,
    val alert: Boolean
) : TeamUPNotification() {

    /**
     * Server type strings, matched exactly and case-sensitively by mapToTypeFromServer.
     */
    enum class Type(val typeFromServer: String) {
        SCHEDULE_SCHEDULE("schedule.schedule"), // 일정추가
        SCHEDULE_REMOVE("schedule.remove"), // 일정삭제
        SCHEDULE_EDIT("schedule.edit"), // 일정수정
        SCHEDULE_REMIND("schedule.remind"); // 일정 알림

        companion object {
            /**
             * Searches all entries in order; an unknown or differently cased string yields null,
             * which content treats like a hidden event.
             */
            fun mapToTypeFromServer(typeFromServer: String): Type? {
                values().forEach {
                    if (it.typeFromServer == typeFromServer) {
                        return it
                    }
                }

                return null
            }
        }
    }

    enum class LogType {
        TITLE, DATE, REPEAT, PLACE, USER, DESC
    }

    override fun title(context: Context): String {
        return if (secreted) {
            context.getString(R.string.app_name)
        } else {
            context.getString(R.string.push_title_format, teamName, title)
        }
    }

    override fun content(context: Context): String {
        // A Korean default locale gets a Korean hour and minute pattern; any other locale gets a
        // 12-hour "hh:mm a" pattern in that locale.
        val formatterKorean =
            if (Locale.getDefault().language.equals(Locale.KOREAN.language, ignoreCase = true)) {
                SimpleDateFormat("a hh시 mm분", Locale.KOREAN)
            } else {
                SimpleDateFormat("hh:mm a", Locale.getDefault())
            }

        // Order matters: secreted wins over every type, and a null type falls to the else branch
        // with the same hidden text.
        return when {
            secreted -> {
                context.getString(R.string.push_schedule_secret)
            }
            type == Type.SCHEDULE_SCHEDULE -> {
                context.getString(R.string.schedule_push_create, userName, title)
            }
            type == Type.SCHEDULE_REMOVE -> {
                context.getString(R.string.schedule_push_remove, userName, title)
            }
            type == Type.SCHEDULE_EDIT -> {
                context.getString(
                    R.string.schedule_push_update,
                    userName,
                    logTypeStringIdList.joinToString { context.getString(it) }
                )
            }
            type == Type.SCHEDULE_REMIND -> {
                context.getString(
                    R.string.schedule_push_remind,
                    formatterKorean.format(startTime * 1000)
                )
            }
            else -> {
                context.getString(R.string.push_schedule_secret)
            }
        }
    }

    override fun profileImage(): Bitmap? {
        return userImage
    }

    override fun number(): Int {
        return count
    }

    override fun fillDataOnIntent(intent: Intent) {
        intent.type = "Schedule"
        intent.putExtra("ScheduleSeq", scheduleSeq)
        // A null or blank start date leaves only the type and ScheduleSeq on the intent.
        if (startDate.isNullOrBlank()) {
            return
        }
        // Parsing uses the repository's shared format; text that does not match makes
        // LocalDate.parse throw DateTimeParseException out of this method.
        val localDate = LocalDate.parse(startDate, ScheduleRepositoryImpl.localDateFormat)
        intent.putExtra("ScheduleStartDate", localDate)
    }

    override fun time(): Long {
        // A zero time means none was supplied, so the current wall-clock time is used instead.
        return if (timeMilli == (0).toLong()) {
            System.currentTimeMillis()
        } else {
            timeMilli
        }
    }

    override fun priority(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NotificationCompat.PRIORITY_HIGH
        } else {
            NotificationCompat.PRIORITY_DEFAULT
        }
    }

    /**
     * Every schedule notification returns this same id, whatever its scheduleSeq.
     */
    override fun notificationId(): Int {
        return SCHEDULE_NOTIFICATION_ID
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
        // Re-evaluated on each call, so the channel can differ between calls as the screen turns
        // on or off.
        return if (alert()) {
            NotificationChannels.SCHEDULE.id
        } else {
            NotificationChannels.OTHERS.id
        }
    }

    companion object {
        fun normal(
            secreted: Boolean,
            type: String,
            timeMilli: Long,
            count: Int,
            teamName: String,
            scheduleSeq: Long,
            userName: String?,
            logTypeStringIdList: List<Int>?,
            title: String,
            startDate: String?,
            startTime: Long?,
            userImage: Bitmap?,
            alert: Boolean
        ): ScheduleNotification {
            // A null userName becomes "" and a null logTypeStringIdList an empty list; a null
            // startDate becomes "", which fillDataOnIntent skips, and a null startTime becomes 0.
            return ScheduleNotification(
                secreted, teamName, userName
                    ?: "", title, timeMilli, count, scheduleSeq,
                Type.mapToTypeFromServer(type), logTypeStringIdList ?: listOf(), startDate ?: "",
                startTime ?: 0, userImage, alert
            )
        }
    }
}
