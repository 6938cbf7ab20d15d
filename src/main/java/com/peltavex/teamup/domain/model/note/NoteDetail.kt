/*
 * Full view of one note, with the sender and the recipients resolved to user info, plus its box,
 * content, tags, files and optional vote.
 */
package com.peltavex.teamup.domain.model.note

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.data.model.vote.Vote
import com.peltavex.teamup.ui.note.common.NoteBox

/**
 * Tagged users and feeds stay as plain index lists, unlike the sender and the recipients.
 */
data class NoteDetail(
    val noteIndex: Long,
    val teamIndex: Long,
    val sentUser: SimpleUserInfo,
    val noteBox: NoteBox,
    val receivedUsers: List<NoteDetailReceiveUser>,
    val ccUsers: List<NoteDetailReceiveUser>,
    val contentType: NoteContentType,
    val title: String,
    val content: String,
    val created: Long,
    val taggedUsers: List<Long>,
    val taggedFeeds: List<Long>,
    val reserveTime: Long,
    val status: SentStatus,
    val files: List<FileInfo>,
    val vote: Vote?
)
