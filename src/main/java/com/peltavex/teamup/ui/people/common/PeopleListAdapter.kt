/*
 * Shows a mixed list of people, group and empty-state rows in a RecyclerView. getItemViewType maps
 * each item's concrete type to a constant, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder casts the holder by the same type check. updatePeople replaces the
 * list and addPeople appends to it, and both redraw every row. Person rows report image clicks
 * back by position, and the adapter passes that item to the optional listener.
 */
package com.peltavex.teamup.ui.people.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R

/**
 * When listener is null, image clicks are ignored.
 */
class PeopleListAdapter(
    private val listener: ((PeopleListItemViewModel) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PeopleViewHolder.ListViewHolderListener {

    companion object {
        const val TYPE_USER = 0
        const val TYPE_USER_GROUP = 1
        const val TYPE_EMPTY = 2
    }

    /**
     * addAll copies the caller's elements in, so later changes to the caller's list don't reach
     * the adapter.
     */
    private val people: MutableList<PeopleListItemViewModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_USER -> {
                val view = inflater.inflate(R.layout.people_list_item, parent, false)
                // Only person rows receive this adapter as their click callback.
                PeopleViewHolder(view, this)
            }
            TYPE_USER_GROUP -> {
                val view = inflater.inflate(R.layout.people_list_group_item, parent, false)
                GroupViewHolder(view)
            }
            TYPE_EMPTY -> {
                val view = inflater.inflate(R.layout.people_list_empty_item, parent, false)
                return EmptyViewHolder(view)
            }
            else -> {
                throw IllegalArgumentException("Illegal view type : $viewType")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any other item type throws, so a new item type must be added here and in
        // onBindViewHolder.
        return when(people[position]) {
            is PeopleItemViewModel -> TYPE_USER
            is GroupItemViewModel -> TYPE_USER_GROUP
            is EmptyItemViewModel -> TYPE_EMPTY
            else -> {
                throw IllegalStateException("Not Found ViewHolder Type")
            }
        }
    }

    fun updatePeople(people: List<PeopleListItemViewModel>) {
        this.people.clear()
        this.people.addAll(people)
        notifyDataSetChanged()
    }

    fun addPeople(people: List<PeopleListItemViewModel>) {
        this.people.addAll(people)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = people.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int
    ) {
        val item = people[position]
        // Each cast relies on getItemViewType having picked the matching holder for this position.
        if (item is PeopleItemViewModel) {
            (holder as PeopleViewHolder).onBind(item)
        } else if (item is GroupItemViewModel) {
            (holder as GroupViewHolder).onBind(item)
        } else if (item is EmptyItemViewModel) {
            (holder as EmptyViewHolder).onBind(item)
        } else {
            throw IllegalStateException("Not Found ViewHolder Type")
        }
    }

    override fun onImgClickedAt(position: Int) {
        // The position indexes the current list, so it must lie within its bounds.
        listener?.invoke(people[position])
    }
}
