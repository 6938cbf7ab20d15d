package com.peltavex.teamup.ui.todo.changelog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.peltavex.teamup.R
import com.peltavex.teamup.databinding.ItemTodoLog1Binding
import com.peltavex.teamup.databinding.ItemTodoLog1ManualBinding
import com.peltavex.teamup.databinding.ItemTodoLog2Binding
import com.peltavex.teamup.databinding.ItemTodoLog3Binding
import com.peltavex.teamup.databinding.ItemTodoLog4Binding
import com.peltavex.teamup.databinding.ItemTodoLog5Binding
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.base.setViewString
import com.peltavex.teamup.ui.todo.data.ChangeLogViewType
import com.peltavex.teamup.ui.todo.data.TodoChangeLogItem

/**
 * Both callbacks receive the tapped row's adapter position, which indexes into this adapter's
 * current list.
 */
class TodoChangeLogAdapter(private val onUserProfileClick: (Int) -> Unit, private val onMoreButtonClick: (Int) -> Unit) : androidx.recyclerview.widget.RecyclerView.Adapter<TodoChangeLogAdapter.LogViewHolder>() {

    /**
     * View type ids: MANUAL is 0, and each numbered type equals the count of content entries its
     * layout can show.
     */
    companion object {
        const val CHANGE_LOG_TYPE_MANUAL = 0
        const val CHANGE_LOG_TYPE_1 = 1
        const val CHANGE_LOG_TYPE_2 = 2
        const val CHANGE_LOG_TYPE_3 = 3
        const val CHANGE_LOG_TYPE_4 = 4
        const val CHANGE_LOG_TYPE_5 = 5
    }

    /**
     * Backing list in display order; positions handed to the callbacks and to deleteItem index
     * into it.
     */
    private val logList = mutableListOf<TodoChangeLogItem>()

    /**
     * Inserts the whole batch ahead of the existing entries and keeps the batch's own order, so
     * adding [A, B] to [C] gives [A, B, C] and notifies positions 0 to 1. A null list does
     * nothing, and an empty list notifies an empty range.
     */
    fun addItem(list: List<TodoChangeLogItem>?) {
        list?.let { l ->
            logList.addAll(0, l)
            notifyItemRangeInserted(0, l.size)
        }
    }

