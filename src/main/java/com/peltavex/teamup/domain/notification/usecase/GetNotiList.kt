package com.peltavex.teamup.domain.notification.usecase

import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.notification.DetailTypes
import com.peltavex.teamup.domain.notification.NotiBelongType
import com.peltavex.teamup.domain.notification.NotiStatus
import com.peltavex.teamup.domain.notification.NotiTypes
import com.peltavex.teamup.domain.notification.NotificationEntity
import com.peltavex.teamup.domain.notification.TodoNotificationEntity
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository
import com.peltavex.teamup.domain.todo.entity.TodoNotiDetailType
import com.peltavex.teamup.domain.todo.entity.TodoNotiType
import com.peltavex.teamup.domain.todo.repository.TodoRepository
import com.peltavex.teamup.repository.UserRepository

import io.reactivex.Single

import javax.inject.Inject

class GetNotiList @Inject constructor(
    private val todoRepository: TodoRepository,
    private val scheduleRepository: ScheduleRepository,
    private val userRepository: UserRepository
) : SingleUseCase<List<NotificationEntity>, GetNotiList.Param> {
    override fun execute(parameter: Param): Single<List<NotificationEntity>> {
        return when (parameter.mode) {
            NotiBelongType.FROM_TODO -> {
                getTodoNotifications(parameter)
            }
            NotiBelongType.FROM_SCHEDULE -> {
                getScheduleNotifications(parameter)
            }
        }
    }

    /**
     * If a response's type or detail names match no enum constant, valueOf throws inside map, and
     * the whole Single fails instead of skipping that item.
     */
    private fun getTodoNotifications(parameter: Param): Single<List<NotificationEntity>> {
        return todoRepository.getTodoNotifications(
            team = parameter.team,
            way = parameter.way,
            count = parameter.count
        )
            .flatMap { tempList ->
                val users = tempList.map { it.createdUserSeq }
                // One lookup covers all creators on the page. The response list is paired with the
                // returned map so both reach the next step.
                userRepository.getUserInfoMap(parameter.team, users)
                    .map { Pair(tempList, it) }
            }
            .map { (tempList, users) ->
                tempList.map { response ->
                    val type =
                        NotiTypes.Todo(TodoNotiType.valueOf(response.type))
                    // getValue throws if a creator seq is missing from the map, which fails the
                    // whole list.
                    val user =
                        users.getValue(response.createdUserSeq)
                    // Details are sorted in enum declaration order, so the same set gives an equal
                    // list whatever order the server sends. A null detail list stays null.
                    val detail =
                        response.detailType?.map { TodoNotiDetailType.valueOf(it) }?.sorted()
                            ?.let { DetailTypes.Todo(it) }
                    val status = NotiStatus.getNotiStatus(response.status)

                    TodoNotificationEntity(
                        seq = response.todoSeq,
                        teamSeq = response.teamSeq,
                        notiSeq = response.notiSeq,
                        title = response.title,
                        type = type,
                        user = user,
                        detailType = detail,
                        status = status,
                        created = response.created
                    )
                }
            }
    }

    private fun getScheduleNotifications(parameter: Param): Single<List<NotificationEntity>> {
        return scheduleRepository.getScheduleNotification(
            team = parameter.team,
            way = parameter.way,
            count = parameter.count
        )
    }

    class Param(
        val team: Long,
        val way: Way,
        val count: Int,
        val mode: NotiBelongType
    )
}
