/*
 * A predicate that is true only for a PublicFeedGroupInfo whose feedGroup equals the id given at
 * construction.
 */
package com.peltavex.teamup.ui.publicfeedgroup

import com.peltavex.teamup.data.model.PublicFeedGroupInfo

class FeedGroupMatcher(private val feedGroup: Long) : (PublicFeedGroupInfo) -> Boolean {
    override fun invoke(it: PublicFeedGroupInfo): Boolean {
        return it.feedGroup == feedGroup
    }
}
