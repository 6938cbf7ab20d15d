package com.peltavex.teamup.ui.todo.data

/**
 * NO_RESULT is distinct from DONE_SEARCH, so an empty outcome can be told apart.
 */
enum class TodoSearchState {
    BEFORE_SEARCH,
    DONE_SEARCH,
    NO_RESULT
}
