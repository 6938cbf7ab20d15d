/*
 * Holds one vote option (sequence number, title, optional attached file and a count) for Moshi and
 * Parcel transport; itemSeq and count both default to -1.
 */
package com.peltavex.teamup.data.model.vote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteItemInfo(

    @Json(name = "itemSeq")
    var itemSeq: Int = -1,

    @Json(name = "itemTitle")
    var itemTitle: String = "",

    @Json(name = "voteFileInfo")
    var voteFileInfo: VoteFileInfo? = null,

    @Json(name = "count")
    var count: Int = -1

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemSeq)
        parcel.writeString(itemTitle)
        // The nested VoteFileInfo is written inline after a 1 flag, so createFromParcel must call
        // VoteFileInfo.createFromParcel at the same point, before it reads count.
        voteFileInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<VoteItemInfo> {
        override fun createFromParcel(parcel: Parcel) = VoteItemInfo(
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else VoteFileInfo.createFromParcel(parcel),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<VoteItemInfo?>(size)
    }
}
