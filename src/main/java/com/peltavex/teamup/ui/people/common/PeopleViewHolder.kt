/*
 * Binds one person row of a RecyclerView list. onBind fills the avatar, name, position, department
 * and time from a PeopleItemViewModel, and bindAdditionalInfo then sets the note or group markers
 * from extraInfo. Because holders are reused, onBind clears the status text and hides both markers
 * before applying extraInfo, so a row never keeps another person's markers. Avatar taps go to the
 * listener along with the holder's position.
 */
package com.peltavex.teamup.ui.people.common

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.util.Utility

open class PeopleViewHolder(itemView: View, listener: ListViewHolderListener): RecyclerView.ViewHolder(itemView) {
    private val profile = itemView.findViewById<JRCircleImageView>(R.id.peopleProfileImage)
    private val name = itemView.findViewById<TextView>(R.id.peopleUserName)
    private val position = itemView.findViewById<TextView>(R.id.peopleUserPosition)
    private val department = itemView.findViewById<TextView>(R.id.peopleUserDepartment)
    private val additionalStatus = itemView.findViewById<TextView>(R.id.additionalStatus)
    private val created = itemView.findViewById<TextView>(R.id.peopleUserTime)
    private val isMe = itemView.findViewById<TextView>(R.id.peopleIsMe)
    private val isAdmin = itemView.findViewById<TextView>(R.id.peopleIsAdmin)

    init {
        // adapterPosition is read when the tap happens, not at construction, so it matches the row
        // the holder shows at that moment.
        profile.setOnClickListener { listener.onImgClickedAt(adapterPosition) }
    }

    open fun onBind(item: PeopleItemViewModel) {

        // A null or empty image name passes an empty URL, so only the default thumbnail is shown.
        // Otherwise a thumbnail URL built with size 400 is requested.
        if(TextUtils.isEmpty(item.profileImage)) {
            profile.setImageUrl("", R.drawable.colleague_thumb_default)
        } else {
            profile.setImageUrl(UrlUtil.getProfileThumbUrl(item.profileImage, 400), R.drawable.colleague_thumb_default)
        }

        // When a search term is set, the matching part of the name is highlighted. Otherwise the
        // plain name is shown.
        if(item.search != null) {
            name.text = Utility.getHighlightedString(itemView.context, item.name, item.search!!)
        } else {
            name.text = item.name
        }
        position.text = item.position
        department.text = item.department ?: ""
        additionalStatus.text = ""
        isAdmin.visibility = View.GONE
        isMe.visibility = View.GONE
        item.extraInfo?.let { bindAdditionalInfo(it) }
        created.text = item.time
    }

    private fun bindAdditionalInfo(additionalInfo: PeopleAdditionalInfo) {
        // Note info only sets the retrieved label, and group info only sets the me and admin
        // markers. Any other kind keeps the defaults that onBind just set.
        if(additionalInfo is PeopleAdditionalInfo.NotePeopleAdditionalInfo) {
            additionalStatus.text = additionalInfo.noteRetrieved.let { if(it) itemView.context.getString(R.string.retrieved) else "" }
        } else if(additionalInfo is PeopleAdditionalInfo.FeedGroupPeopleAdditionalInfo) {
            isMe.visibility = if(additionalInfo.isMine) View.VISIBLE else View.GONE
            isAdmin.visibility = additionalInfo.isAdmin.let { if(it) View.VISIBLE else View.GONE }
        }
    }

    interface ListViewHolderListener {
        fun onImgClickedAt(position: Int)
    }
}
