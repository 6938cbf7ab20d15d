package com.peltavex.teamup.ui.todo.data

import com.peltavex.teamup.domain.todo.entity.TodoDetail
import com.peltavex.teamup.util.Utility
import java.util.Date

/**
 * deadline is in seconds and is scaled to milliseconds for Date, e.g. 1000 becomes 1,000,000.
 * isWriter is true only when writer.id equals myIndex.
 */
fun TodoDetail.convertTodoDetailToTodoViewDetail( //todo 데이터 변환
    myIndex: Long
): TodoViewDetail = TodoViewDetail( //todoviewdetail은 뷰 전용 dataclass
    title = title,
    describe = describe,
    deadline = Utility.makeFullTime(
        Date(
            deadline.times(1000)
        )
    ),
    created = created,
    writer = writer,
    isWriter = writer.id == myIndex,
    assignUsers = assignUsers.map { userInfoItem ->
        userInfoItem.id to userInfoItem.name
    },
    status = TodoViewStatus.getStringResId(TodoViewStatus.getTodoViewStatus(todoStatus)),
    statusColor = TodoViewStatus.getColorResId(TodoViewStatus.getTodoViewStatus(todoStatus)),
)
