/*
 * Lets a chosen file's path and MIME type travel in an Android Parcel.
 */
package com.peltavex.teamup.data.model

import android.os.Parcel
import android.os.Parcelable

data class SelectedFile(val filePath: String, val mimeType: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, which reads the path
        // first and then the MIME type.
        parcel.writeString(filePath)
        parcel.writeString(mimeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedFile> {
        override fun createFromParcel(parcel: Parcel): SelectedFile {
            // Both properties are non-null, so a parcel written by writeToParcel never holds null
            // here.
            return SelectedFile(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SelectedFile?> {
            return arrayOfNulls(size)
        }
    }

}
