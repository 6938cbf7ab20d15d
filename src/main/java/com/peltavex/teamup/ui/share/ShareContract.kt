package com.peltavex.teamup.ui.share

import android.content.Intent
import android.view.MenuItem
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.RoomInfo

/**
 * The share screen: something picked in another app or in the drive goes to a feed group, an
 * existing room or a new room.
 */
interface ShareContract {

    sealed class ErrorType {
        class ExceedMaxUser(val maxUserCount: Int) : ErrorType()
        object UnknownError : ErrorType()
    }

    interface View {
        /**
         * teamSwitchMenu pairs each team's index with its name.
         */
        fun initTeamSwitchMenuDialog(currentTeamName: String?, teamSwitchMenu: List<*>)
        fun onTeamChangeClicked(teamName: String?, teamIndex: Long)
        fun initFragment(teamIndex: Long)
        fun onClickGroupFeedTab()
        fun setToolbarTitle(title: String)
        fun hideGroupFragment()
        fun showTeamSwitchView()
        fun hideTeamSwitchView()
        fun launchPostFeed(intent: Intent)
        fun launchChat(intent: Intent)
        fun showProgress()
        fun hideProgress()
        fun showErrorCreateRoomNoUserDialog()
        fun showAlternativeInvite(onConfirm: () -> Unit)
        fun showError(errorType: ErrorType)
    }

    interface Presenter {
        fun initTeamInfo(teamIndex: Long)
        fun initTeamSwitchMenu()
        fun teamChange(teamIndex: Long)
        fun start(data: Intent)
        fun onClickGroup(feedGroupInfo: FeedGroupInfo?)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        fun shareFileToRoom(roomInfo: RoomInfo)
        fun onDestroy()
        fun onOptionsItemSelected(item: MenuItem): Boolean
    }
}
