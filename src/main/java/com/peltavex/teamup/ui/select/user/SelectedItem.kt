/*
 * Models a picked entry as one of three cases, each taking its id from its info's index. Each case
 * defines its own equality, so hashed collections match selections on chosen fields.
 */
package com.peltavex.teamup.ui.select.user

import com.peltavex.teamup.data.model.DepartmentInfo
import com.peltavex.teamup.data.model.UserGroupInfo
import com.peltavex.teamup.data.model.UserInfo

sealed class SelectedItem(open val id: Long) {

    class User(val userInfo: UserInfo) : SelectedItem(userInfo.index) {
        /**
         * The same index in two orgs counts as two items, so index 5 with orgIndex 1 and with
         * orgIndex 2 are unequal.
         */
        override fun equals(other: Any?): Boolean {
            return other is User && id == other.id && userInfo.orgIndex == other.userInfo.orgIndex
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + userInfo.orgIndex.hashCode()
            return result
        }
    }

    class Department(val departmentInfo: DepartmentInfo) : SelectedItem(departmentInfo.index) {
        override fun equals(other: Any?): Boolean {
            return other is Department && id == other.id
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }
    }

    class UserGroup(val groupInfo: UserGroupInfo) : SelectedItem(groupInfo.index) {
        override fun equals(other: Any?): Boolean {
            // Equality ignores id, so two groups match by name and parent even if their indexes
            // differ.
            return other is UserGroup && groupInfo.groupName == other.groupInfo.groupName && groupInfo.parent == other.groupInfo.parent
        }

        /**
         * Hashes only the fields equals compares, keeping hash and equality consistent.
         */
        override fun hashCode(): Int {
            var result = groupInfo.groupName.hashCode()
            result = 31 * result + groupInfo.parent.hashCode()
            return result
        }
    }
}
