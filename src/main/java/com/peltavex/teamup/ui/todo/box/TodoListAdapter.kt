package com.peltavex.teamup.ui.todo.box

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import com.peltavex.teamup.databinding.ItemTodoBinding
import com.peltavex.teamup.databinding.ItemTodoDateBinding
import com.peltavex.teamup.ui.base.setViewString
import com.peltavex.teamup.ui.todo.data.TodoBoxData
import com.peltavex.teamup.util.Utility

/**
 * The callback gets an index into this adapter's list, so the owner can look up the clicked item
 * there.
 */
class TodoListAdapter(
    private val onTodoClick: (pos: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val todoList = mutableListOf<TodoBoxData>()
    var searchStr: String = ""

    companion object {
        const val TYPE_TODO_DATE = 0
        const val TYPE_TODO = 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val li = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TODO_DATE -> {
                val binding = ItemTodoDateBinding.inflate(li, parent, false)
                TodoDateViewHolder(binding)
            }

            TYPE_TODO -> {
                val binding = ItemTodoBinding.inflate(li, parent, false)
                val holder = TodoViewHolder(binding)
                binding.root.setOnClickListener {
                    // The position is read at click time rather than when the holder is created,
                    // because a holder is reused for different rows.
                    onTodoClick(holder.adapterPosition)
                }
                holder
            }

            else -> throw IllegalArgumentException("Illegal view type")
        }

    }

    fun addItem(list: List<TodoBoxData>?) {
        // The count is taken before appending so the insert range starts at the old end: with 10
        // items and 5 new ones, rows 10 to 14 are announced. A null list changes nothing.
        val lastCnt = this.itemCount
        if(list != null) {
            this.todoList.addAll(list)
            this.notifyItemRangeInserted(lastCnt, list.size)
        }
    }

    override fun getItemCount(): Int {
        return todoList.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = todoList[position]
        return when(item) {
            is TodoBoxData.TodoSimple -> TYPE_TODO
            else -> TYPE_TODO_DATE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = todoList[position]
        when(holder) {
            is TodoViewHolder -> {
                holder.onBind(item as TodoBoxData.TodoSimple)
            }

            is TodoDateViewHolder -> {
                holder.onBind(item as TodoBoxData.TodoDateDivider)
            }
        }
    }

    inner class TodoViewHolder(
        private val binding: ItemTodoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(todo: TodoBoxData.TodoSimple) {
            val context = binding.root.context
            if(searchStr.isEmpty()) {
                binding.todoTitle.text = todo.title
            }
            else {
                binding.todoTitle.text = Utility.getHighlightedString(
                    context, todo.title, searchStr
                )
            }
            binding.todoAuthor.setViewString(todo.authorName)
            // Timestamps are in seconds; the formatter expects milliseconds
            val todoDateFormatter = TodoBoxData.todoTimeFormatter
            val endTime = todoDateFormatter
                .format(todo.deadline * 1000L)
            binding.todoEndTime.text = context
                .getString(R.string.task_endTime, endTime)

            val lastModifiedTime = TodoBoxData.todoTimeFormatter
                .format(todo.lastUpdate * 1000L)
            binding.todoLastModifiedTime.text = context
                .getString(R.string.task_last_modifiedTime, lastModifiedTime)

            binding.todoStatus.setViewString(todo.status)
        }
    }

    inner class TodoDateViewHolder(
        private val binding: ItemTodoDateBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(todoGroup: TodoBoxData.TodoDateDivider) {
            binding.todoDividingDate.text = todoGroup.date
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearTodoList() {
        this.todoList.clear()
        // Every row is removed, so the whole list is refreshed instead of notifying a range.
        notifyDataSetChanged()
    }

    fun setSearchString(query: String) {
        // After trimming, a query of only spaces becomes empty and turns highlighting off. Rows
        // already bound keep their old title until they are bound again.
        this.searchStr = query.trim()
    }

}
