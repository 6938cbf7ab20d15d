package com.peltavex.teamup.data.model.vote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Who has voted (with their picks) and the seqs of those who have not.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class UserVoteResult(
    @Json(name = "participationUserList")
    var participationUserList: List<ParticipationUser> = emptyList(),

    @Json(name = "nonParticipationUserList")
    var nonParticipationUserList: List<Long> = emptyList()
) : Parcelable
