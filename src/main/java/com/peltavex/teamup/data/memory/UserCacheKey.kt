/*
 * Immutable pair of user and team indexes used as a value-equality cache key.
 */
package com.peltavex.teamup.data.memory

data class UserCacheKey(val userIndex: Long, val teamIndex: Long)
