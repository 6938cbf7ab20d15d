package com.peltavex.teamup.ui.note.list

/**
 * One-off requests from a note box screen to its list pages.
 */
sealed class Action {
    object SelectInbox : Action()
    object SelectSent : Action()
    object TopInbox : Action()
    object TopSent : Action()
    data class NavigateDetail(val noteIndex: Long) : Action()
}
