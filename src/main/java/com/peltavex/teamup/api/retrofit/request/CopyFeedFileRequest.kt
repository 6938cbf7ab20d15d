/*
 * Request body listing feed groups, sent under the JSON key groups; the list is required.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CopyFeedFileRequest(

    @Json(name = "groups")
    val feedGroups: List<CopyFileFeedGroupFile>

)
