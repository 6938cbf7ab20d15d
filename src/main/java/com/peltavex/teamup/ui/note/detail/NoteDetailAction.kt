/*
 * Defines every event the note detail screen can emit as a sealed hierarchy, so a `when` over it
 * can be exhaustive. Cases without data are singletons, and the others carry the team, note index
 * or file they concern.
 */
package com.peltavex.teamup.ui.note.detail

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.TeamInfo

sealed class NoteDetailAction {
    object Retrieve : NoteDetailAction()
    object CannotRetrieve : NoteDetailAction()
    object RetrieveComplete : NoteDetailAction()
    object NavigateBack : NoteDetailAction()
    object DeleteNote : NoteDetailAction()
    object DeleteNoteWithVote : NoteDetailAction()
    data class Reply(val teamInfo: TeamInfo, val noteIndex: Long) : NoteDetailAction()
    data class ReplyAll(val teamInfo: TeamInfo, val noteIndex: Long) : NoteDetailAction()
    data class Forward(val teamInfo: TeamInfo, val noteIndex: Long) : NoteDetailAction()
    data class Resend(val teamInfo: TeamInfo, val noteIndex: Long) : NoteDetailAction()
    object FileSaved : NoteDetailAction()
    /**
     * FileShare, NoteReadSuccess and NoteRemoveSuccess are plain classes, so two instances with
     * equal fields are not equal, unlike the data classes above.
     */
    class FileShare(val file: FileInfo) : NoteDetailAction()
    class NoteReadSuccess(val noteIndex: Long) : NoteDetailAction()
    class NoteRemoveSuccess(val noteIndex: Long, val teamIndex: Long) : NoteDetailAction()
}
