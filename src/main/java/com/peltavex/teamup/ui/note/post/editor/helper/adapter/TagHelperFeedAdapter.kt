/*
 * Backs a RecyclerView list of feed tag results, with one row per TagFeed showing its feed index,
 * author, department and content. addFeeds appends rows and clearItems wipes them. The search text
 * from updateSearchStr is read each time a row binds. Tapping a row passes its TagFeed to the
 * listener.
 */
package com.peltavex.teamup.ui.note.post.editor.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import com.peltavex.teamup.domain.model.tag.TagFeed
import com.peltavex.teamup.util.Utility

class TagHelperFeedAdapter(val listener: (TagFeed) -> Unit) : RecyclerView.Adapter<TagHelperFeedAdapter.Holder>() {

    private val feeds = ArrayList<TagFeed>()
    /**
     * Setting this does not notify the adapter, so only rows bound afterwards see the new value;
     * set it before addFeeds or clearItems.
     */
    private var searchedStr = ""

    fun updateSearchStr(str: String) {
        searchedStr = str
    }

    /**
     * Appends after the existing rows and notifies only the new range; for example, 5 rows plus 3
     * tags notifies positions 5 to 7.
     */
    fun addFeeds(tags: List<TagFeed>) {
        val curSize = this.feeds.size
        this.feeds.addAll(tags)
        notifyItemRangeInserted(curSize, tags.size)
    }

    fun clearItems() {
        this.feeds.clear()
        notifyDataSetChanged()
    }

    class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind(item: TagFeed, searched: String, listener: (TagFeed) -> Unit) {
            val context = itemView.context

            val itemNumber = "#${item.tagFeedInfo.feedIndex}"

            // An empty search shows the plain label; otherwise the search text gets a "#" prefix
            // to match the label's form, so "12" becomes "#12" and is compared against "#123".
            val numberText = if (searched.isEmpty()) {
                itemNumber
            } else {
                Utility.getHighlightedString(context, itemNumber, "#$searched")
            }

            itemView.findViewById<TextView>(R.id.tag_feed_item_number).text = numberText
            itemView.findViewById<TextView>(R.id.tag_feed_item_name).text = item.userName
            itemView.findViewById<TextView>(R.id.tag_feed_item_groupname).text = item.departmentName
            itemView.findViewById<TextView>(R.id.tag_feed_item_content).text = item.tagFeedInfo.content

            itemView.setOnClickListener {
                listener.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int = feeds.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tag_feed_item_layout, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(feeds[position], searchedStr, listener)
    }
}
