/*
 * Middle map stage of UserInvitedRoomStep: it orders the fetched user info with the presenter's
 * SortChatUserList and passes the own index along.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.domain.SortChatUserList
import io.reactivex.functions.Function

internal class UserInvitedSortStep(private val parent: UserInvitedRoomStep) :
    Function<List<SimpleUserInfo>, List<SimpleUserInfo>> {
    override fun apply(userInfoList: List<SimpleUserInfo>): List<SimpleUserInfo> {
        // The sorted list replaces the repository's list; the order rule lives in
        // sortChatUserList.
        return parent.presenter.sortChatUserList.sort(
            SortChatUserList.Param(
                parent.presenter.myIndex,
                userInfoList
            )
        )
    }
}
