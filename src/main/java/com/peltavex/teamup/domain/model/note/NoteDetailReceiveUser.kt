/*
 * Pairs a recipient's user info with read and retrieve times; the base receiver's userIndex comes
 * from userInfo.id.
 */
package com.peltavex.teamup.domain.model.note

import com.peltavex.teamup.data.model.SimpleUserInfo

data class NoteDetailReceiveUser(
    val teamIndex: Long,
    val userInfo: SimpleUserInfo,
    override val readTime: Long,
    override val retrieveTime: Long
): NoteDetailReceiver(
    userInfo.id,
    readTime,
    retrieveTime
)
