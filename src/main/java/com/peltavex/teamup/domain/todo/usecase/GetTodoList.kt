package com.peltavex.teamup.domain.todo.usecase

import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.data.todo.TodoOrderBy
import com.peltavex.teamup.data.todo.TodoSort
import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.todo.entity.TodoSimple
import com.peltavex.teamup.domain.todo.entity.TodoStatus
import com.peltavex.teamup.domain.todo.entity.TodoType
import com.peltavex.teamup.domain.todo.repository.TodoRepository
import com.peltavex.teamup.repository.UserRepository
import io.reactivex.Single
import javax.inject.Inject

class GetTodoList @Inject constructor(
    private val todoRepository: TodoRepository,
    private val userRepository: UserRepository,
    private val sharedPref: EstSharedPreference
) : SingleUseCase<List<TodoSimple>, GetTodoList.Param> {

    override fun execute(parameter: Param): Single<List<TodoSimple>> {
        // A null orderBy or sort in Param is replaced by the saved preference, so the repository
        // always receives both values.
        return todoRepository.getTodoList(
            parameter.team,
            parameter.tabType,
            parameter.orderBy ?: sharedPref.todoOrderBy,
            parameter.sort ?: sharedPref.todoSort,
            parameter.search,
            parameter.count,
            parameter.way
        ).flatMap { todoList ->
            userRepository.getUserInfoMap(parameter.team, todoList.map { it.userSeq }).map { userInfoMap ->
                Pair(todoList, userInfoMap)
            }
        }.map { (todoList, userInfoMap) ->
            todoList.map {
                TodoSimple(
                    it.todoSeq,
                    it.title,
                    it.deadline,
                    it.lastUpdate,
                    userInfoMap.getValue(it.userSeq),
                    TodoStatus.valueOf(it.todoType)
                )
            }
        }
    }

    /**
     * tabType, orderBy, sort and search default to null; way and count must always be given.
     */
    class Param(
        val team: Long,
        val tabType: TodoType? = null,
        val orderBy: TodoOrderBy? = null,
        val sort: TodoSort? = null,
        val way: Way,
        val count: Int,
        val search: String? = null
    )

}
