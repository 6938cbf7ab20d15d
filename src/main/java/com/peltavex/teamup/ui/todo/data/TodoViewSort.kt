package com.peltavex.teamup.ui.todo.data

enum class TodoViewSort {
    TODO,
    DEADLINE,
    UPDATED
}
