/*
 * Implements ScheduleDataSource over the network by handing each call to RestApi and passing every
 * returned Single or Completable through mapThrowable. The class keeps no state of its own, and it
 * is built through an injected constructor. Read calls return Singles of response types, while
 * create, delete and notification status changes return Completables. Arguments are forwarded to
 * RestApi unchanged, so the schedule, team and date strings carry no checks here.
 */
package com.peltavex.teamup.data.schedule

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.base.mapThrowable

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

/**
 * restApi is the only collaborator, and nothing is cached between calls.
 */
class WebScheduleDataSource @Inject constructor(
    private val restApi: RestApi
) : ScheduleDataSource {

    /**
     * This backs the lighter per-date view with getSimpleScheduleList, whereas getScheduleList
     * below fetches the full list for the same team and date range.
     */
    override fun getScheduleDot(team: Long, start: String, end: String): Single<ScheduleDotResponse> {
        return restApi.getSimpleScheduleList(team, start, end).mapThrowable()
    }

    override fun getScheduleList(team: Long, start: String, end: String): Single<ScheduleResponseResult> {
        return restApi.getScheduleList(team, start, end).mapThrowable()
    }

    /**
     * start may be null and is passed through as is; RestApi decides how a null start is sent.
     */
    override fun getScheduleDetail(scheduleSeq: Long, start: String?): Single<ScheduleDetailResponseResult> {
        return restApi.getScheduleDetail(scheduleSeq, start).mapThrowable()
    }

    override fun createSchedule(createScheduleBody: CreateScheduleBody): Completable {
        return restApi.postSchedule(createScheduleBody).mapThrowable()
    }

    /**
     * The changeType and the body are forwarded together with the schedule id, and this is the
     * only write that returns a response body (ScheduleUpdateResponse) rather than a Completable.
     */
    override fun updateSchedule(
        schedule: Long,
        changeType: String?,
        updateScheduleBody: UpdateScheduleBody
    ): Single<ScheduleUpdateResponse> {
        return restApi.updateSchedule(schedule, changeType, updateScheduleBody).mapThrowable()
    }

    /**
     * changeType, startDate and endDate are all nullable, so callers can omit them when deleting a
     * schedule.
     */
    override fun deleteSchedule(
        schedule: Long,
        changeType: String?,
        startDate: String?,
        endDate: String?
    ): Completable {
        return restApi.deleteSchedule(schedule, changeType, startDate, endDate).mapThrowable()
    }

    override fun searchSchedule(
        team: Long,
        search: String,
        startDate: String,
        endDate: String,
        sort: String,
        orderBy: String
    ): Single<ScheduleSearchResult> {
        return restApi.searchSchedule(team, search, startDate, endDate, sort, orderBy).mapThrowable()
    }

    /**
     * count, way and start are forwarded unchanged, and start may be null.
     */
    override fun getScheduleNotification(
        team: Long,
        count: Int,
        way: Int,
        start: Long?
    ): Single<ScheduleNotificationResponseListResult> {
        return restApi.getScheduleNotificationList(team, count, way, start).mapThrowable()
    }

    override fun deleteScheduleNotification(team: Long, notiSeq: Long, type: String): Completable {
        return restApi.deleteScheduleNotification(notiSeq, team, type).mapThrowable()
    }

    override fun deleteAllScheduleNotification(team: Long, type: String): Completable {
        return restApi.deleteAllScheduleNotification(team, type).mapThrowable()
    }

    override fun updateScheduleNotificationStatus(scheduleChangeNotiStatusBody: ScheduleChangeNotiStatusBody): Completable {
        return restApi.changeScheduleNotificationStatus(scheduleChangeNotiStatusBody).mapThrowable()
    }

    /**
     * Takes a numeric year and month, unlike the schedule calls above, which take date strings.
     */
    override fun getHolidayList(year: Int, month: Int): Single<HolidayResponseResult> {
        return restApi.getHolidayList(year, month).mapThrowable()
    }
}
