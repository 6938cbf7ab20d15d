/*
 * Carries one vote item's counter, sequence numbers, title and optional file info through an
 * Android Parcel. writeToParcel and Creator.createFromParcel must stay in the same order: flag,
 * count, itemSeq, itemTitle, userSeq, voteFileInfo. Any change to one must be mirrored in the
 * other.
 */
package com.peltavex.teamup.data.model.vote.logansquare

import android.os.Parcel
import android.os.Parcelable
import com.peltavex.teamup.data.model.vote.VoteFileInfo

class VoteItemInfoLoganSquare : Parcelable {
    var count: Int = 0
    var itemSeq: Int = 0
    var itemTitle: String = ""
    var userSeq: Long = 0
    var voteFileInfo: VoteFileInfo? = null

    constructor()

    override fun describeContents(): Int = 0

    // A presence flag is parceled first, followed by the fields.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeInt(count)
        dest.writeInt(itemSeq)
        dest.writeString(itemTitle)
        dest.writeLong(userSeq)
        // writeValue stores a type tag ahead of the object, so the reader has to use readValue
        // with a class loader able to resolve VoteFileInfo.
        dest.writeValue(voteFileInfo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteItemInfoLoganSquare> = Creator()
    }

    class Creator: Parcelable.Creator<VoteItemInfoLoganSquare> {
        override fun createFromParcel(parcel: Parcel): VoteItemInfoLoganSquare? {
            // A non-zero flag gives a new instance with the parceled fields. A zero flag gives null.
            if (parcel.readInt() == 0) return null
            val item = VoteItemInfoLoganSquare()
            item.count = parcel.readInt()
            item.itemSeq = parcel.readInt()
            // A null string read back becomes an empty title, keeping the property non-null.
            item.itemTitle = parcel.readString() ?: ""
            item.userSeq = parcel.readLong()
            item.voteFileInfo = parcel.readValue(VoteFileInfo::class.java.classLoader) as VoteFileInfo?
            return item
        }

        override fun newArray(size: Int): Array<VoteItemInfoLoganSquare?> {
            // Slots start as null and are filled by the caller.
            return arrayOfNulls(size)
        }
    }
}
