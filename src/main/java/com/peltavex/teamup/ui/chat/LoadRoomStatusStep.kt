/*
 * Second stage of LoadRoomStep. It builds the list of user indexes to query, including the
 * presenter's own index, then pairs the fetched RoomInfo with their PC status.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.domain.GetPcStatus
import com.peltavex.teamup.domain.model.RoomUserItem
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith

internal class LoadRoomStatusStep(private val parent: LoadRoomStep) :
    Function<RoomInfo, Single<Pair<RoomInfo, List<RoomUserItem>>>> {
    override fun apply(roomInfo: RoomInfo): Single<Pair<RoomInfo, List<RoomUserItem>>> {
        // A new mutable list is built so the own index can be inserted without changing
        // roomInfo.users.
        val users = roomInfo.users.map { it }.toMutableList()
        // The own index is put first only when it is absent. For example, users [5, 7] with
        // myIndex 3 become [3, 5, 7], while [3, 5] stays as it is.
        if (!users.contains(parent.presenter.myIndex)) {
            users.add(0, parent.presenter.myIndex)
        }
        // The zip emits only once the status Single succeeds, and an error from either source
        // fails the result.
        return Single.just(roomInfo).zipWith(
            parent.presenter.getPcStatus.execute(
                GetPcStatus.Params(roomInfo.team, users)
            )
        )
    }
}
