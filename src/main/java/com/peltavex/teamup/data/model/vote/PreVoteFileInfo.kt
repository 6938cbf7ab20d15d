/*
 * Parcels the three strings describing a vote file in a fixed order: path, file type, then MIME
 * type.
 */
package com.peltavex.teamup.data.model.vote

import android.os.Parcel
import android.os.Parcelable

data class PreVoteFileInfo(
    val filePath: String,
    val voteFileType: String,
    val mimeType: String
) : Parcelable {
    /**
     * The three reads must follow the write order, and each !! throws if that slot held a null
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeString(voteFileType)
        parcel.writeString(mimeType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PreVoteFileInfo> {
        override fun createFromParcel(parcel: Parcel): PreVoteFileInfo = PreVoteFileInfo(parcel)
        override fun newArray(size: Int): Array<PreVoteFileInfo?> = arrayOfNulls(size)
    }
}
