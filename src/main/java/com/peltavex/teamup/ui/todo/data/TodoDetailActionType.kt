/*
 * Sealed set of detail-screen actions; its single member asks the hosting activity to finish.
 */
package com.peltavex.teamup.ui.todo.data

sealed class TodoDetailActionType {
    object FinishActivity: TodoDetailActionType()
}
