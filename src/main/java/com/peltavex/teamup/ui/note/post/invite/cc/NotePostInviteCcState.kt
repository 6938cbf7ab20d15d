/*
 * Wraps the cc picker's InvitedPeople and reads or prunes its selection group: header items,
 * attached users as a list, and removal of attached users by id. Every call works on the shared
 * group, so pruning is seen by the view model.
 */
package com.peltavex.teamup.ui.note.post.invite.cc

import com.peltavex.teamup.ui.note.post.invite.InvitedPeople
import com.peltavex.teamup.ui.select.user.AttachedUser
import com.peltavex.teamup.ui.select.user.SelectedItem

data class NotePostInviteCcState(
    val invited: InvitedPeople
) {
    fun getSelectedMap(): List<SelectedItem> {
        return invited.userGroup.headerItems
    }

    fun getSelectedUserInfo(): List<AttachedUser> {
        return invited.userGroup.attachedItems.keys.toList()
    }

    fun removeInvalidUsers(invalids: List<Long>) {
        val invalidSet = invalids.toSet()
        val filtered = invited.userGroup.attachedItems.filter { entry ->
            invalidSet.contains(entry.key.id)
        }.keys
        // Subtracting the key set returns a map without those users; an empty list leaves it
        // unchanged.
        invited.userGroup.attachedItems = invited.userGroup.attachedItems - filtered
    }
}
