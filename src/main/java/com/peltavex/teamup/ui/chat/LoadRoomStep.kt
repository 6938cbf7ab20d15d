/*
 * Refreshes a RoomViewModel: it fetches the room by its id, adds user status through
 * LoadRoomStatusStep, and then copies both into the given view model.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.ui.chat.viewmodel.RoomViewModel
import io.reactivex.Single
import io.reactivex.functions.Function

internal class LoadRoomStep(
    val presenter: ChatPresenter
) : Function<RoomViewModel, Single<RoomViewModel>> {
    override fun apply(roomViewModel: RoomViewModel): Single<RoomViewModel> {
        // Only roomInfo.room is read from the incoming view model to look up the room.
        return (presenter.roomRepository.getRoom(roomViewModel.roomInfo.room))
            .flatMap(LoadRoomStatusStep(this))
            .map(LoadRoomViewModelStep(roomViewModel))
    }
}
