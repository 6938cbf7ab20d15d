/*
 * Views a notification row exposes: front content plus a back layout holding undo and delete
 * controls.
 */
package com.peltavex.teamup.ui.holder.notification

import android.view.View
import android.widget.TextView
import com.peltavex.teamup.custom.JRCircleImageView

interface BasicNotiViewInterface {
    val title: TextView
    val frontLayout: View
    val profileImage: JRCircleImageView
    val profileLayout: View
    val time: TextView

    // Context Menu
    val backLayout: View
    val undo: View
    val delete: View
}
