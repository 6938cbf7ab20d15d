/*
 * Holds one team member's indices, member type, name, profile image, position and department.
 */
package com.peltavex.teamup.ui.feedgroup.setting

data class FeedGroupSettingSelectAdminItem(
  val teamIndex: Long,
  val userIndex: Long,
  val memberType: Int,
  val profileImage: String,
  val name: String,
  val positionName: String,
  val departmentName: String
)
