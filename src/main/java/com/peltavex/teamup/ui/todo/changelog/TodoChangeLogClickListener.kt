/*
 * Declares position-based callbacks for profile, content and more-button taps on change log rows.
 */
package com.peltavex.teamup.ui.todo.changelog

interface TodoChangeLogClickListener {
    fun onUserProfileClick(position: Int)
    fun onShowContentClick(position: Int)
    fun onMoreButtonClick(position: Int)
}
