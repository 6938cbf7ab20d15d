/*
 * Pairs a sort field with an order, and its data-class equality lets the view model skip unchanged
 * updates.
 */
package com.peltavex.teamup.ui.vote.box

import com.peltavex.teamup.data.model.vote.VoteListSortBy
import com.peltavex.teamup.data.model.vote.VoteListSortOrder

data class VoteListConfig(
    val sort: VoteListSortBy,
    val order: VoteListSortOrder
)
