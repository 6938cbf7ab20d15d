/*
 * Note detail argument opened from a search, carrying an optional keyword that is parceled after
 * the note index.
 */
package com.peltavex.teamup.ui.note.detail

import android.os.Parcel
import android.os.Parcelable

class NoteDetailSearch(noteIndex: Long, private val _keyword: String?) : NoteDetailArg(noteIndex) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(noteIndex)
        // Writes the keyword getter rather than _keyword, so a null keyword is parceled as an
        // empty string and reads back non-null.
        dest.writeString(keyword)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must read in the same order writeToParcel writes: the index first, then the keyword.
     */
    private constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString())

    companion object CREATOR : Parcelable.Creator<NoteDetailSearch> {
        override fun createFromParcel(source: Parcel): NoteDetailSearch {
            return NoteDetailSearch(source)
        }

        override fun newArray(size: Int): Array<NoteDetailSearch?> = arrayOfNulls(size)
    }

    val keyword: String
        get() = _keyword.orEmpty()
}
