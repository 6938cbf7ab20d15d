package com.peltavex.teamup.data.model.vote.logansquare

import android.os.Parcel
import android.os.Parcelable
import com.peltavex.teamup.data.model.vote.VoteFileInfo

class VoteItemInfoLoganSquare : Parcelable {
    var count: Int = 0
    var itemSeq: Int = 0
    var itemTitle: String = ""
    var userSeq: Long = 0
    var voteFileInfo: VoteFileInfo? = null

    constructor()

    override fun describeContents(): Int = 0

    // Only a presence flag is parceled; the fields are not carried over.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteItemInfoLoganSquare> = Creator()
    }

    class Creator: Parcelable.Creator<VoteItemInfoLoganSquare> {
        override fun createFromParcel(parcel: Parcel): VoteItemInfoLoganSquare? {
            // A non-zero flag gives a new instance with default fields (count 0, empty title, null
            // voteFileInfo). A zero flag gives null.
            return if (parcel.readInt() != 0) VoteItemInfoLoganSquare() else null
        }

        override fun newArray(size: Int): Array<VoteItemInfoLoganSquare?> {
            // Every slot starts as null, and the caller fills it.
            return arrayOfNulls(size)
        }
    }
}
