/*
 * Bundles a people-loading parameter with string-resource ids for a screen's first title, counted
 * title and empty-list text, and passes them through a Parcel by hand. writeToParcel and
 * Creator.createFromParcel must handle fields in the same order. Each nullable Int is written
 * after a presence flag.
 */
package com.peltavex.teamup.ui.people.common

import android.os.Parcel
import android.os.Parcelable

data class PeopleResourcePack(
    val peopleParam: LoadPeopleParam,
    val initialTitle: Int,
    val countedTitle: Int? = null,
    val emptyViewText: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeopleResourcePack> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(peopleParam, flags)
        parcel.writeInt(initialTitle)
        // A 1 followed by the value, or a lone 0, lets the reader rebuild null; e.g. a null
        // countedTitle writes just 0, and a value of 5 writes 1 then 5.
        if (countedTitle != null) {
            parcel.writeInt(1)
            parcel.writeInt(countedTitle)
        } else {
            parcel.writeInt(0)
        }
        if (emptyViewText != null) {
            parcel.writeInt(1)
            parcel.writeInt(emptyViewText)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<PeopleResourcePack> {
        override fun createFromParcel(source: Parcel): PeopleResourcePack {
            // Each flag read here decides whether the next int is used, so it stays in step with
            // writeToParcel.
            return PeopleResourcePack(
                source.readParcelable<LoadPeopleParam>(PeopleResourcePack::class.java.classLoader)!!,
                source.readInt(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<PeopleResourcePack?> {
            return arrayOfNulls(size)
        }
    }
}
