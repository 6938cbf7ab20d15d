/*
 * Mutable message model whose fields all have defaults; ParentMessageJsonObjectMapper fills them
 * from JSON. Its parcel form is a single int. writeToParcel writes 1, and CREATOR turns 0 into
 * null and any other value into a new instance with default fields.
 */
package com.peltavex.teamup.data.model

import android.os.Parcel
import android.os.Parcelable
import com.peltavex.teamup.data.model.reaction.Reaction
import com.peltavex.teamup.data.model.vote.Vote
import kotlin.jvm.JvmField

class ParentMessage() : Parcelable {
    var len: Int = 0
    var content: String = ""
    var created: Long = 0
    var tagFeeds: String? = null
    var existence: Boolean = false
    var vote: Vote? = null
    /**
     * Starts as an empty list, so it is never null before parsing.
     */
    var reactions: ArrayList<Reaction> = arrayListOf()
    var msg: Long = 0
    var user: Long = 0
    var type: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ParentMessage> {
            override fun createFromParcel(parcel: Parcel): ParentMessage? {
                // Reads exactly one int, matching the single int writeToParcel writes.
                return if (parcel.readInt() == 0) null else ParentMessage()
            }

            override fun newArray(size: Int): Array<ParentMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
