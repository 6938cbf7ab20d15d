/*
 * Holds a send type and three sequence numbers, mapped to JSON by Moshi and Parcelable for
 * Android.
 */
package com.peltavex.teamup.data.model.vote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VoteSenderInfo(
    @Json(name = "sendType") var sendType: String,
    @Json(name = "send1Seq") var send1Seq: Long,
    @Json(name = "send2Seq") var send2Seq: Long,
    @Json(name = "send3Seq") var send3Seq: Long
): Parcelable {
    /**
     * Defaults are an empty sendType and -1 for each sequence; both JSON readers start from these.
     */
    constructor() : this("", -1, -1, -1)
}
