/*
 * Pairs a SimpleVote with two flag fields kept as raw strings from one list entry.
 */
package com.peltavex.teamup.api.retrofit.response.vote

import com.peltavex.teamup.data.model.vote.SimpleVote
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteListResult(
        @Json(name = "vote") val vote: SimpleVote,
        @Json(name = "isCreated") val isCreated: String,
        @Json(name = "isParticipation") val isParticipation: String) {
    
    /**
     * The check ignores case, so "YES", "yes" and "Yes" give true, and anything else, such as
     * "NO", gives false.
     */
    fun isParticipationYes(): Boolean {
        return isParticipation.equals("YES", ignoreCase = true)
    }
    
}
