/*
 * Maps a user to a UserDeptOrGroup built from the user's department index and parent plus the
 * user's label and label index.
 */
package com.peltavex.teamup.ui.select.user

import com.peltavex.teamup.data.model.UserDeptOrGroup
import com.peltavex.teamup.data.model.UserInfo

import io.reactivex.functions.Function

internal object ToMyDeptMapper : Function<UserInfo, UserDeptOrGroup> {
    override fun apply(it: UserInfo): UserDeptOrGroup {
        val index = it.department.index
        val parent = it.department.parent
        val label = it.label
        // The label index is converted to Long for the UserDeptOrGroup constructor.
        val labelIndex = it.labelIndex.toLong()

        return UserDeptOrGroup(index, parent, label, labelIndex)
    }
}
