/*
 * Turns room info records into room items, each with a display name. The name field is preferred
 * and roomName is the fallback. When both are empty, GetRoomName builds a name from the team and
 * users. Results are gathered into one list, but flatMapSingle can emit them in completion order,
 * not input order.
 */
package com.peltavex.teamup.domain

import android.text.TextUtils
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.RoomItem
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class FlatMapInjectRoomItem @Inject constructor(
    private val getRoomName: GetRoomName
) : SingleUseCase<List<RoomItem>, FlatMapInjectRoomItem.Param> {
    data class Param(val roomInfoList: List<RoomInfo>)

    override fun execute(parameter: Param): Single<List<RoomItem>> {
        return Observable.fromIterable(parameter.roomInfoList).flatMapSingle { roomInfo ->
            val roomName = if (TextUtils.isEmpty(roomInfo.name)) {
                roomInfo.roomName
            } else {
                roomInfo.name
            }
            if (TextUtils.isEmpty(roomName)) {
                getRoomName.execute(GetRoomName.Param(roomInfo.team, roomInfo.users))
                    .map { newRoomName -> RoomItem(roomInfo, roomName = newRoomName) }
            } else {
                Single.just(RoomItem(roomInfo, roomName))
            }
        }.toList()
    }
}
