/*
 * Immutable search input: query text and team index, defaulting to empty and 0.
 */
package com.peltavex.teamup.ui.note.search

data class NoteSearchConfig(
  val searchStr: String = "",
  val searchTeamIndex: Long = 0
)
