package com.peltavex.teamup.data.model.todo

sealed class TodoEvent {

    /**
     * 알림 읽음
     */
    data class InformRead(val team: Long, val seq: Long) : TodoEvent()

    /**
     * 알림 삭제
     */
    data class InformRemove(val team: Long, val noti: Long, val read: Long) : TodoEvent()

    /**
     * 새로운 todo 알림
     */
    data class NewTodo(val team: Long, val seq: Long, val title: String, val user: Long) :
        TodoEvent()

    /**
     *  Todo 제거
     */
    data class RemoveTodo(val team: Long, val seq: Long, val title: String, val user: Long) :
        TodoEvent()

    /**
     * Todo 수정
     */
    data class EditTodo(
        val team: Long,
        val seq: Long,
        val title: String,
        val logType: List<String>,
        val user: Long
    ) : TodoEvent()

    /**
     * Todo Remind
     */
    data class RemindTodo(
        val team: Long,
        val seq: Long,
        val contentView: Boolean,
        val title: String,
        val endTime: Long,
    ) : TodoEvent()


}
