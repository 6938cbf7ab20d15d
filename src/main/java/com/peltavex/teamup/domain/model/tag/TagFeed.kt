/*
 * Pairs an API feed tag with its user and department names.
 */
package com.peltavex.teamup.domain.model.tag

import com.peltavex.teamup.api.retrofit.response.FeedFeedTag

data class TagFeed (
    val tagFeedInfo: FeedFeedTag,
    val userName : String,
    val departmentName : String
)
