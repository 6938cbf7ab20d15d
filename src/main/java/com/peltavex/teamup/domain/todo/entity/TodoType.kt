package com.peltavex.teamup.domain.todo.entity

import com.peltavex.teamup.ui.todo.data.TodoListStatus

enum class TodoType {
    ALL,
    PLAN,
    PROGRESS,
    DONE,
    HOLD;

    companion object {
        fun getTodoType(tabType: TodoListStatus) =
            when(tabType) {
                TodoListStatus.ALL -> ALL
                TodoListStatus.PLAN -> PLAN
                TodoListStatus.PROGRESS -> PROGRESS
                TodoListStatus.DONE -> DONE
                TodoListStatus.HOLD -> HOLD

            }
    }
}
