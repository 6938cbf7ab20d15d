/*
 * Fills a view model from a RoomInfo already in hand, without refetching the room. It loads simple
 * user info, sorts it through UserInvitedSortStep, then wraps it through UserInvitedViewModelStep.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.ui.chat.viewmodel.RoomViewModel
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * [RoomViewModel] 에 [RoomInfo] 와 사용자 목록 넣기
 */
internal class UserInvitedRoomStep(
    val presenter: ChatPresenter,
    val roomInfo: RoomInfo
) : Function<RoomViewModel, Single<RoomViewModel>> {
    override fun apply(roomViewModel: RoomViewModel): Single<RoomViewModel> {
        // As in LoadRoomStatusStep, a copy of the users gets the own index at the front when it is
        // missing, e.g. [5, 7] with myIndex 3 becomes [3, 5, 7].
        val users = roomInfo.users.map { it }.toMutableList()
        if (!users.contains(presenter.myIndex)) {
            users.add(0, presenter.myIndex)
        }
        // Both map steps reach the presenter and roomInfo through this instance.
        return presenter.userRepository.getSimpleUserInfoList(roomInfo.team, users)
            .map(UserInvitedSortStep(this))
            .map(UserInvitedViewModelStep(this, roomViewModel))
    }
}
