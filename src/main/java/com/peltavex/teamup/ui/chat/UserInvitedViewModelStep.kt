/*
 * Last map stage of UserInvitedRoomStep: it copies the parent's RoomInfo and the sorted users into
 * the captured view model.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.domain.model.RoomUserItem
import com.peltavex.teamup.ui.chat.viewmodel.RoomViewModel
import io.reactivex.functions.Function

internal class UserInvitedViewModelStep(
    private val parent: UserInvitedRoomStep,
    private val roomViewModel: RoomViewModel
) : Function<List<SimpleUserInfo>, RoomViewModel> {
    override fun apply(userInfoList: List<SimpleUserInfo>): RoomViewModel {
        // No status is fetched on this path, so each RoomUserItem gets two empty strings, and the
        // sorted order is kept.
        return roomViewModel.copy(
            parent.roomInfo,
            userInfoList.map { RoomUserItem(it, "", "") })
    }
}
