/*
 * Holds a user selection as three collections: header items, a map from each item to its users,
 * and per-user counts. replace rebuilds all three from a list of simple users, and joinedNames
 * turns the header into one display string.
 */
package com.peltavex.teamup.ui.select.user

import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.data.model.UserInfo

class Group {

    var headerItems: List<SelectedItem> = mutableListOf()

    var selectedItems: Map<SelectedItem, List<UserInfo>> = mutableMapOf()

    var attachedItems: Map<AttachedUser, Int> = mutableMapOf()

    /**
     * Joins with the default ", " separator, so users A and B give "A, B".
     */
    val joinedNames: String
            get() = headerItems.joinToString {
                when (it) {
                    is SelectedItem.User -> it.userInfo.name
                    is SelectedItem.Department -> it.departmentInfo.name
                    is SelectedItem.UserGroup -> it.groupInfo.groupName
                }
            }

    constructor()

    companion object {
        fun newGroup(simpleUsers: List<SimpleUserInfo>): Group {
            return Group()
                .also { group -> group.replace(simpleUsers) }
        }
    }

    fun clear() {
        headerItems = mutableListOf()
        selectedItems = mutableMapOf()
        attachedItems = mutableMapOf()
    }

    fun replace(simpleUsers: List<SimpleUserInfo>) {
        clear()

        val newHeaderItems = simpleUsers.map<SimpleUserInfo, SelectedItem> {
            SelectedItem.User(SimpleUserInfo.mapToUserInfo(it))
        }.toMutableList()

        // Each user starts with count 1; when two entries share an id, the HashMap keeps the first
        // key object and its name, and the count stays 1.
        val newAttached = simpleUsers.associateTo(HashMap()) {
            AttachedUser(it.id, it.name) to 1
        }

        val newSelected = newHeaderItems.associateWithTo(HashMap()) {
            listOf<UserInfo>()
        }

        headerItems = newHeaderItems
        selectedItems = newSelected
        attachedItems = newAttached
    }
}
