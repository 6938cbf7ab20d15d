/*
 * Pairs a RoomInfo with a room name string.
 */
package com.peltavex.teamup.data.model

data class RoomItem(
    val roomInfo: RoomInfo,
    val roomName: String
)
