/*
 * Final map stage of LoadRoomStep: it turns the zipped room and user status pair into a copy of
 * the view model captured at construction.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.domain.model.RoomUserItem
import com.peltavex.teamup.ui.chat.viewmodel.RoomViewModel
import io.reactivex.functions.Function

internal class LoadRoomViewModelStep(private val roomViewModel: RoomViewModel) :
    Function<Pair<RoomInfo, List<RoomUserItem>>, RoomViewModel> {

    override fun apply(pair: Pair<RoomInfo, List<RoomUserItem>>): RoomViewModel {
        val (roomInfo, userInfoList) = pair
        // The result of copy is returned; the captured view model itself is passed in, not
        // reassigned.
        return roomViewModel.copy(roomInfo, userInfoList)
    }
}
