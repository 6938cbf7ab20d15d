/*
 * Search category for a feed hit, carrying the feed's own index and its group's index and name.
 */
package com.peltavex.teamup.domain.model

data class CategoryFeed(
    val feedIndex: Long,
    val feedGroupIndex: Long,
    val feedGroupName: String
): SearchCategory()
