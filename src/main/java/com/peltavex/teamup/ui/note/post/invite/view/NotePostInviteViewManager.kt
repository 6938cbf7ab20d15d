/*
 * Shows the invite screen's chosen receivers and cc entries as comma-joined names, or a prompt
 * string when a list is empty; the cc views are revealed only when a build flag enables them.
 */
package com.peltavex.teamup.ui.note.post.invite.view

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.ui.select.user.SelectedItem

class NotePostInviteViewManager(val activity: Activity) {

    /**
     * Looked up on every read, not cached, so the activity's content view must already be set.
     */
    private val receiverNames: TextView
        get() = activity.findViewById(R.id.receiverNames)
    private val ccNames: TextView
        get() = activity.findViewById(R.id.ccNames)

    init {
        // With the flag off, the cc views keep the visibility the layout gives them.
        if (BuildConfig.ENABLE_NOTE_FUNCTION_CC) {
            activity.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.ccNames).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.addCc).visibility = View.VISIBLE
        }
    }

    /**
     * An empty list puts the prompt back instead of leaving stale names.
     */
    fun onNewReceivers(receivers: List<SelectedItem>) {
        if (receivers.isNotEmpty()) {
            receiverNames.text = getNames(receivers)
        } else {
            receiverNames.setText(R.string.invite_desc)
        }
    }

    fun onNewCc(ccList: List<SelectedItem>) {
        if (ccList.isNotEmpty()) {
            ccNames.text = getNames(ccList)
        } else {
            ccNames.setText(R.string.note_cc_desc)
        }
    }

    /**
     * Uses joinToString's default ", " separator, so a user and a department give "Ann, Sales".
     */
    private fun getNames(selectedItems: List<SelectedItem>): String {
        return selectedItems.joinToString {
            when (it) {
                is SelectedItem.User -> it.userInfo.name
                is SelectedItem.Department -> it.departmentInfo.name
                is SelectedItem.UserGroup -> it.groupInfo.groupName
            }
        }
    }
}
