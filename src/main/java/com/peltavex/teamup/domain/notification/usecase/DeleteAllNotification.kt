/*
 * Deletes all notifications of one delete type for a team, sending the request to the to-do or the
 * schedule repository depending on the mode. Any repository error reaches the subscriber
 * unchanged.
 */
package com.peltavex.teamup.domain.notification.usecase

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.domain.notification.NotiBelongType
import com.peltavex.teamup.domain.notification.NotiDeleteType
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository
import com.peltavex.teamup.domain.todo.repository.TodoRepository

import io.reactivex.Completable

import javax.inject.Inject

class DeleteAllNotification @Inject constructor(
    private val todoRepository: TodoRepository,
    private val scheduleRepository: ScheduleRepository
) : CompletableUseCase<DeleteAllNotification.Param> {
    override fun execute(parameter: Param): Completable {
        // Because this when is used as an expression, it must cover every NotiBelongType value, so
        // adding a mode needs a branch here.
        return when (parameter.mode) {
            NotiBelongType.FROM_TODO -> {
                todoRepository.deleteAllTodoNotification(
                    team = parameter.team,
                    type = parameter.type
                )
            }
            NotiBelongType.FROM_SCHEDULE -> {
                // The schedule repository takes the type as its enum name string, while the to-do
                // repository takes the enum itself.
                scheduleRepository.deleteAllScheduleNotification(
                    team = parameter.team,
                    type = parameter.type.name
                )
            }
        }
    }

    class Param(
        val team: Long,
        val type: NotiDeleteType,
        val mode: NotiBelongType
    )
}
