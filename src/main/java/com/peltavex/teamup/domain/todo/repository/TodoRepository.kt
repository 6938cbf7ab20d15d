package com.peltavex.teamup.domain.todo.repository

import com.peltavex.teamup.data.todo.CreateTodoBody
import com.peltavex.teamup.data.todo.TodoChangeLogResponse
import com.peltavex.teamup.data.todo.TodoChangeNotiStatusBody
import com.peltavex.teamup.data.todo.TodoDataSource
import com.peltavex.teamup.data.todo.TodoDetailResponseResult
import com.peltavex.teamup.data.todo.TodoManualChangeLogBody
import com.peltavex.teamup.data.todo.TodoNotificationResponse
import com.peltavex.teamup.data.todo.TodoOrderBy
import com.peltavex.teamup.data.todo.TodoSimpleResponse
import com.peltavex.teamup.data.todo.TodoSort
import com.peltavex.teamup.data.todo.UpdateTodoBody
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.notification.NotiDeleteType
import com.peltavex.teamup.domain.todo.entity.TodoType

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class TodoRepository @Inject constructor(
    private val todoDataSource: TodoDataSource
) {

    fun getTodoList(
        team: Long,
        todoType: TodoType?,
        orderBy: TodoOrderBy?,
        sort: TodoSort?,
        search : String?,
        count: Int,
        way: Way
    ): Single<List<TodoSimpleResponse>> = todoDataSource.getTodoList(
        team = team,
        todoType = todoType?.name,
        orderBy = orderBy?.name,
        sort = sort?.name,
        search = search,
        count = count,
        way = way
    ).map { it.result.todoList }


    /**
     * Emits the result of the detail response without its envelope.
     */
    fun getTodoDetail(todo: Long): Single<TodoDetailResponseResult> =
        todoDataSource.getTodoDetail(todo = todo).map { it.result }

    fun createTodo(
        team: Long, title: String, deadline: Long, users: List<Long>,
        description: String, todoType: String
    ): Completable = todoDataSource.createTodo(
        createTodoRequest = CreateTodoBody(
            team = team,
            title = title,
            deadline = deadline,
            users = users,
            description = description,
            todoType = todoType
        )
    )

    fun updateTodo(
        todo: Long,
        title: String?,
        deadline: Long?,
        users: List<Long>?,
        description: String?,
        todoType: String?
    ): Completable = todoDataSource.updateTodo(
        todo = todo,
        updateTodoRequest = UpdateTodoBody(
            title = title,
            deadline = deadline,
            users = users,
            description = description,
            todoType = todoType
        )
    )

    fun deleteTodo(todo: Long): Completable =
        todoDataSource.deleteTodo(todo)

    /**
     * Emits only the notis list from the response result.
     */
    fun getTodoNotifications(team: Long, count: Int, way: Way): Single<List<TodoNotificationResponse>> =
        todoDataSource.getTodoNotificationList(
            team = team,
            count = count,
            way = way
        ).map { it.result.notis }

    /**
     * The delete type is sent as its enum name; this variant also names one notification by noti,
     * whereas deleteAllTodoNotification takes only the team.
     */
    fun deleteTodoNotification(team: Long, noti: Long, type: NotiDeleteType): Completable =
        todoDataSource.deleteTodoNotification(team, noti, type.name)

    fun deleteAllTodoNotification(team: Long, type: NotiDeleteType): Completable =
        todoDataSource.deleteAllTodoNotification(team, type.name)

    /**
     * The status integer is sent unchanged as the status field.
     */
    fun updateTodoNotificationStatus(team: Long, notifySeq: Long, status: Int): Completable =
        todoDataSource.updateTodoNotificationStatus(
            todoChangeNotiStatusBody = TodoChangeNotiStatusBody(
                team = team, notifySeq = notifySeq, status = status
            )
        )

    /**
     * Emits the changeLogList of the result, whose entries still hold raw user ids.
     */
    fun getTodoChangeLogList(todo: Long, count: Int, way: Way): Single<List<TodoChangeLogResponse>> =
        todoDataSource.getTodoChangeLogResponseList(todo = todo, count = count, way = way)
            .map { it.result.changeLogList }

    fun createTodoManualChangeLog(todo: Long, detail: String): Completable =
        todoDataSource.createTodoManualChangeLog(
            todo = todo, todoManualChangeLog = TodoManualChangeLogBody(detail = detail)
        )

    fun updateTodoManualChangeLog(todo: Long, changeLog: Long, detail: String): Completable =
        todoDataSource.updateTodoManualChangeLog(
            todo = todo, changeLogSeq = changeLog, todoManualChangeLog = TodoManualChangeLogBody(detail = detail)
        )

    fun deleteTodoManualChangeLog(todo: Long, changeLog: Long): Completable =
        todoDataSource.deleteTodoManualChangeLog(todo = todo, changeLogSeq = changeLog)
}
