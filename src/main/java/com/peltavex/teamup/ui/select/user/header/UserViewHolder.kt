/*
 * Binds a user entry of the header row: a profile picture taken from the user's profile image with
 * the default thumbnail as fallback, and the user's name.
 */
package com.peltavex.teamup.ui.select.user.header

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView

import com.peltavex.teamup.R
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.ui.select.user.SelectedItem

class UserViewHolder(parent: ViewGroup, onHeaderItemClickListener: HeaderViewHolder.OnHeaderItemClickListener) :
    HeaderViewHolder(parent, R.layout.user_list_header_item, onHeaderItemClickListener) {
    override fun onBind(item: SelectedItem) {
        item as SelectedItem.User

        // Resets the image first so a reused holder does not keep the previous row's picture.
        itemView.findViewById<JRCircleImageView>(R.id.user_list_select_header_item_profile)
            .setImageResource(R.drawable.colleague_thumb_default)

        // TextUtils.isEmpty is true for null or zero length; only a non-empty profile_image goes
        // through sizeAddedProfileURL(400).
        if (TextUtils.isEmpty(item.userInfo.profile_image)) {
            itemView.findViewById<JRCircleImageView>(R.id.user_list_select_header_item_profile)
                .setImageUrl("", R.drawable.colleague_thumb_default)
        } else {
            itemView.findViewById<JRCircleImageView>(R.id.user_list_select_header_item_profile)
                .setImageUrl(item.userInfo.sizeAddedProfileURL(400), R.drawable.colleague_thumb_default)
        }

        itemView.findViewById<TextView>(R.id.user_list_select_header_item_name).apply {
            text = item.userInfo.name
        }
    }
}
