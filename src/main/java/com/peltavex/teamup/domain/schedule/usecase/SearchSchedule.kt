/*
 * Runs a schedule search for one team by forwarding a text query, a date range and sort settings
 * to ScheduleRepository. The matches come back as an RxJava Single of ScheduleSearchEntity.
 */
package com.peltavex.teamup.domain.schedule.usecase

import com.peltavex.teamup.data.schedule.ScheduleOrderBy
import com.peltavex.teamup.data.schedule.ScheduleSort
import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.schedule.ScheduleSearchEntity
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository

import io.reactivex.Single

import java.time.LocalDate

import javax.inject.Inject

class SearchSchedule @Inject constructor(
    val repository: ScheduleRepository
) : SingleUseCase<List<ScheduleSearchEntity>, SearchSchedule.Param> {

    /**
     * No validation happens here, so the date range, sort and orderBy reach the repository exactly
     * as given.
     */
    data class Param(
        val team: Long,
        val search: String,
        val startDate: LocalDate,
        val endDate: LocalDate,
        val sort: ScheduleSort,
        val orderBy: ScheduleOrderBy
    )

    override fun execute(parameter: Param): Single<List<ScheduleSearchEntity>> {
        /**
         * Arguments are passed by position, so the repository's parameter order must stay in step
         * with this call.
         */
        return repository.searchSchedule(
            parameter.team, parameter.search, parameter.startDate, parameter.endDate,
            parameter.sort, parameter.orderBy
        )
    }
}
