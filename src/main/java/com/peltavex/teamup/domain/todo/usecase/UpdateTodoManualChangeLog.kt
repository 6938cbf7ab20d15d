package com.peltavex.teamup.domain.todo.usecase

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.domain.todo.repository.TodoRepository
import io.reactivex.Completable
import javax.inject.Inject

class UpdateTodoManualChangeLog @Inject constructor(
    private val todoRepository: TodoRepository
) : CompletableUseCase<UpdateTodoManualChangeLog.Param> {

    override fun execute(parameter: Param): Completable {
        // Errors are not mapped here, so an HTTP failure reaches the caller unchanged, unlike
        // UpdateTodo.
        return todoRepository.updateTodoManualChangeLog(
            parameter.todoSeq,
            parameter.changeLogSeq,
            parameter.detail
        )
    }

    class Param(
        val todoSeq: Long,
        val changeLogSeq: Long,
        val detail: String
    )

}
