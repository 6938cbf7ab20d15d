/*
 * Holds one vote summary, with field names for Moshi and a Parcelable form written by hand.
 * writeToParcel and createFromParcel must keep the same field order, because the parcel stores
 * bare values with no names. The option list is stored as a presence flag, then a count, then each
 * VoteOptionInfo in turn.
 */
package com.peltavex.teamup.data.model.vote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleVote(
    @Json(name = "voteSeq")
    var voteSeq: Long = -1,
    @Json(name = "title")
    var title: String = "",
    @Json(name = "userSeq")
    var userSeq: Long = -1,
    @Json(name = "endTime")
    var endTime: Long = -1,
    @Json(name = "status")
    var status: String = "",
    @Json(name = "created")
    var created: Long = -1,
    @Json(name = "team")
    var team: Long = -1,
    @Json(name = "sendType")
    var sendType: String = "",
    @Json(name = "firstItemTitle")
    var firstItemTitle: String? = null,
    @Json(name = "voteOptionInfoList")
    var voteOptionInfoList: List<VoteOptionInfo>? = emptyList()
) : Parcelable {
    /**
     * True for a status of END in any letter case, so "end" also counts.
     */
    val isEnd: Boolean get() = status.equals("END", true)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(voteSeq)
        parcel.writeString(title)
        parcel.writeLong(userSeq)
        parcel.writeLong(endTime)
        parcel.writeString(status)
        parcel.writeLong(created)
        parcel.writeLong(team)
        parcel.writeString(sendType)
        parcel.writeString(firstItemTitle)
        // A leading 1/0 flag marks whether the list is present
        voteOptionInfoList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { itd ->
                itd.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<SimpleVote> {
        /**
         * The non-null assertions depend on writeToParcel having written title, status and
         * sendType from properties that are never null.
         */
        override fun createFromParcel(parcel: Parcel): SimpleVote = SimpleVote(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() != 0) {
                mutableListOf<VoteOptionInfo>().apply {
                    repeat(parcel.readInt()) {
                        this.add(VoteOptionInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
        )

        override fun newArray(size: Int): Array<SimpleVote?> = arrayOfNulls(size)
    }
}
