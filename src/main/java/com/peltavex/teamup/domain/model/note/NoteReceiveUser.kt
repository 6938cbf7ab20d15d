/*
 * Receiver entry holding the full user record; userIndex comes from userInfo.id.
 */
package com.peltavex.teamup.domain.model.note

import com.peltavex.teamup.data.model.SimpleUserInfo

data class NoteReceiveUser(
        val userInfo: SimpleUserInfo,
        override val readTime: Long) : NoteReceiver(userInfo.id, readTime)
