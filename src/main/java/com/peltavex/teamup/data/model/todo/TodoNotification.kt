/*
 * Models a push notification about a to-do item and turns it into the title, body, intent extras,
 * time and channel that the TeamUPNotification base type asks for. The companion factory turns raw
 * server values (type string, nullable user name, log list and end time) into the constructor's
 * non-null fields. Type maps server type strings to enum values, and LogType maps change-log names
 * to string resources that the edit message joins. When secreted is true, the title and content
 * hide the team, to-do and user details. The channel choice depends on alert(), which reads the
 * screen state and a stored preference each time it runs.
 */
package com.peltavex.teamup.data.model.todo

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.data.model.notification.NotificationChannels
import com.peltavex.teamup.data.model.notification.TeamUPNotification
import com.peltavex.teamup.data.preference.EstSharedPreference
import java.text.SimpleDateFormat
import java.util.Locale

class TodoNotification(
    val secreted: Boolean,
    val type: Type?,
    val timeMilli: Long,
    val count: Int,
    val teamName: String,
    val todoSeq: Long,
    val userName: String,
    val logTypeStringIdList: List<Int>,
    val title: String,
    val endTime: Long,
    val userImage: Bitmap?,
    val alert: Boolean = true
) : TeamUPNotification() {
    companion object {
        /**
         * An unknown type string becomes a null type, which content() shows as the secret message.
         * A null end time becomes 0, and a null user name or log list becomes empty.
         */
        fun normal(
            secreted: Boolean,
            type: String,
            timeMilli: Long,
            count: Int,
            teamName: String,
            todoSeq: Long,
            userName: String?,
            logTypeStringIdList: List<Int>?,
            title: String,
            endTime: Long?,
            userImage: Bitmap?,
            alert: Boolean
        ) = TodoNotification(
            secreted = secreted,
            type = Type.findByTypeFromServer(type),
            timeMilli = timeMilli,
            count = count,
            teamName = teamName,
            todoSeq = todoSeq,
            userName = userName.orEmpty(),
            logTypeStringIdList = logTypeStringIdList.orEmpty(),
            title = title,
            endTime = endTime ?: 0L,
            userImage = userImage,
            alert = alert
        )
    }

    enum class Type(val typeFromServer: String) {
        TODO_TODO("todo.todo"),
        TODO_REMOVE("todo.remove"),
        TODO_EDIT("todo.edit"),
        TODO_REMIND("todo.remind");

        companion object {
            fun findByTypeFromServer(typeFromServer: String): Type? =
                values().firstOrNull { it.typeFromServer == typeFromServer }
        }
    }


    @Suppress("unused")
    enum class LogType(val stringId: Int) {
        TITLE(R.string.todo_modify),
        STATUS(R.string.status_modify),
        EXPIRED(R.string.deadline_modify),
        USER(R.string.todo_user_modify),
        DESC(R.string.description_modify);

        companion object {
            fun mapLogTypeListToStringIdList(list: List<String>) = list
                .sortedBy { valueOf(it).ordinal }
                .map { valueOf(it).stringId }
        }
    }

    override fun title(context: Context) = if (secreted) {
        context.getString(R.string.app_name)
    } else {
        context.getString(R.string.push_title_format, teamName, title)
    }

    override fun content(context: Context): String {
        // A Korean default locale gets a Korean pattern with am/pm first; any other locale uses
        // the 12-hour hh:mm a pattern in that locale.
        val dateFormat = if (Locale.getDefault().language.equals(Locale.KOREAN.language, ignoreCase = true)) {
            SimpleDateFormat("a hh시 mm분", Locale.KOREAN)
        } else {
            SimpleDateFormat("hh:mm a", Locale.getDefault())
        }

        return if (secreted) {
            context.getString(R.string.push_todo_secret)
        } else {
            when (type) {
                Type.TODO_TODO -> context.getString(R.string.push_todo_todo, userName)
                Type.TODO_REMOVE -> context.getString(R.string.push_todo_remove, userName)
                // The change labels are joined with the default ", " separator, in the order the
                // LogType sorting produced.
                Type.TODO_EDIT -> context.getString(
                    R.string.push_todo_edit,
                    userName,
                    logTypeStringIdList.joinToString { context.getString(it) }
                )
                // endTime is in seconds
                Type.TODO_REMIND -> context.getString(R.string.push_todo_remind, dateFormat.format(endTime * 1000))
                else -> context.getString(R.string.push_todo_secret)
            }
        }
    }

    override fun number() = count

    override fun fillDataOnIntent(intent: Intent) {
        intent.type = "Todo"
        intent.putExtra("TodoIndex", todoSeq)
    }

    override fun profileImage() = userImage

    /**
     * A zero timestamp means none was supplied, so the current clock time is used instead.
     */
    override fun time(): Long {
        return if (timeMilli == 0L) {
            System.currentTimeMillis()
        } else {
            timeMilli
        }
    }

    override fun priority() = 1

    override fun notificationId() = 500

    // With the screen off, alert only if popups are set to always show
    override fun alert() = if (alert) {
        if (TeamUPApplication.isScreenOn() || EstSharedPreference.getInstance().showPopupAlways) {
            true
        } else {
            false
        }
    } else {
        false
    }

    override fun channelId() = if (alert()) {
        NotificationChannels.TODO.id
    } else {
        NotificationChannels.OTHERS.id
    }
}
