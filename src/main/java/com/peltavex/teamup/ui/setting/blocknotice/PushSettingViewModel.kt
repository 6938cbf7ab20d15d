/*
 * Holds the state of a push-notification settings screen: a push switch, a note-push switch, a
 * block switch, a holiday switch, and a block window given as start and end times in milliseconds.
 * onAttach must run first to load the incoming values from the SavedStateHandle over the defaults.
 * The click handlers then flip the flags, or send openTimePicker so the view shows a picker whose
 * callback writes the chosen time back. onCompleteConfiguration packs the current state into a
 * PushConfigResult and emits it once through completeConfiguration.
 */
package com.peltavex.teamup.ui.setting.blocknotice

import androidx.hilt.Assisted
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.peltavex.teamup.common.NonNullMutableLiveData
import com.peltavex.teamup.common.SingleLiveEvent

import java.util.Calendar

class PushSettingViewModel(@Assisted private val savedStateHandle: SavedStateHandle) : ViewModel() {

    val usePush = NonNullMutableLiveData(false)
    val useNotePush = NonNullMutableLiveData(false)
    val useBlock = NonNullMutableLiveData(false)
    /**
     * Both defaults are a time of day on 1 January 1970 in the device's time zone; in UTC this 6
     * PM start is 64,800,000 ms and the 9 AM end below is 32,400,000 ms, so the default start is
     * later than the end.
     */
    private val defaultStartTime = getZeroCal().apply {
        set(Calendar.HOUR, 6)
        set(Calendar.AM_PM, Calendar.PM)
    }.timeInMillis
    private val defaultEndTime = getZeroCal().apply {
        set(Calendar.HOUR, 9)
        set(Calendar.AM_PM, Calendar.AM)
    }.timeInMillis
    val startTime = NonNullMutableLiveData(defaultStartTime)
    val endTime = NonNullMutableLiveData(defaultEndTime)
    val useBlockInHoliday = NonNullMutableLiveData(false)

    fun onAttach(){
        // A missing key leaves the switch off or the time at its default, so onAttach never writes
        // null into these non-null holders.
        usePush.value = savedStateHandle.get("arg_use_push") ?: false
        useNotePush.value = savedStateHandle.get("arg_use_note_push") ?: false
        useBlock.value = savedStateHandle.get("arg_use_block") ?: false
        useBlockInHoliday.value = savedStateHandle.get("arg_use_block_in_holiday") ?: false
        startTime.value = savedStateHandle.get("arg_block_start") ?: defaultStartTime
        endTime.value = savedStateHandle.get("arg_block_end") ?: defaultEndTime
    }

    /**
     * Carries the time the picker should open at and a callback that stores the picked value into
     * the start or end field that was clicked.
     */
    val openTimePicker = SingleLiveEvent<Pair<Long, (Long) -> Unit>>()

    val completeConfiguration = SingleLiveEvent<PushConfigResult>()

    fun noticeAllClicked(){
        usePush.value = !usePush.value
    }

    fun notePushNotificationClicked(){
        useNotePush.value = !useNotePush.value
    }

    fun useBlockClicked(){
        useBlock.value = !useBlock.value
    }

    fun holidayClicked(){
        useBlockInHoliday.value = !useBlockInHoliday.value
    }

    fun startTimeClicked(){
        openTimePicker.value = startTime.value to { time: Long -> setTime(startTime, time) }
    }

    fun endTimeClicked(){
        openTimePicker.value = endTime.value to { time: Long -> setTime(endTime, time) }
    }

    private fun setTime(data:MutableLiveData<Long>, time:Long){
        data.value = time
    }

    /**
     * Sets the date to 1 January 1970 and the clock to midnight, keeping only the time zone of
     * Calendar.getInstance, so the result holds just a time of day.
     */
    fun getZeroCal() : Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, 1970)
        set(Calendar.MONTH, Calendar.JANUARY)
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.AM_PM, Calendar.AM)
    }

    /**
     * Each boolean becomes 1 or 0, and both times are passed through as they are.
     */
    fun onCompleteConfiguration(){
        completeConfiguration.value = PushConfigResult(
            usePush = if (usePush.value) 1 else 0,
            useNotePush = if (useNotePush.value) 1 else 0,
            useBlock = if (useBlock.value) 1 else 0,
            useBlockInHoliday = if (useBlockInHoliday.value) 1 else 0,
            blockStartTime = startTime.value,
            blockEndTime = endTime.value
        )
    }

    class PushConfigResult(
        val usePush:Int,
        val useNotePush:Int,
        val useBlock:Int,
        val useBlockInHoliday:Int,
        val blockStartTime:Long,
        val blockEndTime:Long
    )
}
