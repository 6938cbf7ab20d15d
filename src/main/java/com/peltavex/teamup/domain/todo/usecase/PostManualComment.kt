package com.peltavex.teamup.domain.todo.usecase

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.domain.todo.repository.TodoRepository
import io.reactivex.Completable
import javax.inject.Inject

class PostManualComment @Inject constructor(
    private val todoRepository: TodoRepository
) : CompletableUseCase<PostManualComment.Param> {

    override fun execute(parameter: Param): Completable {
        return todoRepository.createTodoManualChangeLog(parameter.todoSeq, parameter.comment)
    }

    class Param(
        val todoSeq: Long,
        val comment: String
    )

}
