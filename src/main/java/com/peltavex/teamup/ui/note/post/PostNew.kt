/*
 * Parcelable argument carrying only a team, so its parcel holds a single TeamInfo entry and
 * nothing else.
 */
package com.peltavex.teamup.ui.note.post

import android.os.Parcel
import android.os.Parcelable

import com.peltavex.teamup.data.model.TeamInfo

class PostNew(teamInfo: TeamInfo) : NotePostArg(teamInfo) {
    /**
     * Restores the team with TeamInfo's class loader; a null entry makes the !! throw a
     * NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<TeamInfo>(TeamInfo::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(teamInfo, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostNew> {
        override fun createFromParcel(source: Parcel): PostNew = PostNew(source)

        override fun newArray(size: Int): Array<PostNew?> = arrayOfNulls(size)
    }
}
