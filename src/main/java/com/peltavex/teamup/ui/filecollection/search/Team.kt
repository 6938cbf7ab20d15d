/*
 * Pairs a numeric team index with the team's name.
 */
package com.peltavex.teamup.ui.filecollection.search

data class Team(val teamIndex: Long, val teamName: String)
