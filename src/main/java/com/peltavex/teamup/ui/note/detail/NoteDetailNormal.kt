/*
 * Note detail argument for a plain opening, parceled as just the note index.
 */
package com.peltavex.teamup.ui.note.detail

import android.os.Parcel
import android.os.Parcelable

class NoteDetailNormal(noteIndex: Long) : NoteDetailArg(noteIndex) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(noteIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the one long that writeToParcel writes, so any field added later must be written and
     * read in the same order.
     */
    private constructor(parcel: Parcel) : this(parcel.readLong())

    companion object CREATOR : Parcelable.Creator<NoteDetailNormal> {
        override fun createFromParcel(source: Parcel): NoteDetailNormal {
            return NoteDetailNormal(source)
        }

        override fun newArray(size: Int): Array<NoteDetailNormal?> = arrayOfNulls(size)
    }
}
