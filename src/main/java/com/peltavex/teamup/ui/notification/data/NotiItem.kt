package com.peltavex.teamup.ui.notification.data

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.peltavex.teamup.R
import com.peltavex.teamup.domain.notification.NotiStatus
import com.peltavex.teamup.domain.notification.NotificationEntity
import com.peltavex.teamup.domain.notification.ScheduleNotificationEntity
import com.peltavex.teamup.domain.notification.TodoNotificationEntity
import com.peltavex.teamup.domain.schedule.ScheduleNotiType
import com.peltavex.teamup.domain.todo.entity.TodoNotiDetailType
import com.peltavex.teamup.domain.todo.entity.TodoNotiType
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.schedule.data.ScheduleEditItemViewType
import com.peltavex.teamup.ui.schedule.data.ScheduleViewDataMapper
import com.peltavex.teamup.ui.todo.data.TodoBoxData

data class NotiItem(
    val notiSeq: Long,
    val userProfile: String,
    val title: ViewString,
    val content: List<ViewString.Resource>?,
    var status: NotiStatus,
    val created: String,
    var isLongClicked: Boolean = false,
) {
    companion object {
        /**
         * UPDATE and UPDATE_USER_OUT share one headline; the when has no else branch, so it must
         * name every case to compile.
         */
        private fun getTodoNotiTypeStringId(
            type: TodoNotiType
        ): Int = when (type) {
            TodoNotiType.DELETE -> R.string.todo_noti_delete
            TodoNotiType.UPDATE, TodoNotiType.UPDATE_USER_OUT -> R.string.todo_noti_modify
            TodoNotiType.ASSIGN -> R.string.todo_noti_create
        }

        private fun getScheduleNotiTypeStringId(
            type: ScheduleNotiType
        ): Int = when (type) {
            ScheduleNotiType.DELETE -> R.string.schedule_noti_remove
            ScheduleNotiType.UPDATE, ScheduleNotiType.UPDATE_USER_OUT -> R.string.schedule_noti_update
            ScheduleNotiType.ASSIGN -> R.string.schedule_noti_create
        }

        /**
         * Each detail type yields one content line, so USER and USER_OUT both produce the same
         * user-change line.
         */
        private fun getTodoNotiDetailStringId(
            type: TodoNotiDetailType
        ): Int = when (type) {
            TodoNotiDetailType.TITLE -> R.string.todo_modify
            TodoNotiDetailType.STATUS -> R.string.status_modify
            TodoNotiDetailType.EXPIRED -> R.string.deadline_modify
            TodoNotiDetailType.USER, TodoNotiDetailType.USER_OUT -> R.string.todo_user_modify
            TodoNotiDetailType.DESC -> R.string.description_modify
        }

        private fun makeSpannedString(
            userName: String,
            title: String,
            stringId: Int,
        ): ViewString.Generate {
            return ViewString.Generate {
                // Fill the %n$s placeholders, remembering where each parameter starts so it can be styled
                var string = getString(stringId)
                // The list order decides the placeholders: index 0 fills %1$s and index 1 fills
                // %2$s.
                val paramCnt = listOf(userName, title)
                val start = arrayListOf<Int>()
                paramCnt.forEachIndexed { i, param ->
                    val idx = string.indexOf("%${i + 1}\$s")
                    start.add(idx)
                    string = string.replace(
                        oldValue = "%${i + 1}\$s",
                        newValue = param
                    )
                }

                // Each recorded range gets a bold span and a black colour span;
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
                SpannableString(string).apply {
                    paramCnt.forEachIndexed { i, param ->
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            start[i],
                            start[i] + param.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(Color.BLACK),
                            start[i],
                            start[i] + param.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
            }
        }

        fun getInstance(
            item: NotificationEntity,
        ): NotiItem {
            var stringId: Int? = null
            val userName = item.user.name
            val content = when (item) {
                is TodoNotificationEntity -> {
                    stringId = getTodoNotiTypeStringId(item.type.type)
                    // A null detailType or details list gives null content. Otherwise there is one
                    // line per detail, in the order received.
                    item.detailType?.details?.map {
                        ViewString.Resource(
                            getTodoNotiDetailStringId(it)
                        )
                    }
                }

                is ScheduleNotificationEntity -> {
                    stringId = getScheduleNotiTypeStringId(item.type.type)
                    // Schedule details are ordered by ScheduleEditItemViewType declaration order,
                    // not by the order received, and only then mapped to string resources.
                    item.detailType?.details
                        ?.map(ScheduleViewDataMapper::mapDetailTypeToEditItemViewType)
                        ?.sortedBy(ScheduleEditItemViewType::ordinal)
                        ?.map(ScheduleViewDataMapper::mapEditItemViewTypeToResId)
                        ?.map { ViewString.Resource(it) }
                }

                else -> null
            }

            // isLongClicked keeps its default of false, so a freshly built row is never shown as
            // long-pressed.
            return NotiItem(
                notiSeq = item.notiSeq,
                status = item.status,
                title = makeSpannedString(
                    userName = userName,
                    title = item.title,
                    stringId = stringId!!,
                ),
                created = TodoBoxData.todoTimeFormatter.format(item.created.times(1_000)),
                userProfile = item.user.profileImage,
                content = content
            )
        }
    }
}
