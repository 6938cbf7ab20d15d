/*
 * Immutable holder for user and disk figures with their limits, a danger flag for each, a license
 * type, an optional alert and an invite flag.
 */
package com.peltavex.teamup.data.model

import com.peltavex.teamup.domain.model.LicenseType
import com.peltavex.teamup.domain.model.NavTeamInfoAlert

data class NavTeamInfo constructor(
        val userCount: Long,
        val userCountLimit: Long,
        val isUserCountDanger: Boolean,
        val disk: Long,
        val diskLimit: Long,
        val isDiskDanger: Boolean,
        val licenseType: LicenseType,
        val alertMessage: NavTeamInfoAlert?,
        val isUserInvitable: Boolean
)