    /**
     * The position must lie between 0 and size minus 1, or removeAt throws
     * IndexOutOfBoundsException.
     */
    fun deleteItem(position: Int) {
        logList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun clearList() {
        logList.clear()
        // Every row is gone, so a full data set change is sent instead of a range notification.
        notifyDataSetChanged()
    }

    /**
     * Replaces the first entry with a matching changeLogSeq in place and refreshes only that row;
     * if no entry matches, nothing changes.
     */
    fun updateManualComment(changLogSeq: Long, changedItem: TodoChangeLogItem) {
        val item = logList.find { it.changeLogSeq == changLogSeq }
        item?.let {
            val position = logList.indexOf(item)
            logList[position] = changedItem
            notifyItemChanged(position)
        }
    }

    /**
     * viewType comes from getItemViewType, so each id returned there must have a branch here, or
     * creation throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        return when(viewType) {
            CHANGE_LOG_TYPE_MANUAL -> ManualTextViewHolder(ItemTodoLog1ManualBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            CHANGE_LOG_TYPE_1 -> OneTextViewHolder(ItemTodoLog1Binding.inflate(LayoutInflater.from(parent.context), parent, false))
            CHANGE_LOG_TYPE_2 -> TwoTextViewHolder(ItemTodoLog2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
            CHANGE_LOG_TYPE_3 -> ThreeTextViewHolder(ItemTodoLog3Binding.inflate(LayoutInflater.from(parent.context), parent, false))
            CHANGE_LOG_TYPE_4 -> FourTextViewHolder(ItemTodoLog4Binding.inflate(LayoutInflater.from(parent.context), parent, false))
            CHANGE_LOG_TYPE_5 -> FiveTextViewHolder(ItemTodoLog5Binding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalArgumentException("Illegal view type")
        }
    }

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        holder.onBind(logList[position])
    }

    override fun getItemCount(): Int = logList.size

    /**
     * A MANUAL key wins over the size rule, so contents holding MANUAL plus one other entry give
     * type 0, not 2.
     */
    override fun getItemViewType(position: Int): Int {
        val item = logList[position]
        if (item.contents.keys.contains(ChangeLogViewType.MANUAL)) {
            return CHANGE_LOG_TYPE_MANUAL
        }
        // Contents with 3 entries map to type 3. An empty map or one with more than five entries
        // throws NotImplementedError.
        return when (item.contents.size) {
            1 -> CHANGE_LOG_TYPE_1
            2 -> CHANGE_LOG_TYPE_2
            3 -> CHANGE_LOG_TYPE_3
            4 -> CHANGE_LOG_TYPE_4
            5 -> CHANGE_LOG_TYPE_5
            else -> throw NotImplementedError("over the max size of contents.")
        }
    }

    abstract inner class LogViewHolder(view: ViewBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view.root) {
        init {
            val profile = itemView.findViewById<android.widget.LinearLayout>(R.id.todo_changelog_profile_layout)
            profile.setOnClickListener { onUserProfileClick(adapterPosition) }
        }

        abstract fun onBind(item: TodoChangeLogItem)
    }

    inner class OneTextViewHolder(val binding: ItemTodoLog1Binding) : LogViewHolder(binding) {
        override fun onBind(item: TodoChangeLogItem) {
            setProfileImage(itemView.context, binding.todoChangelogProfile, item.userProfile)
            setViewStringToTextView(item.contents, listOf(binding.todoChangelogTitle1))
            binding.todoChangelogMore.visibility = if (item.manualIsMine) View.VISIBLE else View.GONE
            binding.todoChangelogName.text = item.userName
            binding.todoChangelogCreated.text = item.created
        }
    }

    inner class ManualTextViewHolder(val binding: ItemTodoLog1ManualBinding) : LogViewHolder(binding) {
        override fun onBind(item: TodoChangeLogItem) {
            setProfileImage(itemView.context, binding.todoChangelogProfile, item.userProfile)
            setViewStringToTextView(item.contents, listOf(binding.todoChangelogTitle1))
            binding.todoChangelogMore.visibility = if (item.manualIsMine) View.VISIBLE else View.GONE
            // Set again on each bind, which replaces the earlier listener. Like the profile tap,
            // it reports the position at click time.
            binding.todoChangelogMoreLayout.setOnClickListener { onMoreButtonClick(adapterPosition) }
            binding.todoChangelogName.text = item.userName
            binding.todoChangelogCreated.text = item.created

        }
    }

    inner class TwoTextViewHolder(val binding: ItemTodoLog2Binding) : LogViewHolder(binding) {
        override fun onBind(item: TodoChangeLogItem) {
            // The order of the text views matches the iteration order of the contents map, so the
            // first entry fills title 1.
            val textViewList = listOf(binding.todoChangelogTitle1, binding.todoChangelogTitle2)
            setProfileImage(itemView.context, binding.todoChangelogProfile, item.userProfile)
            setViewStringToTextView(item.contents, textViewList)
            binding.todoChangelogName.text = item.userName
            binding.todoChangelogCreated.text = item.created
        }
    }

    inner class ThreeTextViewHolder(val binding: ItemTodoLog3Binding) : LogViewHolder(binding) {
        override fun onBind(item: TodoChangeLogItem) {
            val textViewList = listOf(binding.todoChangelogTitle1, binding.todoChangelogTitle2, binding.todoChangelogTitle3)
            setProfileImage(itemView.context, binding.todoChangelogProfile, item.userProfile)
            setViewStringToTextView(item.contents, textViewList)
            binding.todoChangelogName.text = item.userName
            binding.todoChangelogCreated.text = item.created
        }
    }

    inner class FourTextViewHolder(val binding: ItemTodoLog4Binding) : LogViewHolder(binding) {
        override fun onBind(item: TodoChangeLogItem) {
            val textViewList = listOf(binding.todoChangelogTitle1, binding.todoChangelogTitle2, binding.todoChangelogTitle3, binding.todoChangelogTitle4)
            setProfileImage(itemView.context, binding.todoChangelogProfile, item.userProfile)
            setViewStringToTextView(item.contents, textViewList)
            binding.todoChangelogName.text = item.userName
            binding.todoChangelogCreated.text = item.created
        }
    }

    inner class FiveTextViewHolder(val binding: ItemTodoLog5Binding) : LogViewHolder(binding) {
        override fun onBind(item: TodoChangeLogItem) {
            val textViewList = listOf(binding.todoChangelogTitle1, binding.todoChangelogTitle2, binding.todoChangelogTitle3, binding.todoChangelogTitle4, binding.todoChangelogTitle5)
            setProfileImage(itemView.context, binding.todoChangelogProfile, item.userProfile)
            setViewStringToTextView(item.contents, textViewList)
            binding.todoChangelogName.text = item.userName
            binding.todoChangelogCreated.text = item.created
        }
    }

    /**
     * Pairs the i-th map entry with the i-th text view. For example, {TITLE, DESC} with two views
     * puts the title in the first view and the linked description in the second. Types not listed
     * in the when still take up a view but leave its text unchanged.
     */
    fun setViewStringToTextView(data: Map<ChangeLogViewType, ViewString>, textViews: List<TextView>) {
        var index = 0
        data.forEach { (type, viewString) ->
            // Stops at the first entry that has no text view left to show it
            val textView = textViews.getOrNull(index) ?: return
            when (type) {
                ChangeLogViewType.TODO,
                ChangeLogViewType.MANUAL,
                ChangeLogViewType.STATUS,
                ChangeLogViewType.EXPIRED,
                ChangeLogViewType.USER,
                ChangeLogViewType.TITLE -> textView.setViewString(viewString)
                // Gives DESC text a LinkMovementMethod so the links in it respond to taps.
                ChangeLogViewType.DESC -> {
                    textView.setViewString(viewString)
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
                else -> {}
            }
            // Advances for every entry, including those in the else branch, which keeps the entry
            // positions and view positions aligned.
            index++
        }
    }

    /**
     * Glide.with(context) ties the load to that context's lifecycle. Both branches circle-crop the
     * image and fall back to the default thumbnail on error.
     */
    fun setProfileImage(context: Context, imageView: ImageView, path: String) {
        val requestManager = Glide.with(context)
        // An empty path skips any network load and shows the default thumbnail directly.
        if (path.isEmpty()) {
            requestManager
                    .load(R.drawable.colleague_thumb_default)
                    .error(R.drawable.colleague_thumb_default)
                    .circleCrop()
                    .into(imageView)
        } else {
            // A non-empty path is loaded as given, with the default thumbnail shown while the load
            // is pending.
            requestManager
                    .load(path)
                    .placeholder(R.drawable.colleague_thumb_default)
                    .error(R.drawable.colleague_thumb_default)
                    .circleCrop()
                    .into(imageView)
        }
    }
}
