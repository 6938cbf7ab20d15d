package com.peltavex.teamup.ui.todo.data

sealed class TodoListActionType {
    class MoveToDetail(val todoSeq: Long): TodoListActionType()

    object ClearAdapter: TodoListActionType()
    /**
     * The flag is carried inside, so one action covers both empty and non-empty.
     */
    class EmptyTodoList(val isEmpty: Boolean): TodoListActionType()
}
