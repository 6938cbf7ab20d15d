/*
 * Wraps a mutable map from user index to OnlineInfo. Both put overloads merge entries and
 * overwrite existing users.
 */
package com.peltavex.teamup.domain

data class OnlineInfoMap(private val result: MutableMap<Long, OnlineInfo>) {
    fun getOrDefault(userIndex: Long): OnlineInfo {
        // An unknown user gets two empty statuses instead of null.
        return result[userIndex] ?: OnlineInfo("", "")
    }

    fun get(userIndex: Long): OnlineInfo? {
        return result[userIndex]
    }

    fun put(map: Map<Long, OnlineInfo>) {
        result.putAll(map)
    }

    fun getMap(): Map<Long, OnlineInfo> {
        // Returns the backing map itself, so later puts show through it.
        return result
    }

    fun put(map: OnlineInfoMap) {
        result.putAll(map.result)
    }

    fun size(): Int {
        return result.size
    }
}
