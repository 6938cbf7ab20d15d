/*
 * Holds Group objects by string key, and @Singleton makes the injector share one instance, so a
 * group persists until it is removed.
 */
package com.peltavex.teamup.ui.select.user

import com.peltavex.teamup.data.model.SimpleUserInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SelectUserRepository @Inject constructor() {

    private val groupMap = HashMap<String, Group>()

    @JvmOverloads
    fun createGroup(key:String, users: List<SimpleUserInfo> = emptyList()): Group {
        val group = Group.newGroup(users)
        // Reusing a key replaces the earlier group.
        groupMap[key] = group
        return group
    }

    fun getGroup(key:String): Group? {
        return groupMap[key]
    }

    fun removeGroup(key: String): Boolean {
        // Clears the removed group and returns true, or returns false for an unknown key.
        return groupMap.remove(key)?.run {
            clear()
            true
        } ?: false
    }
}
