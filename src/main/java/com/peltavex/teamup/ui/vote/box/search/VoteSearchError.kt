/*
 * Errors published through the search view model's error LiveData; one case exists.
 */
package com.peltavex.teamup.ui.vote.box.search

sealed class VoteSearchError {
    object QueryTooShort : VoteSearchError()
}
