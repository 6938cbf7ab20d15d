/*
 * Declares the schedule operations that callers depend on: listing, detail, create, update,
 * delete, dot data, change notifications, search and holidays. Calls that return data give an
 * RxJava Single, and calls that only succeed or fail give a Completable.
 */
package com.peltavex.teamup.data.schedule

import io.reactivex.Completable
import io.reactivex.Single

interface ScheduleDataSource {

    fun getScheduleList(
        team: Long,
        start: String,
        end: String
    ): Single<ScheduleResponseResult>

    fun getScheduleDetail(
        scheduleSeq: Long,
        start: String?
    ): Single<ScheduleDetailResponseResult>

    fun createSchedule(createScheduleBody: CreateScheduleBody): Completable

    /**
     * Unlike deleteSchedule, this returns a ScheduleUpdateResponse instead of only signalling
     * completion.
     */
    fun updateSchedule(
        schedule: Long,
        changeType: String?,
        updateScheduleBody: UpdateScheduleBody
    ): Single<ScheduleUpdateResponse>

    fun deleteSchedule(
        schedule: Long,
        changeType: String?,
        startDate: String?,
        endDate: String?
    ): Completable

    fun getScheduleDot(
        team: Long,
        start: String,
        end: String
    ): Single<ScheduleDotResponse>

    fun getScheduleNotification(
        team: Long,
        count: Int,
        way: Int,
        start: Long?
    ): Single<ScheduleNotificationResponseListResult>

    /**
     * Takes the same body type whose JSON form the adapter above reads and writes.
     */
    fun updateScheduleNotificationStatus(
        scheduleChangeNotiStatusBody: ScheduleChangeNotiStatusBody
    ): Completable

    fun deleteScheduleNotification(team: Long, notiSeq: Long, type: String): Completable
    /**
     * Works like deleteScheduleNotification, but without a notiSeq, so only team and type narrow
     * the deletion.
     */
    fun deleteAllScheduleNotification(team: Long, type: String): Completable

    fun searchSchedule(
        team: Long,
        search: String,
        startDate: String,
        endDate: String,
        sort: String,
        orderBy: String
    ): Single<ScheduleSearchResult>

    fun getHolidayList(
        year: Int,
        month: Int
    ): Single<HolidayResponseResult>
}
