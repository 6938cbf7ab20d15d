/*
 * Request body for creating one vote item, with Moshi and Parcelable support; a userSeq of -1 and
 * an empty itemTitle are the defaults when values are absent.
 */
package com.peltavex.teamup.api.retrofit.request.vote

import android.os.Parcel
import android.os.Parcelable
import com.peltavex.teamup.data.model.vote.VoteFileInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VoteItemCreation(
    @Json(name = "userSeq")
    var userSeq: Long = -1,

    @Json(name = "itemTitle")
    var itemTitle: String = "",

    @Json(name = "voteFileInfo")
    var voteFileInfo: VoteFileInfo? = null
) : Parcelable
