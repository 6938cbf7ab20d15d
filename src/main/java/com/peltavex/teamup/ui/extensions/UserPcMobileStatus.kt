/*
 * Pairs a PC status string with a mobile one for icon lookup.
 */
package com.peltavex.teamup.ui.extensions

data class UserPcMobileStatus(
    val pcStatus: String,
    val mbStatus: String,
)
