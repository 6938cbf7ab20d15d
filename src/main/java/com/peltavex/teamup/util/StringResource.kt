/*
 * Resolves the default profile status text through the language-applied context on every read.
 */
package com.peltavex.teamup.util

import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPApplication

object StringResource {

    val profileStatusDefault: String
        get() = TeamUPApplication.getLanguageAppliedContext().getString(R.string.profile_status_default)
}
