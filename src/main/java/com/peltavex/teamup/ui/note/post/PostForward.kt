/*
 * Parcelable argument carrying a team and a note index, written as the team parcelable followed by
 * a long and read back in that same order.
 */
package com.peltavex.teamup.ui.note.post

import android.os.Parcel
import android.os.Parcelable

import com.peltavex.teamup.data.model.TeamInfo

class PostForward(teamInfo: TeamInfo, val noteIndex: Long) : NotePostArg(teamInfo) {
    /**
     * Reads the fields in write order; the !! throws if the stored team was null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<TeamInfo>(TeamInfo::class.java.classLoader)!!,
        parcel.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeParcelable(teamInfo, flags)
            writeLong(noteIndex)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostForward> {
        override fun createFromParcel(source: Parcel): PostForward = PostForward(source)

        override fun newArray(size: Int): Array<PostForward?> = arrayOfNulls(size)
    }
}
