/*
 * Sealed action type; FinishActivity is a singleton case carrying no data.
 */
package com.peltavex.teamup.ui.todo.data

sealed class PostTodoActionType {
    object FinishActivity : PostTodoActionType()
}
