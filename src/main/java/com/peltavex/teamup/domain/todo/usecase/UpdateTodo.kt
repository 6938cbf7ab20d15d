package com.peltavex.teamup.domain.todo.usecase

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.domain.mapper.todoErrorMapper
import com.peltavex.teamup.domain.todo.repository.TodoRepository
import io.reactivex.Completable
import retrofit2.HttpException
import javax.inject.Inject

class UpdateTodo @Inject constructor(
    private val todoRepository: TodoRepository
) : CompletableUseCase<UpdateTodo.Param> {

    override fun execute(parameter: Param): Completable {
        return todoRepository.updateTodo(
            parameter.todo,
            parameter.title,
            parameter.deadline,
            parameter.users,
            parameter.description,
            parameter.todoType
        ).onErrorResumeNext {
            Completable.error(if (it is HttpException) {
                // When the response or its error body is missing, the mapper gets an empty string.
                val error = it.response()?.errorBody()?.string() ?: ""
                todoErrorMapper(it, error)
            } else {
                it
            })
        }
    }

    class Param(
        val todo: Long,
        val title: String?,
        val deadline: Long?,
        val users: List<Long>?,
        val description: String?,
        val todoType: String?
    )

}
