/*
 * Parcelable argument pairing a team with a note index; writeToParcel and the private constructor
 * must keep the team-then-long order, or the long is misread.
 */
package com.peltavex.teamup.ui.note.post

import android.os.Parcel
import android.os.Parcelable

import com.peltavex.teamup.data.model.TeamInfo

class PostReply(teamInfo: TeamInfo, val noteIndex: Long) : NotePostArg(teamInfo) {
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

    companion object CREATOR : Parcelable.Creator<PostReply> {
        override fun createFromParcel(source: Parcel): PostReply = PostReply(source)

        /**
         * Only allocates null slots of the given size, e.g. size 3 yields [null, null, null].
         */
        override fun newArray(size: Int): Array<PostReply?> = arrayOfNulls(size)
    }
}
