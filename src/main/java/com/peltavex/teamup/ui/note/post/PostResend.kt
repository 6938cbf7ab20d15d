/*
 * Parcelable argument made of a team and a note index, flattened as one TeamInfo parcelable plus
 * one long.
 */
package com.peltavex.teamup.ui.note.post

import android.os.Parcel
import android.os.Parcelable

import com.peltavex.teamup.data.model.TeamInfo

class PostResend(teamInfo: TeamInfo, val noteIndex: Long) : NotePostArg(teamInfo) {
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<TeamInfo>(TeamInfo::class.java.classLoader)!!,
        parcel.readLong()
    )

    /**
     * Writes the team with the caller's flags first, then the index; the private constructor reads
     * them back in the same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeParcelable(teamInfo, flags)
            writeLong(noteIndex)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostResend> {
        override fun createFromParcel(source: Parcel): PostResend = PostResend(source)

        override fun newArray(size: Int): Array<PostResend?> = arrayOfNulls(size)
    }
}
