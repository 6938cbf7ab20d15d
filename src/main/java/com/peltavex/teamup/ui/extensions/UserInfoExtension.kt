/*
 * Maps a user's PC and mobile status strings to a status drawable; the UserInfo and RoomUserItem
 * versions wrap their fields in a UserPcMobileStatus and use its mapper, with null UserInfo fields
 * treated as empty strings.
 */
package com.peltavex.teamup.ui.extensions

import com.peltavex.teamup.R
import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.domain.model.RoomUserItem

fun UserInfo.decidePcStatusIcon(): Int = UserPcMobileStatus(pc_status ?: "", mobile_status ?: "").decidePcStatusIcon()

fun RoomUserItem.decidePcStatusIcon(): Int = UserPcMobileStatus(pcStatus, mobileStatus).decidePcStatusIcon()

fun UserPcMobileStatus.decidePcStatusIcon(): Int {
    var drawableResource = R.drawable.icon_state_uninstall
    // PC states are checked first, so the mobile status matters only when the PC status matches
    // none of them, and any unmatched pair keeps the uninstall icon.
    when {
        pcStatus == "on_line" -> {
            drawableResource = R.drawable.icon_state_pc_on
        }
        pcStatus == "left_seat" -> {
            drawableResource = R.drawable.icon_state_pc_mobile
        }
        pcStatus == "on_notice" -> {
            drawableResource = R.drawable.icon_state_pc_notice
        }
        // 모바일 만 접속 상태
        mbStatus == "installed" -> {
            drawableResource = R.drawable.icon_state_pc_off
        }
        // 모바일이 미설치 상태
        mbStatus == "not_installed" -> {
            drawableResource = R.drawable.icon_state_uninstall
        }
    }

    return drawableResource
}
