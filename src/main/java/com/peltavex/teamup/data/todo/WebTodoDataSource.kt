package com.peltavex.teamup.data.todo

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.base.WayEntityMapper
import com.peltavex.teamup.domain.base.Way
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class WebTodoDataSource @Inject constructor(
    private val restApi: RestApi
) : TodoDataSource {
    /**
     * The query arguments go to RestApi in the order received, followed by first and second, which
     * are derived from way.
     */
    override fun getTodoList(
        team: Long,
        todoType: String?,
        orderBy: String?,
        sort: String?,
        search: String?,
        count: Int,
        way: Way
    ): Single<TodoSimpleResponseResult> = WayEntityMapper.wayToRequestParam(way).run {
        restApi.getTodoList(
            team,
            todoType,
            orderBy,
            sort,
            search,
            count,
            first,
            second
        )
    }

    override fun getTodoDetail(todo: Long): Single<TodoDetailResponse> = restApi.getTodoDetail(todo)

    override fun createTodo(createTodoRequest: CreateTodoBody): Completable = restApi.createTodo(
        createTodoRequest
    )

    override fun updateTodo(
        todo: Long,
        updateTodoRequest: UpdateTodoBody
    ): Completable = restApi.updateTodo(
        todo,
        updateTodoRequest
    )

    override fun deleteTodo(todo: Long): Completable = restApi.deleteTodo(todo)

    override fun getTodoNotificationList(
        team: Long,
        count: Int,
        way: Way
    ): Single<TodoNotificationResponseListResult> =
        WayEntityMapper.wayToRequestParam(way).run {
            // Like getTodoList, the page position comes from way and ends up after count.
            restApi.getTodoNotiList(team, count, first, second)
        }

    /**
     * RestApi takes noti before team, unlike this signature, so the order must be kept when either
     * side changes; a null noti is passed on as it is.
     */
    override fun deleteTodoNotification(
        team: Long,
        noti: Long?,
        type: String
    ): Completable = restApi.deleteTodoNoti(noti, team, type)

    override fun deleteAllTodoNotification(team: Long, type: String): Completable =
        restApi.deleteAllTodoNoti(team, type)

    override fun updateTodoNotificationStatus(
        todoChangeNotiStatusBody: TodoChangeNotiStatusBody
    ): Completable = restApi.updateNotiStatus(todoChangeNotiStatusBody)

    override fun getTodoChangeLogResponseList(
        todo: Long,
        count: Int,
        way: Way
    ): Single<TodoChangeLogResponseListResult> =
        WayEntityMapper.wayToRequestParam(way).run {
            restApi.getTodoChangeLogList(
                todo,
                count,
                first,
                second
            )
        }

    override fun createTodoManualChangeLog(
        todo: Long,
        todoManualChangeLog: TodoManualChangeLogBody
    ): Completable = restApi.postTodoChangeLog(
        todo,
        todoManualChangeLog
    )

    override fun updateTodoManualChangeLog(
        todo: Long,
        changeLogSeq: Long,
        todoManualChangeLog: TodoManualChangeLogBody
    ): Completable = restApi.updateTodoChangeLog(
        todo,
        changeLogSeq,
        todoManualChangeLog
    )

    override fun deleteTodoManualChangeLog(
        todo: Long,
        changeLogSeq: Long
    ): Completable = restApi.deleteTodoChangeLog(todo, changeLogSeq)

}
