/*
 * Index-only form of a note's detail: the sender is a Long, and recipients carry only user indices
 * and times, next to the content, tags, files and vote.
 */
package com.peltavex.teamup.domain.model.note

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.vote.Vote

open class NoteDetailSimple(
    val noteIndex: Long,
    val teamIndex: Long,
    val sentUser: Long,
    val receivedUsers: List<NoteDetailReceiver>,
    val ccUsers: List<NoteDetailReceiver>,
    val contentType: NoteContentType,
    val title: String,
    val content: String,
    val created: Long,
    val taggedUserIndices: List<Long>,
    val taggedFeedIndices: List<Long>,
    val reserveTime: Long,
    val status: SentStatus,
    val files: List<FileInfo>,
    val vote: Vote?
)
