/*
 * Immutable snapshot of search settings: teams, selected team index, categories, chosen category
 * and query text.
 */
package com.peltavex.teamup.ui.filecollection.search

data class ConfigState(
    val teams: List<Team> = listOf(),
    val selectedTeamIndex: Long = NOT_SELECTED,
    val categories: List<Category> = listOf(),
    val selectedCategory: Category = Category.FeedGroup,
    val query: String = ""
) {
    companion object {
        /**
         * Stored in selectedTeamIndex when no team is chosen; -1 can never be a list index.
         */
        const val NOT_SELECTED = -1L
    }
}
