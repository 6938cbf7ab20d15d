/*
 * Binds a department entry of the selected-item header row: a fixed organization icon and the
 * department's name, in the layout shared with the other header holders.
 */
package com.peltavex.teamup.ui.select.user.header

import android.view.ViewGroup
import android.widget.TextView

import com.peltavex.teamup.R
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.ui.select.user.SelectedItem

class DepartmentViewHolder(parent: ViewGroup, onHeaderItemClickListener: HeaderViewHolder.OnHeaderItemClickListener) :
    HeaderViewHolder(parent, R.layout.user_list_header_item, onHeaderItemClickListener) {
    override fun onBind(item: SelectedItem) {
        // Throws ClassCastException for any other subtype; the adapter routes only DEPARTMENT view
        // types here.
        item as SelectedItem.Department

        itemView.findViewById<JRCircleImageView>(R.id.user_list_select_header_item_profile)
            .setImageResource(R.drawable.ic_organization)

        itemView.findViewById<TextView>(R.id.user_list_select_header_item_name).apply {
            text = item.departmentInfo.name
        }
    }
}
