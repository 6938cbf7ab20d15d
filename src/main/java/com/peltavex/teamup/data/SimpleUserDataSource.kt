/*
 * Holds an in-memory cache of SimpleUserInfo, keyed first by team index and then by user id,
 * shared through one injected instance.
 */
package com.peltavex.teamup.data

import com.peltavex.teamup.data.model.SimpleUserInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SimpleUserDataSource @Inject constructor() {
    private val simpleUserMap = mutableMapOf<Long, MutableMap<Long, SimpleUserInfo>>()

    fun getSimpleUsersIfExist(teamIndex: Long, userIndices: List<Long>): List<SimpleUserInfo> {
        return simpleUserMap[teamIndex]?.let {
            // Keeps the order of userIndices and skips indices that are not cached. An unknown
            // team gives an empty list.
            userIndices.mapNotNull { index ->
                it[index]
            }
        } ?: emptyList()
    }

    fun setSimpleUsers(teamIndex: Long, simpleUserInfoList: List<SimpleUserInfo>) {
        simpleUserInfoList.forEach {
            // An entry with the same id is replaced, and an empty list creates no team entry.
            simpleUserMap.getOrPut(teamIndex, { mutableMapOf() })[it.id] = it
        }
    }

    fun updateSimpleUserProfileImage(teamIndex: Long, userIndex: Long, profileImage: String) {
        // Only an already cached user is replaced, with a copy that carries the new image.
        simpleUserMap[teamIndex]?.get(userIndex)?.let {
            simpleUserMap[teamIndex]?.set(userIndex, it.copy(profileImage = profileImage))
        }
    }
}
