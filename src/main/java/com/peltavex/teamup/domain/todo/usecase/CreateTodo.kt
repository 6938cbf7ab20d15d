package com.peltavex.teamup.domain.todo.usecase

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.domain.mapper.todoErrorMapper
import com.peltavex.teamup.domain.todo.repository.TodoRepository

import io.reactivex.Completable

import javax.inject.Inject

import retrofit2.HttpException

class CreateTodo @Inject constructor(
    private val todoRepository: TodoRepository
) : CompletableUseCase<CreateTodo.Param> {
    override fun execute(parameter: Param): Completable =
        todoRepository.createTodo(
            team = parameter.team,
            title = parameter.title,
            deadline = parameter.deadline,
            users = parameter.users,
            description = parameter.description,
            todoType = parameter.todoType
        ).onErrorResumeNext {
            when (it) {
                is HttpException -> it.response()
                    ?.errorBody()
                    ?.string()
                    .orEmpty()
                    .let { message -> todoErrorMapper(e = it, errorJson = message) }
                else -> it
            }.let { error -> Completable.error(error) }
        }

    class Param(val team: Long, val title: String, val deadline: Long,
        val users: List<Long>, val description: String, val todoType: String)
}
