/*
 * Passes a feed group's subscription state, user and feed counts and deleted flag through a
 * Parcel: writeToParcel writes the long id and then four ints, and CREATOR rebuilds the object
 * from them.
 */
package com.peltavex.teamup.ui.publicfeedgroup

import android.os.Parcel
import android.os.Parcelable

data class StateChange(
    val feedGroup: Long,
    val isSubscribed: Int,
    val userCount: Int,
    val feedCount: Int,
    val isGroupDeleted: Int
        ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(feedGroup)
        parcel.writeInt(isSubscribed)
        parcel.writeInt(userCount)
        parcel.writeInt(feedCount)
        parcel.writeInt(isGroupDeleted)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<StateChange> {
        override fun createFromParcel(parcel: Parcel): StateChange {
            // Reads must follow the exact write order, or the ints land in the wrong fields.
            return StateChange(parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<StateChange?> {
            return arrayOfNulls(size)
        }
    }
}
