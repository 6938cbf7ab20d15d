/*
 * Holds one vote file record (id, team number, type string and optional nested file details),
 * readable by Moshi through the Json names and passed between Android components as a Parcelable.
 * The parcel layout is fileId, team, voteFileType, then an int flag, and the nested details follow
 * only when the flag is 1.
 */
package com.peltavex.teamup.data.model.vote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteFileInfo(

    @Json(name = "fileId")
    var fileId: String = "",

    @Json(name = "team")
    var team: Long = -1L,

    @Json(name = "voteFileType")
    var voteFileType: String = "",

    @Json(name = "fileInfo")
    var fileInfo: FileInfoForVoteResponse? = FileInfoForVoteResponse()

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileId)
        parcel.writeLong(team)
        parcel.writeString(voteFileType)
        // A null fileInfo writes only the 0 flag, so reading the parcel gives null back rather
        // than the default empty instance.
        fileInfo?.let {
            parcel.writeInt(1)
            parcel.writeParcelable(it, 0)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<VoteFileInfo> {
        override fun createFromParcel(parcel: Parcel) = VoteFileInfo(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readParcelable<FileInfoForVoteResponse>(FileInfoForVoteResponse::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<VoteFileInfo?>(size)
    }
}
