package com.peltavex.teamup.data.model.todo

import com.peltavex.teamup.data.model.EventInfo

import javax.inject.Inject

class TodoEventMapper @Inject constructor() {
    fun map(event: EventInfo): TodoEvent {
        return event.todo.let {
            when {
                //알림 읽음
                event.type.equals("inform.readfeed", ignoreCase = true) -> {
                    TodoEvent.InformRead(it.team, it.seq)
                }
                //알림삭제
                event.type.equals("inform_removefeed", ignoreCase = true) -> {
                    TodoEvent.InformRemove(it.team, it.noti, it.read)
                }
                //새 Todo 등록시
                event.type.equals("todo.todo", ignoreCase = true) -> {
                    TodoEvent.NewTodo(it.team, it.seq, it.title, it.user)
                }
                //Todo 삭제시
                event.type.equals("todo.remove", ignoreCase = true) -> {
                    TodoEvent.RemoveTodo(it.team, it.seq, it.title, it.user)
                }
                //Todo 수정시
                event.type.equals("todo.edit", ignoreCase = true) -> {
                    // logType is passed through as it arrived. It is an empty list when the
                    // payload had no array.
                    TodoEvent.EditTodo(it.team, it.seq, it.title, it.logType, it.user)
                }
                //Todo 리마인드
                event.type.equals("todo.remind", ignoreCase = true) -> {
                    // contentView becomes a Boolean through isShowContent(), and endTime is passed
                    // as the time of the reminder.
                    TodoEvent.RemindTodo(
                        it.team,
                        it.seq,
                        it.isShowContent(),
                        it.title,
                        it.endTime
                    )
                }
                else -> throw RuntimeException("event type is not todo event")
            }
        }
    }
}
