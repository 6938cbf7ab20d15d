/*
 * Maps a stored integer back to a to-do sort order by matching enum ordinals, so 1 gives DEADLINE
 * and 3 throws.
 */
package com.peltavex.teamup.data.model.todo

enum class TodoSortType {
    TODO, DEADLINE, UPDATED;
    companion object{
        fun getTodoSortType(type: Int): TodoSortType {
            return when(type){
                TODO.ordinal -> TODO
                DEADLINE.ordinal -> DEADLINE
                UPDATED.ordinal -> UPDATED
                else -> throw IllegalArgumentException("unsuitable todo sort type")
            }
        }
    }
}
