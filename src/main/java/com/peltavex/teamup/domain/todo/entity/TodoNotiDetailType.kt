package com.peltavex.teamup.domain.todo.entity

/**
 * Renaming a constant changes its name() and valueOf() lookup; reordering changes ordinal().
 */
enum class TodoNotiDetailType {
    TITLE,
    STATUS,
    EXPIRED,
    USER,
    DESC,
    USER_OUT
}
