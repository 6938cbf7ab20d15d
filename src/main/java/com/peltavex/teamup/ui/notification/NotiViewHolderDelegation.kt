/*
 * Lets an adapter hand the creation and binding of NotiItem rows to a pluggable implementation.
 */
package com.peltavex.teamup.ui.notification

import android.view.ViewGroup

import com.peltavex.teamup.ui.holder.notification.NotiViewHolder
import com.peltavex.teamup.ui.notification.data.NotiItem

interface NotiViewHolderDelegation {

    fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotiViewHolder

    fun bindViewHolder(
        holder: NotiViewHolder,
        item: NotiItem
    )
}
