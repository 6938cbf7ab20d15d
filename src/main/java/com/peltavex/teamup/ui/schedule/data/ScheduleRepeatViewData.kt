/*
 * Repeat display is either a title alone, or a title plus info with a flag for whether that info
 * can change.
 */
package com.peltavex.teamup.ui.schedule.data

import com.peltavex.teamup.ui.base.ViewString

sealed class ScheduleRepeatViewData{
    class Type(val title : ViewString) : ScheduleRepeatViewData()
    class TypeAndInfo(val title : ViewString, val info : ViewString, val infoChangeability : Boolean) : ScheduleRepeatViewData()
}
