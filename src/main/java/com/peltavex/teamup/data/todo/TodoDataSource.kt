package com.peltavex.teamup.data.todo

import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.util.TeamUpHttpException

import io.reactivex.Completable
import io.reactivex.Single

interface TodoDataSource {
    /**
     * Only team, count and way are required; the four nullable String parameters let callers leave
     * out the type filter, the ordering, the sort and the search text.
     */
    fun getTodoList(team: Long, todoType: String?, orderBy: String?, sort: String?, search: String?, count: Int, way: Way): Single<TodoSimpleResponseResult>
    fun getTodoDetail(todo: Long): Single<TodoDetailResponse>
    fun createTodo(createTodoRequest: CreateTodoBody): Completable
    fun updateTodo(todo: Long, updateTodoRequest: UpdateTodoBody): Completable
    fun deleteTodo(todo: Long): Completable
    fun createTodoManualChangeLog(todo: Long, todoManualChangeLog: TodoManualChangeLogBody): Completable
    fun updateTodoManualChangeLog(todo: Long, changeLogSeq: Long, todoManualChangeLog: TodoManualChangeLogBody): Completable
    fun deleteTodoManualChangeLog(todo: Long, changeLogSeq: Long): Completable
    fun getTodoChangeLogResponseList(todo: Long, count: Int, way: Way): Single<TodoChangeLogResponseListResult>
    fun getTodoNotificationList(team: Long, count: Int, way: Way): Single<TodoNotificationResponseListResult>
    /**
     * Unlike every other id in this interface, noti is nullable here; deleteAllTodoNotification
     * instead clears a type for the whole team.
     */
    fun deleteTodoNotification(team: Long, noti: Long?, type: String): Completable
    fun deleteAllTodoNotification(team: Long, type: String): Completable
    fun updateTodoNotificationStatus(todoChangeNotiStatusBody: TodoChangeNotiStatusBody): Completable

    sealed class TodoError(throwable: Throwable) : TeamUpHttpException(throwable) {
        class TodoInformInsertError(throwable: Throwable) : TodoError(throwable)
        class TodoInformDeleteError(throwable: Throwable) : TodoError(throwable)
        class TodoInformUpdateError(throwable: Throwable) : TodoError(throwable)
        class TodoNotFound(throwable: Throwable) : TodoError(throwable)
        class TodoUserIsNotWriterOrAssigned(throwable: Throwable) : TodoError(throwable)
        class TodoOnlyWriterAllowed(throwable: Throwable) : TodoError(throwable)
        class TodoLogMergeOnDiffLogIdx(throwable: Throwable) : TodoError(throwable)
        class TodoLogMergeOnDiffTodo(throwable: Throwable) : TodoError(throwable)
        class TodoLogNotFound(throwable: Throwable) : TodoError(throwable)
        class TodoOnlyManualLogSupported(throwable: Throwable) : TodoError(throwable)
        class TodoOnlyLogWriterAllowed(throwable: Throwable) : TodoError(throwable)
        class TodoUserUpdateError(throwable: Throwable) : TodoError(throwable)
        /**
         * This is the only subtype that carries data besides the throwable, namely maxUserCount.
         */
        class TodoUserMaxCount(throwable: Throwable, val maxUserCount : Int ) : TodoError(throwable)
    }
}
