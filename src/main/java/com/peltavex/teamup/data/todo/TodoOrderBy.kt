/*
 * Two sort directions: ascending and descending.
 */
package com.peltavex.teamup.data.todo

enum class TodoOrderBy {
    ASC, DESC
}
