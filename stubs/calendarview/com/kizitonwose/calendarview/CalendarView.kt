// Stand-in for com.github.kizitonwose:CalendarView 1.x (CalendarView), which no registry here serves.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.getYearMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/**
 * A list of months from setup's start to end month, each a grid of week rows whose day cells are
 * made from the layout in the cv_dayViewResource attribute and filled by dayBinder.
 * monthScrollListener hears of the month at the top each time a scroll settles on another one.
 */
class CalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var dayViewResource: Int = 0
    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var startMonth: YearMonth = YearMonth.now()
    private var monthCount = 0
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
    private var reportedMonth: YearMonth? = null

    init {
        // The library's own R is not here: its attribute is declared in the app's attrs.xml.
        val attr = context.resources.getIdentifier("cv_dayViewResource", "attr", context.packageName)
        if (attrs != null && attr != 0) {
            val values = context.obtainStyledAttributes(attrs, intArrayOf(attr))
            dayViewResource = values.getResourceId(0, 0)
            values.recycle()
        }
        // This stub always lays months out vertically and reads only cv_dayViewResource, whereas
        // the library also reads attributes such as cv_orientation and cv_scrollMode.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                reportVisibleMonth()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                reportVisibleMonth()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.monthCount = ChronoUnit.MONTHS.between(startMonth, endMonth).toInt() + 1
        this.firstDayOfWeek = firstDayOfWeek
        reportedMonth = null
        adapter = MonthAdapter()
    }

    fun scrollToMonth(month: YearMonth) {
        val position = positionOf(month) ?: return
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            ?: scrollToPosition(position)
    }

    fun scrollToDate(date: LocalDate) = scrollToMonth(date.getYearMonth())

    fun notifyMonthChanged(month: YearMonth) {
        positionOf(month)?.let { adapter?.notifyItemChanged(it) }
    }

    /** Redraws every month whose grid shows the date: its own and the months either side. */
    fun notifyDateChanged(date: LocalDate) {
        val month = date.getYearMonth()
        listOf(month.minusMonths(1), month, month.plusMonths(1)).forEach { notifyMonthChanged(it) }
    }

    private fun positionOf(month: YearMonth): Int? =
        ChronoUnit.MONTHS.between(startMonth, month).toInt().takeIf { it in 0 until monthCount }

    private fun reportVisibleMonth() {
        if (scrollState != SCROLL_STATE_IDLE) return
        val manager = layoutManager as? LinearLayoutManager ?: return
        val position = manager.findFirstCompletelyVisibleItemPosition().takeIf { it != NO_POSITION }
            ?: manager.findFirstVisibleItemPosition().takeIf { it != NO_POSITION } ?: return
        val month = startMonth.plusMonths(position.toLong())
        if (month != reportedMonth) {
            reportedMonth = month
            monthScrollListener?.invoke(CalendarMonth(month, firstDayOfWeek))
        }
    }

    private class MonthHolder(val weeks: LinearLayout, val days: List<List<ViewContainer>>) : ViewHolder(weeks)

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = monthCount

        /**
         * Each month here holds only day rows. The library can also add month header and footer
         * views from cv_monthHeaderResource and cv_monthFooterResource through its own binders.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val inflater = LayoutInflater.from(parent.context)
            val weeks = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            // A month spans at most six weeks.
            val days = (0 until 6).map {
                val row = LinearLayout(parent.context)
                weeks.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                (0 until 7).map {
                    val cell = inflater.inflate(dayViewResource, row, false)
                    row.addView(cell, LinearLayout.LayoutParams(0, cell.layoutParams.height, 1f))
                    dayBinder!!.create(cell)
                }
            }
            return MonthHolder(weeks, days)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val binder = dayBinder as DayBinder<ViewContainer>
            val month = CalendarMonth(startMonth.plusMonths(position.toLong()), firstDayOfWeek)
            holder.days.forEachIndexed { week, cells ->
                val row = holder.weeks.getChildAt(week)
                row.visibility = if (week < month.weekDays.size) VISIBLE else GONE
                if (week < month.weekDays.size) {
                    cells.forEachIndexed { day, container -> binder.bind(container, month.weekDays[week][day]) }
                }
            }
        }
    }
}
