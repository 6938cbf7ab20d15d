/*
 * Holds one note's details as parsed from JSON: sender, team, recipients, content, tags,
 * attachments and an optional vote.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.peltavex.teamup.data.model.vote.Vote
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteDetailEntry(
  @Json(name = "team") val teamIndex: Long,
  @Json(name = "user") val sentUserIndex: Long,
  @Json(name = "to") val receiveUsers: List<NoteDetailReceiverEntry>,
  @Json(name = "cc") val ccUsers: List<NoteDetailReceiverEntry>,
  @Json(name = "type") val markupType: Int,
  @Json(name = "title") val title: String?,
  @Json(name = "content") val content: String,
  @Json(name = "created") val createdTime: Long,
  @Json(name = "tagusers") val taggedUserIndices: String?,
  @Json(name = "tagfeeds") val taggedFeedIndices: String?,
  @Json(name = "sendtime") val sendTime: Long?,
  @Json(name = "status") val status: Long?,
  @Json(name = "files") val attachedFiles: List<NoteFileEntry>?,
  @Json(name = "vote") val vote: Vote?
)
