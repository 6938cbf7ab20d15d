/*
 * Parcelable argument holding a team and a note index; the CREATOR rebuilds it through the private
 * constructor, which reads the team and then the long.
 */
package com.peltavex.teamup.ui.note.post

import android.os.Parcel
import android.os.Parcelable

import com.peltavex.teamup.data.model.TeamInfo

class PostReplyAll(teamInfo: TeamInfo, val noteIndex: Long) : NotePostArg(teamInfo) {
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

    /**
     * A value of 0 reports that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostReplyAll> {
        override fun createFromParcel(source: Parcel): PostReplyAll = PostReplyAll(source)

        override fun newArray(size: Int): Array<PostReplyAll?> = arrayOfNulls(size)
    }
}
