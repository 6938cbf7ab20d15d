/*
 * Carries the seq of the vote to delete, under the JSON key "voteSeq", and writes it to a Parcel
 * as a single long that createFromParcel reads back.
 */
package com.peltavex.teamup.api.retrofit.request.vote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 투표 삭제하기 Request
 */
@JsonClass(generateAdapter = true)
data class RemoveVoteRequest(@Json(name = "voteSeq") val voteSeq: Long) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(voteSeq)
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoveVoteRequest> {
        override fun createFromParcel(parcel: Parcel): RemoveVoteRequest {
            return RemoveVoteRequest(
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<RemoveVoteRequest?> {
            return arrayOfNulls(size)
        }
    }
}
