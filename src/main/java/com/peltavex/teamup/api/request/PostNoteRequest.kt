/*
 * Request body mapped by Moshi to the JSON keys to, cc, title, content, tagusers, tagfeeds, files,
 * sendtime and vote. The to and cc lists and content are non-null. Title, tags, file ids, send
 * time and vote are nullable.
 */
package com.peltavex.teamup.api.request

import com.peltavex.teamup.api.retrofit.request.vote.VoteCreationRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tagged users and feeds are Long ids, while attached files are string ids.
 */
@JsonClass(generateAdapter = true)
data class PostNoteRequest(
        @Json(name = "to")
        val targetUsers: List<NoteUser>,
        @Json(name = "cc")
        val ccUsers: List<NoteUser>,
        @Json(name = "title")
        val noteTitle: String?,
        @Json(name = "content")
        val content: String,
        @Json(name = "tagusers")
        val taggedUsers: List<Long>?,
        @Json(name = "tagfeeds")
        val taggedFeeds: List<Long>?,
        @Json(name = "files")
        val attachedFileIds: List<String>?,
        @Json(name = "sendtime")
        val reserveTime: Long?,
        @Json(name = "vote")
        val voteCreationRequest: VoteCreationRequest?
)
