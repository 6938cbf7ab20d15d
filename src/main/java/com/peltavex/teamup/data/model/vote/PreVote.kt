/*
 * Carries a vote draft between Android components by flattening its scalar fields and two nested
 * lists into a Parcel and rebuilding it from the same sequence. Each list is written as a count
 * followed by that many child records, so the reading constructor and writeToParcel must stay in
 * step field by field.
 */
package com.peltavex.teamup.data.model.vote

import android.os.Parcel
import android.os.Parcelable

data class PreVote(
    val userSeq: Long,
    val title: String,
    val endTime: Long,
    val itemType: String,
    val description: String,
    val voteItemInfoList: List<PreVoteItemInfo>,
    val voteOptionInfoList: List<VoteOptionInfo>
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, and each !! throws if that
     * string slot held null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.let { p ->
            val list = mutableListOf<PreVoteItemInfo>()
            // The int read here is the element count, so a count of 2 makes two child reads, each
            // consuming one full item record before the option list begins.
            repeat(p.readInt()) {
                list.add(PreVoteItemInfo.CREATOR.createFromParcel(p))
            }
            list
        },
        parcel.let { p ->
            val list = mutableListOf<VoteOptionInfo>()
            repeat(p.readInt()) {
                list.add(VoteOptionInfo.CREATOR.createFromParcel(p))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userSeq)
        parcel.writeString(title)
        parcel.writeLong(endTime)
        parcel.writeString(itemType)
        parcel.writeString(description)
        parcel.writeInt(voteItemInfoList.size)
        voteItemInfoList.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(voteOptionInfoList.size)
        voteOptionInfoList.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PreVote> {
        override fun createFromParcel(parcel: Parcel): PreVote = PreVote(parcel)
        override fun newArray(size: Int): Array<PreVote?> = arrayOfNulls(size)
    }
}
