package com.peltavex.teamup.common.timeslector

import android.view.ViewGroup
import android.widget.NumberPicker

/**
 * A NumberPicker whose values are indexes into display names that change with the other fields.
 */
class NumberPickerWrapper(private val picker: NumberPicker) {

    fun setNoWheelAndFocus() {
        picker.wrapSelectorWheel = false
        picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    fun setOnValueChangeListener(listener: (oldIndex: Int, newIndex: Int) -> Unit) {
        picker.setOnValueChangedListener { _, oldVal, newVal -> listener(oldVal, newVal) }
    }

    /**
     * The names are dropped first, so a new range never meets names of the old one.
     */
    fun setMinMaxValues(minValue: Int, maxValue: Int, displayValues: List<String>) {
        picker.displayedValues = null
        picker.minValue = minValue
        picker.maxValue = maxValue
        picker.displayedValues = displayValues.toTypedArray()
        picker.wrapSelectorWheel = false
    }

    fun select(index: Int) {
        picker.value = index
    }
}
