package com.peltavex.teamup.domain.todo.usecase

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.domain.todo.repository.TodoRepository

import io.reactivex.Completable

import javax.inject.Inject

class DeleteChangeLog @Inject constructor(
    private val todoRepository: TodoRepository
) : CompletableUseCase<DeleteChangeLog.Param> {
    override fun execute(parameter: Param): Completable =
        todoRepository.deleteTodoManualChangeLog(
            todo = parameter.todoSeq, changeLog = parameter.changeLogSeq
        )

    class Param(val todoSeq: Long, val changeLogSeq: Long)
}
