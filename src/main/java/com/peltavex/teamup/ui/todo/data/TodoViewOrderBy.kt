package com.peltavex.teamup.ui.todo.data

/**
 * Sort direction, ascending or descending.
 */
enum class TodoViewOrderBy {
    ASC,
    DESC
}
