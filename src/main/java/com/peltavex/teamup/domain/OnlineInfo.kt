/*
 * Holds a user's online status for the PC and mobile clients.
 */
package com.peltavex.teamup.domain

data class OnlineInfo(val pcStatus: String, val mobileStatus: String)
