/*
 * Deletes a single notification by team and notification seq through the to-do or the schedule
 * repository, chosen by the mode. A ScheduleNotFoundInformError from either branch becomes a
 * normal completion, and all other errors still reach the subscriber.
 */
package com.peltavex.teamup.domain.notification.usecase

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.domain.notification.NotiBelongType
import com.peltavex.teamup.domain.notification.NotiDeleteType
import com.peltavex.teamup.domain.schedule.ScheduleError
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository
import com.peltavex.teamup.domain.todo.repository.TodoRepository

import io.reactivex.Completable

import javax.inject.Inject

class DeleteNotification @Inject constructor(
    private val todoRepository: TodoRepository,
    private val scheduleRepository: ScheduleRepository
) : CompletableUseCase<DeleteNotification.Param> {
    override fun execute(parameter: Param): Completable {
        // The error mapping wraps the result of whichever branch runs, so a
        // ScheduleNotFoundInformError on the to-do path would also be treated as success.
        return when (parameter.mode) {
            NotiBelongType.FROM_TODO -> {
                todoRepository.deleteTodoNotification(
                    team = parameter.team,
                    noti = parameter.notiSeq,
                    type = parameter.type
                )
            }
            NotiBelongType.FROM_SCHEDULE -> {
                // The type is passed to the schedule repository as its enum name string, not as
                // the enum.
                scheduleRepository.deleteScheduleNotification(
                    team = parameter.team,
                    notiSeq = parameter.notiSeq,
                    type = parameter.type.name
                )
            }
        }.onErrorResumeNext {
            // A notification whose schedule is already gone counts as deleted
            when (it) {
                is ScheduleError.ScheduleNotFoundInformError -> {
                    Completable.complete()
                }
                else -> {
                    // Any other failure is rethrown unchanged, so callers still see network or
                    // server errors.
                    Completable.error(it)
                }
            }
        }
    }

    class Param(
        val team: Long,
        val notiSeq: Long,
        val type: NotiDeleteType,
        val mode: NotiBelongType
    )
}
