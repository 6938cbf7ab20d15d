/*
 * Pairs a TeamInfo with a user Group as one invitation entry.
 */
package com.peltavex.teamup.ui.note.post.invite

import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.ui.select.user.Group

data class InvitedPeople(val teamInfo: TeamInfo, val userGroup: Group)
