package com.peltavex.teamup.ui.todo.data

import com.peltavex.teamup.R
import com.peltavex.teamup.domain.todo.entity.TodoStatus

enum class TodoViewStatus {
    PLAN, PROGRESS, DONE, HOLD;

    companion object {
        fun getStringResId(viewStatus: TodoViewStatus): Int {
            // Every when here has no else branch, so adding a constant forces all three lookups to
            // be updated.
            return when (viewStatus) {
                PLAN -> R.string.plan
                PROGRESS -> R.string.progress
                DONE -> R.string.done
                HOLD -> R.string.hold
            }
        }

        fun getColorResId(viewStatus: TodoViewStatus): Int {
            return when (viewStatus) {
                PLAN -> R.color._00A8FF
                PROGRESS -> R.color._05B76C
                // DONE uses the platform black color instead of an app color resource.
                DONE -> android.R.color.black
                HOLD -> R.color._777777
            }
        }

        fun getTodoViewStatus(status: TodoStatus): TodoViewStatus {
            return when (status) {
                TodoStatus.PLAN -> PLAN
                TodoStatus.PROGRESS -> PROGRESS
                TodoStatus.DONE -> DONE
                TodoStatus.HOLD -> HOLD
            }
        }
    }
}
