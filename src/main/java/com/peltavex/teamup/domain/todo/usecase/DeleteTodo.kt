package com.peltavex.teamup.domain.todo.usecase

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.domain.todo.repository.TodoRepository

import io.reactivex.Completable

import javax.inject.Inject

class DeleteTodo @Inject constructor(
    private val todoRepository: TodoRepository
): CompletableUseCase<DeleteTodo.Param> {
    /**
     * Completes or fails exactly as the repository deletion does.
     */
    override fun execute(parameter: Param): Completable =
        todoRepository.deleteTodo(todo = parameter.todo)

    class Param(val todo: Long)
}
