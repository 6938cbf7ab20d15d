/*
 * Defines the closed set of actions for a user-selection screen: organization-tree loads carrying
 * OrganizationElement lists, room creation and invite outcomes carrying RoomInfo, toast and dialog
 * requests with callbacks, progress and search state changes, and the final selection. Because the
 * class is sealed, a when over it can cover every case without an else branch.
 */
package com.peltavex.teamup.ui.select.user

import com.peltavex.teamup.data.model.OrganizationElement
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.ui.base.ViewString

sealed class SelectUserAction {

    class LoadUserGroupChildren(val items: List<OrganizationElement>): SelectUserAction()
    class GetRoot(val items: List<OrganizationElement>): SelectUserAction()
    class LoadDepartmentChildren(val items: List<OrganizationElement>): SelectUserAction()
    class Goto(val items: List<OrganizationElement>): SelectUserAction()
    class LoadTeams(val items: List<OrganizationElement>): SelectUserAction()
    class GetTeams(val items: List<OrganizationElement>): SelectUserAction()

    class CreateRoom(val roomInfo: RoomInfo): SelectUserAction()
    /**
     * Carries only the callback to run when the error is confirmed.
     */
    class CreateRoomError(val onConfirm: ()->Unit): SelectUserAction()

    class InviteExistRoom(val roomInfo: RoomInfo): SelectUserAction()
    class InviteNewRoom(val roomInfo: RoomInfo): SelectUserAction()

    class Toast(val msgResId: Int, val showLengthId: Int): SelectUserAction()
    class Dialog(val msg: ViewString): SelectUserAction()
    class DialogOk(val msg: ViewString, val doOnOk: ()->Unit): SelectUserAction()
    /**
     * Each answer has its own callback.
     */
    class DialogYesOrNo(val msg: ViewString, val doOnYes: ()->Unit, val doOnNo: ()->Unit): SelectUserAction()

    object InviteFeedGroup: SelectUserAction()

    class ToggleProgress(val on: Boolean): SelectUserAction()

    class LoadSearchOrg(val items: List<OrganizationElement>, val searchStr: String): SelectUserAction()
    /**
     * Object cases hold no data, so one shared instance serves every emission.
     */
    object StartSearch: SelectUserAction()
    object StopSearch: SelectUserAction()
    object StoppedSearch: SelectUserAction()

    object SetResult: SelectUserAction()
    /**
     * The selected ids travel as a mutable ArrayList of Long values.
     */
    class Complete(val selectedUsers: ArrayList<Long>, val teamIndex: Long): SelectUserAction()
    class DepartmentUserGroupCheckable(val on: Boolean): SelectUserAction()
    class ShowUserProfile(val teamIndex: Long, val index: Long): SelectUserAction()
}
