/*
 * Lists the four states a vote search can report.
 */
package com.peltavex.teamup.ui.vote.box.search

enum class VoteSearchState {
    BEFORE_SEARCH, IN_PROGRESS, ON_SEARCHED, EMPTY
}
