/*
 * Describes the actions a view is asked to perform on search file results: opening, downloading,
 * sharing, copying or moving files, navigating to folders, and showing notices or alerts.
 */
package com.peltavex.teamup.ui.filecollection.search

import android.view.View
import com.peltavex.teamup.data.model.Folder

/**
 * Because the class is sealed, a when over it can cover every subtype without an else branch.
 */
sealed class ViewActionEvent {

    data class OpenFile(val file: SearchFileModel, val openFileExtra: OpenFileExtra) : ViewActionEvent()

    data class DownloadFile(val files: List<SearchFileModel>) : ViewActionEvent()

    data class ShareFile(val files: List<SearchFileModel>) : ViewActionEvent()

    data class NavigateToFolder(val teamIndex: Long, val folders: List<Folder>) : ViewActionEvent()

    data class CopyFile(val teamIndex: Long, val parentIds: List<String>, val folderIds: List<String>, val fileIds: List<String>) : ViewActionEvent()

    data class MoveFile(val teamIndex: Long, val parentIds: List<String>, val folderIds: List<String>, val fileIds: List<String>) : ViewActionEvent()

    data class Notice(val viewNoticeData: ViewNoticeData) : ViewActionEvent()

    /**
     * Every field defaults to null, so an alert can leave out its title, content or either button.
     */
    data class Alert(val title: Int? = null,
                     val content: Int? = null,
                     val positive: Int? = null,
                     val positiveAction: ((View) -> Unit)? = null,
                     val negative: Int? = null,
                     val negativeAction: ((View) -> Unit)? = null) : ViewActionEvent()
}
