/*
 * Backs a RecyclerView list of user tag results, with one row per TagUserInfo showing a profile
 * thumbnail, name, position and department. addUsers appends rows and clearItems wipes them. The
 * search text from updateSearchStr is read when a row binds and is passed with the name to
 * Utility.getHighlightedString. Tapping a row passes its TagUserInfo to the listener.
 */
package com.peltavex.teamup.ui.note.post.editor.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.data.model.TagUserInfo
import com.peltavex.teamup.util.Utility

class TagHelperUserAdapter(val listener: (TagUserInfo) -> Unit) : RecyclerView.Adapter<TagHelperUserAdapter.Holder>() {

    private val users = ArrayList<TagUserInfo>()
    /**
     * Setting this does not notify the adapter, so rows already on screen keep their old text
     * until they bind again; set it before addUsers or clearItems.
     */
    private var searchedStr = ""

    fun updateSearchStr(str: String) {
        searchedStr = str
    }

    /**
     * Appends after the existing rows and notifies only the inserted range; for example, 2 rows
     * plus 4 users notifies positions 2 to 5.
     */
    fun addUsers(tags: List<TagUserInfo>) {
        val curSize = this.users.size
        this.users.addAll(tags)
        notifyItemRangeInserted(curSize, tags.size)
    }

    fun clearItems() {
        this.users.clear()
        notifyDataSetChanged()
    }

    class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind(item: TagUserInfo, searched: String, listener: (TagUserInfo) -> Unit) {
            val context = itemView.context
            // A null profile gives an empty URL, so setImageUrl gets "" along with the default
            // thumbnail drawable.
            val profileUrl = item.profile?.let { UrlUtil.getProfileThumbUrl(it, 400) } ?: ""
            val itemName = item.name
            // Unlike the feed adapter, the search text is passed as typed, with no "#" prefix, and
            // is compared against the plain name.
            val userName = if (searched.isNotEmpty()) {
                Utility.getHighlightedString(context, itemName, searched)
            } else {
                itemName
            }
            val userPosition = item.user_position
            val departmentAndMember = item.department_name

            itemView.findViewById<JRCircleImageView>(R.id.tag_user_image)
                .setImageUrl(profileUrl, R.drawable.colleague_thumb_default)
            itemView.findViewById<TextView>(R.id.tag_user_name).text = userName
            itemView.findViewById<TextView>(R.id.tag_user_position).text = userPosition
            itemView.findViewById<TextView>(R.id.tag_department_and_member).text = departmentAndMember

            itemView.setOnClickListener {
                listener.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int = users.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tag_user_item_layout, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(users[position], searchedStr, listener)
    }
}
