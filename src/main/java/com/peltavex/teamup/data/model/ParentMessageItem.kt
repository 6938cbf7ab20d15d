/*
 * Pairs a ParentMessage with the sender's name and whether the sender is the current user, so the
 * three can travel together through a Parcel.
 */
package com.peltavex.teamup.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class ParentMessageItem(val message: ParentMessage, val userName: String, val userIsMe: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match createFromParcel: the message's int, then userName, then
        // userIsMe as 1 or 0.
        message.writeToParcel(parcel, 0)
        parcel.writeString(userName)
        parcel.writeInt(if (userIsMe) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ParentMessageItem> {
            override fun createFromParcel(parcel: Parcel): ParentMessageItem {
                // The message's int is read first, so readString lines up with userName and the
                // last int with userIsMe.
                return ParentMessageItem(ParentMessage.CREATOR.createFromParcel(parcel) as ParentMessage, parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ParentMessageItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
