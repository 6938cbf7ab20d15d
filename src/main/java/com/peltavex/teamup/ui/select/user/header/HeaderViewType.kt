/*
 * Maps SelectedItem subtypes to RecyclerView view-type integers and back, using each constant's
 * ordinal as the integer.
 */
package com.peltavex.teamup.ui.select.user.header

import com.peltavex.teamup.ui.select.user.SelectedItem

enum class HeaderViewType {
    USER,
    DEPARTMENT,
    USER_GROUP;

    // 수정되면 호출 한 곳도 수정 필요
    companion object {
        fun get(item: SelectedItem): Int {
            return when (item) {
                is SelectedItem.User -> USER.ordinal
                is SelectedItem.Department -> DEPARTMENT.ordinal
                is SelectedItem.UserGroup -> USER_GROUP.ordinal
            }
        }

        fun valueOf(itemViewType: Int): HeaderViewType {
            // Inverse of get; an integer no constant has, such as 3, throws
            // NoSuchElementException.
            return values().first { it.ordinal == itemViewType }
        }
    }
}
