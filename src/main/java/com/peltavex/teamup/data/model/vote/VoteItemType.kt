/*
 * Two vote item kinds that cross Android parcels by name. writeToParcel stores the constant's
 * name, and the Creator rebuilds it with valueOf, so a stored name that matches no constant fails
 * there.
 */
package com.peltavex.teamup.data.model.vote

import android.os.Parcel
import android.os.Parcelable

enum class VoteItemType : Parcelable {
    TEXT_TYPE,
    DATE_TYPE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<VoteItemType> {
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<VoteItemType>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteItemType> = Creator()
    }
}
