/*
 * Implements the schedule repository over a remote schedule data source and a user repository,
 * turning server responses (yyyyMMdd dates, HHmm times, string-coded repeat rules) into domain
 * entities and encoding domain values back into request bodies. Read paths follow one shape: call
 * the data source, unwrap result, optionally fetch user info for the referenced member sequences,
 * then map to domain types. Holidays come from a per-month cache that is filled a whole year at a
 * time; range queries split the range into months, read each month through the cache and filter to
 * the exact dates. Repeat rules round-trip through mapScheduleRepeatRequest and mapScheduleRepeat,
 * which must stay in step with each other and with the RepeatStatus and RepeatType constant names.
 */
package com.peltavex.teamup.data.schedule

import com.peltavex.teamup.data.base.WayEntityMapper
import com.peltavex.teamup.data.todo.TodoSimpleResponse
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.notification.DetailTypes
import com.peltavex.teamup.domain.notification.NotiStatus
import com.peltavex.teamup.domain.notification.NotiTypes
import com.peltavex.teamup.domain.notification.NotificationEntity
import com.peltavex.teamup.domain.notification.ScheduleNotificationEntity
import com.peltavex.teamup.domain.schedule.HolidayEntity
import com.peltavex.teamup.domain.schedule.ScheduleDeleteType
import com.peltavex.teamup.domain.schedule.ScheduleDetail
import com.peltavex.teamup.domain.schedule.ScheduleEditType
import com.peltavex.teamup.domain.schedule.ScheduleEntity
import com.peltavex.teamup.domain.schedule.ScheduleNotiDetailType
import com.peltavex.teamup.domain.schedule.ScheduleNotiType
import com.peltavex.teamup.domain.schedule.SchedulePeriodType
import com.peltavex.teamup.domain.schedule.ScheduleRepeat
import com.peltavex.teamup.domain.schedule.ScheduleSearchEntity
import com.peltavex.teamup.domain.schedule.ScheduleType
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository
import com.peltavex.teamup.domain.todo.entity.TodoStatus
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.ui.todo.data.TodoBoxData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Domain-facing ScheduleRepository backed by ScheduleDataSource; creator and attendee info is
 * resolved through UserRepository, and holiday data is kept in an in-memory cache that lives as
 * long as this instance.
 */
