/*
 * Defines a closed set of runtime errors for schedule operations, each holding the throwable
 * behind it, so callers can branch over them exhaustively with when.
 */
package com.peltavex.teamup.domain.schedule

/**
 * The private constructor limits subclasses to those nested here. The cause is kept in throwable
 * and not passed to RuntimeException, so the exception's own cause stays unset.
 */
sealed class ScheduleError private constructor(val throwable: Throwable): RuntimeException(){
    class ScheduleInformInsertError(throwable: Throwable): ScheduleError(throwable)
    class ScheduleInformDeleteError(throwable: Throwable): ScheduleError(throwable)
    class ScheduleInformUpdateError(throwable: Throwable): ScheduleError(throwable)
    class ScheduleUserIsNotWriter(throwable: Throwable): ScheduleError(throwable)
    class ScheduleInvalidType(throwable: Throwable): ScheduleError(throwable)
    class ScheduleRepeatStatusChangeOnlyAfter(throwable: Throwable): ScheduleError(throwable)
    class ScheduleBadRequest(throwable: Throwable) : ScheduleError(throwable)
    class ScheduleInsertError(throwable: Throwable) : ScheduleError(throwable)
    class ScheduleDeleteError(throwable: Throwable) : ScheduleError(throwable)
    class ScheduleUpdateError(throwable: Throwable) : ScheduleError(throwable)
    class ScheduleNotFound(throwable: Throwable) : ScheduleError(throwable)
    /**
     * This is the only case that carries extra data, the user limit count reported with the
     * failure.
     */
    class ScheduleUserMaxCount(
        throwable: Throwable,
        val userMaxCount: Int
    ): ScheduleError(throwable)
    class ScheduleValidationRepeatType(throwable: Throwable): ScheduleError(throwable)
    class ScheduleNotFoundInformError(throwable: Throwable): ScheduleError(throwable)
    class UserNotInSchedule(throwable: Throwable): ScheduleError(throwable)
}
