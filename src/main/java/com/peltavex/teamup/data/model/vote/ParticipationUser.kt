package com.peltavex.teamup.data.model.vote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * A user who voted and the item seqs they picked.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ParticipationUser(
    @Json(name = "userSeq")
    var userSeq: Long = -1,

    @Json(name = "userItemInfoList")
    var userItemInfoList: List<Int> = emptyList()
) : Parcelable
