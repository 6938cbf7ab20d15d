package com.peltavex.teamup.api.retrofit.request.vote

import com.peltavex.teamup.data.model.vote.VoteOptionInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A new vote sent with a chat message, feed or note. endTime is in seconds.
 */
@JsonClass(generateAdapter = true)
data class VoteCreationRequest(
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

    @Json(name = "voteItemInfoList")
    var voteItemCreationList: List<VoteItemCreation> = emptyList(),

    @Json(name = "voteOptionInfoList")
    var voteOptionInfoList: List<VoteOptionInfo> = emptyList()
)
