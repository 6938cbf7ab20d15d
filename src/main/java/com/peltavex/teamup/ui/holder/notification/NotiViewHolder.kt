/*
 * Base RecyclerView holder for notification rows; each subclass fills its views from a NotiItem in
 * onBind.
 */
package com.peltavex.teamup.ui.holder.notification

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.ui.notification.data.NotiItem

abstract class NotiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun onBind(item: NotiItem)
}
