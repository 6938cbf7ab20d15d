package com.peltavex.teamup.data.model.vote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One vote option (a [VoteOptionType] name) and whether it is on ("YES") or off ("NO").
 */
@JsonClass(generateAdapter = true)
data class VoteOptionInfo(
    @Json(name = "optionType")
    var optionType: String = "",

    @Json(name = "status")
    var status: String = ""
) : Parcelable {

    /**
     * The option in use, or null when it is off or names no known option.
     */
    fun mapToVoteOptionType(): VoteOptionType? =
        if (status.equals("YES", true)) VoteOptionType.values().firstOrNull { it.name == optionType } else null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionType)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<VoteOptionInfo> {
        override fun createFromParcel(parcel: Parcel) = VoteOptionInfo(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<VoteOptionInfo?>(size)
    }
}
