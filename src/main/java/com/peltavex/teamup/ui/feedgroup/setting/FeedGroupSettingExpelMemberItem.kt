/*
 * Immutable value holding one member's user index, profile image string, name, position and
 * department; as a data class it has value equality and copy across those five fields.
 */
package com.peltavex.teamup.ui.feedgroup.setting

data class FeedGroupSettingExpelMemberItem (val userIndex: Long,
                                            val profileImage: String,
                                            val name: String,
                                            val positionName: String,
                                            val departmentName: String
)
