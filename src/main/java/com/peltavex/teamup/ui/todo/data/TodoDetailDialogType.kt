/*
 * Maps each detail-screen dialog to the string resource it shows, so callers read resId instead of
 * choosing text.
 */
package com.peltavex.teamup.ui.todo.data

import com.peltavex.teamup.R

sealed class TodoDetailDialogType(val resId: Int) {
    object TodoDelete: TodoDetailDialogType(R.string.alert_delete_todo)
    object DeletedTodo: TodoDetailDialogType(R.string.alert_deleted_todo)
    object NoPermission: TodoDetailDialogType(R.string.alert_todo_user_permission)
    object DeleteCompleted: TodoDetailDialogType(R.string.todo_delete_completed)

    /**
     * Fallback for unmatched cases; it reuses the error dialog title as its message.
     */
    object UnKnown: TodoDetailDialogType(R.string.error_dialog_title)
}
