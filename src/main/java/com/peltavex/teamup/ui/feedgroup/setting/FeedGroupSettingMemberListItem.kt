/*
 * Immutable row model for one member, holding team and user indices, profile, name, position and
 * department text, plus flags. isMe and isAdmin default to false when they are not passed.
 * Data-class equality and copy cover all ten fields.
 */
package com.peltavex.teamup.ui.feedgroup.setting

data class FeedGroupSettingMemberListItem(val teamIndex: Long,
                                          val userIndex: Long,
                                          val isUnknownUser: Boolean,
                                          val memberType: Int,
                                          val profileImage: String,
                                          val name: String,
                                          val positionName: String,
                                          val departmentName: String,
                                          val isMe: Boolean = false,
                                          val isAdmin: Boolean = false
)
