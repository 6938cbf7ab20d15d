/*
 * A group of users, with an index, a name, a user list and two ancestor ids, which can be passed
 * through an Android Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: index, groupName, userList, parent, grandParent. CREATOR rebuilds instances
 * through that constructor.
 */
package com.peltavex.teamup.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserGroupInfo(val index: Long,
                val groupName: String,
                val userList: List<UserInfo> = emptyList(),
                val parent: Long = 0,
                val grandParent: Long = 0
): OrganizationElement, Parcelable {

    /**
     * The reads follow writeToParcel's order exactly. The !! calls throw if the parcel holds a
     * null name or a null list.
     */
    constructor(
        parcel: Parcel
    ) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.createTypedArrayList(UserInfo.CREATOR)!!,
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(index)
        parcel.writeString(groupName)
        // writeTypedList writes each UserInfo through its own writeToParcel, and the constructor
        // reads the list back with UserInfo.CREATOR.
        parcel.writeTypedList(userList)
        parcel.writeLong(parent)
        parcel.writeLong(grandParent)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it unparcels a UserGroupInfo.
     */
    companion object CREATOR : Parcelable.Creator<UserGroupInfo> {
        override fun createFromParcel(parcel: Parcel): UserGroupInfo {
            return UserGroupInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserGroupInfo?> {
            return arrayOfNulls(size)
        }
    }
}
