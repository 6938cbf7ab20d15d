package com.peltavex.teamup.domain.todo.entity

/**
 * Adding a constant forces every exhaustive when over this enum to handle it.
 */
enum class TodoNotiType {
    ASSIGN,
    DELETE,
    UPDATE,
    UPDATE_USER_OUT
}
