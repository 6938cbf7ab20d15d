/*
 * Callback interface for clicks on organization list items; each method receives the
 * OrganizationUI subtype it concerns, except editClicked, which takes no argument, and
 * onClickedFlipContent, which also receives a UserListAdapter.FlipType.
 */
package com.peltavex.teamup.ui.userlist

interface UserListener {
    fun parentClicked(parentUI: OrganizationUI.ParentUI)
    fun userClicked(userUI: OrganizationUI.UserUI)
    fun departmentClicked(departmentUI: OrganizationUI.DepartmentUI)
    fun goToOrgClicked(userUI: OrganizationUI.UserUI)
    fun groupClicked(groupUI: OrganizationUI.GroupUI)
    fun onUserGroupClicked(userGroupUI: OrganizationUI.UserGroupUI)
    fun editClicked()
    fun onOrganizationDepartmentChatClicked(departmentUI: OrganizationUI.DepartmentUI)
    fun onClickProfileContainer(userUI: OrganizationUI.UserUI)
    fun onClickedFlipContent(userUI: OrganizationUI.UserUI, flipType: UserListAdapter.FlipType)
}
