/*
 * Holds a vote sequence number, a required item title and optional file info for adding a vote
 * item, and is Parcelable so it can pass between Android components.
 */
package com.peltavex.teamup.api.retrofit.request.vote

import android.os.Parcelable
import com.peltavex.teamup.data.model.vote.VoteFileInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AddVoteItemRequest(
    @Json(name = "voteSeq") val voteSeq: Long,
    @Json(name = "itemTitle") val itemTitle: String,
    @Json(name = "voteFileInfo") val voteFileInfo: VoteFileInfo?
): Parcelable
