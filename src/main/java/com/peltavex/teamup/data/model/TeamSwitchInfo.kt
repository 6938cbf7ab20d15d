/*
 * Immutable value pairing a team index and name with an optional image and a count.
 */
package com.peltavex.teamup.data.model

data class TeamSwitchInfo(val teamIndex: Long, val teamName: String, val profileImage: String?, val newNewsCount: Int)
