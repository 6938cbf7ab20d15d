/*
 * Styles calendar day cells from a date-keyed map of DayViewData that the caller fills through
 * updateList or updateItem, and dates missing from the map use DayViewData.default. create gives
 * each container a click listener that reports the day most recently bound to it.
 */
package com.peltavex.teamup.ui.schedule.calendar

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.peltavex.teamup.ui.schedule.data.DayViewData
import java.time.LocalDate

class CalendarDayAdapter(private val onDayClicked: (date: LocalDate, owner: DayOwner) -> Unit) :
    DayBinder<DayViewContainer> {

    private val dayViewDataMap = mutableMapOf<LocalDate, DayViewData>()

    fun updateList(eventData: Map<LocalDate, DayViewData>) {
        // Clearing first drops the styling for dates absent from the new map instead of leaving
        // stale entries.
        dayViewDataMap.clear()
        dayViewDataMap.putAll(eventData)
    }

    fun updateItem(localDate: LocalDate, newItem: DayViewData) {
        dayViewDataMap[localDate] = newItem
    }

    override fun bind(container: DayViewContainer, day: CalendarDay) {
        // This must be set before any click, because day is lateinit and the listener reads it.
        container.day = day
        val textView = container.binding.dayText
        val dotView = container.binding.dayDot

        textView.text = day.date.dayOfMonth.toString()

        // Days outside the current month are hidden
        textView.isVisible = day.owner == DayOwner.THIS_MONTH

        val dayViewData = dayViewDataMap[day.date] ?: DayViewData.default

        // The dot also requires THIS_MONTH, so days from neighbouring months never show a dot even
        // when their data asks for one.
        dotView.isVisible = day.owner == DayOwner.THIS_MONTH && dayViewData.isDotVisible

        textView.setTextColor(
            ContextCompat.getColor(textView.context, dayViewData.textColor)
        )
        textView.setTypeface(
            if (dayViewData.isBoldText) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        )

        // A null drawable clears the background, so a recycled cell does not keep a previous day's
        // background.
        textView.background = dayViewData.backgroundDrawable?.let {
            ContextCompat.getDrawable(textView.context, it)
        }

        dayViewData.backgroundTint?.let {
            textView.background?.setTint(ContextCompat.getColor(textView.context, it))
        }

    }

    override fun create(view: View): DayViewContainer {
        val container = DayViewContainer(view)

        container.setClickListener {
            onDayClicked.invoke(container.day.date, container.day.owner)
        }

        return container
    }
}
