/*
 * Describes a request to open a file: the host Activity, a team index and the FileInfo shared by
 * every case, plus subclass ids that locate where the file came from. Because the class is sealed,
 * a when over OpenFile can cover all six subclasses without an else branch.
 */
package com.peltavex.teamup.data.model

import android.app.Activity

sealed class OpenFile(val activity: Activity, val teamIndex: Long, val fileInfo: FileInfo) {
    class OpenNoteFile(
        activity: Activity, teamIndex: Long, fileInfo: FileInfo, val noteId: Long
    ): OpenFile(activity, teamIndex, fileInfo)

    class OpenFeedFile(
        activity: Activity,
        teamIndex: Long,
        fileInfo: FileInfo,
        val feedGroupId: Long,
        val feedId: Long
    ): OpenFile(activity, teamIndex, fileInfo)

    /**
     * A reply is located by three ids: its feed group, its feed and the reply itself.
     */
    class OpenFeedReplyFile(
        activity: Activity,
        teamIndex: Long,
        fileInfo: FileInfo,
        val feedGroupId: Long,
        val feedId: Long,
        val replyId: Long
    ): OpenFile(activity, teamIndex, fileInfo)

    class OpenChatFile(
        activity: Activity,
        teamIndex: Long,
        fileInfo: FileInfo,
        val roomId: Long,
        val chatId: Long
    ): OpenFile(activity, teamIndex, fileInfo)

    /**
     * Team and media files carry no ids beyond the shared base fields.
     */
    class OpenTeamFile(
        activity: Activity, teamIndex: Long, fileInfo: FileInfo
    ): OpenFile(activity, teamIndex, fileInfo)

    class OpenMediaFile(
            activity: Activity, teamIndex: Long, fileInfo: FileInfo
    ): OpenFile(activity, teamIndex, fileInfo)
}
