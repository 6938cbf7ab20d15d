/*
 * Display settings for one day, where textColor is a color resource id and the background drawable
 * and tint are optional.
 */
package com.peltavex.teamup.ui.schedule.data

data class DayViewData(
    val isDotVisible : Boolean,
    val textColor : Int,
    val isBoldText : Boolean,
    val backgroundDrawable: Int?,
    val backgroundTint : Int?
) {
    companion object {
        /**
         * Baseline look: no dot, black text, normal weight and no background.
         */
        val default = DayViewData(
            false,
            android.R.color.black,
            false,
            null,
            null
        )
    }
}
