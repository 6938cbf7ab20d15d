package com.peltavex.teamup.data.model

/**
 * A team's online states: users (on PC) and usersMobile map a user index to "on_line" or
 * "off_line".
 */
class OnlineChangeInfo {
    var team_index: Long = 0
    var users: Map<String, String> = mapOf()
    var usersMobile: Map<String, String> = mapOf()
}
