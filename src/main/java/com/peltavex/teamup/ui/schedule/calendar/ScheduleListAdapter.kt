/*
 * Shows schedule entries in a RecyclerView using one of three row layouts, chosen by each entry's
 * period type. getItemViewType maps the entry's SchedulePeriodType to an integer,
 * onCreateViewHolder inflates the binding for that integer, and onBindViewHolder hands the entry
 * to the holder's onBind. The base holder fills the title and place, and each subclass then
 * applies its own colors and date labels. The adapter keeps its own list, which updateSchedules
 * replaces whole. Row taps report the adapter position back through the constructor callback.
 */
package com.peltavex.teamup.ui.schedule.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.peltavex.teamup.R
import com.peltavex.teamup.databinding.ItemScheduleAlldayBinding
import com.peltavex.teamup.databinding.ItemScheduleContinueBinding
import com.peltavex.teamup.databinding.ItemScheduleTodayBinding
import com.peltavex.teamup.domain.schedule.SchedulePeriodType
import com.peltavex.teamup.ui.base.setViewString
import com.peltavex.teamup.ui.schedule.data.ScheduleViewData

class ScheduleListAdapter(
    private val onScheduleClicked: (Int) -> Unit
) : RecyclerView.Adapter<ScheduleListAdapter.ScheduleViewHolder>() {

    /**
     * These values link getItemViewType to onCreateViewHolder, so a new period type needs a
     * constant, a mapping and an inflation branch.
     */
    companion object {
        const val TYPE_ALL_DAY = 0
        const val TYPE_CONTINUE = 1
        const val TYPE_TODAY = 2
    }

    /**
     * Only updateSchedules changes this list, and the adapter reads it directly by position.
     */
    private val scheduleList = mutableListOf<ScheduleViewData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleListAdapter.ScheduleViewHolder {
        val li = LayoutInflater.from(parent.context)
        // Any view type other than the three constants throws here.
        return when(viewType) {
            TYPE_ALL_DAY -> AllDayScheduleViewHolder(ItemScheduleAlldayBinding.inflate(li, parent, false))
            TYPE_CONTINUE -> ContinueScheduleViewHolder(ItemScheduleContinueBinding.inflate(li, parent, false))
            TYPE_TODAY -> TodayScheduleViewHolder(ItemScheduleTodayBinding.inflate(li, parent, false))
            else -> throw IllegalArgumentException("Illegal schedule view type")
        }
    }

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        holder.onBind(scheduleList[position])
    }

    override fun getItemCount(): Int = scheduleList.size

    override fun getItemViewType(position: Int): Int {
        return when(scheduleList[position].type) {
            SchedulePeriodType.ALLDAY -> TYPE_ALL_DAY
            SchedulePeriodType.CONTINUE -> TYPE_CONTINUE
            SchedulePeriodType.TODAY -> TYPE_TODAY
        }
    }

    fun updateSchedules(scheduleViews: List<ScheduleViewData>) {
        scheduleList.clear()
        scheduleList.addAll(scheduleViews)
        // No diff is computed, so every visible row is rebound after each update.
        notifyDataSetChanged()
    }

    /**
     * The views are looked up by id rather than through a binding, so all three row layouts must
     * contain scheduleRootView, scheduleTitle and schedulePlace for this shared setup to work.
     */
    open inner class ScheduleViewHolder(view: ViewBinding) : RecyclerView.ViewHolder(view.root) {
        private val rootLayout = itemView.findViewById<CardView>(R.id.scheduleRootView)
        private val scheduleTitle = itemView.findViewById<TextView>(R.id.scheduleTitle)
        private val schedulePlace = itemView.findViewById<TextView>(R.id.schedulePlace)

        init {
            rootLayout.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows later inserts and moves; RecyclerView reports NO_POSITION (-1) for a
                // holder that is no longer attached to the adapter's data.
                onScheduleClicked(absoluteAdapterPosition)
            }
        }

        open fun onBind(item: ScheduleViewData) {
            scheduleTitle.setViewString(item.title)
            schedulePlace.text = item.place
        }
    }

    inner class AllDayScheduleViewHolder(private val binding: ItemScheduleAlldayBinding)
        : ScheduleViewHolder(binding) {
        override fun onBind(item: ScheduleViewData) {
            super.onBind(item)

            // typeColor and textColor are color resource ids, resolved against the row's context
            // on each bind.
            binding.root.apply {
                setCardBackgroundColor(ContextCompat.getColor(itemView.context, item.typeColor))
            }

            ContextCompat.getColor(itemView.context, item.textColor).let { textColor ->
                binding.schedulePlace.setTextColor(textColor)
                binding.scheduleTitle.setTextColor(textColor)
            }
        }
    }

    inner class ContinueScheduleViewHolder(private val binding: ItemScheduleContinueBinding)
        : ScheduleViewHolder(binding) {
        override fun onBind(item: ScheduleViewData) {
            super.onBind(item)

            binding.root.apply {
                setCardBackgroundColor(ContextCompat.getColor(itemView.context, item.typeColor))
            }

            // With no date, both date labels are hidden.
            if (item.date == null) {
                binding.scheduleStartDate.visibility = View.GONE
                binding.scheduleEndDate.visibility = View.GONE
            } else {
                // The date goes to the end label on the last day, to the start label otherwise
                if (item.isEndDay == true) {
                    binding.scheduleEndDate.text = item.date
                } else {
                    binding.scheduleStartDate.text = item.date
                }

                // When a date is present, exactly one label shows: if isEndDay is true, the end
                // label is visible and the start label is gone; if it is false, the reverse.
                binding.scheduleStartDate.visibility =
                    if (item.isEndDay!!) View.GONE
                    else View.VISIBLE
                binding.scheduleEndDate.visibility =
                    if (item.isEndDay!!) View.VISIBLE
                    else View.GONE
            }

            // One resolved text color is shared by the title, the place and both date labels.
            ContextCompat.getColor(itemView.context, item.textColor).let { textColor ->
                binding.scheduleStartDate.setTextColor(textColor)
                binding.scheduleEndDate.setTextColor(textColor)
                binding.schedulePlace.setTextColor(textColor)
                binding.scheduleTitle.setTextColor(textColor)
            }
        }
    }

    inner class TodayScheduleViewHolder(private val binding: ItemScheduleTodayBinding)
        : ScheduleViewHolder(binding) {
        override fun onBind(item: ScheduleViewData) {
            super.onBind(item)

            // Today rows always put the date in the start label.
            binding.scheduleStartDate.text = item.date
            // Here the type color tints the scheduleBelonging image instead of the card
            // background.
            binding.scheduleBelonging.setColorFilter(
                ContextCompat.getColor(itemView.context, item.typeColor)
            )

            ContextCompat.getColor(itemView.context, item.textColor).let { textColor ->
                binding.schedulePlace.setTextColor(textColor)
                binding.scheduleStartDate.setTextColor(textColor)
                binding.scheduleTitle.setTextColor(textColor)
            }
        }
    }
}
