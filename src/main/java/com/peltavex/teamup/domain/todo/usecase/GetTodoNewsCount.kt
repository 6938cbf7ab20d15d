package com.peltavex.teamup.domain.todo.usecase

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.repository.TeamRepository
import io.reactivex.Single
import javax.inject.Inject

class GetTodoNewsCount @Inject constructor(
    val restApi: RestApi,
    val teamRepository: TeamRepository
) : SingleUseCase<Int, Unit> {

    override fun execute(parameter: Unit): Single<Int> {
        // teamIndex is read once, when execute is called, not each time the Single is subscribed.
        return restApi.getTodoNewsCount(teamRepository.teamIndex)
    }

}
