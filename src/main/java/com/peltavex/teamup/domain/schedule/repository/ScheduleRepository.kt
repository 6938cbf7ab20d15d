/*
 * Declares the schedule data operations that the use cases call: writing schedules, reading a
 * team's schedules as date-grouped lists, date lists or search results, reading holidays, which
 * take no team, and managing schedule notifications. Each method returns an RxJava Completable or
 * Single. The @Throws annotations name the ScheduleError subtypes each implementation may raise
 * and add them to the JVM throws clause that Java callers see.
 */
package com.peltavex.teamup.domain.schedule.repository

import com.peltavex.teamup.data.schedule.ScheduleOrderBy
import com.peltavex.teamup.data.schedule.ScheduleSort
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.notification.NotificationEntity
import com.peltavex.teamup.domain.schedule.ScheduleDeleteType
import com.peltavex.teamup.domain.schedule.ScheduleDetail
import com.peltavex.teamup.domain.schedule.ScheduleEditType
import com.peltavex.teamup.domain.schedule.ScheduleEntity
import com.peltavex.teamup.domain.schedule.ScheduleError
import com.peltavex.teamup.domain.schedule.ScheduleRepeat
import com.peltavex.teamup.domain.schedule.ScheduleSearchEntity
import io.reactivex.Completable
import io.reactivex.Single
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.Pair

interface ScheduleRepository {
    /**
     * Create takes title, place, allTime and both date-times as non-null, while updateSchedule
     * takes nullable forms of the same fields; both may raise ScheduleUserMaxCount.
     */
    @Throws(
        ScheduleError.ScheduleInsertError::class,
        ScheduleError.ScheduleValidationRepeatType::class,
        ScheduleError.ScheduleUserMaxCount::class
    )
    /**
     * attendees and description may be null here.
     */
    fun createSchedule(
        team: Long,
        title: String,
        place: String,
        allTime: Boolean,
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        scheduleRepeat: ScheduleRepeat,
        attendees: List<Long>?,
        description: String?,
    ): Completable

    /**
     * Unlike create, update needs the schedule id and a ScheduleEditType, and may also fail with
     * ScheduleUserIsNotWriter, ScheduleNotFound or ScheduleRepeatStatusChangeOnlyAfter.
     */
    @Throws(
        ScheduleError.ScheduleUserIsNotWriter::class,
        ScheduleError.ScheduleNotFound::class,
        ScheduleError.ScheduleRepeatStatusChangeOnlyAfter::class,
        ScheduleError.ScheduleValidationRepeatType::class,
        ScheduleError.ScheduleUserMaxCount::class,
        ScheduleError.ScheduleUpdateError::class
    )
    /**
     * Every field after scheduleEditType may be null; a null field is left out of the update.
     * The result is a Single<Long> rather than a Completable.
     */
    fun updateSchedule(
        team: Long,
        schedule: Long,
        scheduleEditType: ScheduleEditType,
        title: String?,
        place: String?,
        allTime: Boolean?,
        startDateTime: LocalDateTime?,
        endDateTime: LocalDateTime?,
        scheduleRepeat: ScheduleRepeat?,
        attendees: List<Long>?,
        description: String?,
    ): Single<Long>

    @Throws(
        ScheduleError.ScheduleUserIsNotWriter::class,
        ScheduleError.ScheduleNotFound::class,
        ScheduleError.ScheduleDeleteError::class
    )
    /**
     * Takes no team, only the schedule id and a ScheduleDeleteType.
     */
    fun deleteSchedule(schedule: Long, scheduleDeleteType: ScheduleDeleteType): Completable

    @Throws(
        ScheduleError.ScheduleNotFound::class,
        ScheduleError.UserNotInSchedule::class
    )
    /**
     * start is nullable and GetScheduleDetail passes it through as is.
     */
    fun getScheduleDetail(schedule: Long, start: LocalDate?): Single<ScheduleDetail>

    /**
     * Pairs each LocalDate with that date's ScheduleEntity list for the team between start and
     * end.
     */
    fun getScheduleList(
        team: Long,
        start: LocalDate,
        end: LocalDate
    ): Single<List<Pair<LocalDate, List<ScheduleEntity>>>>

    /**
     * Returns flat ScheduleSearchEntity rows, not date-grouped pairs, ordered by the given sort
     * and orderBy.
     */
    fun searchSchedule(
        team: Long,
        search: String,
        startDate: LocalDate,
        endDate: LocalDate,
        sort: ScheduleSort,
        orderBy: ScheduleOrderBy
    ): Single<List<ScheduleSearchEntity>>

    /**
     * Returns only dates, without entities, for the same inputs as getScheduleList.
     */
    fun getScheduleDot(team: Long, start: LocalDate, end: LocalDate): Single<List<LocalDate>>

    fun getHolidayScheduleList(start: LocalDate, end: LocalDate): Single<List<Pair<LocalDate, List<ScheduleEntity>>>>

    fun getHolidayDot(start: LocalDate, end: LocalDate): Single<List<LocalDate>>

    fun getScheduleNotification(team: Long, count: Int, way: Way): Single<List<NotificationEntity>>

    @Throws(
        ScheduleError.ScheduleInformUpdateError::class,
        ScheduleError.ScheduleNotFoundInformError::class
    )
    /**
     * notiSeq picks one notification within team, and status is a raw Int.
     */
    fun updateScheduleNotificationStatus(team: Long, notiSeq: Long, status: Int): Completable

    @Throws(
        ScheduleError.ScheduleInformDeleteError::class,
        ScheduleError.ScheduleNotFoundInformError::class
    )
    fun deleteScheduleNotification(team: Long, notiSeq: Long, type: String): Completable

    /**
     * Declares only ScheduleInformDeleteError, while the single-notification delete also lists
     * ScheduleNotFoundInformError.
     */
    @Throws(ScheduleError.ScheduleInformDeleteError::class)
    fun deleteAllScheduleNotification(team: Long, type: String): Completable
}
