/*
 * A sealed set of actions for editing a schedule repeat. One action carries the chosen
 * ScheduleRepeat, and each of the others carries the options or bounds that its picker needs.
 */
package com.peltavex.teamup.ui.schedule.repeat

import com.peltavex.teamup.domain.schedule.ScheduleRepeat
import com.peltavex.teamup.ui.base.ViewString
import java.util.TimeZone

sealed class ScheduleRepeatEditAction {
    class ApplyScheduleRepeat(val scheduleRepeat: ScheduleRepeat) : ScheduleRepeatEditAction()
    class PickScheduleRepeatType(val repeatTypeList: List<ViewString.Resource>) :
        ScheduleRepeatEditAction()
    class PickScheduleRepeatPeriod(
        val options: List<ViewString>,
    ) : ScheduleRepeatEditAction()
    /**
     * The start, end and current values are millisecond Longs, read together with timeZone;
     * endMilliSec may be null.
     */
    class PickScheduleRepeatEndDate(
        val startMilliSec: Long,
        val endMilliSec: Long?,
        val currentMilliSec: Long,
        val timeZone: TimeZone,
    ) : ScheduleRepeatEditAction()
}
