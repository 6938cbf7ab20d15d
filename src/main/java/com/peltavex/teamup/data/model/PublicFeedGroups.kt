/*
 * Wraps the list of public feed groups read from the JSON key "feedgroups".
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicFeedGroups(@Json(name = "feedgroups") val publicFeedGroups: List<PublicFeedGroupInfo>)
