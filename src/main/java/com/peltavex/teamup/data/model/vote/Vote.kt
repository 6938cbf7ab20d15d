/*
 * Holds one vote as a Parcelable data class mapped by Moshi, whose status string drives three
 * derived flags.
 */
package com.peltavex.teamup.data.model.vote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Ids and timestamps default to -1 and strings to empty, so a Vote built with no arguments, as the
 * mapper's parse builds one before filling it, starts with no null fields.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Vote(
    @Json(name = "voteSeq")
    var voteSeq: Long = -1,

    @Json(name = "userSeq")
    var userSeq: Long = -1,

    @Json(name = "title")
    var title: String = "",

    @Json(name = "endTime")
    var endTime: Long = -1,

    @Json(name = "itemType")
    var itemType: String = "",

    @Json(name = "description")
    var description: String = "",

    @Json(name = "created")
    var created: Long = -1,

    @Json(name = "status")
    var status: String = "",

    @Json(name = "firstGradeItemSeqList")
    var firstGradeItemSeqList: List<Int>? = emptyList(),

    @Json(name = "shareStr")
    var shareStr: String = "",

    @Json(name = "team")
    var team: Long = -1,

    @Json(name = "voteSenderInfo")
    var voteSenderInfo: VoteSenderInfo = VoteSenderInfo(),

    @Json(name = "voteItemInfoList")
    var voteItemInfoList: List<VoteItemInfo> = emptyList(),

    @Json(name = "voteOptionInfoList")
    var voteOptionInfoList: List<VoteOptionInfo> = emptyList(),

    @Json(name = "userVoteResult")
    var userVoteResult: UserVoteResult = UserVoteResult()

):Parcelable {

    /**
     * The comparisons ignore case, so a status of "yes" or "Yes" makes isActive true. Any status
     * other than YES, NO or END leaves all three flags false.
     */
    val isActive: Boolean
        get() = status.equals("YES", true)

    val isDeleted: Boolean
        get() = status.equals("NO", true)

    val isEnd: Boolean
        get() = status.equals("END", true)

}
