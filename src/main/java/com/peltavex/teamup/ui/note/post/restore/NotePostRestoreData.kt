/*
 * Holds what is needed to refill a note compose screen: the restore mode, the content, the
 * receiver and CC selections, the attached cloud files and the restored body. Every field is a
 * mutable var that starts as null, an empty list or RestoreMode.None, and each update method sets
 * exactly one field in place.
 */
package com.peltavex.teamup.ui.note.post.restore

import com.peltavex.teamup.data.model.FileInfo

data class NotePostRestoreData(
    var restoreMode: RestoreMode = RestoreMode.None,
    var contentData: NotePostContentData? = null,
    var inviteReceiverData: NotePostInvitedReceiverData? = null,
    var inviteCcData: NotePostInvitedCcData? = null,
    var cloudFiles: List<FileInfo> = emptyList(),
    var contentRestoreData: NoteRestoreContentData? = null
) {
    /**
     * Each update uses apply, so it returns this same instance and calls can be chained, such as
     * data.updateRestoreMode(mode).updateCloudFiles(files).
     */
    fun updateRestoreMode(mode: RestoreMode) = apply {
        restoreMode = mode
    }

    fun updateContentData(contentData: NotePostContentData) = apply {
        this.contentData = contentData
    }

    fun updateInviteReceiverData(inviteData: NotePostInvitedReceiverData) = apply {
        inviteReceiverData = inviteData
    }

    fun updateInviteCcData(inviteData: NotePostInvitedCcData) = apply {
        inviteCcData = inviteData
    }

    fun updateCloudFiles(files: List<FileInfo>) = apply {
        cloudFiles = files
    }

    fun updateContentRestoreData(data: NoteRestoreContentData) = apply {
        contentRestoreData = data
    }
}
