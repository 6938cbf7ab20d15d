package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.domain.model.RoomUserItem

data class RoomViewModel(
    val roomInfo: RoomInfo,
    val userList: List<RoomUserItem>,
    val myIndex: Long
) {
    // 대화방에 상대방이 없을 경우 false
    // 대화방에 상대방이 있을 경우 상대방의 일시정지 여부로 결정
    val isPartnerPaused: Boolean
        get() = if (userList.isEmpty()) {
            false
        } else {
            // Only one other user counts: with zero, or two or more, non-me entries, singleOrNull
            // yields null, so this is false.
            userList.singleOrNull { it.userInfo.id != myIndex }?.userInfo?.isBlock == true
        }
}
