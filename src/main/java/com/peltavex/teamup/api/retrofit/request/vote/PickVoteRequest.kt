/*
 * Holds one ballot: the vote's seq and the seqs of the items picked, sent as JSON through Moshi
 * and flattened into a Parcel for passing between Android components; the Parcel layout written
 * here must be read back in exactly the same order.
 */
package com.peltavex.teamup.api.retrofit.request.vote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 투표하기 Request
 */
@JsonClass(generateAdapter = true)
data class PickVoteRequest(@Json(name = "voteSeq") val voteSeq: Long, @Json(name = "pickItemSeqList") val pickItemSeqList: List<Int>) : Parcelable {

    /**
     * The layout is the long seq, then the list size, then one int per item.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(voteSeq)
        parcel.writeInt(pickItemSeqList.size)
        pickItemSeqList.forEach {
            parcel.writeInt(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickVoteRequest> {
        override fun createFromParcel(parcel: Parcel): PickVoteRequest {
            // voteSeq, then the item count followed by that many item seqs
            return PickVoteRequest(
                parcel.readLong(),
                parcel.readInt().let {
                    // Uses the count read just before to read exactly that many item seqs, so the
                    // list keeps its original order.
                    MutableList(it) {
                        parcel.readInt()
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<PickVoteRequest?> {
            return arrayOfNulls(size)
        }
    }
}
