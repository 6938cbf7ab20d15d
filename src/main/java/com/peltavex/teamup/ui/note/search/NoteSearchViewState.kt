/*
 * Search screen state holding the team list, the chosen team (a TeamInfo passed through
 * makeEmpty), the loading state and the current note box, which defaults to INBOX.
 */
package com.peltavex.teamup.ui.note.search

import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.ui.note.common.LoadingState
import com.peltavex.teamup.ui.note.common.NoteBox
import com.peltavex.teamup.ui.note.common.makeEmpty

data class NoteSearchViewState(
	var teams: List<TeamInfo> = emptyList(),
	var selectedTeam: TeamInfo = TeamInfo().makeEmpty(),
	var loadingState: LoadingState = LoadingState.IDLE,
	var currentBox: NoteBox = NoteBox.INBOX
)
