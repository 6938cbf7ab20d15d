/*
 * Parcels one vote item with an optional attached file, marking the file's presence with an int so
 * the reader knows whether a nested PreVoteFileInfo record follows.
 */
package com.peltavex.teamup.data.model.vote

import android.os.Parcel
import android.os.Parcelable

data class PreVoteItemInfo(
    val userSeq: Long,
    val itemTitle: String,
    val voteFileInfo: PreVoteFileInfo?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        if(parcel.readInt() != 0){
            PreVoteFileInfo.CREATOR.createFromParcel(parcel)
        }else{
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userSeq)
        parcel.writeString(itemTitle)
        // Presence flag precedes the optional file info
        if (voteFileInfo != null) {
            parcel.writeInt(1)
            voteFileInfo.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PreVoteItemInfo> {
        override fun createFromParcel(parcel: Parcel): PreVoteItemInfo = PreVoteItemInfo(parcel)

        override fun newArray(size: Int): Array<PreVoteItemInfo?> = arrayOfNulls(size)
    }

}
