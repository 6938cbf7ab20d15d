package com.peltavex.teamup.domain.notification.usecase

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.domain.notification.NotiBelongType
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository
import com.peltavex.teamup.domain.todo.repository.TodoRepository

import io.reactivex.Completable

import javax.inject.Inject

class UpdateNotiStatus @Inject constructor(
    private val todoRepository: TodoRepository,
    private val scheduleRepository: ScheduleRepository,
) : CompletableUseCase<UpdateNotiStatus.Param> {

    override fun execute(parameter: Param): Completable {
        // The `when` is used as an expression with no `else`, so it must cover every
        // NotiBelongType value, and a new value will not compile until it gets a branch here.
        return when (parameter.mode) {
            NotiBelongType.FROM_TODO -> todoRepository.updateTodoNotificationStatus(parameter.team, parameter.notiSeq, parameter.status)
            NotiBelongType.FROM_SCHEDULE -> scheduleRepository.updateScheduleNotificationStatus(parameter.team, parameter.notiSeq, parameter.status)
        }
    }

    /**
     * Nothing here validates these values; the chosen repository gets them exactly as given.
     */
    class Param(val team: Long, val notiSeq: Long, val status: Int, val mode: NotiBelongType)
}
