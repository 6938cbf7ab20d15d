/*
 * Two directions for ordering a vote list: ascending or descending.
 */
package com.peltavex.teamup.data.model.vote

enum class VoteListSortOrder { ASCENDING, DESCENDING }
