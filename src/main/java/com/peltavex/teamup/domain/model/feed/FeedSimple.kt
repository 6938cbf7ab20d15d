/*
 * Joins a FeedInfo with three writer display strings; open, so subclasses may override each field.
 */
package com.peltavex.teamup.domain.model.feed

import com.peltavex.teamup.data.model.FeedInfo

open class FeedSimple(
    open val feedInfo: FeedInfo,
    open val writerProfileImage: String,
    open val writerName: String,
    open val writerDepartmentName: String
)
