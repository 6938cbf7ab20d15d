package com.peltavex.teamup.ui.todo.data

import com.peltavex.teamup.R

enum class TodoListStatus {
    ALL,
    PLAN,
    PROGRESS,
    DONE,
    HOLD;

    companion object {
        /**
         * The when covers every constant with no else branch, so adding a status fails to compile
         * until it gets a label.
         */
        fun getStringResId(viewStatus: TodoListStatus): Int =
            when (viewStatus) {
                ALL -> {
                    R.string.all
                }
                PLAN -> {
                    R.string.plan
                }
                PROGRESS -> {
                    R.string.progress
                }
                DONE -> {
                    R.string.done
                }
                HOLD -> {
                    R.string.hold
                }
            }
    }

}
