/*
 * Parcelable argument carrying a team and a list of users; the list is written with writeList and
 * rebuilt by the CREATOR into a new ArrayList.
 */
package com.peltavex.teamup.ui.note.post

import android.os.Parcel
import android.os.Parcelable

import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.data.model.TeamInfo

class PostSelected(teamInfo: TeamInfo, val users: List<SimpleUserInfo>) : NotePostArg(teamInfo) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeParcelable(teamInfo, flags)
            writeList(users)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostSelected> {
        override fun createFromParcel(source: Parcel): PostSelected = PostSelected(
            source.readParcelable<TeamInfo>(TeamInfo::class.java.classLoader)!!,
            ArrayList<SimpleUserInfo>().apply { source.readList(this, SimpleUserInfo::class.java.classLoader) }
        )

        override fun newArray(size: Int): Array<PostSelected?> = arrayOfNulls(size)
    }
}
