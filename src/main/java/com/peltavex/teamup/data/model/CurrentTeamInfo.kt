package com.peltavex.teamup.data.model

/**
 * Plain holder with no JSON annotations; equality covers all five fields.
 */
data class CurrentTeamInfo(
    val teamName: String, // 팀 이름
    val userName: String, // 유저 이름
    val profileImage: String, // 프로필 이미지
    val message: String, // 메시지
    val isTeamCreateVisible: Boolean // 팀 생성 표시 여부
)
