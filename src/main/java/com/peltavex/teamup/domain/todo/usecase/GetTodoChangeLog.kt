package com.peltavex.teamup.domain.todo.usecase

import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.todo.entity.ChangeLogDetailType
import com.peltavex.teamup.domain.todo.entity.ChangeLogUpdateType
import com.peltavex.teamup.domain.todo.entity.TodoChangeLog
import com.peltavex.teamup.domain.todo.repository.TodoRepository
import com.peltavex.teamup.repository.UserRepository

import io.reactivex.Single

import javax.inject.Inject

class GetTodoChangeLog @Inject constructor(
    private val todoRepository: TodoRepository,
    private val userRepository: UserRepository
): SingleUseCase<List<TodoChangeLog>, GetTodoChangeLog.Param> {
    override fun execute(parameter: Param): Single<List<TodoChangeLog>> =
        todoRepository.getTodoChangeLogList(
            todo = parameter.todoSeq, count = parameter.count, way = parameter.way
        ).flatMap { changeLogList ->
            // Collect the distinct users referenced by the change logs
            val users = mutableSetOf<Long>()
            // The set drops duplicates, so a user who wrote three logs and also appears in a
            // detailUser list is requested only once.
            changeLogList.map {
                users.add(it.userSeq)
                it.detailUser?.let { detailUser -> users.addAll(detailUser) }
            }
            userRepository.getUserInfoMap(
                teamIndex = parameter.team, userIndices = users.toList()
            ).map {
                // The pairing keeps the original log list next to the user map, so the next step
                // has both.
                changeLogList to it
            }
        }.map { (changeLogList, userInfoList) ->
            changeLogList.map {
                // getValue throws when a user id is missing from the map, and valueOf throws for
                // an unknown type name; either error fails the whole Single.
                TodoChangeLog(
                    changeLogSeq = it.changeLogSeq,
                    user = userInfoList.getValue(it.userSeq),
                    created = it.created,
                    detailType = ChangeLogDetailType.valueOf(it.detailType),
                    updateType = it.updateType?.map { type -> ChangeLogUpdateType.valueOf(type) },
                    detailTodo = it.detailTodo,
                    detailStatus = it.detailStatus,
                    detailUser = it.detailUser?.map { seq -> userInfoList.getValue(seq) },
                    detailExpired = it.detailExpired,
                    detailTitle = it.detailTitle,
                    detailDesc = it.detailDesc,
                    detailManual = it.detailManual
                )
            }
        }

    class Param(
        val team: Long,
        val todoSeq: Long,
        val count: Int,
        val way: Way
    )
}
