/*
 * Carries the sequence number of the vote to end, and is Parcelable so it can pass between Android
 * components.
 */
package com.peltavex.teamup.api.retrofit.request.vote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EndVoteRequest(
    @Json(name = "voteSeq")
    val voteSeq: Long
): Parcelable
