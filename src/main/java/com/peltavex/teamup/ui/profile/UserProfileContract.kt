/*
 * Declares the contract between a presenter and a view for a user profile screen. The Presenter
 * receives the screen's start-up indices and the user's taps. The View exposes text setters,
 * visibility toggles and activity launchers for rendering a profile and navigating away from it.
 * ProfileViewModel bundles the flattened profile values together with the UserInfo they come from,
 * and ErrorType lists the failure kinds View.showError accepts.
 */
package com.peltavex.teamup.ui.profile

import com.peltavex.teamup.api.soap.StaffSoapModel
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.ui.BasePresenter
import com.peltavex.teamup.ui.extensions.UserPcMobileStatus

interface UserProfileContract {
    /**
     * Extends BasePresenter, so any implementation must also satisfy that base contract alongside
     * these profile callbacks.
     */
    interface Presenter : BasePresenter {
        /**
         * Takes the team, user and organisation indices, which match the first three properties of
         * ProfileViewModel.
         */
        fun onCreate(teamIndex: Long, userIndex: Long, orgIndex: Long)
        fun onProfileImageClicked()
        fun onPhoneBtnClicked()
        fun onTelBtnClicked()
        fun onMailBtnClicked()
        fun onStartEditClicked()
        fun onStartChatClicked()
        fun onStartMyChatClicked()
        fun onStartNoteClicked()
        fun onUserFeedClicked()
        fun onDepartmentNameContainerClicked()
        fun onInitialDataNotFound()
        fun onUserProfileEditSuccess()
    }
    /**
     * Mostly fire-and-forget commands: the setters and show/hide pairs have no return values, so
     * the view holds no profile state that the caller can read back.
     */
    interface View {
        fun showEditFunction()
        fun showChatFunction()
        fun setNameText(value: String)
        fun setProfileImage(value: String)
        fun setProfileImageInactive()
        fun setUserPcMobileStatus(status: UserPcMobileStatus)
        /**
         * setStatus supplies the status text, while showStatus and hideStatus take no argument and
         * only toggle visibility, so these are separate calls.
         */
        fun setStatus(userStatus: String)
        fun setMobileText(value: String)
        fun setBirthText(userInfo: UserInfo)
        fun setMobileIconVisible()
        fun setMobileIconGone()
        fun setPcStatusIconGone()
        /**
         * Phone and email each have three display variants: private, open and empty. Only the open
         * variant carries the value to display.
         */
        fun setPrivatePhone()
        fun setPrivateEmail()
        fun setOpenPhone(phoneNumber: String)
        fun setEmptyPhone()
        fun setOpenEmail(email: String)
        fun setEmptyEmail()
        fun setBirthdayText(birthday: String)
        fun setChatButtonEnabled(enabled: Boolean)
        fun showDepartmentName(departmentName: String)
        fun showDepartmentPath(departmentPath: String)
        fun showPosition(position: String)
        fun showJob(job: String)
        fun showDuty(duty: String)
        fun showTakeover(takeover: String)
        fun showAccount(account: String)
        fun showEtc(etc: String)
        fun showStatus()
        fun hideStatus()
        fun showInactiveProfileMessage()
        fun showBlockedProfileMessage()
        fun showBlockedUser()
        fun showExitedProfileMessage()
        fun showExitedUser()
        fun hideProfileMessage()
        fun hideFindManager()
        fun hideBirthLayout()
        fun showFindManager()
        fun finishActivity()
        fun showModeTalkView()
        /**
         * Takes a StaffSoapModel from the SOAP API package rather than a data.model type, unlike
         * the other data-carrying view methods.
         */
        fun showModeTalkCustomData(staffSoapModel: StaffSoapModel)
        fun startImageDetailViewActivity(file: FileInfo)
        fun startChatActivity(roomInfo: RoomInfo, newRoom: Boolean)
        fun startDialActivity(phoneNumber: String)
        fun startMailActivity(emailAddress: String)
        fun startNoteActivity(teamInfo: TeamInfo, userInfo: SimpleUserInfo)
        fun startUserProfileEditActivity(teamIndex: Long)
        fun startUserFeedTimeLineActivity(user: UserInfo)
        fun showNoChatHistory()
        fun showNoteFunction()
        fun showProfileMessage(profileMessage: String)
        fun showWorkMessage(msg: String)
        /**
         * The only error path in the view, and it is typed by the ErrorType enum below.
         */
        fun showError(type: ErrorType)
    }

    /**
     * Only isSelfProfile and active have defaults (false), so every other property must be
     * supplied at construction. All are non-nullable, so absent text has to be passed as some
     * String value.
     */
    data class ProfileViewModel(
            val teamIndex: Long,
            val userIndex: Long,
            val orgIndex: Long,
            val isSelfProfile : Boolean = false,
            val active : Boolean = false,
            val profileImageAddress: String,
            val convertedProfileImageAddress: String,
            val name: String,
            val status: String,
            val state: String,
            val departmentName: String,
            val departmentPath: String,
            val message: String,
            val phoneNumber: String,
            val mobileNumber: String,
            val emailAddress: String,
            val birthday: String,
            val position: String,
            val job: String,
            val duty: String,
            val openPhone: Boolean,
            val openEmail: Boolean,
            val pcStatus: String,
            val mobileStatus: String,
            val isExistRoomWith: Boolean,
            val account: String,
            val unknownUser: Boolean,
            val etc: String,
            val userInfo : UserInfo
    )

    /**
     * FATAL_UNKNOWN and UNKNOWN are separate entries, so the view can tell the two unknown cases
     * apart.
     */
    enum class ErrorType{
        NETWORK_CONNECTION,
        PERMISSION,
        CHAT_INVITE_ERROR,
        CHAT_EXCEED_ERROR,
        MODE_TALK,
        FATAL_UNKNOWN,
        UNKNOWN
    }
}
