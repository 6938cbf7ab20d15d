/*
 * Maps server error responses with codes in the schedule range to typed ScheduleError exceptions,
 * each wrapping the original HttpException. getErrorCodeRange reports the inclusive range this
 * mapper handles, and map switches on errorResponse.errorCode. A code outside the listed cases
 * gets the HttpException back unchanged.
 */
package com.peltavex.teamup.data.schedule

import com.peltavex.teamup.data.base.ErrorMapper
import com.peltavex.teamup.data.base.ErrorResponse
import com.peltavex.teamup.domain.schedule.ScheduleError
import kotlin.ranges.IntRange
import retrofit2.HttpException

object ScheduleErrorMapper : ErrorMapper {
    /**
     * IntRange includes both ends, so it spans fifteen codes, 2201 to 2215, and each has its own
     * branch in map.
     */
    private val errorCodeRange = IntRange(2201, 2215)

    override fun getErrorCodeRange(): IntRange {
        return errorCodeRange
    }

    override fun map(httpException: HttpException, errorResponse: ErrorResponse): Throwable {
        return when (errorResponse.errorCode) {
            2201 -> ScheduleError.ScheduleInformInsertError(httpException)
            2202 -> ScheduleError.ScheduleInformDeleteError(httpException)
            2203 -> ScheduleError.ScheduleInformUpdateError(httpException)
            2204 -> ScheduleError.ScheduleUserIsNotWriter(httpException)
            2205 -> ScheduleError.ScheduleInvalidType(httpException)
            2206 -> ScheduleError.ScheduleNotFound(httpException)
            2207 -> ScheduleError.ScheduleRepeatStatusChangeOnlyAfter(httpException)
            2208 -> ScheduleError.ScheduleBadRequest(httpException)
            2209 -> ScheduleError.ScheduleInsertError(httpException)
            2210 -> ScheduleError.ScheduleDeleteError(httpException)
            2211 -> ScheduleError.ScheduleUpdateError(httpException)
            // Only this branch reads errorResponse.value. It converts the value to Int and passes
            // it along with the exception.
            2212 -> ScheduleError.ScheduleUserMaxCount(httpException, errorResponse.value.toInt())
            2213 -> ScheduleError.ScheduleValidationRepeatType(httpException)
            2214 -> ScheduleError.ScheduleNotFoundInformError(httpException)
            2215 -> ScheduleError.UserNotInSchedule(httpException)
            else -> httpException
        }
    }
}
