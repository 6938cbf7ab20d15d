/*
 * Decides whether team creation is offered, using a build flag, the build's company variant and
 * the user's roles.
 */
package com.peltavex.teamup.policy

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.common.BuildConfigUtil

object TeamCreationPolicy {
    fun isTeamCreateVisible(teamIndex: Long, roles: List<String>): Boolean {
        if (!BuildConfig.ENABLE_TEAM_CREATION) {
            return false
        }

        // Only admins of one specific team may create teams in this build
        if (BuildConfigUtil.Company.isGidr()) {
            // Both checks must pass: the user has an admin or super_admin role, and teamIndex is
            // 8418.
            return roles.any { it == "admin" || it == "super_admin" } && teamIndex == 8418L
        }

        if (BuildConfigUtil.Company.isServermon()) {
            return roles.any { it == "admin" }
        }

        // Any other variant offers creation whenever the flag is on, whatever the roles.
        return true
    }
}
