/*
 * Callback the team list uses to report which team row was clicked.
 */
package com.peltavex.teamup.ui.teamswitch

interface OnTeamClickListener {

    fun onTeamClick(teamIndex: Long)

}
