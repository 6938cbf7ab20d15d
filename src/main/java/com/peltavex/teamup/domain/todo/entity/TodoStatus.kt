package com.peltavex.teamup.domain.todo.entity

enum class TodoStatus {
    PLAN,
    PROGRESS,
    DONE,
    HOLD
}
