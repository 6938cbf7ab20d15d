/*
 * Shows a bottom sheet where the user picks a date, a time or both on six NumberPickers: year,
 * month, day, noon, hour and minute. newInstance packs the limits, the starting selection, the
 * minute step, the time zone, the pick mode and the cancel flag into the fragment arguments. A
 * lazily built DateTimeGenerator reads those arguments, holds the selection and supplies each
 * picker's range and labels. Each picker change writes its index into the generator, and every
 * picker except minute then rebuilds all the ranges. The confirm and cancel buttons read the
 * generator's current date and pass it to a listener, whose answer decides whether the sheet
 * closes.
 */
package com.peltavex.teamup.common.timeslector

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peltavex.teamup.R
import java.util.TimeZone

class DateTimePickerBottomDialogFragment : BottomSheetDialogFragment() {
    /**
     * Callback for the two buttons; returning true closes the sheet, returning false keeps it
     * open.
     */
    interface DateTimeListener {
        fun onConfirm(timeInMillis: Long): Boolean
        fun onCancel(timeInMillis: Long): Boolean
    }
    /**
     * DATE_PICK hides the noon, hour and minute pickers, TIME_PICK hides the year, month and day
     * pickers, and DATE_TIME_PICK hides none.
     */
    enum class PickMode {
        DATE_TIME_PICK, DATE_PICK, TIME_PICK
    }

