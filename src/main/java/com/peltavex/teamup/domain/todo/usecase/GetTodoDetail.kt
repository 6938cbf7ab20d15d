package com.peltavex.teamup.domain.todo.usecase

import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.mapper.todoErrorMapper
import com.peltavex.teamup.domain.todo.entity.TodoDetail
import com.peltavex.teamup.domain.todo.entity.TodoStatus
import com.peltavex.teamup.domain.todo.repository.TodoRepository
import com.peltavex.teamup.repository.UserRepository
import io.reactivex.Single
import retrofit2.HttpException
import javax.inject.Inject

class GetTodoDetail @Inject constructor(
    private val todoRepository: TodoRepository,
    private val userRepository: UserRepository
) : SingleUseCase<TodoDetail, GetTodoDetail.Param> {

    override fun execute(parameter: Param): Single<TodoDetail> {
        return todoRepository.getTodoDetail(parameter.todoIndex)
            .flatMap { response ->
                // The author is requested after the assignees, so it comes back as the last entry
                userRepository.getSimpleUserInfoList(response.teamSeq, response.assignUsers + response.userSeq)
                    .map { userInfoList ->
                        Pair(response, userInfoList)
                    }
            }
            .map { (response, userInfoList) ->
                TodoDetail(
                    response.teamSeq,
                    response.todoSeq,
                    response.title,
                    response.describe,
                    response.deadline,
                    response.lastUpdate,
                    response.created,
                    userInfoList.last(),
                    userInfoList.dropLast(1),
                    TodoStatus.valueOf(response.todoType)
                )
            }.onErrorResumeNext {
                Single.error(if (it is HttpException) {
                    // When the response or its error body is missing, the mapper gets an empty
                    // string instead of the body text.
                    val error = it.response()?.errorBody()?.string() ?: ""
                    todoErrorMapper(it, error)
                } else {
                    it
                })
            }
    }

    class Param(val todoIndex: Long)

}
