/*
 * Shows schedule search results as a list of rows, each with a title, creator name, date text and
 * an icon tinted by the item's type colour. Callers hand in a full list through replace, which
 * swaps the adapter's contents and redraws every row. Tapping a row reports its adapter position
 * to the constructor callback, so the caller has to map that position back to the list it last
 * supplied.
 */
package com.peltavex.teamup.ui.schedule.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.databinding.ItemScheduleSearchBinding
import com.peltavex.teamup.ui.base.setViewString
import com.peltavex.teamup.ui.schedule.data.ScheduleSearchViewData

class ScheduleSearchListAdapter(
    private val onSearchItemClicked: (position: Int) -> Unit
) : RecyclerView.Adapter<ScheduleSearchListAdapter.ScheduleSearchViewHolder>() {

    /**
     * The adapter keeps its own copy: replace clears this list and refills it, so later edits to
     * the caller's list do not show up.
     */
    private var scheduleList: MutableList<ScheduleSearchViewData> = mutableListOf()

    inner class ScheduleSearchViewHolder(
        private val binding: ItemScheduleSearchBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: ScheduleSearchViewData) {
            binding.scheduleTitle.setViewString(item.title)
            binding.scheduleCreatorName.text = item.creatorName
            binding.scheduleDate.setViewString(item.date)

            // typeColor is a colour resource id, turned into a colour value through the row's
            // context before the icon is tinted.
            binding.scheduleBelonging.setColorFilter(
                ContextCompat.getColor(itemView.context, item.typeColor)
            )

            binding.root.setOnClickListener {
                // The position is read when the click happens rather than when the row is bound,
                // so it stays correct after rows shift. It indexes the list from the latest
                // replace call.
                onSearchItemClicked(absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleSearchViewHolder {
        val li = LayoutInflater.from(parent.context)
        val binding = ItemScheduleSearchBinding.inflate(li, parent, false)
        return ScheduleSearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScheduleSearchViewHolder, position: Int) {
        holder.onBind(scheduleList[position])
    }

    override fun getItemCount(): Int = scheduleList.size

    fun replace(list: List<ScheduleSearchViewData>) {
        this.scheduleList.clear()
        this.scheduleList.addAll(list)
        // Every row is redrawn because no per-item difference is worked out.
        notifyDataSetChanged()
    }
}
