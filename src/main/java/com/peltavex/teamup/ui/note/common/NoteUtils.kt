/*
 * Resets a TeamInfo in place to a blank placeholder: zero index and sizes, empty lists, approval
 * status and a standard license with an empty start date. It returns the same mutated instance,
 * not a copy.
 */
package com.peltavex.teamup.ui.note.common

import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.data.model.TeamLicenseInfo

fun TeamInfo.makeEmpty(): TeamInfo {
    return this.apply {
        index = 0L
        name = ""
        status = "approval"
        time = 0L
        invitationAuth = ""
        department = ArrayList()
        users = ArrayList()
        user_role = ArrayList()
        fold = false
        disk_size = 0L
        upload_limit = 0L
        license_type = "standard"
        licenseInfo = TeamLicenseInfo().apply {
            license_type = "standard"
            start_date = ""
        }
    }
}