    companion object {
        private const val ARG_START_TIME = "ARG_START_TIME"
        /**
         * A getter, so each read gives the clock at that moment rather than a value fixed when the
         * class loaded.
         */
        private val DEFAULT_START_TIME get() = System.currentTimeMillis()

        private const val ARG_END_TIME = "ARG_END_TIME"
        // About ten years ahead
        private val DEFAULT_END_TIME get() = System.currentTimeMillis() + 315569520000L

        private const val ARG_SELECTED_TIME = "ARG_SELECTED_TIME"

        private const val ARG_MINUTE_UNIT = "ARG_MINUTE_UNIT"
        private const val DEFAULT_MINUTE_UNIT = 1

        private const val ARG_TIME_ZONE = "ARG_TIME_ZONE"
        /**
         * Unlike the getters above, this is read once when the companion object initialises.
         */
        private val DEFAULT_TIME_ZONE = TimeZone.getDefault()

        private const val ARG_PICK_MODE = "ARG_PICK_MODE"
        private val DEFAULT_PICK_MODE = PickMode.DATE_TIME_PICK

        private const val ARG_CANCELLABLE = "ARG_CANCELLABLE"
        private const val DEFAULT_CANCELLABLE = true


        /**
         * A null endMilliSec, minuteUnit or timeZone leaves its key out of the bundle, so the
         * generator falls back to the matching default when it reads the arguments.
         */
        fun newInstance(
            startMilliSec: Long,
            endMilliSec: Long?,
            selectedMilliSec: Long,
            minuteUnit: Int?,
            timeZone: TimeZone? = DEFAULT_TIME_ZONE,
            pickMode: PickMode = DEFAULT_PICK_MODE,
            cancellable: Boolean = DEFAULT_CANCELLABLE,
        ): DateTimePickerBottomDialogFragment {
            return DateTimePickerBottomDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_START_TIME, startMilliSec)
                    endMilliSec?.let { putLong(ARG_END_TIME, it) }
                    putLong(ARG_SELECTED_TIME, selectedMilliSec)
                    minuteUnit?.let { putInt(ARG_MINUTE_UNIT, it) }
                    timeZone?.let { putSerializable(ARG_TIME_ZONE, it) }
                    putSerializable(ARG_PICK_MODE, pickMode)
                    putBoolean(ARG_CANCELLABLE, cancellable)
                }
            }
        }
    }

    /**
     * getLong and getInt with a default cover a missing key, and the elvis covers null arguments.
     * The generator is first built by updateValues in setupNumberPickers.
     */
    private val generator: DateTimeGenerator by lazy {
        DateTimeGenerator(
            startTime = arguments?.getLong(ARG_START_TIME, DEFAULT_START_TIME) ?: DEFAULT_START_TIME,
            endTime = arguments?.getLong(ARG_END_TIME, DEFAULT_END_TIME) ?: DEFAULT_END_TIME,
            selectedTime = arguments?.getLong(ARG_SELECTED_TIME, DEFAULT_START_TIME) ?: DEFAULT_START_TIME,
            timeZone = arguments?.getSerializable(ARG_TIME_ZONE) as? TimeZone ?: DEFAULT_TIME_ZONE,
            minuteUnit = arguments?.getInt(ARG_MINUTE_UNIT, DEFAULT_MINUTE_UNIT) ?: DEFAULT_MINUTE_UNIT,
        )
    }

    /**
     * The inflated layout must hold the six picker ids and the two button ids that the code below
     * looks up.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bottom_sheet_date_time_picker, container, false)

    /**
     * These call requireView, so they must not be touched before onCreateView has returned a view;
     * earlier access throws IllegalStateException.
     */
    private val year: NumberPickerWrapper by lazy { NumberPickerWrapper(requireView().findViewById(R.id.yearPicker)) }
    private val month: NumberPickerWrapper by lazy { NumberPickerWrapper(requireView().findViewById(R.id.monthPicker)) }
    private val day: NumberPickerWrapper by lazy { NumberPickerWrapper(requireView().findViewById(R.id.dayPicker)) }
    private val noon: NumberPickerWrapper by lazy { NumberPickerWrapper(requireView().findViewById(R.id.noonPicker)) }
    private val hour: NumberPickerWrapper by lazy { NumberPickerWrapper(requireView().findViewById(R.id.hourPicker)) }
    private val minute: NumberPickerWrapper by lazy { NumberPickerWrapper(requireView().findViewById(R.id.minutePicker)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ranges and selection come first, then the clicks, and then hiding by pick mode and the
        // cancel-button layout.
        setupNumberPickers()
        setupClicks()
        setupPickMode()
        setupBottomButton()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // On show, the sheet container is forced to the expanded state so all the pickers are
        // visible; the !! throws if the container id is missing.
        dialog.setOnShowListener {
            val sheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * While this is null, both buttons just dismiss.
     */
    private var confirmListener: DateTimeListener? = null

    fun setConfirmListener(listener: DateTimeListener) {
        confirmListener = listener
    }

    private fun setupClicks() {
        requireView().findViewById<Button>(R.id.dateTimeConfirm).apply {
            setOnClickListener {
                val timeInMillis = generator.getCurrentDate().date.time
                // With no listener the elvis gives true, so the sheet closes.
                val shouldDismiss = confirmListener?.onConfirm(timeInMillis) ?: true
                if (shouldDismiss) dismiss()
            }
        }

        requireView().findViewById<Button>(R.id.dateTimeCancel).apply {
            setOnClickListener {
                val timeInMillis = generator.getCurrentDate().date.time
                // Cancel also reports the current selection, not the time the sheet opened with.
                val shouldDismiss = confirmListener?.onCancel(timeInMillis) ?: true
                if (shouldDismiss) dismiss()
            }
        }
    }

    private fun setupNumberPickers() {
        // Ranges are set before the listeners and selectPickerValues, so select works within a
        // valid min and max.
        updateValues()

        year.apply {
            setNoWheelAndFocus()
            // curIndex is the picker's new value, an id within the pack's startId..endId.
            // updateValues then recomputes all ranges, so the pickers to the right follow the new
            // year.
            setOnValueChangeListener { _, curIndex ->
                generator.setYear(curIndex)
                updateValues()
            }
        }

        month.apply {
            setNoWheelAndFocus()
            setOnValueChangeListener { _, curIndex ->
                generator.setMonth(curIndex)
                updateValues()
            }
        }

        day.apply {
            setNoWheelAndFocus()
            setOnValueChangeListener { _, curIndex ->
                generator.setDay(curIndex)
                updateValues()
            }
        }

        noon.apply {
            setNoWheelAndFocus()
            setOnValueChangeListener { _, curIndex ->
                generator.setNoon(curIndex)
                updateValues()
            }
        }

        hour.apply {
            setNoWheelAndFocus()
            setOnValueChangeListener { _, curIndex ->
                generator.setHour(curIndex)
                updateValues()
            }
        }

        minute.apply {
            setNoWheelAndFocus()
            // Unlike the other five, a minute change does not call updateValues, so no range is
            // recomputed.
            setOnValueChangeListener { _, curIndex ->
                generator.setMinute(curIndex)
            }
        }

        // Puts each picker on the generator's current ids once its range exists.
        selectPickerValues()
    }

    private fun setupPickMode() {
        // With no stored mode this falls back to DATE_TIME_PICK, which matches neither branch, so
        // all pickers stay visible.
        val pickMode = arguments?.getSerializable(ARG_PICK_MODE) ?: DEFAULT_PICK_MODE

        // Only the views are hidden; the generator still holds the hidden fields, so the reported
        // millis include them.
        if (pickMode == PickMode.DATE_PICK) {
            listOf(
                requireView().findViewById<NumberPicker>(R.id.noonPicker),
                requireView().findViewById<NumberPicker>(R.id.hourPicker),
                requireView().findViewById<NumberPicker>(R.id.minutePicker),
            ).forEach { it.visibility = View.GONE }
        }

        if (pickMode == PickMode.TIME_PICK) {
            listOf(
                requireView().findViewById<NumberPicker>(R.id.yearPicker),
                requireView().findViewById<NumberPicker>(R.id.monthPicker),
                requireView().findViewById<NumberPicker>(R.id.dayPicker),
            ).forEach { it.visibility = View.GONE }
        }
    }

    private fun setupBottomButton() {
        // getBoolean without a default gives false for a missing key, so the default true applies
        // only when arguments is null.
        val cancellable = arguments?.getBoolean(ARG_CANCELLABLE) ?: DEFAULT_CANCELLABLE

        if (!cancellable) {
            requireView().findViewById<Button>(R.id.dateTimeCancel)
                .apply {
                    visibility = View.GONE

                }
            requireView().findViewById<Button>(R.id.dateTimeConfirm)
                .apply {
                    (layoutParams as? ConstraintLayout.LayoutParams)?.also {
                        // setMargins takes pixels, so the confirm button's spacing varies with
                        // screen density.
                        it.setMargins(40, 60, 40, 60)
                        requireView().findViewById<Button>(R.id.dateTimeConfirm).layoutParams = it
                    }
                }
        }
    }

    private fun updateValues() {
        // The year pack's displayNames are passed whole, so that list itself must line up with
        // startId..endId.
        changePickerValues(year, generator.getYears())
        changePickerValuesBaseOnSubList(month, generator.getMonths())
        changePickerValuesBaseOnSubList(day, generator.getDays())
        changePickerValuesBaseOnSubList(noon, generator.getNoon())
        changePickerValuesBaseOnSubList(hour, generator.getHour())
        changePickerValuesBaseOnSubList(minute, generator.getMinute())
    }

    private fun selectPickerValues() {
        // The ids are ordered year, month, day, noon, hour, minute.
        val ids = generator.getCurrentDate().ids
        year.select(ids[0])
        month.select(ids[1])
        day.select(ids[2])
        noon.select(ids[3])
        hour.select(ids[4])
        minute.select(ids[5])
    }

    private fun changePickerValues(picker: NumberPickerWrapper, timePack: DateTimeGenerator.TimePack) {
        picker.setMinMaxValues(
            minValue = timePack.startId,
            maxValue = timePack.endId,
            displayValues = timePack.displayNames,
        )
    }

    /**
     * subList cuts the labels down to the live range, and its end index is exclusive, hence the
     * +1. For example, with startId 3, endId 11 and twelve names, subList(3, 12) gives nine labels
     * for the values 3 to 11. endId must stay below the size of displayNames.
     */
    private fun changePickerValuesBaseOnSubList(picker: NumberPickerWrapper, timePack: DateTimeGenerator.TimePack) {
        picker.setMinMaxValues(
            minValue = timePack.startId,
            maxValue = timePack.endId,
            displayValues = timePack.displayNames.subList(
                timePack.startId,
                timePack.endId + 1
            )
        )
    }
}