class ScheduleRepositoryImpl @Inject constructor(
    private val scheduleDataSource: ScheduleDataSource,
    private val userRepository: UserRepository
) : ScheduleRepository {

    /**
     * key - year-month
     * {year: value ~ year: value} 1-1부터 12-31까지 모두 있다고 가정한다.
     * 1년씩 캐싱한다.
     */
    private val holidayCache: MutableMap<String, List<HolidayEntity>> = mutableMapOf()
    /**
     * Scheduler over one dedicated thread; getHolidayList and updateHolidaysOfYear subscribe on
     * it, so the cache key check and cache read in getHolidayList run one at a time rather than on
     * the caller's thread.
     */
    private val cacheThread: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * Sends the range as yyyyMMdd strings and parses each returned date with the same format, e.g.
     * "20240305" becomes 2024-03-05; a string in any other shape makes the Single fail with a
     * parse error.
     */
    override fun getScheduleDot(team: Long, start: LocalDate, end: LocalDate): Single<List<LocalDate>> =
        scheduleDataSource.getScheduleDot(
            team,
            start.format(localDateFormat), end.format(localDateFormat)
        ).map { it.result }
            .map { it.map { date -> LocalDate.parse(date, localDateFormat) } }

    /**
     * Holiday markers come from the cache-backed holiday lookup, not from the schedule endpoint; a
     * date with two holidays appears twice in the list.
     */
    override fun getHolidayDot(start: LocalDate, end: LocalDate): Single<List<LocalDate>> =
        getHolidaysInRange(start, end)
            .map { it.map { holiday -> holiday.date } }

    /**
     * Each server wrapper covers one date and becomes one pair of that date and its entries,
     * keeping the order in which the server returned the dates.
     */
    override fun getScheduleList(
        team: Long,
        start: LocalDate,
        end: LocalDate
    ): Single<List<Pair<LocalDate, List<ScheduleEntity>>>> =
        scheduleDataSource.getScheduleList(
            team,
            start.format(localDateFormat),
            end.format(localDateFormat)
        )
            .map { it.result }
            .map { scheduleWrappers ->
                scheduleWrappers.map { scheduleWrapper ->
                    val scheduleList =
                        scheduleWrapper.scheduleList.map(::mapScheduleResponseToScheduleEntity)
                    val todoList =
                        scheduleWrapper.todoList.map(::mapTodoSimpleToScheduleEntity)
                    // The wrapper date is parsed as yyyyMMdd and becomes the pair key; it is not
                    // checked against the requested range.
                    LocalDate.parse(
                        scheduleWrapper.date,
                        localDateFormat
                    ) to (scheduleList + todoList)
                }
            }

    /**
     * Groups holidays by date so a date with several holidays gets one pair holding all of them;
     * dates without holidays are absent from the result.
     */
    override fun getHolidayScheduleList(
        start: LocalDate,
        end: LocalDate
    ): Single<List<Pair<LocalDate, List<ScheduleEntity>>>> =
        getHolidaysInRange(start, end)
            .map { holidayList ->
                val holidayMap = mutableMapOf<LocalDate, MutableList<ScheduleEntity>>()
                holidayList.forEach { holiday ->
                    val holidayEntity = mapHolidayEntityToScheduleEntity(holiday)
                    // getOrPut creates the list the first time a date is seen and reuses it
                    // afterwards, e.g. two holidays on 2024-05-05 end up in one two-element list.
                    holidayMap.getOrPut(holiday.date) { mutableListOf() }
                        .add(holidayEntity)
                }
                // mutableMapOf keeps insertion order, so pairs come out in the order their dates
                // first appeared in holidayList.
                holidayMap.toList()
            }

    /**
     * Maps a server schedule to a normal ScheduleEntity; a null start or end time falls back to
     * midnight through convertToLocalDateTime.
     */
    private fun mapScheduleResponseToScheduleEntity(scheduleResponse: ScheduleResponse) =
        ScheduleEntity(
            scheduleSeq = scheduleResponse.scheduleSeq,
            scheduleType = ScheduleType.Normal,
            periodType = decideSchedulePeriodType(
                allTime = scheduleResponse.allTime,
                startDate = scheduleResponse.startDate,
                endDate = scheduleResponse.endDate
            ),
            title = scheduleResponse.title,
            place = scheduleResponse.place,
            startDateTime = scheduleResponse.startDate.convertToLocalDateTime(scheduleResponse.startTime),
            endDateTime = scheduleResponse.endDate.convertToLocalDateTime(scheduleResponse.endTime)
        )

    /**
     * Holidays become all-day entries whose start and end are both midnight of the holiday date,
     * and they reuse holidaySeq as scheduleSeq.
     */
    private fun mapHolidayEntityToScheduleEntity(holiday: HolidayEntity) = ScheduleEntity(
        scheduleSeq = holiday.holidaySeq,
        scheduleType = ScheduleType.Holiday,
        periodType = SchedulePeriodType.ALLDAY,
        title = holiday.title,
        startDateTime = LocalDateTime.of(holiday.date, LocalTime.MIN),
        endDateTime = LocalDateTime.of(holiday.date, LocalTime.MIN),
        place = null
    )

    private fun mapTodoSimpleToScheduleEntity(todo: TodoSimpleResponse) = ScheduleEntity(
        scheduleSeq = todo.todoSeq,
        scheduleType = ScheduleType.Todo(TodoStatus.valueOf(todo.todoType)),
        periodType = SchedulePeriodType.TODAY,
        title = todo.title,
        startDateTime = TodoBoxData.todoTimeFormatter.format(todo.deadline * 1000)
            .let { LocalDateTime.parse(it, todoDateTimeFormat) },
        endDateTime = TodoBoxData.todoTimeFormatter.format(todo.deadline * 1000)
            .let { LocalDateTime.parse(it, todoDateTimeFormat) },
        place = null
    )

    /**
     * 날짜 범위 내에 모든 공휴일을 반환한다.
     */
    private fun getHolidaysInRange(
        start: LocalDate,
        end: LocalDate
    ): Single<List<HolidayEntity>> =
        Single.fromCallable {
            // Starts at the first day of the start month so the loop below includes the start
            // month even when start is late in the month; LocalDate is immutable, so from and
            // withDayOfMonth return new values.
            var date = LocalDate.from(start).withDayOfMonth(1)
            val queryDates = ArrayList<Pair<Int, Int>>()
            // Collects every year-month the range touches, e.g. start 2024-01-15 and end
            // 2024-03-02 give (2024,1), (2024,2), (2024,3), after which date becomes 2024-04-01
            // and the loop stops; if end is before the first of the start month the list is empty.
            while (date <= end) {
                queryDates.add(date.year to date.monthValue)
                date = date.plusMonths(1)
            }
            // Each month is fetched through getHolidayList via flatMapSingle and the results are
            // merged, then whole months are trimmed back to start..end inclusive; flatMapSingle
            // does not guarantee month order, so the merged list is not necessarily sorted.
            queryDates
        }
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapSingle { (year, month) -> getHolidayList(year, month) }
            .toList()
            .map { holidayListBundle -> holidayListBundle.flatten() }
            .map { holidayList -> holidayList.filter { it.date in start..end } }

    /**
     * 한달 단위로 공휴일들을 반환한다.
     * 해당 연도 캐싱이 없다면 서버에 요청해 업데이트한다.
     * 캐싱이 있다면 바로 해당 캐시에서 가져온다.
     */
    private fun getHolidayList(year: Int, month: Int): Single<List<HolidayEntity>> {
        // The key check is wrapped in fromCallable so it runs at subscription time on cacheThread,
        // not when getHolidayList is called.
        val keyExistSingle = Single.fromCallable {
            val cacheKey = getHolidayCacheKey(year, month)
            holidayCache.containsKey(cacheKey)
        }
        // Read after the optional update; the emptyList fallback only matters if the key is still
        // missing, since updateHolidaysOfYear writes all twelve months of the year.
        val getHoliday = Single.fromCallable {
            val cacheKey = getHolidayCacheKey(year, month)
            holidayCache[cacheKey] ?: emptyList()
        }
        // Order matters: check the key, fetch and store the whole year only on a miss, then read
        // the month. Example: the first request for 2024-3 triggers one server call that fills
        // 2024-1 through 2024-12, and a later request for 2024-7 is answered from the cache.
        return keyExistSingle
            .flatMapCompletable { keyExist ->
                if (keyExist) Completable.complete()
                else updateHolidaysOfYear(year)
            }
            .andThen(getHoliday)
            .subscribeOn(cacheThread)
    }

    /**
     * Loads one year of holidays and splits it across the per-month cache keys; on a network or
     * parse error the map step never runs, nothing is written, the Completable fails and the next
     * request for that year fetches again.
     */
    private fun updateHolidaysOfYear(year: Int): Completable =
        scheduleDataSource.getHolidayList(year, 0)
            .map { it.result }
            .map { holidayResponseList -> holidayResponseList.map(::mapHolidayResponseToHolidayEntity) }
            .map { holidayEntityList ->
                val holidaysGroupedByMonth = holidayEntityList.groupBy { it.date.monthValue }
                // All twelve months are written, with an empty list for months without holidays,
                // so containsKey is true for every month of a fetched year and no month of that
                // year is requested again.
                for (month in 1..12) {
                    val cacheKey = getHolidayCacheKey(year, month)
                    holidayCache[cacheKey] = holidaysGroupedByMonth[month] ?: emptyList()
                }
            }
            .ignoreElement()
            .subscribeOn(cacheThread)

    /**
     * Keys are not zero-padded, e.g. year 2024 and month 3 give "2024-3"; every cache read and
     * write goes through this method so keys match.
     */
    private fun getHolidayCacheKey(year: Int, month: Int): String {
        return "$year-$month"
    }

    /**
     * Searches schedules in the date range, then resolves creator names with one user lookup
     * covering all creator sequences; sort and orderBy are sent as their enum constant names.
     */
    override fun searchSchedule(
        team: Long,
        search: String,
        startDate: LocalDate,
        endDate: LocalDate,
        sort: ScheduleSort,
        orderBy: ScheduleOrderBy
    ) = scheduleDataSource.searchSchedule(
        team = team,
        search = search,
        startDate = localDateFormat.format(startDate),
        endDate = localDateFormat.format(endDate),
        sort = sort.name,
        orderBy = orderBy.name
    )
        .map { it.result }
        .flatMap { scheduleInfo ->
            userRepository.getUserInfoMap(team, scheduleInfo.map { it.creatorSeq })
                .map { scheduleInfo to it }
        }
        .map { (scheduleInfo, userInfoMap) ->
            scheduleInfo.map {
                // Each result is paired with its creator's name, taken from the user map by
                // creatorSeq.
                mapScheduleSearchResponseToScheduleSearchEntity(
                    scheduleSearch = it,
                    creatorName = userInfoMap[it.creatorSeq]!!.name
                )
            }
        }

    private fun mapScheduleSearchResponseToScheduleSearchEntity(
        scheduleSearch: ScheduleSearchResponse,
        creatorName: String
    ) = ScheduleSearchEntity(
        teamSeq = scheduleSearch.teamSeq,
        seq = scheduleSearch.seq,
        scheduleSeq = scheduleSearch.scheduleSeq,
        allTime = scheduleSearch.allTime,
        title = scheduleSearch.title,
        startDateTime = scheduleSearch.startDate.convertToLocalDateTime(scheduleSearch.startTime),
        endDateTime = scheduleSearch.endDate.convertToLocalDateTime(scheduleSearch.endTime),
        creatorName = creatorName
    )

    /**
     * Chooses the period type in priority order: all-time wins over the date comparison, e.g.
     * allTime true with different dates still gives ALLDAY.
     */
    private fun decideSchedulePeriodType(allTime: Boolean, startDate: String, endDate: String) =
        when {
            allTime -> SchedulePeriodType.ALLDAY
            // Compares the raw yyyyMMdd strings, e.g. "20240301" and "20240301" give TODAY while
            // "20240301" and "20240303" give CONTINUE.
            startDate == endDate -> SchedulePeriodType.TODAY
            else -> SchedulePeriodType.CONTINUE
        }

    /**
     * The holiday's description becomes the title and its yyyyMMdd holiday string becomes the
     * date; a malformed date fails the whole year's update.
     */
    private fun mapHolidayResponseToHolidayEntity(holidayResponse: HolidayResponse): HolidayEntity =
        HolidayEntity(
            holidaySeq = holidayResponse.seq,
            title = holidayResponse.description,
            date = holidayResponse.holiday.let { LocalDate.parse(it, localDateFormat) }
        )

    /**
     * Combines a yyyyMMdd receiver with an optional HHmm time, e.g. "20240301" and "0930" give
     * 2024-03-01T09:30, and a null time gives 2024-03-01T00:00.
     */
    private fun String.convertToLocalDateTime(time: String?): LocalDateTime =
        LocalDateTime.of(
            LocalDate.parse(this, localDateFormat),
            time?.let { LocalTime.parse(it, localTimeFormat) } ?: LocalTime.MIN
        )

    /**
     * A null start is passed on as null rather than formatted; the detail is then enriched with
     * user info for attendees and creator in one call.
     */
    override fun getScheduleDetail(
        schedule: Long,
        start: LocalDate?
    ): Single<ScheduleDetail> =
        scheduleDataSource.getScheduleDetail(schedule, start?.format(localDateFormat))
            .map { it.result }
            .flatMap { scheduleDetail ->
                userRepository.getSimpleUserInfoList(
                    scheduleDetail.teamSeq,
                    (scheduleDetail.attendees ?: emptyList())
                        .plus(scheduleDetail.creatorSeq)
                ).map { scheduleDetail to it }
            }
            .map { (scheduleDetail, userInfoList) ->
                val startDate = LocalDateTime.of(
                    LocalDate.parse(scheduleDetail.startDate, localDateFormat),
                    LocalTime.parse(scheduleDetail.startTime, localTimeFormat)
                )
                // Unlike convertToLocalDateTime, both times here are parsed directly as HHmm with
                // no midnight fallback.
                val endDate = LocalDateTime.of(
                    LocalDate.parse(scheduleDetail.endDate, localDateFormat),
                    LocalTime.parse(scheduleDetail.endTime, localTimeFormat)
                )
                // The request list was the attendees followed by creatorSeq, so the last user is
                // taken as the creator and the rest as attendees; this relies on the returned list
                // keeping the requested order. With no attendees, attendees is empty.
                val creator = userInfoList.last()
                val attendees = userInfoList.dropLast(1)
                val scheduleRepeat = mapScheduleRepeat(
                    repeatStatus = scheduleDetail.repeatStatus,
                    repeatType = scheduleDetail.repeatType,
                    repeatInfo = scheduleDetail.repeatInfo,
                    repeatPeriod = scheduleDetail.repeatPeriod,
                    repeatEndDate = scheduleDetail.repeatEndDate
                )

                ScheduleDetail(
                    teamSeq = scheduleDetail.teamSeq,
                    scheduleSeq = scheduleDetail.scheduleSeq,
                    title = scheduleDetail.title,
                    allTime = scheduleDetail.allTime,
                    startDate = startDate,
                    endDate = endDate,
                    place = scheduleDetail.place,
                    creator = creator,
                    attendees = attendees,
                    description = scheduleDetail.description,
                    repeat = scheduleRepeat
                )
            }

    /**
     * Builds a create request: the repeat rule is encoded to strings and both date-times are split
     * into yyyyMMdd and HHmm; CreateScheduleBody takes its arguments by position, so their order
     * must match its constructor.
     */
    override fun createSchedule(
        team: Long,
        title: String,
        place: String,
        allTime: Boolean,
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        scheduleRepeat: ScheduleRepeat,
        attendees: List<Long>?,
        description: String?
    ): Completable {
        val scheduleRepeatRequest = mapScheduleRepeatRequest(scheduleRepeat)
        // For all-day schedules the time part is forced to "0000", e.g. 2024-03-01T14:30 gives
        // ("20240301", "0000") when allTime is true and ("20240301", "1430") otherwise.
        val (startDate, startTime) = getDateAndTime(allTime, startDateTime)
        val (endDate, endTime) = getDateAndTime(allTime, endDateTime)

        return scheduleDataSource.createSchedule(
            CreateScheduleBody(
                team, title, allTime, place, startDate, endDate, startTime, endTime,
                scheduleRepeatRequest.repeatStatus, scheduleRepeatRequest.repeatType,
                scheduleRepeatRequest.repeatInfo, scheduleRepeatRequest.repeatPeriod,
                scheduleRepeatRequest.repeatEndDate, attendees, description
            )
        )
    }

    /**
     * Partial update: each nullable field left null is sent as null, and the edit type becomes the
     * changeType parameter through ScheduleEntityMapper; the Single emits the Long from the
     * response's result.
     */
    override fun updateSchedule(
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
        description: String?
    ): Single<Long> {
        // Without a new repeat rule all five repeat fields in the body stay null.
        val scheduleRepeatRequest = scheduleRepeat?.let { mapScheduleRepeatRequest(it) }
        // A null date-time gives (null, null); a null allTime counts as not all-day, so the time
        // of day is kept.
        val (startDate, startTime) = getDateAndTime(allTime, startDateTime)
        val (endDate, endTime) = getDateAndTime(allTime, endDateTime)

        return scheduleDataSource.updateSchedule(
            schedule = schedule,
            changeType = ScheduleEntityMapper.scheduleEditTypeToRequestParam(scheduleEditType),
            updateScheduleBody = UpdateScheduleBody(
                team, title, allTime, place, startDate, endDate, startTime, endTime,
                repeatStatus = scheduleRepeatRequest?.repeatStatus,
                repeatType = scheduleRepeatRequest?.repeatType,
                repeatInfo = scheduleRepeatRequest?.repeatInfo,
                repeatPeriod = scheduleRepeatRequest?.repeatPeriod,
                repeatEndDate = scheduleRepeatRequest?.repeatEndDate,
                attendees = attendees,
                description = description
            )
        ).map { it.result }
    }

    /**
     * The delete type is turned into three request values by ScheduleEntityMapper, passed on in
     * the order they are destructured.
     */
    override fun deleteSchedule(
        schedule: Long,
        scheduleDeleteType: ScheduleDeleteType
    ): Completable {
        val (changeType, startDate, endDate) =
            ScheduleEntityMapper.scheduleDeleteTypeToRequestParam(scheduleDeleteType)
        return scheduleDataSource.deleteSchedule(schedule, changeType, startDate, endDate)
    }

    /**
     * Fetches a page of schedule notifications, resolves all creators in one user lookup and maps
     * each raw notification to a ScheduleNotificationEntity.
     */
    override fun getScheduleNotification(
        team: Long,
        count: Int,
        way: Way
    ): Single<List<NotificationEntity>> {
        // The paging direction is turned into an index and a start value by WayEntityMapper, both
        // passed to the data source.
        val (wayIndex, start) = WayEntityMapper.wayToRequestParam(way)

        return scheduleDataSource.getScheduleNotification(team, count, wayIndex, start)
            .map { it.result.notis }
            .flatMap { scheduleNotiList ->
                val creatorSeqList = scheduleNotiList.map { it.createdUser }
                userRepository.getUserInfoMap(team, creatorSeqList)
                    .map { scheduleNotiList to it }
            }
            .map { (scheduleNotiList, userInfoMap) ->
                scheduleNotiList.map {
                    // type and each detailType entry go through valueOf, which throws for an
                    // unknown name, and getValue throws NoSuchElementException when a creator is
                    // not in the map, so any of these fails the whole page. A null detailType or
                    // startDate stays null; startDate is parsed as yyyyMMdd.
                    ScheduleNotificationEntity(
                        seq = it.scheduleSeq,
                        teamSeq = it.teamSeq,
                        notiSeq = it.notiSeq,
                        title = it.title,
                        type = NotiTypes.Schedule(ScheduleNotiType.valueOf(it.type)),
                        user = userInfoMap.getValue(it.createdUser),
                        detailType = it.detailType?.let { types ->
                            DetailTypes.Schedule(types.map { type ->
                                ScheduleNotiDetailType.valueOf(
                                    type
                                )
                            })
                        },
                        status = NotiStatus.getNotiStatus(it.status),
                        created = it.created,
                        startDate = it.startDate?.let { startDateString ->
                            LocalDate.parse(
                                startDateString,
                                localDateFormat
                            )
                        }
                    )
                }
            }
    }

    override fun deleteScheduleNotification(team: Long, notiSeq: Long, type: String): Completable {
        return scheduleDataSource.deleteScheduleNotification(team, notiSeq, type)
    }

    override fun deleteAllScheduleNotification(team: Long, type: String): Completable {
        return scheduleDataSource.deleteAllScheduleNotification(team, type)
    }

    /**
     * Wraps team, notification and status into the request body; the status integer is forwarded
     * unchanged.
     */
    override fun updateScheduleNotificationStatus(
        team: Long,
        notiSeq: Long,
        status: Int
    ): Completable {
        return scheduleDataSource.updateScheduleNotificationStatus(
            ScheduleChangeNotiStatusBody(team, notiSeq, status)
        )
    }

    companion object {
        private const val REPEAT_INFO_DELIMITER = ","

        /**
         * Server date format shared by every request and response here, e.g. 2024-03-05 is
         * "20240305".
         */
        val localDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")
        /**
         * Server time format on a 24-hour clock, e.g. 14:30 is "1430".
         */
        val localTimeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("HHmm")
        val todoDateTimeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd a hh:mm")
    }

    /**
     * Encodes a ScheduleRepeat into the server's string fields, in the layout mapScheduleRepeat
     * decodes; only the fields relevant to the repeat kind are set and the rest stay null.
     */
    private fun mapScheduleRepeatRequest(scheduleRepeat: ScheduleRepeat): ScheduleRepeatRequest {
        var repeatStatus: RepeatStatus? = null
        var repeatType: RepeatType? = null
        var repeatInfo: String? = null
        var repeatPeriod: String? = null
        // The end date is formatted for every kind, including None, whenever the rule carries one.
        val repeatEndDate = scheduleRepeat.repeatEndDate?.format(localDateFormat)

        when {
            scheduleRepeat == ScheduleRepeat.None -> {
                repeatStatus = RepeatStatus.NONE
            }

            /**
             *  repeatStatus : DAY
             */
            scheduleRepeat is ScheduleRepeat.Day -> {
                repeatStatus = RepeatStatus.DAY
            }

            /**
             *  repeatStatus : WEEK
             *  repeatType : WEEK
             *  repeatInfo(요일) : DayOfWeek 의 ordinal
             */
            scheduleRepeat is ScheduleRepeat.Week -> {
                repeatStatus = RepeatStatus.WEEK
                repeatType = RepeatType.WEEK
                // Stores the ordinal of ScheduleRepeat.DayOfWeek as text, e.g. ordinal 2 becomes
                // "2"; reordering that enum changes the stored value.
                repeatInfo = scheduleRepeat.daysOfWeek.ordinal.toString()
            }

            /**
             *  repeatStatus : MONTH
             *  repeatType : DAY
             *  repeatInfo(반복 일) : (반복주기가 아닌) 해당 일에 반복
             *  <p>
             *  repeatType : WEEK
             *  repeatInfo(요일) : DayOfWeek 의 ordinal
             *  repeatPeriod(반복주기) : 반복 주기대로 반복
             */
            scheduleRepeat is ScheduleRepeat.Month -> {
                repeatStatus = RepeatStatus.MONTH
                // A monthly repeat is either on a fixed day (repeatInfo holds the day, e.g. "15")
                // or on a weekday of a given week (repeatInfo holds the weekday ordinal and
                // repeatPeriod the week, e.g. week 2 and ordinal 1 give "1" and "2").
                when (val period = scheduleRepeat.repeatPeriod) {
                    is ScheduleRepeat.RepeatPeriod.Day -> {
                        repeatType = RepeatType.DAY
                        repeatInfo = period.day.toString()
                    }

                    is ScheduleRepeat.RepeatPeriod.Week -> {
                        repeatType = RepeatType.WEEK
                        repeatInfo = period.dayOfWeek.ordinal.toString()
                        repeatPeriod = period.week.toString()
                    }
                }
            }

            /**
             *  repeatStatus : YEAR
             *  repeatType : MONTH_DAY
             *  repeatInfo(반복 월,일) : month,day 순서대로 '1월 1일' -> 1,1
             *  <p>
             *  repeatType : MONTH_WEEK
             *  repeatInfo(반복 월,요일) : month,dayOfWeek(ordinal) 순서대로
             *  repeatPeriod(반복주기) : 반복 주기대로 반복
             */
            scheduleRepeat is ScheduleRepeat.Year -> {
                repeatStatus = RepeatStatus.YEAR
                when (val period = scheduleRepeat.repeatPeriod) {
                    is ScheduleRepeat.RepeatPeriod.Day -> {
                        repeatType = RepeatType.MONTH_DAY
                        // Month and day are joined with REPEAT_INFO_DELIMITER, e.g. month 3 and
                        // day 15 give "3,15"; the MONTH_WEEK branch joins month and weekday
                        // ordinal the same way.
                        repeatInfo = scheduleRepeat.month.toString() +
                                REPEAT_INFO_DELIMITER + period.day
                    }

                    is ScheduleRepeat.RepeatPeriod.Week -> {
                        repeatType = RepeatType.MONTH_WEEK
                        repeatInfo = scheduleRepeat.month.toString() +
                                REPEAT_INFO_DELIMITER + period.dayOfWeek.ordinal
                        repeatPeriod = period.week.toString()
                    }
                }
            }
        }

        // Constants are sent by name, e.g. RepeatStatus.MONTH becomes "MONTH", and a null
        // repeatType stays null.
        return ScheduleRepeatRequest(
            repeatStatus = repeatStatus!!.name,
            repeatType = repeatType?.name,
            repeatInfo = repeatInfo,
            repeatPeriod = repeatPeriod,
            repeatEndDate = repeatEndDate
        )
    }

    /**
     * Decodes the server's repeat fields back into a ScheduleRepeat, mirroring
     * mapScheduleRepeatRequest; for every kind except NONE the end date is required, and a null in
     * a required field throws from the !! and fails the caller's Single.
     */
    private fun mapScheduleRepeat(
        repeatStatus: String?,
        repeatType: String?,
        repeatInfo: String?,
        repeatPeriod: String?,
        repeatEndDate: String?
    ): ScheduleRepeat {
        // A missing status means no repeat and is checked before any other field is read.
        if (repeatStatus == null) return ScheduleRepeat.None

        // Parsed once here and reused by every branch below.
        val repeatEndLocalDate = repeatEndDate?.let { LocalDate.parse(it, localDateFormat) }
        // valueOf throws IllegalArgumentException for a name that is not a RepeatStatus constant.
        // For WEEK only the first character of repeatInfo is read as a digit, e.g. "3" picks
        // ScheduleRepeat.DayOfWeek.values()[3], so only single-digit ordinals round-trip.
        return when (RepeatStatus.valueOf(repeatStatus)) {

            RepeatStatus.NONE -> ScheduleRepeat.None

            /**
             *  repeatStatus : DAY
             */
            RepeatStatus.DAY ->
                ScheduleRepeat.Day(repeatEndDate = repeatEndLocalDate!!)

            /**
             *  repeatStatus : WEEK
             *  repeatType : WEEK
             *  repeatInfo(요일) : DayOfWeek 의 ordinal
             */
            RepeatStatus.WEEK ->
                ScheduleRepeat.Week(
                    repeatEndDate = repeatEndLocalDate!!,
                    daysOfWeek = ScheduleRepeat.DayOfWeek.values()[repeatInfo!![0] - '0']
                )

            /**
             *  repeatStatus : MONTH
             *  repeatType : DAY
             *  repeatInfo(반복 일) : (반복주기가 아닌) 해당 일에 반복
             *  <p>
             *  repeatType : WEEK
             *  repeatInfo(요일) : DayOfWeek 의 ordinal
             *  repeatPeriod(반복주기) : 반복 주기대로 반복
             */
            RepeatStatus.MONTH -> {
                // For monthly rules repeatType picks the variant; any type other than DAY or WEEK
                // is rejected with IllegalArgumentException.
                when (RepeatType.valueOf(repeatType!!)) {
                    RepeatType.DAY ->
                        ScheduleRepeat.Month(
                            repeatEndDate = repeatEndLocalDate!!,
                            ScheduleRepeat.RepeatPeriod.Day(day = repeatInfo!!.toInt())
                        )

                    // Here repeatPeriod holds the week and repeatInfo the weekday ordinal, e.g.
                    // "2" and "1" give week 2 on values()[1].
                    RepeatType.WEEK ->
                        ScheduleRepeat.Month(
                            repeatEndDate = repeatEndLocalDate!!,
                            ScheduleRepeat.RepeatPeriod.Week(
                                week = repeatPeriod!!.toInt(),
                                dayOfWeek = ScheduleRepeat.DayOfWeek.values()[repeatInfo!!.toInt()]
                            )
                        )

                    else -> throw IllegalArgumentException()
                }
            }

            /**
             *  repeatStatus : YEAR
             *  repeatType : MONTH_DAY
             *  repeatInfo(반복 월,일) : month,day 순서대로 '1월 1일' -> 1,1
             *  <p>
             *  repeatType : MONTH_WEEK
             *  repeatInfo(반복 월,요일) : month,dayOfWeek(ordinal) 순서대로
             *  repeatPeriod(반복주기) : 반복 주기대로 반복
             */
            RepeatStatus.YEAR -> {
                // Yearly rules accept only MONTH_DAY and MONTH_WEEK; a missing repeatType throws
                // before valueOf runs.
                when (RepeatType.valueOf(repeatType!!)) {
                    RepeatType.MONTH_DAY -> {
                        // Splits on a literal comma, matching REPEAT_INFO_DELIMITER, e.g. "3,15"
                        // gives month 3 and day 15; fewer than two parts throws an index error.
                        val monthAndDay = repeatInfo!!.split(",")
                        ScheduleRepeat.Year(
                            repeatEndDate = repeatEndLocalDate!!,
                            month = monthAndDay[0].toInt(),
                            ScheduleRepeat.RepeatPeriod.Day(day = monthAndDay[1].toInt())
                        )
                    }

                    RepeatType.MONTH_WEEK -> {
                        // The second part here is the weekday ordinal rather than a day, and the
                        // week comes from repeatPeriod, e.g. "12,4" with "1" gives month 12, week
                        // 1, values()[4].
                        val monthAndDay = repeatInfo!!.split(",")
                        ScheduleRepeat.Year(
                            repeatEndDate = repeatEndLocalDate!!,
                            month = monthAndDay[0].toInt(),
                            ScheduleRepeat.RepeatPeriod.Week(
                                week = repeatPeriod!!.toInt(),
                                dayOfWeek = ScheduleRepeat.DayOfWeek.values()[monthAndDay[1].toInt()]
                            )
                        )
                    }

                    else -> throw IllegalArgumentException()
                }
            }
        }
    }

    /**
     * Holds the encoded repeat fields as the strings sent in create and update bodies; all are
     * nullable so an update can leave the repeat rule unchanged.
     */
    class ScheduleRepeatRequest(
        val repeatStatus: String?,
        val repeatType: String?,
        val repeatInfo: String?,
        val repeatPeriod: String?,
        val repeatEndDate: String?,
    )

    /**
     * Constant names are the wire values for repeatStatus, written with name and read with
     * valueOf, so renaming a constant changes what is sent and accepted.
     */
    private enum class RepeatStatus {
        NONE,
        DAY,
        WEEK,
        MONTH,
        YEAR
    }

    /**
     * Same naming rule as RepeatStatus, for repeatType: DAY and WEEK are used by monthly rules,
     * MONTH_DAY and MONTH_WEEK by yearly ones.
     */
    private enum class RepeatType {
        DAY,
        WEEK,
        MONTH_DAY,
        MONTH_WEEK
    }

    /**
     * Create-path split of a date-time into yyyyMMdd and HHmm strings; all-day values use
     * midnight, giving "0000".
     */
    private fun getDateAndTime(allTime: Boolean, dateTime: LocalDateTime): Pair<String, String> {
        val time = if (allTime) LocalTime.MIDNIGHT else dateTime.toLocalTime()
        return Pair(dateTime.format(localDateFormat).toString(), time.format(localTimeFormat))
    }

    /**
     * Update-path variant for optional values: a null dateTime gives a pair of nulls, and only
     * allTime == true forces "0000", so null or false keeps the given time.
     */
    private fun getDateAndTime(
        allTime: Boolean?,
        dateTime: LocalDateTime?
    ): Pair<String?, String?> {
        return dateTime?.let {
            val time = if (allTime == true) LocalTime.MIDNIGHT else dateTime.toLocalTime()
            Pair(dateTime.format(localDateFormat).toString(), time.format(localTimeFormat))
        } ?: Pair(null, null)
    }
}
