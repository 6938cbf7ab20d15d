/*
 * True only when the room's roomtype equals RoomInfo.TYPE_MY_CHAT.
 */
package com.peltavex.teamup.util.rule

import com.peltavex.teamup.data.model.RoomInfo

object MyChatRoomRule {

    fun isMyChatRoom(room: RoomInfo): Boolean {
        return room.roomtype == RoomInfo.TYPE_MY_CHAT
    }
}
