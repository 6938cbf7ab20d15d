/*
 * Pairs the team list with the categories offered for search. FeedGroup, Conversation, Stash and
 * Cloud are offered, in that order, when BuildConfig.ENABLE_MANAGE_ATTATCHED_FILE is set;
 * otherwise the same list is used without Stash.
 */
package com.peltavex.teamup.ui.filecollection.search

import com.peltavex.teamup.BuildConfig

import io.reactivex.functions.Function

internal object TeamCategoryPairer : Function<List<Team>, Pair<List<Team>, List<Category>>> {
    override fun apply(it: List<Team>) =
        it to (if (BuildConfig.ENABLE_MANAGE_ATTATCHED_FILE) listOf(
            Category.FeedGroup,
            Category.Conversation,
            Category.Stash,
            Category.Cloud
        ) else listOf(
            Category.FeedGroup,
            Category.Conversation,
            Category.Cloud
        ))
}
