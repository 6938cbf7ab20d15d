/*
 * Sealed set of notice payloads: the save notice carries only an expired-file flag, while each
 * delete, restore and permanent-delete notice carries its file list.
 */
package com.peltavex.teamup.ui.filecollection.search

sealed class ViewNoticeData {
    data class NoticeSaveToCloud(val containExpiredFile: Boolean) : ViewNoticeData()
    data class NoticeDeleteFile(val files: List<SearchFileModel>) : ViewNoticeData()
    data class NoticeDeleteFilePermanently(val files: List<SearchFileModel>) : ViewNoticeData()
    data class NoticeRestoreTrashFile(val files: List<SearchFileModel>) : ViewNoticeData()
}
