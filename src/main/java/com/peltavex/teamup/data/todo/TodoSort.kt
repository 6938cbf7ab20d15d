/*
 * Three fixed constants whose declaration order sets their ordinals and compareTo order, so
 * reordering them changes both.
 */
package com.peltavex.teamup.data.todo

enum class TodoSort {
    TODO, DEADLINE, UPDATED
}
