/*
 * Maps the schedule interfaces to their web-backed data source and repository implementation, each
 * scoped as a singleton so all consumers share one instance.
 */
package com.peltavex.teamup.di.schedule

import com.peltavex.teamup.data.schedule.ScheduleDataSource
import com.peltavex.teamup.data.schedule.ScheduleRepositoryImpl
import com.peltavex.teamup.data.schedule.WebScheduleDataSource
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface ScheduleModule {
    @Binds
    @Singleton
    fun bindsScheduleDataSource(scheduleDataSource: WebScheduleDataSource): ScheduleDataSource

    /**
     * Consumers should depend on ScheduleRepository rather than ScheduleRepositoryImpl, so this
     * binding alone decides the implementation.
     */
    @Binds
    @Singleton
    fun bindsScheduleRepository(scheduleRepositoryImpl: ScheduleRepositoryImpl): ScheduleRepository
}
