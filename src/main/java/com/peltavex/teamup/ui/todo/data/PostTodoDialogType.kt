/*
 * Sealed dialog types; each case passes a fixed string resource id to the base constructor.
 */
package com.peltavex.teamup.ui.todo.data

import com.peltavex.teamup.R

sealed class PostTodoDialogType(val resId: Int) {
    object EmptyTodoTitle : PostTodoDialogType(resId = R.string.alert_todo_title)
    object DeletePermission : PostTodoDialogType(resId = R.string.alert_delete_permission)
    object TodoDeadline : PostTodoDialogType(resId = R.string.alert_deadline)
    /**
     * Unlike the singleton cases, it carries the user limit alongside its resource id.
     */
    data class UserMaxCount(val userMaxCount: Int) :
        PostTodoDialogType(resId = R.string.todo_user_max_count)
}
